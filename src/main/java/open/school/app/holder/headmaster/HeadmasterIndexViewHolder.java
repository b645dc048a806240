/*
 * Exposes the child views of a headmaster home-page list item so an adapter can fill them in. Each
 * getter hands one resource id to the base holder's getView and returns the result as its declared
 * widget type, and the holder keeps no state of its own. The ids fall into several groups: title
 * bar, sign-in, regional ranking, hot activity, empty page and an auto-scrolling banner with its
 * indicator. A caller should only use the getters whose ids exist in the layout this holder was
 * built from.
 */
package open.school.app.holder.headmaster;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;
import lib.self.view.pageIndicator.IconPageIndicator;
import lib.self.views.AutoScrollViewPager;

import open.school.app.R;

/**
 * 校长首页
 */
public class HeadmasterIndexViewHolder extends RecyclerViewHolderEx {
    /**
     * Wraps the inflated item view, which must come from a layout that holds the ids the caller's
     * getters ask for.
     */
    public HeadmasterIndexViewHolder(View itemView){
        super(itemView);
    }

    /**
     * The header title and "more" layout use the same fragment_index_general_item ids as
     * PlusHeadmasterIndexViewHolder, so header binding can treat both holders alike.
     */
    public TextView getTvTitleName(){
        return getView(R.id.fragment_index_general_item_tv_title);
    }

    public LinearLayout getLayoutMore(){
        return getView(R.id.fragment_index_general_item_layout_more);
    }

    public ImageView getIvChange(){
        return getView(R.id.fragment_index_general_item_iv_change);
    }

    /**
     * Sign-in group: this getter and the next two read the sign_time, sign_in_state and qrcode
     * ids, and each can be set on its own.
     */
    public TextView getTvSignTime(){
        return getView(R.id.fragment_index_general_item_tv_sign_time);
    }

    public ImageView getIvSignInState(){
        return getView(R.id.fragment_index_general_item_iv_sign_in_state);
    }

    public ImageView getIvQrCode(){
        return getView(R.id.fragment_index_general_item_iv_qrcode);
    }

    public ImageView getIvRegionalRanking(){
        return getView(R.id.fragment_index_general_item_regional_ranking_iv);
    }

    public TextView getTvRegionalRankingName(){
        return getView(R.id.fragment_index_general_item_regional_ranking_tv);
    }

    /**
     * Returns the view under the regional_ranking_tv_create id, the third member of the regional
     * ranking group with the two getters above.
     */
    public TextView getTvCreateGroup(){
        return getView(R.id.fragment_index_general_item_regional_ranking_tv_create);
    }

    /**
     * The hot-activity group starts here; the picture is the library's NetworkImageView, while the
     * live icon is a plain ImageView.
     */
    public NetworkImageView getIvPic(){
        return getView(R.id.fragment_index_general_item_hot_activity_iv);
    }

    public TextView getTvActivityName(){
        return getView(R.id.fragment_index_general_item_hot_activity_tv_title);
    }

    public TextView getTvActivityProgress(){
       return getView(R.id.fragment_index_general_item_hot_activity_tv_progress);
    }

    public ImageView getIvLive(){
        return getView(R.id.fragment_index_general_item_hot_activity_iv_live);
    }

    public TextView getTvLabel(){
        return getView(R.id.fragment_index_general_item_hot_activity_tv_label);
    }


    /**
     * The completion count and the layout_one container also belong to the hot_activity id group.
     */
    public TextView getTvCompleteNumber() { return getView(R.id.fragment_index_general_item_hot_activity_tv_complete_number);}

    public LinearLayout getLayoutOne(){ return getView(R.id.fragment_index_general_item_hot_activity_layout_one);}

    /**
     * The empty-page title and copy use index_global_empty_page ids, which the plus holder also
     * reads.
     */
    public TextView getTvEmptyTitle(){
        return getView(R.id.index_global_empty_page_title);
    }

    public TextView getTvEmptyCopy(){
        return getView(R.id.index_global_empty_page_copy);
    }

    /**
     * These five getters use short unprefixed ids (iv_end_tag, tv_recommend, tv_mantle,
     * tv_to_do_des, tv_action_des), the same ids the plus holder reads.
     */
    public ImageView getEndingTag(){return getView(R.id.iv_end_tag);}

    public TextView getTvRecommend(){return getView(R.id.tv_recommend);}

    public TextView getTvMantle(){return getView(R.id.tv_mantle);}

    public TextView getTvTodoDes() { return getView(R.id.tv_to_do_des); }

    public TextView getTvActionDes() { return getView(R.id.tv_action_des); }

    /**
     * The banner pager and its icon indicator come back as two separate views, so any linking
     * between them is left to the caller.
     */
    public AutoScrollViewPager getAutoScrollViewPager(){
        return getView(R.id.homepage_index_asvp);
    }

    public IconPageIndicator getIconPageIndicator(){
        return getView(R.id.homepage_index_indicator);
    }

}
