/*
 * Base for dialog-style screens built on DialogActivityEx, with no title bar setup. It subscribes
 * to GlobalNotifier in onCreate, unsubscribes in onDestroy, and finishes when told of an
 * other_device_login. Both onEvent overloads are empty, so event names passed here are dropped.
 */
package open.school.app.activity.base;

import android.os.Bundle;

import java.util.HashMap;

import lib.self.ex.activity.DialogActivityEx;

import open.school.app.GlobalNotifier;

public abstract class BaseDialogActivity extends DialogActivityEx implements GlobalNotifier.OnGlobalNotifier {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalNotifier.getInstance().subscribe(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlobalNotifier.getInstance().unSubscribe(this);
    }
    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object obj) {
        // Other notify types are ignored.
        switch (type) {
            case other_device_login:
                finish();
                break;
        }
    }

    protected void onEvent(String eventName) {
    }
    protected void onEvent(String eventName, HashMap<String, String> params) {
    }
}
