/*
 * Home screen fragment: it hosts the index page in a view pager under a custom title bar with
 * scan, quick-post and message icons and a message dot. initTitleBar must run before
 * setViewsValue, onClick and onGlobalNotify, because they all use the lateinit icons it assigns.
 * setViewsValue restores the dot and starts a chain of calls: the project-disabled check, then the
 * add-button switch and the urgent notice, then the one-time guide pages. Global notifications and
 * the back key both close the quick-post popup before anything else handles them.
 */
package open.school.app.fragment.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bokecc.sdk.mobile.live.util.SPUtil

import lib.self.LogMgr
import lib.self.ex.interfaces.IPermissionListener
import lib.self.network.bean.NetworkListener
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.util.res.ResLoader
import lib.self.utils.DeviceUtil
import lib.self.utils.PermissionUtil
import lib.self.utils.ToastUtil

import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.RuntimeRationale
import open.school.app.activity.LoginActivity
import open.school.app.activity.common.CaptureActivity
import open.school.app.activity.huodong.create.PostActivityBootLayerActivity
import open.school.app.activity.index.message.HuodongMessageListActivity
import open.school.app.activity.popup.BootLayerActivity
import open.school.app.activity.statistic.ToDoBootLayerActivity
import open.school.app.fragment.base.BaseViewPagerFragment
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.BooleanResponse
import open.school.app.network.response.JsonParser
import open.school.app.network.response.common.UrgentNoticeResponse
import open.school.app.popup.PostListPopup
import open.school.app.sp.SpConfig
import open.school.app.sp.SpUser
import open.school.app.utils.DialogUtil
import open.school.app.utils.UserInfoUtil
import open.school.app.utils.Utils

class HomeFragment : BaseViewPagerFragment() {
    private lateinit var mIvAdd: ImageView
    private lateinit var mIvScan: ImageView
    private lateinit var mIvDot: ImageView
    private lateinit var mIvMessage: ImageView

    /**
     * Request ids for exeNetworkRequest; each request has its own listener object, so the
     * callbacks never need to branch on id.
     */
    private val KUrgentNotice = 101 //获取紧急通知
    private val KAPPOrgCheck = 102  //获取APP项目是否停用

    /**
     * Created in initData; the notify and back-key handlers check isInitialized because they may
     * run before initData.
     */
    private lateinit var mPopup: PostListPopup

    /**
     * Read once in initData and used only by showBootLayer, where the value 1 is required for the
     * post-activity guide.
     */
    private var transRoleId: Int = 0

    override fun initData() {
        // The index fragment chosen by UserInfoUtil becomes the pager's only page added here.
        add(UserInfoUtil.getIndexFragment())

        mPopup = PostListPopup(requireActivity())
        transRoleId = SpUser.getInstance().getInt("trans_role_id")
    }

    override fun initTitleBar() {
        useFullScreen()
        titleBar.setBackgroundResource(R.color.app_bg_color)
        val params = titleBar.layoutParams as ViewGroup.MarginLayoutParams
        // With full-screen layout the bar gets a fixed 28dp top margin, converted to pixels for
        // the current density.
        params.topMargin = Utils.dp2px(context, 28f)
        titleBar.layoutParams = params
        val leftView = layoutInflater.inflate(R.layout.titlebar_home_left, null)
        titleBar.addViewLeft(leftView, null)
        val rightView = layoutInflater.inflate(R.layout.titlebar_home_right, null)
        mIvAdd = rightView.findViewById(R.id.titlebar_iv_add)
        mIvMessage = rightView.findViewById(R.id.titlebar_iv_message)
        mIvDot = rightView.findViewById(R.id.titlebar_iv_tip)
        mIvScan = rightView.findViewById(R.id.iv_home_scan)
        // Only the scan icon gets its listener here; the message icon gets one in setViewsValue
        // and the add icon only in showSwitch after its permission check.
        mIvScan.setOnClickListener(this as View.OnClickListener)
        titleBar.addViewRight(rightView, null)

    }

    /**
     * Explains the camera use before the system prompt; only button value 2 goes on to
     * requestCamera, and any other choice leaves the permission untouched.
     */
    private fun reminderTipsForCamera(context: Context?) {
        val dialog = DialogUtil.getDoubleButtonDialog(
            context, getString(R.string.reminder),
            "接下来的操作将会获取您的拍摄照片和录制视频权限，以便您使用扫一扫、更换头像、录制视频、音频连麦，您可以点击“取消”按钮来取消此操作",
            getString(R.string.cancel), getString(R.string.sure)
        )
        dialog.setOnDialogClickListener { which ->
            if (which == 2) {
                requestCamera(context)
            }
        }
        dialog.show()
    }

    /**
     * On grant it opens the scanner. On denial, a permanently denied camera permission gets a
     * dialog pointing to system settings, and any other denial gets only a toast.
     */
    private fun requestCamera(context: Context?) {
        PermissionUtil.requestPermission(
            object : IPermissionListener {
                override fun onGranted(permissions: List<String>) {
                    startActivity(CaptureActivity::class.java)
                }

                override fun onDenied(permissions: List<String>) {
                    if (PermissionUtil.hasAlwaysDeniedPermission(
                            context,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        Utils.permissionSettingDialog(
                            context,
                            "相机权限未开启",
                            "为了您能正常使用拍照，您可以在“设置”-“权限”中手动打开相机权限"
                        )
                    } else {
                        ToastUtil.showToast(context, "拒绝此权限您将无法使用改功能")
                    }
                }
            }, RuntimeRationale(), Manifest.permission.CAMERA
        )
    }


    override fun setViewsValue() {
        super.setViewsValue()
        // The dot's visibility is restored from the stored flag, so a pending message marker
        // survives recreation of the fragment.
        val showDot = SpConfig.getInstance().getBoolean("show_huodong_dot")
        if (showDot) {
            showView(mIvDot)
        } else {
            goneView(mIvDot)
        }
        mIvMessage.setOnClickListener(this as View.OnClickListener)
        //是否停用
        getAppCheckUserStateByOrg()
    }

    /**
     * 是否停用
     */
    private fun getAppCheckUserStateByOrg() {
        // Only an explicit unsuccessful response logs the user out. A network error is treated
        // like success, so losing connectivity never locks the user out.
        exeNetworkRequest(
            KAPPOrgCheck,
            NetworkRequestFactory.getAppCheckUserStateByOrg(),
            object : NetworkListener {
                override fun onNetworkProgress(id: Int, progress: Float, totalSize: Long) {}
                override fun onNetworkResponse(id: Int, nr: NetworkResponse): Any {
                    // Runs before onNetworkSuccess; the object returned here arrives there as
                    // result, so the parser and the cast must agree on BooleanResponse.
                    return JsonParser.parseBooleanResponse(nr.text)
                }

                override fun onNetworkSuccess(id: Int, result: Any) {
                    val response = result as BooleanResponse
                    if (response.success) {
                        showSwitch()
                        getUrgentNotice()
                    } else {
                        showToast(response.errorMsg)
                        // errorMsg is shown before logging out so the user sees why the session
                        // ended.
                        loginOut()
                    }
                }

                override fun onNetworkError(id: Int, error: NetError) {
                    LogMgr.e("获取项目是否停用", error.message())
                    showSwitch()
                    getUrgentNotice()
                }
            }
        )
    }

    /**
     * Overwrites the stored token, tells listeners of login_out, then opens the login screen; the
     * order lets subscribers react before the new screen appears.
     */
    private fun loginOut() {
        SpUser.getInstance().save("user_token", "")
        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.login_out)
        startActivity(LoginActivity::class.java)
    }

    /**
     * 获取紧急通知
     */
    private fun getUrgentNotice() {
        // The boot layer is reached only after a successful response. An unsuccessful response or
        // a network error shows neither the notice nor the guides.
        exeNetworkRequest(
            KUrgentNotice,
            NetworkRequestFactory.getUrgentNotice(),
            object : NetworkListener {
                override fun onNetworkProgress(id: Int, progress: Float, totalSize: Long) {
                }

                override fun onNetworkResponse(id: Int, nr: NetworkResponse): Any {
                    return JsonParser.parseUrgentNotice(nr.text)
                }

                override fun onNetworkSuccess(id: Int, result: Any) {
                    val response = result as UrgentNoticeResponse
                    if (response.success) {
                        if (null != response.instance) {
                            if (response.instance.isShow) {
                                val b =
                                    SPUtil.getInstance().getBoolean(response.instance.id.toString(), true)
                                if (b) {
                                    val dialog = DialogUtil.getUrgentNoticeDialog(
                                        activity,
                                        response.instance.title,
                                        response.instance.content
                                    )
                                    // Touching outside does not close the notice, so it ends
                                    // through the button that reports 3.
                                    dialog!!.setCanceledOnTouchOutside(false)
                                    dialog.setOnDialogClickListener {
                                        // Button 3 marks this notice id as seen before dismissing,
                                        // so it is not shown again, and then continues to the
                                        // guides.
                                        if (it == 3) {
                                            SPUtil.getInstance().put(response.instance.id.toString(), false)
                                            if (dialog.isShowing) {
                                                dialog.dismiss()
                                            }
                                            showBootLayer()
                                        }
                                    }
                                    dialog.show()
                                } else {
                                    // A hidden, absent or already-seen notice goes straight to the
                                    // guides, so every successful response reaches showBootLayer
                                    // once.
                                    showBootLayer()
                                }
                            } else {
                                showBootLayer()
                            }
                        } else {
                            showBootLayer()
                        }
                    }
                }

                override fun onNetworkError(id: Int, error: NetError) {
                    LogMgr.e("获取紧急通知", error.message())
                }
            }
        )
    }

    /**
     * Each guide is tied to one exact version code, and 354, 356, 376 and 392 are distinct, so at
     * most one block can launch per call. Each block also needs its stored flag, which defaults to
     * true. For example, version 354 with no saved flag starts BootLayerActivity with type 0, and
     * any other version shows none of the guides.
     */
    private fun showBootLayer() {
        //添加用户引导页
        if (DeviceUtil.getAppVersionCode() == 354) {
            val bool = SpConfig.getInstance().getBoolean("show_boot_layer_add", true)
            if (bool) {
                val intent = Intent(activity, BootLayerActivity::class.java)
                intent.putExtra("type", 0)
                startActivity(intent)
            }
        }
        // The post-activity guide also needs transRoleId equal to 1.
        if (DeviceUtil.getAppVersionCode() == 376 && transRoleId == 1) {
            val bool =
                SpConfig.getInstance().getBoolean("show_boot_layer_post_activity", true)
            if (bool) {
                startActivity(
                    Intent(
                        activity,
                        PostActivityBootLayerActivity::class.java
                    )
                )
            }
        }
        // The study guide also needs UserInfoUtil to report that the study page is shown.
        if (UserInfoUtil.showStudyFragment() && DeviceUtil.getAppVersionCode() == 356) {
            val bool = SpConfig.getInstance().getBoolean("show_boot_layer_move_study", true)
            if (bool) {
                val intent = Intent(activity, BootLayerActivity::class.java)
                intent.putExtra("type", 3)
                startActivity(intent)
            }
        }
        if (DeviceUtil.getAppVersionCode() == 392) {
            val bool = SpConfig.getInstance().getBoolean("show_boot_layer_to_do", true)
            if (bool) {
                startActivity(
                    Intent(
                        activity,
                        ToDoBootLayerActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * 一些项目和界面的权限显示
     */
    private fun showSwitch() {
        // The add icon appears, and only then gets a listener, when "MobileE" is in the permission
        // list; otherwise it is gone and not clickable.
        if (Utils.checkPermissionInList("MobileE")) {
            showView(mIvAdd)
            mIvAdd.setOnClickListener(this as View.OnClickListener)
        } else {
            goneView(mIvAdd)
        }
        // Both popup properties are set here, after the check, so they are in place before the add
        // icon can open the popup.
        mPopup.isFocusable = true
        mPopup.isOutsideTouchable = true
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_home_scan->{
                Utils.sensorsData(v,"扫一扫")
                // With the camera permission already held it skips the explanation and opens the
                // scanner directly.
                if (PermissionUtil.isHavePermission(activity,Manifest.permission.CAMERA)){
                    startActivity(CaptureActivity::class.java)
                }else{
                    reminderTipsForCamera(activity)
                }
            }
            R.id.titlebar_iv_add -> {
                Utils.sensorsData(v,"快捷发布")
                // The add icon toggles the popup, which drops down from the title bar aligned to
                // its end.
                if (mPopup.isShowing){
                    mPopup.dismiss()
                }else{
                    mPopup.showAsDropDown(titleBar, 0, 0, Gravity.END)
                }
            }
            R.id.titlebar_iv_message -> {
                Utils.sensorsData(v,"消息")
                startActivity(HuodongMessageListActivity::class.java)
                // This hides the dot only on screen; the stored show_huodong_dot flag is not
                // changed here.
                goneView(mIvDot)
            }
        }
    }

    override fun onGlobalNotify(type: GlobalNotifier.TNotifyType, data: Any?) {
        when (type) {
            GlobalNotifier.TNotifyType.show_huodong_dot -> {
                // Showing is posted to the dot's message queue, unlike hiding, which runs at once.
                mIvDot.post { showView(mIvDot) }
            }
            GlobalNotifier.TNotifyType.dismiss_huodong_dot -> {
                goneView(mIvDot)
            }
            GlobalNotifier.TNotifyType.refresh_home -> {
                // A home refresh closes an open popup, and the isInitialized check lets this
                // notification arrive before initData without failing.
                if (::mPopup.isInitialized && mPopup.isShowing) {
                    mPopup.dismiss()
                }
            }
            else -> {}
        }
    }

    override fun getStatusBarBackgroundColor(): Int {
        return ResLoader.getColor(R.color.app_bg_color)
    }

    override fun setStatusBar() {
        super.setStatusBar()
        // init applies the accumulated ImmersionBar settings, so it must follow the font call.
        mImmersionBar.statusBarDarkFont(true, 0.2f)
        mImmersionBar.init()
    }

    override fun onResume() {
        super.onResume()
        // The root view is made focusable and focused on every resume, since otherwise its key
        // listener would not receive the back key.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                // Back on key-up closes an open popup and consumes the event. In any other case
                // the listener returns false, so normal back handling runs.
                if (::mPopup.isInitialized && mPopup.isShowing) {
                    mPopup.dismiss()
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    override fun useFullScreen(): Boolean {
        return true
    }

}
