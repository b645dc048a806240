/*
 * Base for two-level list screens built on TreeRecyclerActivityEx, where each group T holds
 * children C through TreeBean. It adds a back button that finishes the screen. It subscribes to
 * GlobalNotifier from onCreate to onDestroy and finishes on other_device_login. It tracks keyboard
 * visibility for isShowKeyboard(). Its resume, pause and onEvent methods send nothing to Stats.
 */
package open.school.app.activity.base;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import lib.self.bean.TreeBean;
import lib.self.bean.TreeChildBean;
import lib.self.ex.activity.list.TreeRecyclerActivityEx;
import lib.self.util.keyboard.OnKeyboardListener;

import open.school.app.GlobalNotifier;
import open.school.app.R;

/**
 * TreeRecyclerActivityEx的继承者，二开，实现自己特有的界面效果
 */
public abstract class BaseTreeRecyclerActivity<T extends TreeBean<C>, C extends TreeChildBean> extends TreeRecyclerActivityEx<T, C> implements GlobalNotifier.OnGlobalNotifier, OnKeyboardListener {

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
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    public void onKeyboardShow(int keyboardHeight) {
        // The height is ignored; the flag starts false and flips only on show and hide callbacks.
        mShowKeyboard = true;
    }
    @Override
    public void onKeyboardHide(int keyboardHeight) {
        mShowKeyboard = false;
    }
    public boolean isShowKeyboard() {
        // Returns the state from the last keyboard callback.
        return mShowKeyboard;
    }
    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object obj) {
        switch (type) {
            // Only other_device_login closes the screen; other types fall through with no effect.
            case other_device_login:
                finish();
                break;
        }
    }

    /**
     * Both overloads are empty, so events raised here are dropped.
     */
    protected void onEvent(String eventName) {
    }
    protected void onEvent(String eventName, HashMap<String, String> params) {
    }
}
