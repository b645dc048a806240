/*
 * Exposes views across several kinds of teaching huodong item. These include a section header with
 * a title, more layout and change icon, a sign-in block with a time, state icon and QR code, and a
 * hot activity card. They also include an empty-page message and a banner built from
 * AutoScrollViewPager with an IconPageIndicator. Each getter fetches its view by id through the
 * inherited getView and casts it to the declared type, so which getters apply depends on the
 * layout inflated for itemView.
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

public class TeachingHuodongViewHolder extends RecyclerViewHolderEx {
  public TeachingHuodongViewHolder(View itemView) {
    super(itemView);
  }

  public TextView getTvTitleName() {
    return (TextView) getView(R.id.fragment_index_general_item_tv_title);
  }

  public LinearLayout getLayoutMore() {
    return (LinearLayout) getView(R.id.fragment_index_general_item_layout_more);
  }

  public ImageView getIvChange() {
    return (ImageView) getView(R.id.fragment_index_general_item_iv_change);
  }

  /**
   * The sign-in getters read ids that PlusTeachingHuodongViewHolder does not expose.
   */
  public TextView getTvSignTime() {
    return (TextView) getView(R.id.fragment_index_general_item_tv_sign_time);
  }

  public ImageView getIvSignInState() {
    return (ImageView) getView(R.id.fragment_index_general_item_iv_sign_in_state);
  }

  public ImageView getIvQrCode() {
    return (ImageView) getView(R.id.fragment_index_general_item_iv_qrcode);
  }

  /**
   * Returns the hot activity image as the library's NetworkImageView. The plus holder reads the
   * same id through getActivityImage.
   */
  public NetworkImageView getIvPic() {
    return (NetworkImageView) getView(R.id.fragment_index_general_item_hot_activity_iv);
  }

  public TextView getTvActivityName() {
    return (TextView) getView(R.id.fragment_index_general_item_hot_activity_tv_title);
  }


  public TextView getTvActivityProgress() {
    return (TextView) getView(R.id.fragment_index_general_item_hot_activity_tv_progress);
  }

  public ImageView getIvLive() {
    return (ImageView) getView(R.id.fragment_index_general_item_hot_activity_iv_live);
  }

  /**
   * Reads the hot activity recommend icon as an ImageView, while getTvRecommend below reads a
   * separate tv_recommend TextView.
   */
  public ImageView getIvRecommend() {
    return (ImageView) getView(R.id.fragment_index_general_item_hot_activity_iv_recommend);
  }

  public TextView getTvLabel() {
    return (TextView) getView(R.id.fragment_index_general_item_hot_activity_tv_label);
  }

  public TextView getTvCompleteNumber() {
    return (TextView) getView(R.id.fragment_index_general_item_hot_activity_tv_complete_number);
  }

  public LinearLayout getLayoutOne() {
    return (LinearLayout) getView(R.id.fragment_index_general_item_hot_activity_layout_one);
  }

  public RelativeLayout getLayoutPresentation() {
    return (RelativeLayout) getView(R.id.fragment_index_general_item_layout_presentation);
  }

  /**
   * The empty-page views use index_global ids, the same ones the plus holder reads.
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

  public TextView getTvMantle() {
    return (TextView) getView(R.id.tv_mantle);
  }

  public TextView getTvTodoDes() {
    return (TextView) getView(R.id.tv_to_do_des);
  }

  public TextView getTvActionDes() {
    return (TextView) getView(R.id.tv_action_des);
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
