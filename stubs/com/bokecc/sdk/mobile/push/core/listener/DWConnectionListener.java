// Stand-in for the CC push SDK's com.bokecc.sdk.mobile.push.core.listener.DWConnectionListener (vendor
// SDK): the RTMP connection listener, which the push code only passes on to the RTMP client.
package com.bokecc.sdk.mobile.push.core.listener;

public interface DWConnectionListener {
}
