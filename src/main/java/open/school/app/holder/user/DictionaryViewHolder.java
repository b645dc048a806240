/*
 * Exposes one dictionary row's name text and its selection-tag image to the adapter, each looked
 * up by id through the RecyclerViewHolderEx base and cast to its widget type.
 */
package open.school.app.holder.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class DictionaryViewHolder extends RecyclerViewHolderEx {

    public DictionaryViewHolder(View itemView) {
        super(itemView);
    }

    public TextView getTvName() {
        return (TextView) getView(R.id.item_dictionary_tv_name);
    }

    public ImageView getTvSelectTag() {
        return (ImageView) getView(R.id.iv_select_tag);
    }
}
