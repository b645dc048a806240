package com.bokecc.sdk.mobile.push.entity;

/**
 * RoomInfo
 * 房间附加信息类
 */
public class RoomInfo {

    /**
     * 直播类型，1为音频直播，2为视频直播
     */
    private int module = 1;

    /**
     * 回放录制类型，1为手动录制，2为自动录制
     */
    private int manuallyRecordMode;

    /**
     * 返回录制类型
     *
     * @return 录制类型
     */
    public int getManuallyRecordMode() {
        return manuallyRecordMode;
    }

    /**
     * 返回直播类型
     *
     * @return 直播类型，1为音频直播，2为视频直播
     */
    public int getModule() {
        return module;
    }

    /**
     * 设置回放录制类型
     *
     * @param manuallyRecordMode
     */
    public void setManuallyRecordMode(int manuallyRecordMode) {
        this.manuallyRecordMode = manuallyRecordMode;
    }

    /**
     * 设置直播类型
     *
     * @param module
     */
    public void setModule(int module) {
        this.module = module;
    }
}
