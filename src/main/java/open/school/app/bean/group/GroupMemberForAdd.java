/*
 * Describes one user row in an add-member list: identity, logo, and the joined, chosen, delete and
 * leader flags, plus name and pinyin data for an alphabetical index. The IndexableEntity methods
 * read and write the same name and pinYin fields as the ordinary getters and setters, so the index
 * and the bean never hold separate copies.
 */
package open.school.app.bean.group;

import lib.self.bean.BeanEx;

import me.yokeyword.indexablerv.IndexableEntity;

public class GroupMemberForAdd extends BeanEx implements IndexableEntity {
    private String userID;
    private String name;
    private String userLogo;

    private boolean isJoin;
    /**
     * IndexableEntity 才用到的数据
     */
    private String initials;
    private String pinYin;

    private boolean choose;
    private boolean delete;

    private boolean leadFlag; //是否是 'group leader ship' 标志位

    public boolean isLeadFlag() {
        return leadFlag;
    }

    public void setLeadFlag(boolean leadFlag) {
        this.leadFlag = leadFlag;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String fieldIndexBy) {
        name = fieldIndexBy;
    }

    @Override
    public void setFieldPinyinIndexBy(String fieldPinyinIndexBy) {
        pinYin = fieldPinyinIndexBy;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isJoin() {
        return isJoin;
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }
}
