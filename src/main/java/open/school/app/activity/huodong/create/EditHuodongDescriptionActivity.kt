/*
 * Edits one description string passed in through the launching Intent and hands it back as the
 * "description" result extra. initData reads the extras, then the title bar and content views are
 * filled from them, and a text watcher keeps the length counter and the confirm button colour in
 * step with the field. Confirming trims the text and either shows a type-specific toast when it is
 * empty or sets RESULT_OK and finishes. The back button and the title-bar back view both go
 * through a confirmation dialog unless the trimmed text is empty.
 */
package open.school.app.activity.huodong.create

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.flyco.roundview.RoundTextView
import lib.self.tools.TextChangedWatcher
import lib.self.util.res.ResLoader
import lib.self.utils.InputUtil
import open.school.app.R
import open.school.app.activity.base.BaseActivity
import open.school.app.dialog.GlobalDialog
import open.school.app.utils.DialogUtil

class EditHuodongDescriptionActivity : BaseActivity() {

    private lateinit var mEtDescription: EditText
    private lateinit var mTvLength: TextView
    private lateinit var mDescription: String
    private lateinit var mHint: String
    private lateinit var mTvDes: TextView
    private lateinit var mTvCommit: RoundTextView
    /**
     * Chooses the titles, field label and empty-input toasts; when the "type" extra is absent it
     * is -1, and every switch falls to its else branch.
     */
    private var type: Int = 0

    override fun initData() {
        mDescription = intent.getStringExtra("description").toString()
        mHint = intent.getStringExtra("hint").toString()
        type = intent.getIntExtra("type", -1)
    }

    override fun initTitleBar() {
        val backView = layoutInflater.inflate(R.layout.titlebar_back, null)
        titleBar.addViewLeft(backView) {
            showQuitDialog()
        }
        // Title and label mappings differ: type 1 gets its own title here but the else label in
        // setViewsValue, and type 5 does likewise.
        when (type) {
            1 -> {
                titleBar.addTextViewMid("直播活动")
            }
            2 -> {
                titleBar.addTextViewMid("课程简介")
            }
            3 -> {
                titleBar.addTextViewMid("环节描述")
            }
            5 -> {
                titleBar.addTextViewMid("活动描述")
            }
            else -> {
                titleBar.addTextViewMid("听评课活动")
            }
        }
        val view = layoutInflater.inflate(R.layout.titlebar_commit, null)
        mTvCommit = view.findViewById(R.id.titlebar_tv_commit)
        mTvCommit.text = "确定"
        // Colours the button from the incoming description before any typing, so mDescription must
        // already be set by initData.
        updateCommit(mDescription)
        titleBar.addViewRight(view) {
            save()
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_edit_huodong_description

    override fun findViews() {
        mEtDescription = findViewById(R.id.create_huodong_et_description)
        mTvLength = findViewById(R.id.create_huodong_tv_length)
        mTvDes = findViewById(R.id.tv_des)
    }

    override fun setViewsValue() {
        when (type) {
            2 -> {
                mTvDes.text = "课程简介"
            }
            3 -> {
                mTvDes.text = "环节描述"
            }
            else -> {
                mTvDes.text = "活动描述"
            }
        }
        // The text is set before the watcher is attached, so this initial setText does not run
        // afterTextChanged; that is why the counter is filled directly below.
        if (TextUtils.isEmpty(mDescription)) {
            mEtDescription.hint = mHint
        } else {
            mEtDescription.setText(mDescription)
        }
        // Counts raw characters, including surrounding spaces. For example, "  ab " shows 5/20000,
        // although save would return "ab".
        mTvLength.text = "${mDescription.length}/20000"
        mEtDescription.addTextChangedListener(object : TextChangedWatcher() {
            override fun afterTextChanged(s: Editable) {
                updateCommit(s.toString())
                mTvLength.text = "${s.toString().length}/20000"
            }
        })
    }

    /**
     * Changes only the background colour and does not block clicks, so save repeats its own
     * emptiness check. Whitespace-only text colours the button active, yet save rejects it after
     * trimming.
     */
    private fun updateCommit(condition: String) {
        val delegate = mTvCommit.delegate
        if (!TextUtils.isEmpty(condition)) {
            delegate.backgroundColor = ResLoader.getColor(R.color.c_00bb72)
        } else {
            delegate.backgroundColor = ResLoader.getColor(R.color.c_d6)
        }
    }

    private fun save() {
        // The trimmed value is what gets returned, and it also overwrites mDescription.
        mDescription = mEtDescription.text.toString().trim()
        if (TextUtils.isEmpty(mDescription)) {
            when (type) {
                1 -> {
                    showToast("请输入活动内容")
                }
                2 -> {
                    showToast("请输入课程简介")
                }
                3 -> {
                    showToast("请输入环节描述")
                }
                5 -> {
                    showToast("请输入活动内容")
                }
                else -> {
                    showToast("请输入听评课活动内容")
                }
            }
            return
        }

        val intent = Intent()
        intent.putExtra("description", mDescription)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun showQuitDialog() {
        // Empty trimmed text finishes at once, with no dialog and no result set, so the caller
        // sees the default cancelled result.
        mDescription = mEtDescription.text.toString().trim()
        if (TextUtils.isEmpty(mDescription)) {
            finish()
            return
        }
        val dialog: GlobalDialog = DialogUtil.getDoubleButtonDialog(
            this,
            "提示",
            "确定退出编辑吗？",
            "取消",
            "确定"
        )

        // 2 is the second ("确定") button
        dialog.setOnDialogClickListener { which ->
            if (which == 2) {
                finish()
            }
        }
        dialog.show()
    }

    /**
     * Routes the system back button through the same prompt as the title-bar back view.
     */
    override fun onBackPressed() {
        showQuitDialog()
    }

    override fun finish() {
        // Each finish call in this class, whether from save, the dialog or the empty case, hides
        // the soft keyboard first.
        InputUtil.hideKeyboard(mEtDescription)
        super.finish()
    }

}
