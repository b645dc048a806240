/*
 * Base for list screens built on SRRecyclerActivityEx with item type T. It adds a back button that
 * finishes the screen, and it finishes on an other_device_login notice while subscribed to
 * GlobalNotifier from onCreate to onDestroy. It tracks keyboard visibility for isShowKeyboard().
 * Unlike BaseRecyclerActivity, it sends onEvent calls to Stats but does not report resume or
 * pause. A retry click reruns refresh().
 */
package open.school.app.activity.base;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import lib.self.ex.activity.list.SRRecyclerActivityEx;
import lib.self.stats.Stats;
import lib.self.util.keyboard.OnKeyboardListener;

import open.school.app.GlobalNotifier;
import open.school.app.R;

/**
 * 二开，实现自己的项目中的统一UI展示
 */
public abstract class BaseSRRecyclerActivity<T> extends SRRecyclerActivityEx<T> implements GlobalNotifier.OnGlobalNotifier, OnKeyboardListener {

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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalNotifier.getInstance().subscribe(this);
    }
    @Override
    public boolean onRetryClick() {
        // A retry click reloads the list through refresh() and reports true back to the caller.
        refresh();
        return true;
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
    public void onKeyboardShow(int keyboardHeight) {
        // The keyboard height is not stored; the flag changes only on show and hide callbacks and
        // starts false.
        mShowKeyboard = true;
    }
    @Override
    public void onKeyboardHide(int keyboardHeight) {
        mShowKeyboard = false;
    }
    public boolean isShowKeyboard() {
        return mShowKeyboard;
    }
    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object obj) {
        switch (type) {
            case other_device_login:
                finish();
                break;
            // The default branch makes it explicit that every other notify type does nothing.
            default:
                break;
        }
    }
    protected void onEvent(String eventName ) {
        // Events go to Stats here, while resume and pause in this class send nothing.
        Stats.onEvent(this, eventName);
    }
    protected void onEvent(String eventName, HashMap<String, String> params) {
        Stats.onEvent(this, eventName, params);
    }



}
