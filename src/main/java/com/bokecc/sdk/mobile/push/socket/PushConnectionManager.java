/*
 * Holds one socket.io connection for the whole process and brings it back after a drop by polling
 * network availability on a timer. Callers first call createSocket with a URL, then connect with a
 * listener. connect hooks every transport so requests carry saved cookies and responses can update
 * them, opens the socket and registers lifecycle handlers. Disconnect, timeout and error events
 * start a polling timer that calls connect again once the network is available. release sets a
 * flag that stops this polling and drops the socket until createSocket clears the flag.
 */
package com.bokecc.sdk.mobile.push.socket;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.Transport;

import com.bokecc.sdk.mobile.push.DWPushEngine;
import com.bokecc.sdk.mobile.push.core.PushCoreBase;
import com.bokecc.sdk.mobile.push.network.NetworkUtil;
import com.bokecc.sdk.mobile.push.tools.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class PushConnectionManager extends PushCoreBase {

    private Socket socket;
    private static final String TAG = "a";
    /**
     * Set by release and cleared by createSocket; the reconnect task and the connect_error handler
     * read it so polling stops after release.
     */
    private boolean released = false;
    private Timer reconnectTimer;
    /**
     * Becomes true once a kept Set-Cookie value contains "route"; from then on later Set-Cookie
     * headers no longer replace cookies.
     */
    private boolean routed = false;
    /**
     * Sent as the Cookie header value on every transport request.
     */
    private List<String> cookies = new ArrayList<>();
    private ConnectionListener listener;

    /**
     * The holder class creates the instance on first call, and class initialisation makes that
     * construction happen once even across threads.
     */
    public static PushConnectionManager getInstance() {
        return SingletonHolder.instance;
    }

    private static final class SingletonHolder {
        private static final PushConnectionManager instance = new PushConnectionManager();
    }

    public void release() {
        this.released = true;
        closeSocket();
        this.socket = null;
    }

    private PushConnectionManager() {
    }

    private void registerListeners() {
        // A successful connect stops any pending reconnect polling before telling the listener.
        socket.on("connect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogUtil.i(TAG, "---- connect ----");
                if (reconnectTimer != null) {
                    reconnectTimer.cancel();
                    reconnectTimer = null;
                }
                if (null != listener) {
                    listener.onConnected();
                }
            }
        });

        socket.on("disconnect", new Emitter.Listener() {

            @Override
            public void call(Object... args) {
                LogUtil.i(TAG, "---- disconnect ----");
                if (reconnectTimer != null) {
                    reconnectTimer.cancel();
                    reconnectTimer = null;
                }
                scheduleReconnect();
            }
        });

        socket.on("connect_timeout", new Emitter.Listener() {

            @Override
            public void call(Object... args) {
                LogUtil.i(TAG, "---- timeout ----");
                if (reconnectTimer != null) {
                    reconnectTimer.cancel();
                    reconnectTimer = null;
                }
                scheduleReconnect();
            }
        });

        socket.on("connect_error", new Emitter.Listener() {

            @Override
            public void call(Object... args) {
                LogUtil.d(TAG, "---- error ----");
                if (reconnectTimer != null) {
                    reconnectTimer.cancel();
                    reconnectTimer = null;
                }
                if (!released) { // 出错后会自动重连
                    scheduleReconnect();
                }
            }
        });
    }

    /**
     * off() removes every handler before close(), so closing here does not fire the disconnect
     * handler and schedule another reconnect.
     */
    private void closeSocket() {
        if (null != reconnectTimer) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }

        if (null != socket) {
            socket.off();
            socket.close();
        }
    }

    /**
     * Replaces reconnectTimer with a new Timer; each caller cancels the previous one first. The
     * task runs at 500 ms, 2000 ms, 3500 ms and so on until the network is available, then cancels
     * itself and reconnects with the same listener.
     */
    private void scheduleReconnect() {
        reconnectTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Stops when released, or when a connect event has already cleared the timer.
                if (released || null == reconnectTimer) {
                    if (null != reconnectTimer) {
                        reconnectTimer.cancel();
                        reconnectTimer = null;
                    }
                    return;
                }
                LogUtil.d(TAG, "loop for reconnect pusher");
                if (NetworkUtil.isNetworkAvailable(DWPushEngine.getInstance().getContext())) {
                    LogUtil.i(TAG, "network back to normal, reconnect pusher");
                    if (null != reconnectTimer) {
                        reconnectTimer.cancel();
                        reconnectTimer = null;
                    }
                    connect(listener);
                }
            }
        };
        // 首次延迟0.5s，之后每1.5s轮询一次
        reconnectTimer.schedule(task, 500, 1500);
    }

    /**
     * Stores and returns the new socket; on any exception it returns null and keeps the previous
     * socket. forceNew makes socket.io build a separate manager instead of reusing one for the
     * same URL.
     */
    public Socket createSocket(String url, boolean enableForceNew) {
        try {
            LogUtil.i(TAG, url);
            released = false;
            IO.Options options = new IO.Options();
            options.forceNew = enableForceNew;
            return socket = IO.socket(url, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 连接
     *
     * @param listener
     */
    public void connect(ConnectionListener listener) {
        // Cancels pending polling and detaches old handlers so they are not registered twice
        // below.
        closeSocket();
        this.listener = listener;
        if (null != socket) {
            // Fires for each transport socket.io creates, such as polling and a later websocket
            // upgrade, so each one gets the header hooks.
            socket.io().on("transport", new Emitter.Listener() {

                @Override
                public void call(Object... args) {
                    Transport transport = (Transport) args[0];
                    transport.on("requestHeaders", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            Map headers = (Map) args[0];
                            headers.put("Cookie", cookies);
                        }
                    });

                    transport.on("responseHeaders", new Emitter.Listener() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void call(Object... args) {
                            Map headers = (Map) args[0];
                            if ((headers.get("Set-Cookie")) != null) {
                                // Example: a first Set-Cookie without "route" is stored; a later
                                // one containing "route" is stored and sets routed; after that,
                                // further Set-Cookie values are ignored.
                                if (!routed) {
                                    cookies = (List) headers.get("Set-Cookie");
                                }
                                boolean bHasRoute = false;
                                if (cookies != null && cookies.toString().contains("route") && !routed) {
                                    bHasRoute = true;
                                }
                                if (bHasRoute) {
                                    routed = true;
                                }
                            }
                        }
                    });

                }
            });
            socket.connect();

            registerListeners();
            // onReady fires right after the connection attempt starts; onConnected comes later
            // from the connect event.
            if (null != listener) {
                listener.onReady();
            }
        }
    }

    public interface ConnectionListener {

        void onReady();

        void onConnected();
    }
}
