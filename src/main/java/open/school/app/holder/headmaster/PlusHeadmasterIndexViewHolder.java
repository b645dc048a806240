/*
 * Exposes the child views of the plus headmaster home-page list item for an adapter to fill. Each
 * getter passes one resource id to the base holder's getView and returns the result as its
 * declared widget type, and no state is kept here. Most ids match HeadmasterIndexViewHolder's. The
 * evaluation group (ability point name, count, circular progress) and the task count are found
 * only here.
 */
package open.school.app.holder.headmaster;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dinuscxj.progressbar.CircleProgressBar;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;
import lib.self.view.pageIndicator.IconPageIndicator;
import lib.self.views.AutoScrollViewPager;

import open.school.app.R;

/**
 * 校长权限 plus
 */

public class PlusHeadmasterIndexViewHolder extends RecyclerViewHolderEx{
    /**
     * Wraps the item view; a getter is only meaningful when its id is present in the layout this
     * view was inflated from.
     */
    public PlusHeadmasterIndexViewHolder(View itemView) {
        super(itemView);
    }

    public TextView getTvTitleName(){
        return getView(R.id.fragment_index_general_item_tv_title);
    }

    public LinearLayout getLayoutMore(){
        return getView(R.id.fragment_index_general_item_layout_more);
    }

    /**
     * The evaluation group is this name, the count text below and a CircleProgressBar from the
     * third-party progressbar library, each read from item_evaluation ids.
     */
    public TextView getTvAbilityPointName(){
        return getView(R.id.item_evaluation_tv_ability_point_name);
    }

    public TextView getTvCount(){
        return getView(R.id.item_evaluation_tv_count);
    }

    public CircleProgressBar getProgress(){
        return getView(R.id.item_evaluation_progress);
    }

    /**
     * The task count reads an item_list id rather than the fragment_index prefix used by the
     * header getters.
     */
    public TextView getTvTaskCount(){
        return getView(R.id.item_list_tv_task_count);
    }

    /**
     * The hot-activity getters below reuse the ids of HeadmasterIndexViewHolder, so the same
     * layout ids serve both holders.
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

    public TextView getTvEmptyTitle(){
        return getView(R.id.index_global_empty_page_title);
    }

    public TextView getTvEmptyCopy(){
        return getView(R.id.index_global_empty_page_copy);
    }

    /**
     * The tag, recommend, mantle and description getters use the short shared ids that the plain
     * headmaster holder also reads.
     */
    public ImageView getEndingTag(){return getView(R.id.iv_end_tag);}

    public TextView getTvRecommend(){return getView(R.id.tv_recommend);}

    public TextView getTvMantle(){return getView(R.id.tv_mantle);}

    public TextView getTvTodoDes() { return getView(R.id.tv_to_do_des); }

    public TextView getTvActionDes() { return getView(R.id.tv_action_des); }

    /**
     * The banner pager and indicator come back as separate views, and the caller links them if
     * needed.
     */
    public AutoScrollViewPager getAutoScrollViewPager(){
        return getView(R.id.homepage_index_asvp);
    }

    public IconPageIndicator getIconPageIndicator(){
        return getView(R.id.homepage_index_indicator);
    }
}
