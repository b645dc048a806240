/*
 * Keeps one static Context for the process. It is set to the Application itself in
 * attachBaseContext, then replaced by getApplicationContext in onCreate. getCt returns null before
 * attachBaseContext has run.
 */
package lib.self;

import android.app.Application;
import android.content.Context;

/**
 * Application 基类, 保存进程内的 application context
 */
public class AppEx extends Application {

    private static Context mContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // 尽早保存, 让静态初始化(例如 ResLoader)也能拿到
        mContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    public static Context getCt() {
        return mContext;
    }
}
