// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live.pojo.RoomInfo), which no registry serves:
// the room of the current replay; the app sets its description for the replay page.
package com.bokecc.sdk.mobile.live.pojo;

public class RoomInfo {
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
