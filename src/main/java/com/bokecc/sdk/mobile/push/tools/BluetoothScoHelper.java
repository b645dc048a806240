/*
 * Routes audio through a Bluetooth headset's SCO link. start asks the platform to open the link
 * and listens for its state broadcasts, turning SCO audio on once the link reports connected; stop
 * removes the listener and shuts the link down. The AudioManager is fetched in start and kept, so
 * stop does nothing unless start ran first.
 */
package com.bokecc.sdk.mobile.push.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public class BluetoothScoHelper {

    private static final String TAG = "a";
    private AudioManager audioManager ;

    private BroadcastReceiver scoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(audioManager != null) {
                // The broadcast carries the new SCO state; -1 is used when the extra is missing
                // and matches neither branch.
                int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                if (AudioManager.SCO_AUDIO_STATE_CONNECTED == state) {
                    LogUtil.i(TAG, "bluetooth connected");
                    audioManager.setBluetoothScoOn(true);
                }
                if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                    LogUtil.i(TAG, "bluetooth disconnected");
                }
            }
        }
    };

    public void stop(Context context){
        if(audioManager != null && audioManager.isBluetoothScoAvailableOffCall()){
            try {
                // unregisterReceiver throws if the receiver is not registered, for example when
                // start failed before registering, so the error is ignored.
                context.unregisterReceiver(scoReceiver);
            } catch (Exception excpetion){
                ;
            }
            if(audioManager.isBluetoothScoOn()){
                LogUtil.i(TAG,"stop bluetooth data channel");
                audioManager.setBluetoothScoOn(false);
                audioManager.stopBluetoothSco();
            }
        }
    }

    public void start(Context context){
        if(audioManager == null){
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE) ;
        }
        if(audioManager == null){
            return;
        }
        if(audioManager.isBluetoothScoAvailableOffCall()) {
            // Stopping any existing SCO connection first means each start begins from a closed
            // link.
            audioManager.stopBluetoothSco();
            try {
                LogUtil.i(TAG,"start bluetooth data channel");
                audioManager.startBluetoothSco();
                context.registerReceiver(scoReceiver, new IntentFilter(
                        AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED));
            } catch (Exception exception) {
                ;
            }
        }
    }
}
