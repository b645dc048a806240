/*
 * Gives an adapter typed access to one basic-info row: a top view, a rounded content container,
 * and a title and content text pair.
 */
package open.school.app.holder.mine;

import android.view.View;
import android.widget.TextView;

import com.flyco.roundview.RoundLinearLayout;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class UserBasicInfoItemViewHolder extends RecyclerViewHolderEx {

    public UserBasicInfoItemViewHolder(View itemView) {
        super(itemView);
    }

    public View getViewTop() {
        return getView(R.id.item_basic_info_view_top);
    }

    public RoundLinearLayout getLayoutContent() {
        return getView(R.id.item_basic_info_layout_content);
    }

    /**
     * Reads the view whose id ends in tv_name. There is no separate title id.
     */
    public TextView getTvTitle() {
        return getView(R.id.item_basic_info_tv_name);
    }

    public TextView getTvContent() {
        return getView(R.id.item_basic_info_tv_content);
    }
}
