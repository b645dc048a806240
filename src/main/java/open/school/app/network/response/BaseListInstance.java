/*
 * Holds one page of a list response. getData never returns null because it creates an empty list
 * on first read and keeps it, so callers may add to that list.
 */
package open.school.app.network.response;

import java.util.ArrayList;
import java.util.List;

import lib.self.bean.BeanEx;

/**
 * 列表instance
 *
 * The paged list carried in instance: data, total, timeStamp (the marker sent back to ask for
 * the next page) and commentState.
 */
public class BaseListInstance<T> extends BeanEx {

    private List<T> data;
    private int total;
    private long timeStamp;
    private boolean commentState;

    public List<T> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    /**
     * Accepts null; the next getData call then replaces it with a new empty list.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public boolean isCommentState() {
        return commentState;
    }

    public void setCommentState(boolean commentState) {
        this.commentState = commentState;
    }
}
