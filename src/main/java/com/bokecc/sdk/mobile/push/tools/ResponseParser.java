/*
 * Converts server JSON strings into SDK entities, or into DWResponseException errors when a
 * response is rejected. Two envelope checks form the base: parseResponse accepts a result of OK
 * and returns the whole object, and parseDatas accepts a true success flag and returns its datas
 * object. Both give code 1001 for empty input and 1002 for a rejected response. The live-id,
 * push-info and live-message parsers run parseResponse first and raise 1003 when a required string
 * is empty. Chat and custom-message parsers read raw JSON with no envelope. A missing required key
 * surfaces as JSONException from the org.json getters.
 */
package com.bokecc.sdk.mobile.push.tools;

import android.text.TextUtils;

import com.bokecc.sdk.mobile.push.chat.model.ChatMsg;
import com.bokecc.sdk.mobile.push.chat.model.ChatPrivate;
import com.bokecc.sdk.mobile.push.chat.model.ChatPublic;
import com.bokecc.sdk.mobile.push.chat.model.ChatUser;
import com.bokecc.sdk.mobile.push.entity.BaseInfo;
import com.bokecc.sdk.mobile.push.entity.LiveMessage;
import com.bokecc.sdk.mobile.push.entity.Publisher;
import com.bokecc.sdk.mobile.push.entity.PushLiveInfo;
import com.bokecc.sdk.mobile.push.entity.RoomInfo;
import com.bokecc.sdk.mobile.push.entity.RtmpNode;
import com.bokecc.sdk.mobile.push.exception.DWResponseException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

    /**
     * 公共的解析接口处理
     * @param response json数据
     * @return JSONObject
     * @throws DWResponseException DWResponseException
     * @throws JSONException JSONException
     */
    public static JSONObject parseResponse(String response) throws DWResponseException, JSONException {
        // TextUtils.isEmpty treats both null and "" as empty, so either one gives code 1001 before
        // any JSON parsing happens.
        if(TextUtils.isEmpty(response)) {
            throw new DWResponseException(1001,"json数据为空");
        }
        JSONObject jsonObject = new JSONObject(response);
        // getString throws JSONException when result is absent, so such a body never reaches the
        // checks below.
        String result = jsonObject.getString("result");
        // The match is case-sensitive, so "ok" does not count as success and falls through to the
        // last branch.
        if(result.equals("OK")) {
            return jsonObject;
        }else if(result.equals("FAIL")) {
            // A FAIL body reports reason when present and otherwise errorMsg; if neither key
            // exists, getString throws JSONException instead of DWResponseException.
            if(jsonObject.has("reason")) {
                throw new DWResponseException(1002,jsonObject.getString("reason"));
            }else {
                throw new DWResponseException(1002,jsonObject.getString("errorMsg"));
            }
        }else {
            // Any result other than OK or FAIL also reports errorMsg; for example
            // {"result":"ERR","errorMsg":"x"} gives code 1002 with message x.
            throw new DWResponseException(1002,jsonObject.getString("errorMsg"));
        }
    }

    /**
     * 公共的解析接口处理
     * @param response json数据
     * @return JSONObject
     * @throws DWResponseException DWResponseException
     * @throws JSONException JSONException
     */
    public static JSONObject parseDatas(String response) throws DWResponseException, JSONException {
        if(TextUtils.isEmpty(response)) {
            throw new DWResponseException(1001,"json数据为空");
        }
        JSONObject jsonObject = new JSONObject(response);
        // Android's org.json getString turns a boolean true into the string "true", and the match
        // ignores case, so true, "true" and "TRUE" all pass.
        String result = jsonObject.getString("success");
        if(result.equalsIgnoreCase("true")) {
            // Only the nested datas object is returned, and a missing datas key throws
            // JSONException even when success is true.
            return jsonObject.getJSONObject("datas");
        }else {
            throw new DWResponseException(1002,jsonObject.getString("msg"));
        }
    }

    /**
     * Unlike parseResponse, this never throws: empty input, malformed JSON or a missing result key
     * all give false, and only an exact OK gives true.
     */
    public static boolean isResultOk(String response) {
        if (TextUtils.isEmpty(response)){
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            String result = jsonObject.getString("result");
            return "OK".equals(result);
        }catch (JSONException e){
            return false;
        }
    }

    /**
     * 校验返回数据，返回空的BaseInfo
     * @param response json
     * @return BaseInfo
     * @throws DWResponseException DWResponseException
     * @throws JSONException JSONException
     */
    public static BaseInfo parseBaseInfo(String response) throws DWResponseException, JSONException {
        // Called only for its checks; the datas object is thrown away and an empty BaseInfo is
        // returned, so a normal return means only that the envelope passed.
        parseDatas(response);
        return new BaseInfo();
    }

    /**
     * Reads value.message from a raw string with no result envelope; for example
     * {"value":{"message":"hi"}} returns hi.
     */
    public static String parseCustomMessage(String message) throws JSONException {

        // Empty or null input throws NullPointerException tagged with the method name, not
        // DWResponseException.
        if (TextUtils.isEmpty(message)) {
            throw new NullPointerException("parseCustomMessage");
        }
        JSONObject jsonObject = new JSONObject(message);
        JSONObject object = jsonObject.getJSONObject("value");
        return object.getString("message");
    }

    /**
     * 解析直播ID
     * @param response json
     * @return liveID
     * @throws DWResponseException DWResponseException
     * @throws JSONException JSONException
     */
    public static String parseLiveId(String response) throws DWResponseException, JSONException {
        /** 获取服务器返回的Json */
        JSONObject jsonObject = parseResponse(response);
        // A missing or non-object live key throws JSONException here, before the 1003 checks run.
        JSONObject liveJsonObject = jsonObject.getJSONObject("live");
        if (liveJsonObject == null) {
            throw new DWResponseException(1003,
                    "json数据部分字段没有数据");
        } else {
            String liveId = liveJsonObject.getString("id");
            // An empty id string is rejected with 1003 instead of being returned.
            if (TextUtils.isEmpty(liveId)) {
                throw new DWResponseException(1003,
                        "json数据部分字段没有数据");
            } else {
                return liveId;
            }
        }
    }

    /**
     * 解析直播推流信息
     * @param response json数据
     * @return PushLiveInfo
     * @throws DWResponseException DWResponseException
     * @throws JSONException JSONException
     */
    public static PushLiveInfo parsePushLiveInfo(String response) throws DWResponseException, JSONException {
        /** 获取服务器返回的Json */
        JSONObject jsonObject = parseResponse(response);
        // All eight live fields are required: any missing key throws JSONException before the
        // result object is built.
        JSONObject liveJsonObject = jsonObject.getJSONObject("live");
        String liveID = liveJsonObject.getString("id");
        String token = liveJsonObject.getString("token");
        // getInt also accepts a numeric string such as "3", converting it to an int.
        int pitID = liveJsonObject.getInt("pitId");
        String publishUrl = liveJsonObject.getString("publishUrl");
        String hostAddress = liveJsonObject.getString("hostAddress");
        boolean isMainSpeaker=liveJsonObject.getBoolean("isMainSpeaker");
        boolean hostMode = liveJsonObject.getBoolean("hostMode");
        int status = liveJsonObject.getInt("status");
        PushLiveInfo pushLiveInfo = new PushLiveInfo();
        pushLiveInfo.setToken(token);
        pushLiveInfo.setPitId(pitID);
        pushLiveInfo.setPublishUrl(publishUrl);
        pushLiveInfo.setHostAddress(hostAddress);
        pushLiveInfo.setIsMainSpeaker(isMainSpeaker);
        pushLiveInfo.setToken(token);
        pushLiveInfo.setHostMode(hostMode);
        pushLiveInfo.setStatus(status);

        // The id is checked only after every other field has been read, so an empty id gives 1003
        // while a missing id gives JSONException.
        if (TextUtils.isEmpty(liveID)) {
            throw new DWResponseException(1003,
                    "json数据部分字段没有数据");
        } else {
            return pushLiveInfo;
        }
    }

    /**
     * 解析推流信息
     * @param response json数据
     * @return LiveMessage
     * @throws DWResponseException DWResponseException
     * @throws JSONException JSONException
     */
    public static LiveMessage parseLiveMessage(String response) throws DWResponseException, JSONException {
        /** 获取服务器返回的Json */
        JSONObject jsonObject = parseResponse(response);
        LiveMessage liveMessage = new LiveMessage();//返回的推流信息
        RoomInfo roomInfo = new RoomInfo();
        // Room name, description, bitrate and openHostMode come from the top level of the
        // envelope, not from the live object.
        String liveRoomName = jsonObject.getString("name");
        String liveRoomDesc = jsonObject.getString("desc");
        int maxBitrate = jsonObject.getInt("bitrate");
        int openHostMode = jsonObject.getInt("openHostMode");
        JSONObject liveJsonObject = jsonObject.getJSONObject("live");
        if (liveJsonObject == null) {
            throw new DWResponseException(1003,
                    "json数据部分字段没有数据");
        } else {
            /** 房间推流用户信息 */
            Publisher publisher = new Publisher();
            // The user object sits at the top level beside live; its name, id and sessionId must
            // all be non-empty or 1003 is raised.
            JSONObject userJsonObject = jsonObject.getJSONObject("user");
            String name = userJsonObject.getString("name");
            String id = userJsonObject.getString("id");
            String sessionid = userJsonObject.getString("sessionId");
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id) ||
                    TextUtils.isEmpty(sessionid)) {
                throw new DWResponseException(1003,
                        "json数据部分字段没有数据");
            }
            publisher.setName(name);
            publisher.setId(id);
            publisher.setSessionId(sessionid);
            // Only the primary entry of pusherNode is read, and it becomes the push URL.
            JSONObject pusherNodeJsonObject = jsonObject.getJSONObject
                    ("pusherNode");
            String pushUrl = pusherNodeJsonObject.getString("primary");
            if (TextUtils.isEmpty(pushUrl)) {
                throw new DWResponseException(1003,
                        "json数据部分字段没有数据");
            }

            // publishUrl comes from live and is stored apart from the pusherNode push URL.
            String publishUrl = liveJsonObject.getString("publishUrl");

            //多推流节点实体类
            JSONArray jsonArray = liveJsonObject.getJSONArray("publishUrls");
            // publishUrls must exist (getJSONArray throws otherwise), but an empty array leaves
            // the node list unset on LiveMessage instead of setting an empty list.
            if(jsonArray.length() > 0) {
                ArrayList<RtmpNode> rtmpNodes = new ArrayList<RtmpNode>();
                // Each entry becomes a non-spare RtmpNode whose index is its position in the
                // array; app, host, desc, publishUrl, token and nodeId are required for every
                // entry.
                for(int i = 0;i < jsonArray.length() ;i++) {
                    JSONObject nodeObject = jsonArray.getJSONObject(i);
                    RtmpNode rtmpNode = new RtmpNode();
                    String app = nodeObject.getString("app");
                    String host = nodeObject.getString("host");
                    String desc = nodeObject.getString("desc");
                    String url = nodeObject.getString("publishUrl");
                    String token = nodeObject.getString("token");
                    String nodeid = nodeObject.getString("nodeId");
                    // httpDNSType is the only optional node key; when it is absent the node keeps
                    // the empty default.
                    String httpDnsType="";
                    if(nodeObject.has("httpDNSType")){
                        httpDnsType= nodeObject.getString("httpDNSType");
                    }
                    rtmpNode.setApp(app);
                    rtmpNode.setHost(host);
                    rtmpNode.setUrl(url);
                    rtmpNode.setDesc(desc);
                    rtmpNode.setToken(token);
                    rtmpNode.setNodeId(nodeid);
                    rtmpNode.setIndex(i);
                    rtmpNode.setSpare(false);
                    rtmpNode.setHttpDNSType(httpDnsType);
                    rtmpNodes.add(rtmpNode);
                }
                liveMessage.setRtmpNodes(rtmpNodes);
            }
            /** 备用推流路数信息集合 */

            if (liveJsonObject.has("sparePublishUrls")) {
                JSONArray sparePublishUrlsObject = liveJsonObject.getJSONArray("sparePublishUrls");
                ArrayList<RtmpNode> sparePublishUrls = new ArrayList<RtmpNode>();
                if (sparePublishUrlsObject.length() > 0){
                    for(int i = 0;i < sparePublishUrlsObject.length() ; i++) {
                        JSONObject nodeObject = sparePublishUrlsObject.getJSONObject(i);
                        RtmpNode rtmpNode = new RtmpNode();
                        String app = nodeObject.getString("app");
                        String host = nodeObject.getString("host");
                        String desc = nodeObject.getString("desc");
                        String url = nodeObject.getString("publishUrl");
                        String token = nodeObject.getString("token");
                        String nodeid = nodeObject.getString("nodeId");
                        String httpDnsType="";
                        if(nodeObject.has("httpDNSType")){
                            httpDnsType= nodeObject.getString("httpDNSType");
                        }
                        rtmpNode.setApp(app);
                        rtmpNode.setHost(host);
                        rtmpNode.setUrl(url);
                        rtmpNode.setDesc(desc);
                        rtmpNode.setToken(token);
                        rtmpNode.setNodeId(nodeid);
                        // Spare indexes count from 0 within the spare array, apart from the
                        // primary nodes, so a primary and a spare node can share index 0 and are
                        // told apart by the spare flag.
                        rtmpNode.setIndex(i);
                        rtmpNode.setSpare(true);
                        rtmpNode.setHttpDNSType(httpDnsType);
                        sparePublishUrls.add(rtmpNode);
                    }
                    liveMessage.setSpareNode(sparePublishUrls);
                }
            }else{
                ArrayList<RtmpNode> sparePublishUrls = new ArrayList<RtmpNode>();
                liveMessage.setSpareNode(sparePublishUrls);
            }

            int module;
            // A response without module gets 1, and one without manuallyRecordMode gets 0.
            if(jsonObject.has("module")){
                module = jsonObject.getInt("module");
            }else{
                //默认值为1
                module = 1;
            }
            int manuallyRecordMode = jsonObject.has("manuallyRecordMode") ? jsonObject.getInt("manuallyRecordMode") : 0;
            roomInfo.setModule(module);
            roomInfo.setManuallyRecordMode(manuallyRecordMode);
            liveMessage.setPublishUrl(publishUrl);
            liveMessage.setPublisher(publisher);
            liveMessage.setMaxBitrate(maxBitrate);
            liveMessage.setLiveRoomName(liveRoomName);
            liveMessage.setLiveRoomDesc(liveRoomDesc);
            liveMessage.setPushUrl(pushUrl);
            liveMessage.setOpenHostMode(openHostMode);
            liveMessage.setRoomInfo(roomInfo);
            return liveMessage;
        }
    }

    /**
     * 用于解析私聊消息
     * @param message 消息
     * @return ChatPrivate
     * @throws JSONException JSONException
     */
    public static ChatPrivate parsePrivateMsg(String message) throws JSONException {
        if (TextUtils.isEmpty(message)) {
            throw new NullPointerException("parsePrivateMsg");
        }
        JSONObject jsonObject = new JSONObject(message);
        // 给我发消息的用户
        String fromUserId = jsonObject.getString("fromuserid");
        String fromUserName = jsonObject.getString("fromusername");
        String fromUserRole = jsonObject.optString("fromuserrole");
        String fromUserAvatar = jsonObject.optString("fromuseravatar");
        // 我的ID
        String toUserId = jsonObject.getString("touserid");
        String toUserName = jsonObject.optString("tousername");
        // 消息详细
        String msgText = jsonObject.getString("msg");
        String msgTime = jsonObject.getString("time");
        // 聊天发信息的用户
        ChatUser chatFromUser = new ChatUser();
        chatFromUser.setUserId(fromUserId);
        chatFromUser.setUserName(fromUserName);
        chatFromUser.setUserRole(fromUserRole);
        chatFromUser.setUserAvatar(fromUserAvatar);
        // 聊天收信息的用户
        ChatUser chatToUser = new ChatUser();
        // The receiver gets only an id and a name; its role and avatar are never set here.
        chatToUser.setUserId(toUserId);
        chatToUser.setUserName(toUserName);
        // 消息
        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setMsg(msgText);
        chatMsg.setTime(msgTime);
        // 对象
        ChatPrivate chatPrivate = new ChatPrivate();
        chatPrivate.setFrom(chatFromUser);
        chatPrivate.setTo(chatToUser);
        chatPrivate.setMsg(chatMsg);
        return chatPrivate;
    }

    /**
     * 用于解析公聊消息
     * @param message 消息
     * @return ChatPublic
     * @throws JSONException JSONException
     */
    public static ChatPublic parsePublicMsg(String message) throws JSONException {
        if (TextUtils.isEmpty(message)) {
            throw new NullPointerException("parsePublicMsg");
        }
        JSONObject jsonObject = new JSONObject(message);
        // Unlike private messages, all six fields, including role and avatar, are required here,
        // so a body without useravatar throws JSONException.
        String userId = jsonObject.getString("userid");
        String userName = jsonObject.getString("username");
        String userRole = jsonObject.getString("userrole");
        String userAvatar = jsonObject.getString("useravatar");
        String msgText = jsonObject.getString("msg");
        String msgTime = jsonObject.getString("time");
        // 用户
        ChatUser chatUser = new ChatUser();
        chatUser.setUserId(userId);
        chatUser.setUserName(userName);
        chatUser.setUserRole(userRole);
        chatUser.setUserAvatar(userAvatar);
        // 消息
        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setMsg(msgText);
        chatMsg.setTime(msgTime);
        // 对象
        ChatPublic chatPublic = new ChatPublic();
        chatPublic.setMsg(chatMsg);
        chatPublic.setFrom(chatUser);
        return chatPublic;
    }

}
