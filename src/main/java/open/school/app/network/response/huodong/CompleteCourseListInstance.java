/*
 * Pairs a string item id with an int record; both fields are public and are also exposed through
 * getters and setters.
 */
package open.school.app.network.response.huodong;

import lib.self.bean.BeanEx;

/**
 * 完成课程列表
 */

public class CompleteCourseListInstance extends BeanEx{
    public String itemId;
    public int record;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getRecord() {
        return record;
    }

    public void setRecord(int record) {
        this.record = record;
    }
}
