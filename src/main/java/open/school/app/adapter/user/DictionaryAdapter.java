/*
 * Binds Dictionary items into recycler rows built from item_list_dictionary, showing each item's
 * name and showing the select tag only on rows whose dicCode equals the adapter's current
 * selection code; every other row has its tag gone.
 */
package open.school.app.adapter.user;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.user.Dictionary;
import open.school.app.holder.user.DictionaryViewHolder;

/**
 * 字典数据适配器
 */
public class DictionaryAdapter
        extends RecyclerAdapterEx<Dictionary, DictionaryViewHolder> {

    /**
     * Must stay non-null: refreshView calls equals on it, so a null passed to the constructor or
     * setSelectCode throws once a row binds.
     */
    private String selectCode = "";

    public DictionaryAdapter() {
    }

    public DictionaryAdapter(String selectCode) {
        this.selectCode = selectCode;
    }

    public void setSelectCode(String selectCode) {
        this.selectCode = selectCode;
        // Rebinds every row so the previous match loses its tag and the new match gains it.
        notifyDataSetChanged();
    }

    @Override
    protected void refreshView(int position, DictionaryViewHolder holder) {
        Dictionary dictionary = getItem(position);

        holder.getTvName().setText(dictionary.getDicName());
        if (selectCode.equals(dictionary.dicCode)) {
            showView(holder.getTvSelectTag());
        } else {
            goneView(holder.getTvSelectTag());
        }
    }

    @Override
    protected DictionaryViewHolder initViewHolder(View convertView) {
        return new DictionaryViewHolder(convertView);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_dictionary;
    }
}
