/*
 * Exposes one teaching-info row's rounded content label and its delete icon, each looked up by id
 * through the RecyclerViewHolderEx base, so the adapter can fill the row and attach a delete
 * action.
 */
package open.school.app.holder.user;

import android.view.View;
import android.widget.ImageView;

import com.flyco.roundview.RoundTextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class TeacherInfoViewHolder extends RecyclerViewHolderEx {
    public TeacherInfoViewHolder(View itemView) {
        super(itemView);
    }

    public RoundTextView getTvContent() {
        return (RoundTextView) getView(R.id.item_teaching_info_tv_content);
    }

    public ImageView getIvDel() {
        return (ImageView) getView(R.id.item_teaching_info_iv_del);
    }
}
