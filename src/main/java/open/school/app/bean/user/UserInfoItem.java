/*
 * Describes one editable profile field for the edit screens. The two constructors fill different
 * sets of fields and leave the rest null or 0.
 */
package open.school.app.bean.user;

import lib.self.bean.BeanEx;

/**
 * One profile field being edited, passed to the edit and dictionary screens: type
 * selects the field; the dictionary screen lists condition and marks code.
 */
public class UserInfoItem extends BeanEx {
    private int type;
    private String title;
    private String subtitle;
    private String content;
    private int contentMaxLength;
    private String condition;
    private String code;

    /**
     * Free-text form: sets subtitle and contentMaxLength and leaves condition and code null.
     */
    public UserInfoItem(int type, String title, String subtitle, String content, int contentMaxLength) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.contentMaxLength = contentMaxLength;
    }

    /**
     * Dictionary form, where condition comes before title. The fifth argument being a String
     * rather than an int is what selects this overload, and contentMaxLength stays 0.
     */
    public UserInfoItem(int type, String condition, String title, String content, String code) {
        this.type = type;
        this.condition = condition;
        this.title = title;
        this.content = content;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getContent() {
        return content;
    }

    public int getContentMaxLength() {
        return contentMaxLength;
    }

    public String getCondition() {
        return condition;
    }

    public String getCode() {
        return code;
    }
}
