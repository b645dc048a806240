/*
 * Base for list screens built on RecyclerActivityEx with item type T. It adds a back button that
 * finishes the screen. It subscribes to GlobalNotifier between onCreate and onDestroy and finishes
 * on other_device_login. It reports lifecycle and onEvent calls to Stats, and it records keyboard
 * visibility from OnKeyboardListener callbacks so subclasses can query it through
 * isShowKeyboard().
 */
package open.school.app.activity.base;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import lib.self.ex.activity.list.RecyclerActivityEx;
import lib.self.stats.Stats;
import lib.self.util.keyboard.OnKeyboardListener;

import open.school.app.GlobalNotifier;
import open.school.app.R;

/**
 * 二开项目中，实现自己项目中的页面展示样式
 */
public abstract class BaseRecyclerActivity<T> extends RecyclerActivityEx<T> implements GlobalNotifier.OnGlobalNotifier, OnKeyboardListener {

    //键盘是否弹出中
    private boolean mShowKeyboard;
    @Override
    public void initTitleBar() {
        //返回键
        View btnBack = getLayoutInflater().inflate(R.layout.titlebar_back, null);
        getTitleBar().addViewLeft(btnBack, v-> finish());
    }
    @Override
    public void initData() {}
    public void getDataFromNet() {}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // Resume and pause are reported to Stats as a pair.
        Stats.onActivityResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        Stats.onActivityPause(this);
    }
    @Override
    public void onKeyboardShow(int keyboardHeight) {
        // The height is ignored and only the visible flag is kept. The flag starts false, so it
        // reads false until the first show callback arrives.
        mShowKeyboard = true;
    }
    @Override
    public void onKeyboardHide(int keyboardHeight) {
        mShowKeyboard = false;
    }
    public boolean isShowKeyboard() {
        // Reflects the most recent keyboard callback, not a fresh measurement.
        return mShowKeyboard;
    }
    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object obj) {
        // Types other than other_device_login are ignored.
        switch (type) {
            case other_device_login:
                finish();
                break;
        }
    }

    protected void onEvent(String eventName) {
        // Both overloads pass the event to Stats along with this activity.
        Stats.onEvent(this, eventName);
    }
    protected void onEvent(String eventName, HashMap<String, String> params) {
        Stats.onEvent(this, eventName, params);
    }
}
