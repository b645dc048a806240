/*
 * Adds tree access to the list adapter: parent items T and child items C, each addressed by
 * position.
 */
package lib.self.adapter.interfaces;

import java.util.List;

public interface ITreeAdapter<T, C> extends IAdapter<T> {

    List<T> getRealData();

    void setRealData();

    void addRealData(List<T> data, int position);

    T getRealItem(int position);

    C getChildItem(int parentPosition, int childPosition);

    T getParentItem(int parentPosition);
}
