/*
 * Only getters exist, so a notice is used as parsed. The id is the key for showing it once, and
 * isShow is a flag carried with the notice.
 */
package open.school.app.bean.common;

import lib.self.bean.BeanEx;

/**
 * An urgent notice shown once per id in a dialog on the home page.
 */
public class UrgentNotice extends BeanEx {
    private int id;
    private boolean isShow;
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public boolean isShow() {
        return isShow;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
