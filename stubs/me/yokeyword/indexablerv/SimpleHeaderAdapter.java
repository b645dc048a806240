// Stand-in for IndexableRecyclerView 1.3.x (me.yokeyword.indexablerv.SimpleHeaderAdapter), which no
// registry serves: a section shown above the letter groups, titled indexTitle, whose rows are
// created, bound and clicked like the given adapter's content rows.
package me.yokeyword.indexablerv;

import java.util.ArrayList;
import java.util.List;

/**
 * Only stores its arguments; the library's class also creates and binds rows.
 */
public class SimpleHeaderAdapter<T extends IndexableEntity> {
    final IndexableAdapter<T> adapter;
    final String index;
    final String indexTitle;
    final List<T> datas;

    public SimpleHeaderAdapter(IndexableAdapter<T> adapter, String index, String indexTitle, List<T> datas) {
        this.adapter = adapter;
        this.index = index;
        this.indexTitle = indexTitle;
        this.datas = datas == null ? new ArrayList<>() : datas;
    }
}
