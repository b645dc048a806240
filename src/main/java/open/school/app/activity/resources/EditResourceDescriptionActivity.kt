/*
 * Lets the user type a resource description, prefilled from the launching intent, and returns the
 * trimmed text as an activity result. initData must run before initTitleBar, because the confirm
 * button takes its first colour from mDescription. Typing updates the button colour and a length
 * counter. Leaving by the back arrow or the system back key goes through showQuitDialog, and every
 * exit passes through finish, which hides the keyboard.
 */
package open.school.app.activity.resources

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.flyco.roundview.RoundTextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import lib.self.tools.TextChangedWatcher
import lib.self.util.res.ResLoader
import lib.self.utils.InputUtil
import open.school.app.R
import open.school.app.activity.base.BaseActivity
import open.school.app.utils.DialogUtil
import open.school.app.utils.Utils

/**
 * 创建、编辑资源的时候的资源简介编辑页
 */
class EditResourceDescriptionActivity : BaseActivity() {
    //原始的简介
    private lateinit var mDescription: String

    //输入框中的提示信息，如果简介有数据，则不显示
    private lateinit var mHint: String

    private var type: Int = 0

    private lateinit var mTvCommit: RoundTextView
    private lateinit var mEtDescription: EditText
    private lateinit var mTvLength: TextView
    private lateinit var mTvDes: TextView

    override fun initData() {
        mDescription = intent.getStringExtra("description").toString()
        mHint = intent.getStringExtra("hint").toString()
        type = intent.getIntExtra("type", -1)
    }

    override fun initTitleBar() {
        val v = layoutInflater.inflate(R.layout.titlebar_back, null)
        // The back arrow does not finish directly; it uses the same confirmation as the system
        // back key.
        titleBar.addViewLeft(v) { v ->
            showQuitDialog()

            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        titleBar.addTextViewMid("上传资源")

        //创建提交按钮
        val vTv = layoutInflater.inflate(R.layout.titlebar_commit, null)
        mTvCommit = vTv.findViewById(R.id.titlebar_tv_commit)
        mTvCommit.setText("确定")
        // The button starts coloured from the prefilled description; mDescription must already be
        // set here, or reading the lateinit field throws.
        updateCommit(mDescription)

        titleBar.addViewRight(
            vTv
        ) { v ->
            if (!Utils.isFastClick()) {
                save()
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun findViews() {
        mEtDescription = findViewById(R.id.create_huodong_et_description)
        mTvLength = findViewById(R.id.create_huodong_tv_length)
        mTvDes = findViewById(R.id.tv_des)
    }

    override fun setViewsValue() {
        mTvDes.text = "简介(选填)"
        if (TextUtils.isEmpty(mDescription)) {
            mEtDescription.setHint(mHint)
        } else {
            mEtDescription.setText(mDescription)
        }
        // The counter counts raw, untrimmed characters, so leading and trailing spaces are
        // included.
        mTvLength.text = "${mDescription.length}/500"
        mEtDescription.addTextChangedListener(object : TextChangedWatcher() {
            override fun afterTextChanged(editable: Editable) {
                updateCommit(editable.toString())
                mTvLength.text = "${editable.toString().length}/500"
            }
        })
    }

    private fun updateCommit(condition: String) {
        val delegate = mTvCommit.delegate

        // This tests the raw text, so input of only spaces, such as "   ", turns the button green
        // even though save trims it to empty and refuses it.
        if (!TextUtils.isEmpty(condition)) {
            delegate.backgroundColor = ResLoader.getColor(R.color.c_00bb72)
        } else {
            delegate.backgroundColor = ResLoader.getColor(R.color.c_d6)
        }
    }

    private fun save() {
        // Trimming comes before the empty check, so whitespace-only input shows the toast and
        // keeps the page open.
        mDescription = mEtDescription.text.toString().trim()
        if (TextUtils.isEmpty(mDescription)) {
            showToast("请输入简介")
            return
        }

        val intent = Intent()
        intent.putExtra("description", mDescription)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun showQuitDialog() {
        mDescription = mEtDescription.text.toString().trim()
        // Blank input closes without asking, because there is nothing to lose.
        if (TextUtils.isEmpty(mDescription)) {
            finish()
            return
        }

        val dialog = DialogUtil.getDoubleButtonDialog(this, "提示", "确定退出编辑吗？", "取消", "确定")
        // Only a click reported as 2 finishes; any other value leaves the editor open with its
        // text.
        dialog.setOnDialogClickListener { which ->
            if (which == 2) {
                finish()
            }
        }
        dialog.show()
    }

    override fun onBackPressed() {
        showQuitDialog()
    }

    override fun finish() {
        // This runs on every exit path, including save and both quit routes.
        InputUtil.hideKeyboard(mEtDescription)
        super.finish()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_edit_resource_description
    }
}
