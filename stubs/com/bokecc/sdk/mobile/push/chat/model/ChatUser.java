// Stand-in for the CC push SDK's com.bokecc.sdk.mobile.push.chat.model.ChatUser (vendor SDK): a chat
// participant, filled by ResponseParser.
package com.bokecc.sdk.mobile.push.chat.model;

public class ChatUser {
    private String userId;
    private String userName;
    private String userRole;
    private String userAvatar;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
