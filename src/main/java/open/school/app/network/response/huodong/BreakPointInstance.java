/*
 * Value object carrying a resume point, a heartbeat interval and the total video length, all
 * counted in seconds as plain ints.
 */
package open.school.app.network.response.huodong;

import lib.self.bean.BeanEx;

/**
 * 获取当前断点
 */

public class BreakPointInstance extends BeanEx{
    /**
     * The fields are private, so the getters and setters are the only access, and unset values
     * stay 0.
     */
    private int breakpoint; //断点时间-秒
    private int heartbeatSpace; //心跳时长-秒
    private int videoTime; //视频本身总时长-秒

    public int getBreakpoint() {
        return breakpoint;
    }

    public void setBreakpoint(int breakpoint) {
        this.breakpoint = breakpoint;
    }

    public int getHeartbeatSpace() {
        return heartbeatSpace;
    }

    public void setHeartbeatSpace(int heartbeatSpace) {
        this.heartbeatSpace = heartbeatSpace;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }
}
