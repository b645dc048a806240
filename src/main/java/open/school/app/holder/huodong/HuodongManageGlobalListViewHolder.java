/*
 * Exposes the views of an activity management list item in two id groups. The type_one ids cover
 * picture, title, label, two texts, live and recommend icons, and the type_two ids cover
 * evaluation tips, step name and comment. Each getter passes an id to the base holder's getView
 * and returns it as the declared type. Short shared ids (tv_recommend, iv_end_tag, tv_is_require,
 * tv_mantle, iv_complete_tag) follow, several of which other holders also read.
 */
package open.school.app.holder.huodong;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;

import open.school.app.R;

public class HuodongManageGlobalListViewHolder extends RecyclerViewHolderEx {
    public HuodongManageGlobalListViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The picture is a NetworkImageView, while the live icon further down is a plain ImageView.
     */
    public NetworkImageView getIvPic(){
        return getView(R.id.item_global_huodong_manage_type_one_pic);
    }

    public TextView getTvActivityName(){
        return getView(R.id.item_global_huodong_manage_type_one_tv_title);
    }

    public TextView getTvLabel(){
        return getView(R.id.item_global_huodong_manage_type_one_tv_label);
    }

    /**
     * The layout_one container is a LinearLayout apart from getLayoutTwo, so each group's
     * container can be shown or hidden on its own.
     */
    public LinearLayout getLayoutOne(){
        return getView(R.id.item_global_huodong_manage_type_one_layout_one);
    }

    public TextView getTvTextOne(){
        return getView(R.id.item_global_huodong_manage_type_one_tv_text_one);
    }

    public TextView getTvTextTwo(){
        return getView(R.id.item_global_huodong_manage_type_one_tv_text_two);
    }

    public ImageView getIvLive(){
        return getView(R.id.item_global_huodong_manage_type_one_iv_live);
    }

    //推荐
    public ImageView getIvRecommend(){ return getView(R.id.item_global_huodong_manage_type_one_iv_recommend);}

    /**
     * The recommend text uses the short tv_recommend id shared with the headmaster and course
     * holders, unlike the type_one recommend icon above.
     */
    public TextView getTvRecommend(){return getView(R.id.tv_recommend);}

    /**
     * 活动（评价）
     */
    public LinearLayout getLayoutTwo() { return getView(R.id.item_global_huodong_manage_type_two_layout); }

    /**
     * The tips, step name and comment content all read type_two ids, in the same group as
     * getLayoutTwo.
     */
    public TextView getTvTipOne() { return getView(R.id.item_global_huodong_manage_type_two_tv_tip_one); }

    public TextView getTvTipTwo() { return getView(R.id.item_global_huodong_manage_type_two_tv_tip_two); }

    public TextView getTvStepName() { return getView(R.id.item_global_huodong_manage_type_two_tv_step_name); }

    public TextView getTvCommentContent() { return getView(R.id.item_global_huodong_manage_type_two_tv_comment_content); }

    public ImageView getEndingTag(){return getView(R.id.iv_end_tag);}

    /**
     * The required marker comes back as a TextView under tv_is_require, so it holds text rather
     * than an image.
     */
    public TextView getRequireTag(){return getView(R.id.tv_is_require);}

    public TextView getTvMantle(){return getView(R.id.tv_mantle);}

    //完成
    public ImageView getCompleteTag(){
        // Reads iv_complete_tag, an id that no other holder here uses.
        return getView(R.id.iv_complete_tag);
    }
}
