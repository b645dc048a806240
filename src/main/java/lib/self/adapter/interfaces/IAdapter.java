/*
 * Declares the contract for a list-backed adapter: reading, replacing, inserting and removing
 * items of type T by value or position, plus change notification, observer registration and a
 * single click listener.
 */
package lib.self.adapter.interfaces;

import java.util.List;

public interface IAdapter<T> {

    List<T> getData();

    void setData(List<T> data);

    T getItem(int position);

    int getCount();

    int getLastItemPosition();

    void addAll(List<T> data);

    void addAll(int position, List<T> data);

    void add(T data);

    void add(int position, T data);

    void remove(T data);

    void remove(int position);

    void removeAll();

    void notifyDataSetChanged();

    void notifyItemChanged(int position);

    boolean isEmpty();

    /**
     * Observers are typed as Object, so the contract fixes no observer class.
     */
    void registerDataSetObserver(Object observer);

    void unRegisterDataSetObserver(Object observer);

    void setOnAdapterClickListener(OnAdapterClickListener listener);
}
