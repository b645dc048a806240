/*
 * Exposes the single name label of a teaching-info subject row, looked up by id through the
 * RecyclerViewHolderEx base and cast to TextView.
 */
package open.school.app.holder.user;

import android.view.View;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class TeachingInfoBaseViewHolder extends RecyclerViewHolderEx {
    public TeachingInfoBaseViewHolder(View itemView) {
        super(itemView);
    }

    public TextView getTvName() {
        return (TextView) getView(R.id.item_teaching_info_subject_tv_name);
    }
}
