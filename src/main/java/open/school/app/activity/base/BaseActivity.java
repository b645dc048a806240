/*
 * Shared base for plain screens. It adds a back button to the title bar that closes the screen. It
 * also keeps the screen subscribed to GlobalNotifier from onCreate to onDestroy, so an
 * other_device_login notice closes it. The data hooks and both onEvent overloads are empty, so
 * subclasses override only what they need.
 */
package open.school.app.activity.base;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import lib.self.ex.activity.ActivityEx;

import open.school.app.GlobalNotifier;
import open.school.app.R;

/**
 * 可二开，继承的app，实现自己的项目中的统一页面效果
 */
public abstract class BaseActivity extends ActivityEx implements GlobalNotifier.OnGlobalNotifier {
    @Override
    public void initTitleBar() {
        //返回键
        View btnBack = getLayoutInflater().inflate(R.layout.titlebar_back, null);
        // Tapping the back view calls finish() and does nothing else.
        getTitleBar().addViewLeft(btnBack, v-> finish());
    }
    @Override
    public void initData() {}
    public void getDataFromNet() {}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribing here and unsubscribing in onDestroy limits the notifier registration to the
        // activity's lifetime.
        GlobalNotifier.getInstance().subscribe(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlobalNotifier.getInstance().unSubscribe(this);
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
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object obj) {
        // Only other_device_login is handled; every other type passes through the switch with no
        // effect.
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
