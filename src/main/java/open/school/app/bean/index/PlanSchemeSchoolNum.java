/*
 * Holds two counts, published and not published; no total is stored, so a total must be summed
 * from both by the caller.
 */
package open.school.app.bean.index;

import lib.self.bean.BeanEx;

public class PlanSchemeSchoolNum extends BeanEx{
    private int publishedNum;
    private int noPublishedNum;

    public int getPublishedNum() {
        return publishedNum;
    }

    public void setPublishedNum(int publishedNum) {
        this.publishedNum = publishedNum;
    }

    public int getNoPublishedNum() {
        return noPublishedNum;
    }

    public void setNoPublishedNum(int noPublishedNum) {
        this.noPublishedNum = noPublishedNum;
    }
}
