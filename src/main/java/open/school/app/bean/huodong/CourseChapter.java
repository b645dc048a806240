/*
 * One row of a course outline. The outline fields have getters only, while select, complete and
 * previous have setters, so the list can mark rows without reloading them.
 */
package open.school.app.bean.huodong;

import lib.self.bean.BeanEx;

/**
 * A chapter (itemViewType 0) or section of a course outline; select, complete and
 * previous are display state set by the list.
 */
public class CourseChapter extends BeanEx {
    private String itemID;
    private String itemTitle;
    // 0 chapter, otherwise section
    private int itemType;
    /**
     * Kept separate from itemType, and both are read only through their getters.
     */
    private int itemViewType;
    // 3 web page, 2 video
    private int viewType;
    private String viewUrl;
    /**
     * All three flags start false for a freshly parsed row, so no row is selected, complete or
     * previous until the list sets it.
     */
    private boolean select;
    private boolean complete;
    private boolean previous;

    public String getItemID() {
        return itemID;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public int getItemType() {
        return itemType;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public int getViewType() {
        return viewType;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isPrevious() {
        return previous;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setPrevious(boolean previous) {
        this.previous = previous;
    }
}
