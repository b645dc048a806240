/*
 * Collects the fields of a single-sign-on token request through setters only, with no getters;
 * every field starts as null, or 0 for timestamp, until a setter assigns it.
 */
package open.school.app.bean.huodong;

/**
 * Request for the single-sign-on token of the live-replay service; filled through setters.
 */
public class GetSsoToken {
    private String appID;
    private String userId;
    private String loginName;
    private String nickname;
    private String avatar;
    private String schoolName;
    private String orgRoomId;
    /**
     * Stored as a long, so millisecond epoch values fit without overflow.
     */
    private long timestamp;
    /**
     * Nothing in this class computes sign; it holds whatever string the caller sets.
     */
    private String sign;

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setOrgRoomId(String orgRoomId) {
        this.orgRoomId = orgRoomId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
