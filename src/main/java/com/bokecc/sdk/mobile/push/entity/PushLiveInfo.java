package com.bokecc.sdk.mobile.push.entity;

/**
 * PushLiveInfo
 * 直播基本信息类
 */
public class PushLiveInfo {

    /**
     * 实例
     */
    private String id;

    /**
     * 推流地址
     */
    private String publishUrl;

    /**
     * 房间状态
     */
    private int status;

    /**
     * 权限验证Token
     */
    private String token;

    /**
     * 主播是否使用H5进入
     */
    private boolean hostMode;

    /**
     * 主播
     */
    private boolean isMainSpeaker;

    /**
     * pitid
     */
    private int pitId;

    /**
     * 主播进入房间H5地址
     */
    private String hostAddress;


    /**
     * 返回主播进入房间H5地址
     *
     * @return 主播进入房间H5地址
     */
    public String getHostAddress() {
        return hostAddress;
    }

    /**
     * 返回是否主播进入
     *
     * @return true:使用H5进入，false：使用SDK进入
     */
    public boolean getHostMode() {
        return hostMode;
    }

    /**
     * 返回唯一id
     *
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * 返回是否主持人
     *
     * @return true:主持人，false：普通用户
     */
    public boolean getIsMainSpeaker() {
        return isMainSpeaker;
    }

    /**
     * 返回pitId
     *
     * @return pitId
     */
    public int getPitId() {
        return pitId;
    }

    /**
     * 返回推流地址
     *
     * @return 推流地址
     */
    public String getPublishUrl() {
        return publishUrl;
    }

    /**
     * 返回直播间状态
     *
     * @return 直播间状态
     */
    public int getStatus() {
        return status;
    }

    /**
     * 返回登录房间令牌
     *
     * @return 登录房间令牌
     */
    public String getToken() {
        return token;
    }

    /**
     * 设置主播进入房间H5地址
     *
     * @param hostAddress
     */
    public void setHostAddress(String hostAddress) {
        this.hostAddress = hostAddress;
    }

    /**
     * 设置是否主播进入
     *
     * @param hostMode
     */
    public void setHostMode(boolean hostMode) {
        this.hostMode = hostMode;
    }

    /**
     * 设置唯一id
     *
     * @param id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 设置主持人权限信息
     */
    public void setIsMainSpeaker(boolean isMainSpeaker) {
        this.isMainSpeaker = isMainSpeaker;
    }

    /**
     * 设置pit id
     *
     * @param pitId
     */
    public void setPitId(int pitId) {
        this.pitId = pitId;
    }

    /**
     * 设置主播推流地址
     *
     * @param publishUrl
     */
    public void setPublishUrl(String publishUrl) {
        this.publishUrl = publishUrl;
    }

    /**
     * 设置房间状态
     *
     * @param status
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 设置登录房间令牌
     *
     * @param token
     */
    public void setToken(String token) {
        this.token = token;
    }
}
