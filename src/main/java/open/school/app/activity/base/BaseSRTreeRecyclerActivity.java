/*
 * Base for two-level list screens built on SRTreeRecyclerActivityEx, where each group T is a
 * TreeBean of children C. It adds a back button that finishes the screen, and it subscribes to
 * GlobalNotifier between onCreate and onDestroy, finishing on other_device_login. A retry reruns
 * refresh(), and keyboard visibility is tracked. Nothing reaches Stats, because both onEvent
 * overloads are empty.
 */
package open.school.app.activity.base;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import lib.self.bean.TreeBean;
import lib.self.bean.TreeChildBean;
import lib.self.ex.activity.list.SRTreeRecyclerActivityEx;
import lib.self.util.keyboard.OnKeyboardListener;

import open.school.app.GlobalNotifier;
import open.school.app.R;

public abstract class BaseSRTreeRecyclerActivity<T extends TreeBean<C>, C extends TreeChildBean> extends SRTreeRecyclerActivityEx<T, C> implements GlobalNotifier.OnGlobalNotifier, OnKeyboardListener  {

    /**
     * Set only by the keyboard callbacks below, and false until the first onKeyboardShow.
     */
    private boolean mShowKeyboard;
    @Override
    public void initTitleBar() {
        //返回键
        View btnBack = getLayoutInflater().inflate(R.layout.titlebar_back, null);
        getTitleBar().addViewLeft(btnBack, v-> finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalNotifier.getInstance().subscribe(this);
    }
    @Override
    public boolean onRetryClick() {
        // Retry reloads the groups through refresh() and returns true.
        refresh();
        return true;
    }
    @Override
    public void initData() {}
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
        // Only visibility is recorded; the height argument is discarded.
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
            // All notify types other than other_device_login leave the screen open.
            default:
                break;
        }
    }
    /**
     * Empty, so event names passed in by subclasses are not recorded anywhere.
     */
    protected void onEvent(String eventName) {
    }
    protected void onEvent(String eventName, HashMap<String, String> params) {
    }
}
