/*
 * Exposes typed getters for the widgets that index rows can contain: a section header with a more
 * link and a change icon, a sign-in time and state, a QR code, a ranking block, an activity card
 * with picture, title, progress, live icon, label and completion count, an empty-page title and
 * copy, several description labels, and an auto-scrolling pager with an icon indicator. The holder
 * keeps no fields of its own. Every getter passes one fixed id to the base holder's getView, so a
 * single holder class serves rows whose layouts hold different subsets of these ids.
 */
package open.school.app.holder.mine;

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

/**
 * Callers should only ask for widgets whose ids exist in the layout this row was inflated from.
 * The ids carry different prefixes (fragment_index_general_item, index_global_empty_page,
 * homepage_index, and unprefixed ones), so which getters apply depends on the row's layout.
 */
public class AreaIndexViewHolder extends RecyclerViewHolderEx {
    public AreaIndexViewHolder(View itemView) {
        super(itemView);
    }

    public TextView getTvTitleName() {
        return getView(R.id.fragment_index_general_item_tv_title);
    }

    public LinearLayout getLayoutMore() {
        return getView(R.id.fragment_index_general_item_layout_more);
    }

    public ImageView getIvChange() {
        return getView(R.id.fragment_index_general_item_iv_change);
    }

    public TextView getTvSignTime() {
        return getView(R.id.fragment_index_general_item_tv_sign_time);
    }

    public ImageView getIvSignInState() {
        return getView(R.id.fragment_index_general_item_iv_sign_in_state);
    }

    public ImageView getIvQrCode() {
        return getView(R.id.fragment_index_general_item_iv_qrcode);
    }

    public ImageView getIvRank() {
        return getView(R.id.fragment_index_general_item_regional_ranking_iv);
    }

    public TextView getTvRankNumber() {
        return getView(R.id.fragment_index_general_item_regional_ranking_tv_number);
    }

    public TextView getTvRankName() {
        return getView(R.id.fragment_index_general_item_regional_ranking_tv);
    }

    /**
     * The declared return type has to match the widget class the layout uses for this id. Here
     * that class is NetworkImageView, not a plain ImageView.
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

    public LinearLayout getLayoutOne() {
        return getView(R.id.fragment_index_general_item_hot_activity_layout_one);
    }

    public RelativeLayout getLayoutPresentation() {
        return getView(R.id.fragment_index_general_item_layout_presentation);
    }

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
     * This holder does not link the pager to the indicator below. Whoever binds the row has to
     * connect them.
     */
    public AutoScrollViewPager getAutoScrollViewPager() {
        return getView(R.id.homepage_index_asvp);
    }

    public IconPageIndicator getIconPageIndicator() {
        return getView(R.id.homepage_index_indicator);
    }
}
