// Stand-in for the CC push SDK's com.bokecc.sdk.mobile.push.chat.model.ChatMsg (vendor SDK): the body of
// a chat message, filled by ResponseParser.
package com.bokecc.sdk.mobile.push.chat.model;

public class ChatMsg {
    private String msg;
    private String time;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
