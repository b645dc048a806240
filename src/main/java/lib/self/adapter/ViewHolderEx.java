/*
 * Wraps one page view and caches lookups by id. getView searches once and keeps the result in a
 * SparseArray, while findViewById always searches again.
 */
package lib.self.adapter;

import android.util.SparseArray;
import android.view.View;

import lib.self.adapter.interfaces.IViewHolder;

/**
 * ViewPager 页面的 holder, getView 带缓存
 */
public class ViewHolderEx implements IViewHolder {

    private final View mConvertView;
    private final SparseArray<View> mMap = new SparseArray<>();

    public ViewHolderEx(View convertView) {
        mConvertView = convertView;
    }

    @Override
    public View getConvertView() {
        return mConvertView;
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return mConvertView.findViewById(id);
    }

    @Override
    public <T extends View> T getView(int id) {
        View view = mMap.get(id);
        if (view == null) {
            view = mConvertView.findViewById(id);
            // A null result is stored too, but it reads as missing, so the next call searches
            // again. The cast to T is unchecked, so a wrong type fails at the caller.
            mMap.put(id, view);
        }
        return (T) view;
    }
}
