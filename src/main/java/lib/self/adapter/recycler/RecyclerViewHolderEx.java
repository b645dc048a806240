/*
 * A ViewHolder that finds child views of its item view by id and caches them in a SparseArray, so
 * repeated getView calls while binding skip findViewById.
 */
package lib.self.adapter.recycler;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lib.self.adapter.interfaces.IViewHolder;

public class RecyclerViewHolderEx
        extends RecyclerView.ViewHolder
        implements IViewHolder {

    private SparseArray<View> mMap = new SparseArray<>();

    public RecyclerViewHolderEx(View convertView) {
        super(convertView);
    }


    @Override
    public View getConvertView() {
        return itemView;
    }


    /**
     * 获取View
     *
     * @param id ID
     * @return View
     */
    @Override
    public View findViewById(int id) {
        return itemView.findViewById(id);
    }

    /**
     * SparseArray缓存View
     *
     * @param id id
     * @return view
     */
    @Override
    public <T extends View> T getView(int id) {
        // A null lookup result is also stored. Because a stored null reads as a miss, the search
        // simply runs again on the next call.
        View view = mMap.get(id);
        if (view == null) {
            view = findViewById(id);
            mMap.put(id, view);
        }

        // Unchecked cast: asking for the wrong view type throws ClassCastException where the
        // caller uses the result.
        return (T) view;
    }


    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        mMap.clear();
        mMap = null;
    }
}
