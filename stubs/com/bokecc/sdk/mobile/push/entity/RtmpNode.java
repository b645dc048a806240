// Stand-in for the CC push SDK's com.bokecc.sdk.mobile.push.entity.RtmpNode (vendor SDK): one RTMP
// ingest node of a room, filled by ResponseParser.parseLiveMessage.
package com.bokecc.sdk.mobile.push.entity;

public class RtmpNode {
    private String app;
    private String host;
    private String url;
    private String desc;
    private String token;
    private String nodeId;
    private String httpDNSType;
    private int index;
    private boolean spare;

    public void setApp(String app) {
        this.app = app;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getHttpDNSType() {
        return httpDNSType;
    }

    public void setHttpDNSType(String httpDNSType) {
        this.httpDNSType = httpDNSType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSpare() {
        return spare;
    }

    public void setSpare(boolean spare) {
        this.spare = spare;
    }
}
