/*
 * Gives a recycler adapter typed access to the children of home-page rows for the teacher index:
 * section headers, sign-in details, a hot activity card, an empty-state page, status tags and an
 * auto-scrolling pager with its indicator. One holder serves rows built from different layouts, so
 * a getter only finds its view when the bound row's layout has that id. Many ids are shared with
 * PlusTeacherIndexViewHolder.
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

public class TeacherIndexViewHolder extends RecyclerViewHolderEx {

    public TeacherIndexViewHolder(View view) {
        super(view);
    }

    public TextView getTvTitleName() {
        return getView(R.id.fragment_index_general_item_tv_title);
    }

    public LinearLayout getLayoutMore() {
        return getView(R.id.fragment_index_general_item_layout_more);
    }

    /**
     * The change icon sits in the general section header, next to the title and more link above.
     */
    public ImageView getIvChange() {
        return getView(R.id.fragment_index_general_item_iv_change);
    }

    /**
     * Sign time, sign-in state and QR code getters read sign-in related ids from the general item
     * layout.
     */
    public TextView getTvSignTime() {
        return getView(R.id.fragment_index_general_item_tv_sign_time);
    }

    public ImageView getIvSignInState() {
        return getView(R.id.fragment_index_general_item_iv_sign_in_state);
    }

    public ImageView getIvQrCode() {
        return getView(R.id.fragment_index_general_item_iv_qrcode);
    }

    /**
     * The hot activity picture is a NetworkImageView, a network-loading image type, unlike the
     * plain ImageView used for the live marker.
     */
    public NetworkImageView getIvPic() {
        return getView(R.id.fragment_index_general_item_hot_activity_iv);
    }

    public TextView getTvActivityName() {
        return getView(R.id.fragment_index_general_item_hot_activity_tv_title);
    }

    public TextView getTvActivityProgress() {
        return getView(R.id.fragment_index_general_item_hot_activity_tv_progress);
    }

    public ImageView getIvLive() {
        return getView(R.id.fragment_index_general_item_hot_activity_iv_live);
    }

    public TextView getTvLabel() {
        return getView(R.id.fragment_index_general_item_hot_activity_tv_label);
    }

    public TextView getTvCompleteNumber() {
        return getView(R.id.fragment_index_general_item_hot_activity_tv_complete_number);
    }

    /**
     * Returns the container for the first hot activity card as a LinearLayout, so callers can
     * change its visibility or children.
     */
    public LinearLayout getLayoutOne() {
        return getView(R.id.fragment_index_general_item_hot_activity_layout_one);
    }

    /**
     * Empty-state title and copy use the index_global_empty_page ids that
     * PlusTeacherIndexViewHolder also reads.
     */
    public TextView getTvEmptyTitle() {
        return getView(R.id.index_global_empty_page_title);
    }

    public TextView getTvEmptyCopy() {
        return getView(R.id.index_global_empty_page_copy);
    }

    public ImageView getEndingTag() {
        return getView(R.id.iv_end_tag);
    }

    public TextView getTvRecommend() {
        return getView(R.id.tv_recommend);
    }

    public TextView getTvMantle() {
        return getView(R.id.tv_mantle);
    }

    public TextView getTvTodoDes() {
        return getView(R.id.tv_to_do_des);
    }

    public TextView getTvActionDes() {
        return getView(R.id.tv_action_des);
    }

    /**
     * The pager and indicator ids match those in PlusTeacherIndexViewHolder; callers normally
     * attach the indicator after the pager has pages.
     */
    public AutoScrollViewPager getAutoScrollViewPager() {
        return getView(R.id.homepage_index_asvp);
    }

    public IconPageIndicator getIconPageIndicator() {
        return getView(R.id.homepage_index_indicator);
    }
}
