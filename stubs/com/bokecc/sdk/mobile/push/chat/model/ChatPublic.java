// Stand-in for the CC push SDK's com.bokecc.sdk.mobile.push.chat.model.ChatPublic (vendor SDK): a public
// chat message, filled by ResponseParser.parsePublicMsg.
package com.bokecc.sdk.mobile.push.chat.model;

public class ChatPublic {
    private ChatUser from;
    private ChatMsg msg;

    public void setFrom(ChatUser from) {
        this.from = from;
    }

    public void setMsg(ChatMsg msg) {
        this.msg = msg;
    }
}
