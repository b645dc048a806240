/*
 * Gives a recycler adapter typed access to the children of home-page rows for the plus teacher
 * index, covering section headers, course and step text, an activity card, an evaluation card, an
 * empty-state page and an auto-scrolling pager with its indicator. One holder class serves rows
 * with different layouts, so a getter only finds its view when the bound row's layout contains
 * that id. Several ids are the same ones read by TeacherIndexViewHolder, so both holders can bind
 * layouts that share those parts.
 */
package open.school.app.holder.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;
import lib.self.view.pageIndicator.IconPageIndicator;
import lib.self.views.AutoScrollViewPager;

import open.school.app.R;

public class PlusTeacherIndexViewHolder extends RecyclerViewHolderEx {

    public PlusTeacherIndexViewHolder(View view) {
        super(view);
    }

    /**
     * Section title and more link use the fragment_index_general_item ids that
     * TeacherIndexViewHolder also reads.
     */
    public TextView getTvTitleName() {
        return getView(R.id.fragment_index_general_item_tv_title);
    }

    public LinearLayout getLayoutMore() {
        return getView(R.id.fragment_index_general_item_layout_more);
    }

    public TextView getTvStepName() {
        return getView(R.id.item_index_plus_tv_step_name);
    }

    public TextView getTvCourseType() {
        return getView(R.id.item_index_plus_tv_course_type);
    }

    public TextView getTvCourseResidual() {
        return getView(R.id.item_index_plus_tv_course_residual);
    }

    /**
     * The activity image is a NetworkImageView, a network-loading image type, while the evaluation
     * image below is a plain ImageView.
     */
    public NetworkImageView getIvActivityImage() {
        return getView(R.id.item_index_plus_iv_activity_image);
    }

    public TextView getTvActivityName() {
        return getView(R.id.item_index_plus_tv_activity_name);
    }

    public TextView getTvActivityProgress() {
        return getView(R.id.item_index_plus_tv_activity_progress);
    }

    public ImageView getIvLive() {
        return getView(R.id.item_index_plus_iv_activity_live);
    }

    public ImageView getIvEvaluationImage() {
        return getView(R.id.item_index_plus_iv_evaluation_image);
    }

    public TextView getTvEvaluationName() {
        return getView(R.id.item_index_plus_tv_evaluation_name);
    }

    /**
     * These two empty-state getters read the index_global_empty_page ids, which
     * TeacherIndexViewHolder uses as well.
     */
    public TextView getTvEmptyTitle() {
        return getView(R.id.index_global_empty_page_title);
    }

    public TextView getTvEmptyCopy() {
        return getView(R.id.index_global_empty_page_copy);
    }

    public TextView getTvTodoDes() {
        return getView(R.id.tv_to_do_des);
    }

    public TextView getTvActionDes() {
        return getView(R.id.tv_action_des);
    }

    /**
     * Ending tag, recommend and mantle ids match those read in TeacherIndexViewHolder.
     */
    public ImageView getEndingTag() {
        return getView(R.id.iv_end_tag);
    }

    public TextView getTvRecommend() {
        return getView(R.id.tv_recommend);
    }

    public TextView getTvMantle() {
        return getView(R.id.tv_mantle);
    }

    /**
     * The pager and its page indicator come from the same row; callers normally bind the indicator
     * to the pager after filling it.
     */
    public AutoScrollViewPager getAutoScrollViewPager() {
        return getView(R.id.homepage_index_asvp);
    }

    public IconPageIndicator getIconPageIndicator() {
        return getView(R.id.homepage_index_indicator);
    }
}
