/*
 * Describes one home-page reminder: two int codes, a link string, and the title and content shown,
 * all read-only.
 */
package open.school.app.bean.index;

import lib.self.bean.BeanEx;

/**
 * The reminder popped up on a home page; skipType decides where its link leads.
 */
public class EjectRemind extends BeanEx {
    /**
     * remindType and skipType are separate codes; nothing here ties one to the other.
     */
    private int remindType;
    private int skipType;
    private String appLink;
    private String title;
    private String content;

    public int getRemindType() {
        return remindType;
    }

    public int getSkipType() {
        return skipType;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
