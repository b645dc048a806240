// Stand-in for the CC push SDK's com.bokecc.sdk.mobile.push.entity.LiveMessage (vendor SDK): the room's
// push information, filled by ResponseParser.parseLiveMessage.
package com.bokecc.sdk.mobile.push.entity;

import java.util.ArrayList;

public class LiveMessage {
    private String publishUrl;
    private Publisher publisher;
    private int maxBitrate;
    private String liveRoomName;
    private String liveRoomDesc;
    private String pushUrl;
    private int openHostMode;
    private RoomInfo roomInfo;
    private ArrayList<RtmpNode> rtmpNodes;
    private ArrayList<RtmpNode> spareNode;

    public void setPublishUrl(String publishUrl) {
        this.publishUrl = publishUrl;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    public void setMaxBitrate(int maxBitrate) {
        this.maxBitrate = maxBitrate;
    }

    public void setLiveRoomName(String liveRoomName) {
        this.liveRoomName = liveRoomName;
    }

    public void setLiveRoomDesc(String liveRoomDesc) {
        this.liveRoomDesc = liveRoomDesc;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setOpenHostMode(int openHostMode) {
        this.openHostMode = openHostMode;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public ArrayList<RtmpNode> getRtmpNodes() {
        return rtmpNodes;
    }

    public void setRtmpNodes(ArrayList<RtmpNode> rtmpNodes) {
        this.rtmpNodes = rtmpNodes;
    }

    public ArrayList<RtmpNode> getSpareNode() {
        return spareNode;
    }

    public void setSpareNode(ArrayList<RtmpNode> spareNode) {
        this.spareNode = spareNode;
    }
}
