/*
 * Lets the user set a new password by typing it twice, checking it locally, encrypting it and
 * sending it in a change-password request. View setup, click handling and network callbacks run
 * through BaseActivity hooks: submit starts the only request, and its success or error callback
 * closes the loading dialog and decides what happens next. The force flag from the launching
 * intent changes the button label and makes leaving ask for confirmation. With force set, a
 * successful change also opens MainActivity instead of only closing. The finish override hides the
 * keyboard first, and every exit here goes through it.
 */
package open.school.app.activity.mine.setting

import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.util.encrypt.AesCbcUtil
import lib.self.utils.InputUtil

import open.school.app.Const
import open.school.app.R
import open.school.app.activity.MainActivity
import open.school.app.activity.base.BaseActivity
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.BaseResponse
import open.school.app.network.response.JsonParser
import open.school.app.sp.SpUser
import open.school.app.utils.DialogUtil
import open.school.app.utils.Utils

/**
 * Describe: 修改重置密码成功后，下次自动登录
 * 忘记密码：需要强制修改密码
 */
class ResetPasswordActivity : BaseActivity() {
    /**
     * 是否强制修改
     */
    private var force = false
    /**
     * Set to false once the user cancels the quit dialog, so later back presses in force mode
     * close the screen without asking again.
     */
    private var isFirst = true
    private lateinit var mPrimaryFirst: EditText
    private lateinit var mPrimarySecond: EditText
    private lateinit var mEyeFirst: ImageView
    private lateinit var mEyeSecond: ImageView
    private lateinit var mTvComplete: TextView

    override fun getContentViewId(): Int {
        return R.layout.activity_reset_password
    }

    override fun initTitleBar() {
        val backLayout = layoutInflater.inflate(R.layout.titlebar_back, null)
        // The back arrow goes through quitFinish like the system back key, so force mode still
        // asks before leaving.
        titleBar.addViewLeft(backLayout,
                View.OnClickListener { view: View? ->
                    quitFinish()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                })
        titleBar.addTextViewMid(R.string.reset_password)
    }

    override fun initData() {
        super.initData()
        // A missing extra means false: a voluntary change with no quit prompt.
        force = intent.getBooleanExtra("force", false)
    }

    override fun findViews() {
        mPrimaryFirst = findViewById(R.id.et_first)
        mPrimarySecond = findViewById(R.id.et_second)
        mEyeFirst = findViewById(R.id.iv_eye_first)
        mEyeSecond = findViewById(R.id.iv_eye_second)
        mTvComplete = findViewById(R.id.tv_complete)
    }

    override fun setViewsValue() {
        // In force mode the label reads "next step" unless the stored phone_validate flag is true.
        // Only the label changes; submit behaves the same either way.
        if (force) {
            val validate = SpUser.getInstance().getBoolean("phone_validate")
            if (validate) {
                mTvComplete.text = "完成"
            } else {
                mTvComplete.text = "下一步"
            }
        } else {
            mTvComplete.text = "完成"
        }
        setOnClickListener(R.id.complete_Layout)
        setOnClickListener(R.id.iv_eye_first)
        setOnClickListener(R.id.iv_eye_second)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.complete_Layout -> {
                hideKeyboard()
                submit()
            }
            R.id.iv_eye_first -> {
                // Only the exact hidden-password type switches to visible; any other type, the
                // visible one included, switches to hidden, so icon and type stay paired after the
                // first tap.
                if (mPrimaryFirst.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    mEyeFirst.setImageResource(R.mipmap.ic_eye_visible)
                    mPrimaryFirst.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    mEyeFirst.setImageResource(R.mipmap.ic_eye_invisible)
                    mPrimaryFirst.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
            R.id.iv_eye_second -> {
                if (mPrimarySecond.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    mEyeSecond.setImageResource(R.mipmap.ic_eye_visible)
                    mPrimarySecond.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    mEyeSecond.setImageResource(R.mipmap.ic_eye_invisible)
                    mPrimarySecond.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
            else -> {
            }
        }
        // Tracks every click handled here, whichever view it came from.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun submit() {
        // Both entries are trimmed, so surrounding spaces are neither checked nor sent; for
        // example " ab12 " becomes "ab12".
        val nPassword = mPrimaryFirst.text.toString().trim()
        val verifyPassword = mPrimarySecond.text.toString().trim()
        // Checks run in this order and stop at the first failure with its own toast, so a bad
        // format is reported before a missing confirmation.
        if (TextUtils.isEmpty(nPassword)) {
            showToast("请输入新密码")
            return
        }
        if (!Utils.isLetterDigit(nPassword)) {
            showToast("新密码格式错误")
            return
        }
        if (TextUtils.isEmpty(verifyPassword)) {
            showToast("请确认新密码")
            return
        }
        if (!nPassword.equals(verifyPassword)) {
            showToast("两次输入不一致")
            return
        }
        // If encryption throws, the failure toast is shown and neither the loading dialog nor the
        // request is started.
        val tempPassword = try {
            AesCbcUtil.getEncrypt(nPassword, Const.KAesKey)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            showToast("修改密码失败")
            return
        }
        showLoadingDialog()
        // Id 0 is the only request this screen issues, so the callbacks below ignore the id.
        exeNetworkRequest(0, NetworkRequestFactory.changePassword(tempPassword))
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse): Any {
        // Turns the raw response text into a BaseResponse, which onNetworkSuccess casts back to
        // that type.
        return JsonParser.parseBaseResponse(nr.text)
    }

    override fun onNetworkSuccess(id: Int, result: Any) {
        dismissLoadingDialog()
        val baseResponse = result as BaseResponse<*>
        // On a failed result the screen stays open with the server's message so the user can try
        // again.
        if (baseResponse.success) {
            if (force) {
                showToast("密码修改成功")
                // 修改完成后，下一次可以自动登录
                SpUser.getInstance().save("can_one_click_login", true)
                val intent = Intent()
                intent.setClass(this@ResetPasswordActivity, MainActivity::class.java)
                startActivity(intent)
            } else {
                // the password is not kept on the device: a remembered old one is cleared
                SpUser.getInstance().save("login_password", "")
                showToast("密码修改成功")
            }
            // Both success paths close this screen; in force mode MainActivity has already been
            // started.
            finish()
        } else {
            showToast(baseResponse.errorMsg)
        }
    }

    override fun onNetworkError(id: Int, error: NetError) {
        super.onNetworkError(id, error)
        // Closes the loading dialog from submit so the user can retry.
        dismissLoadingDialog()
        showToast("修改密码失败")
    }

    override fun finish() {
        // Hiding here covers every exit, including the quit dialog's confirm and a successful
        // change.
        hideKeyboard()
        super.finish()
    }

    fun hideKeyboard() {
        InputUtil.hideKeyboardIfShow(mPrimaryFirst)
        InputUtil.hideKeyboardIfShow(mPrimarySecond)
    }

    override fun onBackPressed() {
        // Does not call super, so the back key can only leave through quitFinish.
        quitFinish()
    }

    private fun quitFinish() {
        // Asks only in force mode and only until the dialog has been cancelled once.
        if (force && isFirst) {
            showQuitDialog()
        } else {
            finish()
        }
    }

    private fun showQuitDialog() {
        val dialog = DialogUtil.getDoubleButtonDialog(this, "确定退出?",
                "为保障您的信息安全，请您修改密码", "取消", "确定")
        // Touching outside cannot dismiss it; the user must pick a button.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnDialogClickListener { clickType: Int ->
            when (clickType) {
                // 取消
                1 -> {
                    isFirst = false
                }
                // 确定
                2 -> finish()
                else -> {
                }
            }
        }
        dialog.show()
    }
}
