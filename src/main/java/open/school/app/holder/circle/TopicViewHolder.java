/*
 * Exposes the views of a topic item so an adapter can bind it: the avatar, name, official and
 * excellent badges, content with an expand label, a MultiImageViewsLayout for attached images,
 * creation time, and the support and reply counters. Each getter returns the view under a fixed
 * resource id of the item view passed in, and the holder stores nothing itself.
 */
package open.school.app.holder.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;

import open.school.app.R;
import open.school.app.views.MultiImageViewsLayout;

public class TopicViewHolder extends RecyclerViewHolderEx {

    public TopicViewHolder (View view) {
        super(view);
    }


    public NetworkImageView getIvLogo() {
        return getView(R.id.item_topic_iv_logo);
    }

    public TextView getTvName() {
        return getView(R.id.item_topic_tv_name);
    }

    public ImageView getIvOfficial() {
        return getView(R.id.item_topic_iv_official);
    }

    public ImageView getIvExcellent() {
        return getView(R.id.item_topic_iv_excellent);
    }

    public TextView getTvContent() {
        return getView(R.id.item_topic_tv_content);
    }

    public TextView getTvExpand() {
        return getView(R.id.item_topic_tv_expand);
    }

    /**
     * The images container is the app's own MultiImageViewsLayout, so the layout must declare that
     * type under this id for the typed return to hold.
     */
    public MultiImageViewsLayout getLayoutImages() {
        return getView(R.id.item_topic_layout_images);
    }

    public TextView getTvCreateTime() {
        return getView(R.id.item_topic_tv_create_time);
    }

    public LinearLayout getLayoutSupport() {
        return getView(R.id.item_topic_layout_support);
    }

    /**
     * Unlike the other getters, this one reads an id without the item_topic prefix, so the topic
     * item layout must still declare comment_num_layout.
     */
    public LinearLayout getLayoutCommentNum() {
        return getView(R.id.comment_num_layout);
    }


    public ImageView getIvSupport() {
        return getView(R.id.item_topic_iv_support);
    }

    public TextView getTvSupportCount() {
        return getView(R.id.item_topic_tv_support_count);
    }

    public TextView getTvReplyCount() {
        return getView(R.id.item_topic_tv_reply_count);
    }
}
