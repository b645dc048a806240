/*
 * Exposes the views of a homework list row: logo, name, time, recommended badge, title and comment
 * count. Each is looked up by resource id through the base holder's getView and typed by the
 * getter's return.
 */
package open.school.app.holder.huodong;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;

import open.school.app.R;

/**
 * 作业列表holder
 */

public class HomeworkViewHolder extends RecyclerViewHolderEx {
    public HomeworkViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The logo is the library's NetworkImageView, while the recommended badge is a plain
     * ImageView.
     */
    public NetworkImageView getIvLogo(){ return getView(R.id.item_homework_iv_logo); }

    public TextView getTvName(){ return getView(R.id.item_homework_tv_name); }

    public TextView getTvTime(){ return getView(R.id.item_homework_tv_time); }

    public ImageView getIvRecommended(){ return getView(R.id.item_homework_iv_recommended); }

    public TextView getTvTitle(){ return getView(R.id.item_homework_tv_title); }

    /**
     * The comment count is a TextView, so callers turn the number into text before setting it.
     */
    public TextView getTvCommentCount(){ return getView(R.id.item_homework_tv_comment_count); }
}
