// Stand-in for IndexableRecyclerView 1.3.x (me.yokeyword.indexablerv.IndexableEntity), which no
// registry serves: an item of an indexed list, grouped by the first letter of its index field.
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    /** The text the list groups and sorts by, e.g. a name. */
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** Receives the lower-case spelling the list computed for the index field. */
    void setFieldPinyinIndexBy(String pinyin);
}
