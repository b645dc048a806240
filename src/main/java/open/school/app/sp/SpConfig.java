/*
 * Keeps one shared-preferences store, named by KFileName, together with the key strings other code
 * uses to read and write settings in it. The settings cover prompt and guide-page flags, the last
 * version, announcement text and camera options. getInstance lazily builds the single instance
 * from App.getCt() under the class lock. free drops that reference, so the next getInstance call
 * builds a new instance over the same file. Reading and writing are inherited from SpBase.
 */
package open.school.app.sp;

import android.content.Context;

import lib.self.util.sp.SpBase;

import open.school.app.App;

public class SpConfig extends SpBase {
    // 文件的存储名字
    private static final String KFileName = "sp_config";
    /**
     * The single cached instance. getInstance sets it and free clears it.
     */
    private static SpConfig mSelf;

    /**
     * Values stored under these keys live in the "sp_config" file, separate from the user data
     * kept by SpUser.
     */
    public static final String KTempTermID = "temp_term_id";
    // 是否显示创建加入部落控件提示
    public static final String KShowCreateGroupDialog = "show_create_group_dialog";
    public static final String KShowJoinGroupDialog = "show_join_group_dialog";
    // 引导页
    public static final String KShowBootLayerStudy = "show_boot_layer_study";
    public static final String KShowBootLayerToDo = "show_boot_layer_to_do";
    public static final String KShowBootLayerAdd = "show_boot_layer_add";
    public static final String KShowBootLayerSwitchTerm = "show_boot_layer_switch_term";
    public static final String KShowBootLayerMoveStudy = "show_boot_layer_move_study";
    public static final String KShowBootLayerStayHandle = "show_boot_layer_stay_handle";
    public static final String KShowBootLayerPostActivity = "show_boot_layer_post_activity";

    //hasShowCreateActivityTip  是否已经显示过创建活动时提醒
    public static final String KHasShowCreateActivityTip = "show_create_activity_tip";

    public static final String KLastVersion = "last_version";

    // 首页活动标识
    public static final String KShowHuodongDot = "show_huodong_dot";

    //公告
    public static final String KAnnouncementContent = "announcement_content";
    public static final String KAnnouncementTitle = "announcement_title";

    // 摄像相关
    // 美颜
    public static final String KMUseBeauty = "mUseBeauty";
    // 分辨率
    public static final String KMResolutionIndex = "mResolutionIndex";
    // 摄像方向
    public static final String KMOrientationIndex = "mOrientationIndex";
    // 前置/后置
    public static final String KMCameraTypeIndex = "mCameraTypeIndex";
    public static final String KMFpsCurrentValue = "mFpsCurrentValue";
    public static final String KMBitrateCurrentValue = "mBitrateCurrentValue";

    /**
     * Synchronized so that two threads arriving while mSelf is null cannot each build their own
     * instance.
     */
    public static synchronized SpConfig getInstance()
    {
        if( mSelf == null )
        {
            mSelf = new SpConfig( App.getCt(), KFileName );
        }
        return mSelf;
    }

    /**
     * Public, so code can also build an instance over another file name, outside the cached
     * singleton.
     */
    public SpConfig( Context context, String fileName )
    {
        super( context, fileName );
    }

    /**
     * Only the static reference is cleared. Any caller still holding the old object keeps using
     * it, while later getInstance calls get a fresh one.
     */
    @Override
    public void free() {
        mSelf = null;
    }
}
