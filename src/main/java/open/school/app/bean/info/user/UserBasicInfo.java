/*
 * Holds one title and content pair set once in the constructor; there are no setters, so a row
 * cannot change after it is built.
 */
package open.school.app.bean.info.user;

import lib.self.bean.BeanEx;

/**
 * A title and content row of the teacher basic-info list.
 */
public class UserBasicInfo extends BeanEx {
    private String title;
    private String content;

    public UserBasicInfo(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
