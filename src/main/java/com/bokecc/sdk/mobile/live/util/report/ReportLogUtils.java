/*
 * Collects session state (room id, app id, user id, login and connect timestamps, retry count) and
 * turns login, heartbeat, play and pusher events into parameter maps handed to CCLogManager. A
 * caller runs init with the app key first, then setBaseData, then startLogin before reportLogin,
 * so that the join event's elapsed time is measured from that call. Most reports build their map
 * on a main-thread Handler. Heartbeat and play instead hand the map to a single-thread executor,
 * which resolves the CDN host, adds the addresses as nodeip and posts the map back to the handler
 * for logging. The public isReport flag gates the join, heartbeat, play and pusher reports.
 */
package com.bokecc.sdk.mobile.live.util.report;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bokecc.common.application.ApplicationData;
import com.bokecc.common.log.CCLogManager;
import com.bokecc.sdk.mobile.live.logging.ELog;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ReportLogUtils {

    private final String TAG = ReportLogUtils.class.getSimpleName();

    /**
     * Created on the first getInstance call and reused by every later call, including the calls
     * this class makes to itself.
     */
    private static ReportLogUtils sInstance;

    private ReportLogUtils() {

    }

    public static ReportLogUtils getInstance() {
        if (sInstance == null) {
            sInstance = new ReportLogUtils();
        }
        return sInstance;
    }

    private String liveId, userId;
    /**
     * Set by startLogin and reset to 0 after each join report; the join event's et is the current
     * time minus this value.
     */
    private long loginStartTime;
    /**
     * Restarted by startConnect, which reportPusher calls on failure codes; the pusher event's et
     * is measured from it.
     */
    private long connectStartTime;
    /**
     * Incremented by each failing pusher report and reset only by destroy, so it counts failures
     * across the whole session.
     */
    private int retryCount;
    private String appKey, appId;
    private int sceneType;

    /**
     * Stores room and scene data and pushes the current base map to CCLogManager so its later logs
     * carry them; userId may still be null here and is only filled in by a successful reportLogin.
     */
    public void setBaseData(String liveId, String appId, int sceneType) {
        this.liveId = liveId;
        this.appId = appId;
        this.sceneType = sceneType;
        CCLogManager.getInstance().setBaseInfo(baseParams());
    }

    /**
     * Clears the session identifiers and the retry count; appKey, sceneType and both timestamps
     * keep their values.
     */
    public void destroy() {
        liveId = null;
        userId = null;
        appId = null;
        retryCount = 0;
    }

    public void startLogin() {
        loginStartTime = System.currentTimeMillis();
    }

    public void startConnect() {
        connectStartTime = System.currentTimeMillis();
    }

    public void retryConnect() {
        retryCount++;
    }


    /**
     * Must run before any report: it records the app key, initialises version and application data
     * from the Application, and initialises CCLogManager with the same business code that
     * baseParams puts in each map.
     */
    public void init(String appKey, Application application) {
        this.appKey = appKey;
        Versions.name(application);
        ApplicationData.getInstance().init(application);
        CCLogManager.getInstance().init("2001", this.appKey);

    }

    public interface Type {
        int LIVE = 0;
        int REPLAY = 1;
    }

    public interface PlayType {
        int AUDIO = 0;
        int VIDEO = 1;
    }

    public interface Code {
        int SUCCESS = 200;
        int FAIL = 400;
        int PASSWORD_ERROR = 403;
        int SOCKET_RECONNECT_FAIL = 402;
        int SOCKET_FIVE_FAIL = 405;
        int SOCKET_DISCONNECTL = 404;
    }

    public interface Event {
        String JOIN = "join";
        String PAGE = "page";
        String HEARTBEAT = "heartbeat";
        String PLAY = "play";
        String PUSHER = "pusher";
    }


    /**
     * Builds a fresh map on each call, so each report can add its own keys without touching
     * another report's map; userid and appid are null until login or setBaseData has supplied
     * them.
     */
    private HashMap<String, Object> baseParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("business", "2001");
        map.put("userid", userId);
        map.put("appid", appId);
        return map;
    }

    /**
     * Produces {"data":..., "time":now}; null or empty data leaves the data key out, so
     * wrapData("") yields only the time field. Returns null only if JSON building throws.
     */
    private String wrapData(String data) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (!TextUtils.isEmpty(data)) {
                jsonObject.put("data", data);
            }
            jsonObject.put("time", System.currentTimeMillis());
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Bound to the main looper, so maps finished by getIp are logged on the same thread as the
     * other reports. The what values 1 and 3 (IP_HEARTBEAT, IP_PLAY) are logged; 2 is accepted and
     * dropped.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                case 3: {
                    CCLogManager.getInstance().log((HashMap<String, Object>) msg.obj);
                    break;
                }
                case 2:
                    break;
            }
        }
    };

    /**
     * A single worker thread keeps DNS lookups off the main thread and runs them in submission
     * order.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);

    /**
     * Resolves host on the executor and joins every address with commas (two addresses give
     * "a,b"). It stores the result as nodeip in the given map and sends the map to the handler
     * under what. If the lookup fails, the array stays empty and nodeip is "". The map is changed
     * on the worker thread, so callers should not touch it after this call.
     */
    public void getIp(final String host, final HashMap<String, Object> map, final int what) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                InetAddress[] address = new InetAddress[0];
                try {
                    address = InetAddress.getAllByName(host);
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < address.length; i++) {
                    if (i != 0) {
                        buffer.append(",");
                    }
                    buffer.append(address[i].getHostAddress());
                }
                String ip = buffer.toString();
                Message msgIp = handler.obtainMessage(what);
                map.put("nodeip", ip);
                msgIp.obj = map;
                handler.sendMessage(msgIp);
            }
        });

    }

    /**
     * Builds and logs the join event with the elapsed time since startLogin, then clears
     * loginStartTime to 0. The isReport check happens when this is called, not when the posted
     * task runs.
     */
    private void reportJoin(final int code, final String data) {
        if (isReport) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, Object> map = baseParams();
                    map.put("event", Event.JOIN);
                    map.put("code", code);
                    map.put("roomid", liveId);
                    map.put("et", System.currentTimeMillis() - loginStartTime);
                    map.put("scene_type", sceneType);
                    map.put("data", wrapData(data));
                    CCLogManager.getInstance().log(map);
                    loginStartTime = 0;
                }
            });
        }
    }

    /**
     * Posts to the handler, which then calls reportJoin with FAIL; err becomes the wrapped data
     * text.
     */
    public void reportLoginError(final String err) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                reportJoin(Code.FAIL, err);
            }
        });
    }

    /**
     * 上报login
     */
    public void reportLogin(final String s) {
        // Parses the login response on the main thread. On success it reads datas.viewer.id into
        // userId, refreshes the CCLogManager base info so later logs carry the user id, and
        // reports join with SUCCESS. On failure it reports PASSWORD_ERROR when msg equals the
        // fixed password-error text, and FAIL with msg otherwise. JSON errors are only logged
        // through ELog.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ReportLogUtils.getInstance().reportJoin(Code.FAIL, "result is null");
                    }
                    JSONObject object = new JSONObject(s);
                    boolean isSuccess = object.getBoolean("success");
                    String msg = object.getString("msg");
                    if (isSuccess) {
                        object = new JSONObject(s);
                        userId = object.getJSONObject("datas").getJSONObject("viewer").getString("id");
                    }
                    CCLogManager.getInstance().setBaseInfo(baseParams());
                    if (!isSuccess) {
                        if (msg.equals("密码错误")) {
                            ReportLogUtils.getInstance().reportJoin(Code.PASSWORD_ERROR, msg);
                        } else {
                            ReportLogUtils.getInstance().reportJoin(Code.FAIL, msg);
                        }
                    } else {
                        ReportLogUtils.getInstance().reportJoin(Code.SUCCESS, "");
                    }
                } catch (Exception e) {
                    ELog.e(TAG, String.format("reportLogin Exception:%s", e.toString()));
                }
            }
        });
    }

    /**
     * Public switch read when each report is requested; false suppresses join, heartbeat, play and
     * pusher events.
     */
    public boolean isReport = true;

    /**
     * Sends code 200 and a fixed heartinter of 60, with liveId used for both roomid and liveid.
     * Nothing is logged here: the map is logged only after getIp resolves cdn and posts it back
     * under IP_HEARTBEAT.
     */
    public void reportHeartbeat(final String cdn, final long blockduration, final long blocktimes, final int num, final int playerStatus, final long livestarttime, final String data) {
        if (isReport) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, Object> map = baseParams();
                    map.put("event", Event.HEARTBEAT);
                    map.put("code", 200);
                    map.put("roomid", liveId);
                    map.put("liveid", liveId);
                    map.put("cdn", cdn);
                    map.put("heartinter", 60);
                    map.put("blockduration", blockduration);
                    map.put("blocktimes", blocktimes);
                    map.put("num", num);
                    map.put("playerstatus", playerStatus);
                    map.put("livestarttime", livestarttime);
                    map.put("scene_type", sceneType);
                    map.put("data", wrapData(data));
                    getIp(cdn, map,IP_HEARTBEAT);
                }
            });
        }
    }

    /**
     * Same path as the heartbeat, but with the caller's code, retry and et values; the map is
     * logged after getIp posts it back under IP_PLAY.
     */
    public void reportStartPlay(final int code, final String cdn, final int retry, final long et, final String data) {
        if (isReport) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, Object> map = baseParams();
                    map.put("event", Event.PLAY);
                    map.put("code", code);
                    map.put("cdn", cdn);
                    map.put("retry", retry);
                    map.put("et", et);
                    map.put("roomid", liveId);
                    map.put("liveid", liveId);
                    map.put("data", wrapData(data));
                    map.put("scene_type", sceneType);
                    getIp(cdn, map,IP_PLAY);
                }
            });
        }
    }

    /**
     * These values must match the cases in handler.handleMessage, which logs only what 1 and 3.
     */
    private static final int IP_HEARTBEAT = 1;
    private static final int IP_PLAY = 3;

    /**
     * Runs on the caller's thread and logs directly. A SOCKET_RECONNECT_FAIL or FAIL code first
     * restarts the connect clock and increments retryCount, so for those codes et is near 0 and
     * retry includes this failure; a third failure since destroy reports retry 3. Other codes
     * report the time since the last restart.
     */
    public void reportPusher(int code, String data) {
        if (code == Code.SOCKET_RECONNECT_FAIL || code == Code.FAIL) {
            startConnect();
            retryConnect();
        }
        if (isReport) {
            HashMap<String, Object> map = baseParams();
            map.put("event", Event.PUSHER);
            map.put("code", code);
            map.put("retry", retryCount);
            map.put("data", wrapData(data));
            map.put("et", System.currentTimeMillis() - connectStartTime);
            map.put("roomid", liveId);
            map.put("liveid", liveId);
            map.put("scene_type", sceneType);
            CCLogManager.getInstance().log(map);
        }
    }
}
