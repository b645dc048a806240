/*
 * Binds a ranking list of RankList items in which the first three positions show medal images and
 * later positions show their one-based rank number.
 */
package open.school.app.adapter.index.area;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.index.area.RankList;
import open.school.app.holder.mine.AreaIndexViewHolder;

public class RankListAdapter extends MultiRecyclerAdapterEx<RankList, AreaIndexViewHolder> {


    /**
     * Every row sets the rank name; types 1 to 3 set a medal, and any other type writes position +
     * 1, so position 3 shows 4.
     */
    @Override
    protected void refreshView(int position, AreaIndexViewHolder holder, final int viewType) {
        RankList rankList = getItem(position);
        holder.getTvRankName().setText(rankList.getRankName());
        if (viewType == 1) {
            holder.getIvRank().setImageResource(R.mipmap.icon_ranking_one);
        } else if (viewType == 2) {
            holder.getIvRank().setImageResource(R.mipmap.icon_ranking_two);
        } else if (viewType == 3) {
            holder.getIvRank().setImageResource(R.mipmap.icon_ranking_three);
        } else {
            holder.getTvRankNumber().setText(String.valueOf(position + 1));
        }
    }

    @Override
    protected AreaIndexViewHolder initViewHolder(View view, int position) {
        return new AreaIndexViewHolder(view);
    }

    /**
     * Types above zero, including 1 to 3, use layout one; zero or below use layout two.
     */
    @Override
    public int getConvertViewResId(int viewType) {
        if (viewType > 0) {
            return R.layout.item_list_rank_type_one;
        } else {
            return R.layout.item_list_rank_type_two;
        }
    }

    /**
     * Positions 0, 1 and 2 become types 1, 2 and 3; later positions take the base class's type.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < 3) {
            return position + 1;
        }
        return super.getItemViewType(position);
    }

}
