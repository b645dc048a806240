/*
 * Offers actions on one user: calling them, editing their info, applying for a transfer and
 * resetting their password. Clicks arrive in onClick, which either starts an activity with the
 * user id or sends a request tagged mKGetPhoneNumber or mKResetPassword. onNetworkResponse parses
 * every reply into a StringResponse, and onNetworkSuccess branches on that tag. Calling needs the
 * CALL_PHONE permission: without it a notice dialog comes first, then the system request, and a
 * grant sends the same phone-number request. mUserId is read at click time, so setUserId retargets
 * later actions.
 */
package open.school.app.popup

import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.yanzhenjie.permission.Rationale
import lib.self.ex.PopupWindowEx
import lib.self.ex.interfaces.IPermissionListener
import lib.self.network.bean.NetworkResponse
import lib.self.utils.IntentUtil
import lib.self.utils.PermissionUtil
import lib.self.utils.ToastUtil
import open.school.app.R
import open.school.app.RuntimeRationale
import open.school.app.activity.user.EditUserInfoActivity
import open.school.app.activity.user.SelectAreaAndSchoolActivity
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.network.response.StringResponse
import open.school.app.sp.SpUser
import open.school.app.utils.DialogUtil
import open.school.app.utils.Utils

class UserOperationPopup(context: Context, userId: String) : PopupWindowEx(context) {
    /**
     * Request ids that onNetworkSuccess uses to tell the phone-number reply from the
     * password-reset reply.
     */
    private val mKGetPhoneNumber = 101
    private val mKResetPassword = 102
    private lateinit var mLayoutCallPhone: RelativeLayout
    private lateinit var mLayoutEditInfo: RelativeLayout
    private lateinit var mLayoutApplyTransfer: RelativeLayout
    private lateinit var mLayoutResetPassword: RelativeLayout
    private var mUserId: String = ""
    private var mContext: Context? = context
    /**
     * Read from SpUser in initData with 0 as the default. Only the value 1 shows the transfer row
     * and gives it a click listener.
     */
    var mTransRoleId: Int = -1
    init {
        mUserId = userId
    }

    fun setUserId(userId: String) {
        mUserId = userId
    }
    override fun getContentViewId(): Int {
        return R.layout.popup_main_function
    }

    override fun getWindowWidth(): Int {
        return RelativeLayout.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        return RelativeLayout.LayoutParams.WRAP_CONTENT
    }

    override fun initData() {
        mTransRoleId = SpUser.getInstance().getInt(SpUser.KTransRoleId, 0)
        setOutsideTouchable(true)
    }

    override fun findViews() {
        mLayoutCallPhone = findViewById(R.id.layout_call_phone) as RelativeLayout
        mLayoutEditInfo = findViewById(R.id.layout_edit_info) as RelativeLayout
        mLayoutApplyTransfer = findViewById(R.id.layout_apply_transfer) as RelativeLayout
        mLayoutResetPassword = findViewById(R.id.layout_reset_password) as RelativeLayout
    }

    override fun setViewsValue() {
        setDimEnabled(true)
        when (mTransRoleId) {
            1 -> {
                showView(mLayoutApplyTransfer)
                mLayoutApplyTransfer.setOnClickListener(this)
            }

            else -> {
                goneView(mLayoutApplyTransfer)
            }
        }
        mLayoutCallPhone.setOnClickListener(this)
        mLayoutEditInfo.setOnClickListener(this)
        mLayoutResetPassword.setOnClickListener(this)
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        return JsonParser.parseStringResponse(nr!!.text)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        val response = result as StringResponse
        // Every reply closes the popup first, whichever request it answers and whether or not it
        // succeeded.
        dismiss()
        if (id == mKGetPhoneNumber) {
            // A call is offered only when the request succeeded and returned a non-empty string. A
            // failure or an empty number both lead to the no-phone toast.
            if (response.success && !TextUtils.isEmpty(response.instance)) {
                val dialog = DialogUtil.getDoubleButtonDialog(
                    mContext,
                    "提示",
                    "是否拨打该教师电话",
                    "取消",
                    "拨打"
                )
                dialog.setOnDialogClickListener { index ->
                    if (index == 2) {
                        IntentUtil.callPhone(mContext, response.instance)
                    }
                }
                dialog.show()
            } else {
                ToastUtil.showToast(mContext, "该教师暂未绑定电话")
            }
        } else if (id == mKResetPassword) {
            if (response.success) {
                ToastUtil.showToast(mContext, "重置密码成功，新密码是123456")
            } else {
                // On failure the error message from the response is shown.
                ToastUtil.showToast(mContext, response.errorMsg)
            }
        }
    }

    private fun showDialog() {
        // The popup closes before the confirmation dialog appears, and the reset request is sent
        // only if index 2 comes back.
        dismiss()
        val dialog = DialogUtil.getDoubleButtonDialog(mContext, "提示", "重置该教师的登陆密码", "取消", "确定")
        dialog.setOnDialogClickListener { index ->
            if (index == 2) {
                exeNetworkRequest(
                    mKResetPassword,
                    NetworkRequestFactory.resetPassword(mUserId)
                )
            }
        }
        dialog.show()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.layout_call_phone -> {
                // With the permission already held, the number is requested at once. Otherwise the
                // notice dialog is shown, and only when mContext is non-null.
                if (PermissionUtil.isHavePermission(mContext, Manifest.permission.CALL_PHONE)) {
                    exeNetworkRequest(
                        mKGetPhoneNumber,
                        NetworkRequestFactory.getVirtualCall(mUserId)
                    )
                } else {
                    mContext?.let { reminderTipsForCallPhone(it) }
                }
            }

            R.id.layout_edit_info -> {
                val intent = Intent(mContext, EditUserInfoActivity::class.java)
                intent.putExtra("user_id", mUserId)
                mContext!!.startActivity(intent)
                dismiss()
            }

            R.id.layout_apply_transfer -> {
                val intent = Intent(mContext, SelectAreaAndSchoolActivity::class.java)
                intent.putExtra("user_id", mUserId)
                intent.putExtra("type", 3)
                intent.putExtra("have_all", 1)
                mContext!!.startActivity(intent)
                dismiss()
            }

            R.id.layout_reset_password -> {
                showDialog()
            }
        }
        // Reports the click to the tracking helper after every branch, including clicks on ids not
        // handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun requestCallPhonePermission(context: Context) {
        PermissionUtil.requestPermission(object : IPermissionListener {
            // Granting sends the same phone-number request as the click path, so the reply still
            // ends in the dialog in onNetworkSuccess.
            override fun onGranted(list: MutableList<String>) {
                // 获取手机号
                exeNetworkRequest(
                    mKGetPhoneNumber,
                    NetworkRequestFactory.getVirtualCall(mUserId)
                )
            }

            override fun onDenied(list: MutableList<String>) {
                // A permanent refusal opens a dialog that points to the system permission
                // settings, because the prompt would not appear again. A one-time refusal only
                // shows a toast.
                if (PermissionUtil.hasAlwaysDeniedPermission(context, Manifest.permission.CALL_PHONE)) {
                    Utils.permissionSettingDialog(context, "拨打电话权限未开启","为了您能正常使用拨打电话，您可以在“设置”-“权限”中手动打开拨打电话权限")
                } else {
                    ToastUtil.showToast(context,"拒绝此权限您将无法使用改功能")
                }

            }
        }, RuntimeRationale() as Rationale, Manifest.permission.CALL_PHONE)
    }
    /**
     * Explains the call permission before the system prompt appears. Choosing index 2 starts
     * requestCallPhonePermission, and any other index ends the flow.
     */
    private fun reminderTipsForCallPhone(context: Context) {
        val dialog = DialogUtil.getDoubleButtonDialog(
            context,
            context.getString(R.string.reminder),
            "接下来的操作将会获取您拨打电话权限，以便您拨打电话，您可以点击“取消”按钮来取消此操作",
            context.getString(R.string.cancel),
            context.getString(R.string.sure)
        )
        dialog.setOnDialogClickListener { index ->
            if (index == 2) {
               requestCallPhonePermission(context)
            }
        }
        dialog.show()
    }
}
