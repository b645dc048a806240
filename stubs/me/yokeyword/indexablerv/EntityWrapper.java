// Stand-in for IndexableRecyclerView 1.3.x (me.yokeyword.indexablerv.EntityWrapper): one row of an
// indexed list, either a section title or an entity with its position in the caller's list.
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {
    static final int TYPE_TITLE = 0;
    static final int TYPE_CONTENT = 1;

    final int itemType;
    final String index;
    final String indexTitle;
    final T data;
    /** Position in the list passed to setDatas, -1 for titles and header rows. */
    final int originalIndex;

    EntityWrapper(int itemType, String index, String indexTitle, T data, int originalIndex) {
        this.itemType = itemType;
        this.index = index;
        this.indexTitle = indexTitle;
        this.data = data;
        this.originalIndex = originalIndex;
    }

    public String getIndex() {
        return index;
    }

    public T getData() {
        return data;
    }
}
