// Stand-in for IndexableRecyclerView 1.3.x (me.yokeyword.indexablerv.IndexableAdapter), which no
// registry serves: the app's adapter for an IndexableLayout. It creates and binds the title and
// content rows; the layout groups the data by initial letter.
package me.yokeyword.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    private List<T> mDatas = new ArrayList<>();
    private OnItemContentClickListener<T> mContentClickListener;
    private IndexableLayout mLayout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        setDatas(datas, null);
    }

    /** Groups the data and then calls back with the rows built (on the caller's thread). */
    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        // The library groups on a background thread and calls back on the main thread; here both
        // happen before setDatas returns.
        mDatas = datas == null ? new ArrayList<>() : datas;
        List<EntityWrapper<T>> rows = mLayout != null ? mLayout.rebuild()
                : IndexableLayout.group(mDatas, 0);
        if (callback != null) {
            callback.onFinished(rows);
        }
    }

    /** Regroups the data (names may have changed) and redraws the list. */
    public void notifyDataSetChanged() {
        if (mLayout != null) {
            mLayout.rebuild();
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    List<T> getItems() {
        return mDatas;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return mContentClickListener;
    }

    void attach(IndexableLayout layout) {
        mLayout = layout;
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }
}
