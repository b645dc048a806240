package open.school.app.post.user;

import lib.self.bean.BeanEx;

/**
 * 通过ID获取用户信息
 */
public class GetDetailsWithUserId extends BeanEx {

    private String userID;
    private int    termID;
    /**
     * A bare int whose meaning is set by the receiver; nothing here limits its range.
     */
    private int    type;

    /**
     * Instantiates a new Get details with user id.
     *
     * @param userID the user id
     * @param termID the term id
     * @param type   the type
     */
    public GetDetailsWithUserId(String userID, int termID, int type) {
        this.userID = userID;
        this.termID = termID;
        this.type = type;
    }

    /**
     * Gets user id.
     *
     * @return the user id
     */
    public String getUserID() {
        return userID;
    }

    /**
     * Sets user id.
     *
     * @param userID the user id
     */
    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Gets term id.
     *
     * @return the term id
     */
    public int getTermID() {
        return termID;
    }

    /**
     * Sets term id.
     *
     * @param termID the term id
     */
    public void setTermID(int termID) {
        this.termID = termID;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * Sets type.
     *
     * @param type the type
     */
    public void setType(int type) {
        this.type = type;
    }
}
