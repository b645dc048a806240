// Stand-in for the CC push SDK's com.bokecc.sdk.mobile.push.entity.Publisher (vendor SDK): the user who
// pushes to the room, filled by ResponseParser.parseLiveMessage.
package com.bokecc.sdk.mobile.push.entity;

public class Publisher {
    private String name;
    private String id;
    private String sessionId;

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
