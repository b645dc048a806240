/*
 * On process start this sets up the white title-bar background, Fresco image loading and the Realm
 * database. The third-party SDKs start here only if the stored privacy-policy agreement matches
 * the running version code. mAppStatus records whether this process passed through the splash
 * screen, and isRunning reads it.
 */
package open.school.app;

import android.graphics.Color;

import com.facebook.drawee.backends.pipeline.Fresco;

import io.realm.Realm;
import lib.self.AppEx;
import lib.self.ex.ParamsEx;
import lib.self.utils.DeviceUtil;

import open.school.app.sp.SpUser;
import open.school.app.utils.InitThirdPartySdkUtils;

/**
 * Application: the process-wide context (getCt(), from AppEx), image loading, the local database,
 * and the third-party SDKs once the privacy policy of this version has been agreed to.
 */
public class App extends AppEx {

    /**
     * -1 until SplashActivity sets 0: a process that the system restarted on some inner page
     * still has -1, so it did not come through the splash.
     */
    public static int mAppStatus = -1;

    @Override
    public void onCreate() {
        // The base class runs first, before any of the setup below.
        super.onCreate();

        // 标题栏白底（页面可再调透明度：titleBar.setBackgroundAlpha）
        ParamsEx.TitleBarParams.setBgColor(Color.WHITE);

        // 图片加载（NetworkImageView）
        Fresco.initialize(this);

        // 本地数据库
        Realm.init(this);

        // 隐私政策已同意（本版本）才初始化三方SDK；否则由启动页在同意后初始化
        int agreedVersionCode = SpUser.getInstance().getInt(SpUser.KAgreePrivatePolicyVersionCode, -1);
        // The stored value must equal the current version code exactly, so an agreement given for
        // an older version does not start the SDKs. When nothing has been agreed, the stored
        // default is -1.
        if (agreedVersionCode == DeviceUtil.getAppVersionCode()) {
            InitThirdPartySdkUtils.initSdk(this);
        }
    }

    /**
     * Whether this process came up through the splash screen.
     */
    public static boolean isRunning() {
        // Any value other than -1 counts as running.
        return mAppStatus != -1;
    }
}
