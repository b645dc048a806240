/*
 * Exposes views across several kinds of teaching huodong item: a section header with a title and
 * more layouts, an ability block, a hot activity card, an empty-page message, and a banner built
 * from AutoScrollViewPager with an IconPageIndicator. Each getter fetches its view by id through
 * the inherited getView and casts it, so which getters apply depends on the layout inflated for
 * itemView. Most ids are shared with TeachingHuodongViewHolder. This holder adds the type name,
 * evaluate action, ability, task count, push tag and result views.
 */
package open.school.app.holder.teaching;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;
import lib.self.view.pageIndicator.IconPageIndicator;
import lib.self.views.AutoScrollViewPager;

import open.school.app.R;

public class PlusTeachingHuodongViewHolder extends RecyclerViewHolderEx {
  public PlusTeachingHuodongViewHolder(View itemView) {
    super(itemView);
  }

  public TextView getTvTypeName() {
    return (TextView) getView(R.id.tv_type_name);
  }

  public TextView getActionEvaluate() {
    return (TextView) getView(R.id.action_evaluate);
  }

  /**
   * Differs from getLayoutMore: it reads fragment_index_general_ability_item_layout_more, the
   * ability section's own more layout.
   */
  public LinearLayout getTypeLinearLayoutMore() {
    return (LinearLayout) getView(R.id.fragment_index_general_ability_item_layout_more);
  }

  public TextView getTvTitleName() {
    return (TextView) getView(R.id.fragment_index_general_item_tv_title);
  }

  public LinearLayout getLayoutMore() {
    return (LinearLayout) getView(R.id.fragment_index_general_item_layout_more);
  }

  public RelativeLayout getLayoutPresentation() {
    return (RelativeLayout) getView(R.id.fragment_index_general_item_layout_presentation);
  }

  public ImageView getIvChange() {
    return (ImageView) getView(R.id.fragment_index_general_item_iv_change);
  }

  public TextView getAbilityTitle() {
    return (TextView) getView(R.id.tv_capability_title);
  }

  /**
   * Reads the generic tv_name id, so it returns whichever view carries that id in the inflated
   * layout.
   */
  public TextView getAbilityEvaluationName() {
    return (TextView) getView(R.id.tv_name);
  }

  public TextView getTvActivityName() {
    return (TextView) getView(R.id.fragment_index_general_item_hot_activity_tv_title);
  }


  public TextView getTvTaskCount() {
    return (TextView) getView(R.id.item_list_tv_task_count);
  }

  public TextView getTvLabel() {
    return (TextView) getView(R.id.fragment_index_general_item_hot_activity_tv_label);
  }

  public LinearLayout getLayoutOne() {
    return (LinearLayout) getView(R.id.fragment_index_general_item_hot_activity_layout_one);
  }


  public TextView getTvCompleteNumber() {
    return (TextView) getView(R.id.fragment_index_general_item_hot_activity_tv_complete_number);
  }

  public TextView getTvActivityProgress() {
    return (TextView) getView(R.id.fragment_index_general_item_hot_activity_tv_progress);
  }

  /**
   * Reads the same id that TeachingHuodongViewHolder reads through getIvPic, cast to the library's
   * NetworkImageView.
   */
  public NetworkImageView getActivityImage() {
    return (NetworkImageView) getView(R.id.fragment_index_general_item_hot_activity_iv);
  }

  public ImageView getIvLive() {
    return (ImageView) getView(R.id.fragment_index_general_item_hot_activity_iv_live);
  }

  /**
   * The two empty-page getters read index_global ids rather than fragment_index ones.
   * TeachingHuodongViewHolder reads the same ids.
   */
  public TextView getTvEmptyTitle() {
    return (TextView) getView(R.id.index_global_empty_page_title);
  }

  public TextView getTvEmptyCopy() {
    return (TextView) getView(R.id.index_global_empty_page_copy);
  }

  public ImageView getEndingTag() {
    return (ImageView) getView(R.id.iv_end_tag);
  }

  public TextView getTvRecommend() {
    return (TextView) getView(R.id.tv_recommend);
  }

  public ImageView getPushTag() {
    return (ImageView) getView(R.id.iv_push_tag);
  }

  /**
   * The comprehensive and expert result views exist only in this holder, each under its own tv_
   * id.
   */
  public TextView getComprehensiveResult() {
    return (TextView) getView(R.id.tv_comprehensive_result);
  }

  public TextView getExpertResult() {
    return (TextView) getView(R.id.tv_expert_result);
  }

  public TextView getTvTodoDes() {
    return (TextView) getView(R.id.tv_to_do_des);
  }

  public TextView getTvActionDes() {
    return (TextView) getView(R.id.tv_action_des);
  }

  public TextView getTvMantle() {
    return (TextView) getView(R.id.tv_mantle);
  }

  /**
   * The banner pager and its indicator are fetched as separate views, and nothing here links the
   * indicator to the pager.
   */
  public AutoScrollViewPager getAutoScrollViewPager() {
    return (AutoScrollViewPager) getView(R.id.homepage_index_asvp);
  }

  public IconPageIndicator getIconPageIndicator() {
    return (IconPageIndicator) getView(R.id.homepage_index_indicator);
  }
}
