// Stand-in for the CC push SDK's com.bokecc.sdk.mobile.push.chat.model.ChatPrivate (vendor SDK): a
// private chat message, filled by ResponseParser.parsePrivateMsg.
package com.bokecc.sdk.mobile.push.chat.model;

public class ChatPrivate {
    private ChatUser from;
    private ChatUser to;
    private ChatMsg msg;

    public ChatUser getFrom() {
        return from;
    }

    public void setFrom(ChatUser from) {
        this.from = from;
    }

    public ChatUser getTo() {
        return to;
    }

    public void setTo(ChatUser to) {
        this.to = to;
    }

    public ChatMsg getMsg() {
        return msg;
    }

    public void setMsg(ChatMsg msg) {
        this.msg = msg;
    }
}
