/*
 * Shows one evaluation's detail: a collapsing header with names and either result scores or a
 * state line, then a tree list of tasks (parents) and their uploaded files (children), with an
 * optional bottom bar to submit the whole evaluation. Extras read in initData choose the record
 * and the state, and that state decides whether the submit bar, the quit confirmation and the
 * "again" submit endpoint are used. Request id 0 loads the detail and request id 101 submits. Both
 * responses come back through onNetworkResponse and onNetworkSuccess. GlobalNotifier events from
 * the task-commit screen and the commitment-letter screen update the list and the agree box.
 * Downloads go through a popup started with request code 103, and the finished file is recorded in
 * Realm.
 */
package open.school.app.activity.index

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import io.realm.Realm

import java.io.File
import java.io.Serializable
import java.util.ArrayList

import lib.self.adapter.recycler.MultiTreeRecyclerAdapterEx
import lib.self.bean.TreeBean
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.util.autoFit.FitDpUtil
import lib.self.util.res.ResLoader
import lib.self.utils.DeviceUtil
import lib.self.utils.IntentUtil
import lib.self.utils.ToastUtil
import lib.self.utils.UiUtil
import lib.self.view.recycler.WrapRecyclerView

import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.ability.CommitTaskActivity
import open.school.app.activity.ability.LetterOfCommitmentActivity
import open.school.app.activity.base.BaseTreeRecyclerActivity
import open.school.app.activity.popup.DownloadAttachmentActivity
import open.school.app.adapter.index.StudentTaskAdapter
import open.school.app.bean.ability.CommitTaskRequest
import open.school.app.bean.huodong.Attachment
import open.school.app.bean.index.StudentTask
import open.school.app.bean.index.StudentTaskFile
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.BooleanResponse
import open.school.app.network.response.JsonParser
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.index.EvaluationDetailResponse
import open.school.app.utils.ActivityUtil
import open.school.app.utils.CacheUtil
import open.school.app.utils.DialogUtil
import open.school.app.utils.RealmUtil
import open.school.app.utils.Utils
import open.school.app.views.NoLineClickcSpan

/**
 * Parent rows are StudentTask and child rows are StudentTaskFile. The base class builds the list
 * from getData and setData, and the header comes from getHeaderView.
 */
class EvaluationDetailActivity : BaseTreeRecyclerActivity<StudentTask, StudentTaskFile>() {
    private lateinit var mIvBack: ImageView
    private lateinit var mTvTitle: TextView
    private lateinit var mFlTitle: FrameLayout
    private lateinit var mRecyclerView: WrapRecyclerView
    private lateinit var mIvAgree: ImageView
    private lateinit var mTvCommitDes: TextView
    private lateinit var mActionCommit: TextView
    private lateinit var mCommentLayout: LinearLayout

    private lateinit var mLayoutAppBar: AppBarLayout
    private lateinit var mLayoutCollapsing: CollapsingToolbarLayout
    private lateinit var mTvAbilityPointName: TextView
    private lateinit var mTvEnvironmentName: TextView
    private lateinit var mTvDimensionName: TextView
    private lateinit var mTvStateDesc: TextView
    private lateinit var mHeadLayout: LinearLayout

    private lateinit var mTotalResult: TextView
    private lateinit var mSchoolResult: TextView
    private lateinit var mTeacherResult: TextView
    private lateinit var mExpertResult: TextView
    private lateinit var mRlResult: RelativeLayout

    private lateinit var mAdapter: StudentTaskAdapter
    /**
     * Copied from the loaded detail into the adapter, and also checked on each download-icon tap.
     */
    private var allowDownloadFile: Boolean = false
    private lateinit var mRealm: Realm
    /**
     * Running sum of vertical scroll deltas, used only to fade the title bar in.
     */
    private var totalDy: Int = 0
    private var mId: Int = 0
    private var mStudentEvaluationID: Int = 0 //评价id
    /**
     * Adapter position of the task last sent to CommitTaskActivity. It stays -1 until then, so
     * upload notifications are ignored while it is -1.
     */
    private var mPosition: Int = -1
    private lateinit var mStudentTaskFile: StudentTaskFile
    /**
     * Set by downloadFile and read again in onActivityResult for request 103. The dialog result
     * can only be handled after a download has started from this screen.
     */
    private lateinit var mSelectFileItem: StudentTaskFile

    /**
     * Values 0, 1 and 4 show the submit bar and ask before quitting. Value 4 also labels the
     * button for resubmitting and uses saveEvaluationAgain.
     */
    private var state: Int = 0
    /**
     * Cleared when a submit fails with error code 1024 or 1025, so back then closes without the
     * confirmation dialog.
     */
    private var mShowQuitDialog: Boolean = true

    /**
     * Missing extras default to 0. The Realm instance opened here is closed in onDestroy.
     */
    override fun initData() {
        mId = intent.getIntExtra("id", 0)
        mStudentEvaluationID = intent.getIntExtra("student_ability_point_id", 0)
        state = intent.getIntExtra("state", 0)
        mRealm = Realm.getDefaultInstance()
    }

    override fun findViews() {
        super.findViews()

        mIvBack = findViewById(R.id.info_iv_back)
        mTvTitle = findViewById(R.id.info_tv_title)
        mFlTitle = findViewById(R.id.fl_title)
        mCommentLayout = findViewById(R.id.comment_layout)

        mRecyclerView = findViewById(R.id.recycler_view)
        mIvAgree = findViewById(R.id.iv_agree)
        mTvCommitDes = findViewById(R.id.tv_commit_task_des)
        mActionCommit = findViewById(R.id.action_commit)
    }

    /**
     * Uses mLayoutCollapsing, which is assigned in getHeaderView, so the base class must inflate
     * the header before this runs.
     */
    override fun setViewsValue() {
        super.setViewsValue()

        mIvBack.setImageResource(R.mipmap.ic_back_white)
        mTvTitle.text = ""
        mFlTitle.setBackgroundColor(ResLoader.getColor(R.color.c_0bc292))
        setTitleAlpha(0f)

        // 44dp for the bar, plus the status bar height on API 19 and above, where the full-screen
        // layout draws under the status bar.
        val minHeight = FitDpUtil.dp2px(44f, this) + if (DeviceUtil.getSDKVersion() > Build.VERSION_CODES.JELLY_BEAN_MR2) UiUtil.getStatusBarHeight(this) else 0
        mLayoutCollapsing.minimumHeight = minHeight

        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is signed, so scrolling back up lowers the sum. The alpha follows the
                // distance from the top of the list.
                totalDy += dy
                val offset = Math.abs(totalDy)
                // The alpha is offset / offsetMax, capped at 1. For example, if 120dp converts to
                // 240 px, a total scroll of 60 px gives alpha 0.25.
                val offsetMax = FitDpUtil.dp2px(120f, this@EvaluationDetailActivity)
                when {
                    offset == 0 -> setTitleAlpha(0f)
                    offset < offsetMax -> {
                        setTitleAlpha(offset.toFloat() / offsetMax)
                    }
                    else -> setTitleAlpha(1f)
                }
            }
        })

        setOnClickListener(R.id.info_iv_back)
        setOnClickListener(R.id.action_commit)
        setOnClickListener(R.id.iv_agree)

        val params = mRecyclerView.layoutParams as RelativeLayout.LayoutParams
        // The submit bar is only shown for states 0, 1 and 4. The list's bottom margin is then
        // enlarged so the last rows are not hidden under the 130dp bar.
        if (state == 0 || state == 1 || state == 4) {
            showView(mCommentLayout)
            if (state == 4) {
                mActionCommit.text = "重新提交"
            } else {
                mActionCommit.text = "提交"
            }
            params.bottomMargin = FitDpUtil.dp2px(130f, this)
        } else {
            goneView(mCommentLayout)
            params.bottomMargin = 0
        }
        mRecyclerView.layoutParams = params

        // The span indices 14 to 17 mark the three characters that open
        // LetterOfCommitmentActivity. If this text changes, the indices must be updated to match.
        val spannableString = SpannableString("提交任务则视为您已阅读并认可承诺书内容")
        val span1 = ForegroundColorSpan(Color.parseColor("#00BB72"))
        val clickSpan1 = object : NoLineClickcSpan() {
            override fun onClick(view: View) {
                startActivity(LetterOfCommitmentActivity::class.java)
            }
        }
        spannableString.setSpan(clickSpan1, 14, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(span1, 14, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mTvCommitDes.text = spannableString
        // LinkMovementMethod is needed for the click span to receive taps. The transparent
        // highlight stops the tapped text from flashing.
        mTvCommitDes.setMovementMethod(LinkMovementMethod.getInstance())
        mTvCommitDes.setHighlightColor(ContextCompat.getColor(this, R.color.transparent))

        // Loading starts only after the views are set up, because the response writes into the
        // header views and the adapter.
        getDataFromNet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar
                .barColor(R.color.c_21c4c9)
    }

    /**
     * Fades both the title frame and the base class's top view together, so the status bar area
     * matches the title bar.
     */
    private fun setTitleAlpha(alpha: Float) {
        mFlTitle.alpha = alpha
        mTopView.alpha = alpha
    }

    /**
     * Puts the screen into view state 1 while the detail request with id 0 is in flight.
     */
    override fun getDataFromNet() {
        setViewState(1)
        exeNetworkRequest(0, KotlinNetworkRequestFactory.getEvaluationDetail(mId))
    }

    /**
     * Runs the parse for both requests. Id 0 yields an EvaluationDetailResponse, and any other id,
     * in practice the 101 submit, yields a BooleanResponse. A null response would throw here.
     */
    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        return if (id == 0) {
            KotlinJsonParser.parseEvaluationDetail(nr!!.text)
        } else {
            JsonParser.parseBooleanResponse(nr!!.text)
        }
    }

    /**
     * Inflated without a parent. Every header field is bound here, and onNetworkSuccess fills them
     * later.
     */
    override fun getHeaderView(): View {
        val view = View.inflate(this, R.layout.activity_evaluation_detail_header, null)

        mLayoutAppBar = view.findViewById(R.id.evaluation_detail_layout_appbar)
        mLayoutCollapsing = view.findViewById(R.id.evaluation_detail_layout_collapsing)
        mTvAbilityPointName = view.findViewById(R.id.evaluation_detail_tv_ability_point_name)
        mTvEnvironmentName = view.findViewById(R.id.evaluation_detail_tv_environment_name)
        mTvDimensionName = view.findViewById(R.id.evaluation_detail_tv_dimension_name)
        mTvStateDesc = view.findViewById(R.id.evaluation_detail_tv_state_desc)

        mTotalResult = view.findViewById(R.id.tv_total_result)
        mSchoolResult = view.findViewById(R.id.tv_school_result)
        mTeacherResult = view.findViewById(R.id.tv_teacher_result)
        mExpertResult = view.findViewById(R.id.tv_expert_result)
        mRlResult = view.findViewById(R.id.rl_result)
        mHeadLayout = view.findViewById(R.id.head_layout)

        return view
    }

    /**
     * Casts the result by request id, the same split onNetworkResponse uses. A detail the server
     * marks unsuccessful shows view state 2, just like a network error.
     */
    override fun onNetworkSuccess(id: Int, result: Any?) {
        if (id == 0) {
            val r = result as EvaluationDetailResponse

            if (r.success) {
                setViewState(0)

                val detail = r.instance
                allowDownloadFile = detail.allowDownload
                // The flag is pushed into the adapter and redrawn before the rows are set, so
                // download icons show the right state as soon as rows appear.
                mAdapter.allowDownload = allowDownloadFile
                mAdapter.notifyDataSetChanged()
                mTvAbilityPointName.text = detail.abilityPointName
                mTvEnvironmentName.text = detail.environmentName
                mTvDimensionName.text = detail.dimensionName
                // A result above 0 shows the four score texts and hides the state line. Note that
                // the teacher text takes studentCommentResultDesc.
                if (detail.result > 0) {
                    goneView(mTvStateDesc)
                    showView(mRlResult)
                    mTotalResult.text = detail.resultDesc
                    mSchoolResult.text = detail.schoolCommentResultDesc
                    mExpertResult.text = detail.expertCommentResultDesc
                    mTeacherResult.text = detail.studentCommentResultDesc
                } else {
                    // With no result panel, the header's bottom margin is removed and 21dp of
                    // bottom padding is used instead, so the state line keeps its spacing.
                    goneView(mRlResult)
                    val frameLayoutParams = mHeadLayout.layoutParams as CollapsingToolbarLayout.LayoutParams
                    frameLayoutParams.bottomMargin = 0
                    mHeadLayout.layoutParams = frameLayoutParams
                    mHeadLayout.setPadding(0, 0, 0, FitDpUtil.dp2px(21f, this))
                    showView(mTvStateDesc)
                    mTvStateDesc.text = "评价状态：${detail.stateDesc}"
                }

                // Tasks with an empty file list are given a new empty ArrayList, so every parent
                // hands the tree adapter a usable child list.
                for (task in r.data) {
                    if (Utils.isEmpty(task.studentTaskFileList)) {
                        task.studentTaskFileList = ArrayList()
                    }
                }
                setData(r.data)
                invalidate()
            } else {
                setViewState(2)
            }
        } else {
            // On a successful submit, the screen closes before the notification is published, so
            // listeners refresh while this screen is finishing.
            val r = result as BooleanResponse
            if (r.success) {
                ToastUtil.showToastCenter(this, "提交成功")
                finish()
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.after_commit_task)
            } else {
                ToastUtil.showToastCenter(this, r.errorMsg)
                // Only error codes 1024 and 1025 suppress the quit dialog and still notify
                // listeners. Other failures only show the server's message.
                if (r.errorCode == 1024 || r.errorCode == 1025) {
                    mShowQuitDialog = false
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.after_commit_task)
                }
            }
        }
    }

    /**
     * Only a failed detail load switches to the error view. A failed submit leaves the filled-in
     * screen as it is.
     */
    override fun onNetworkError(id: Int, error: NetError?) {
        super.onNetworkError(id, error)
        if (id == 0) {
            setViewState(2)
        }
    }

    /**
     * Download taps on a file with a real fileId, that is non-empty and not "-1", download it when
     * downloads are allowed. All other files are only previewed.
     */
    override fun onAdapterClick(position: Int, view: View) {
        super.onAdapterClick(position, view)
        val task = getItem(position)
        when (view.id) {
            R.id.item_student_task_iv_download -> {
                val item = mAdapter.getChildItem(position)
                if (allowDownloadFile) {
                    if (TextUtils.isEmpty(item.fileId) || item.fileId == "-1") {
                        previewFile(item)
                    } else {
                        downloadFile(item)
                    }
                } else {
                    previewFile(item)
                }
            }
            // Both action buttons open the commit screen for the tapped task and remember its
            // position, so the upload notification can replace that row.
            R.id.tv_child_action -> {
                mPosition = position
                val intent = Intent(this, CommitTaskActivity::class.java)
                intent.putExtra("my_task", task as Serializable)
                startActivity(intent)
            }
            R.id.tv_parent_action -> {
                mPosition = position
                val intent = Intent(this, CommitTaskActivity::class.java)
                intent.putExtra("my_task", task as Serializable)
                startActivity(intent)
            }
        }
    }

    /**
     * The local copy lives at the ability cache path for the fileId plus the file name. A file
     * already there is offered for opening instead of being fetched again.
     */
    fun downloadFile(item: StudentTaskFile) {
        mSelectFileItem = item
        val path = CacheUtil.getAbilityPath(baseContext, mSelectFileItem.fileId)
        val localPath = path + mSelectFileItem.name
        if (File(localPath).exists()) {
            showToast("该附件已存在")
            ActivityUtil.showOpenFileDialog(this, CacheUtil.getAbilityPath(baseContext, mSelectFileItem.fileId) + mSelectFileItem.name)
        } else {
            // The popup result comes back as request code 103 in onActivityResult.
            val attachment = Attachment()
            attachment.attachmentId = mSelectFileItem.fileId
            attachment.name = mSelectFileItem.name
            attachment.url = mSelectFileItem.url
            attachment.size = mSelectFileItem.size.toLong()
            ActivityUtil.openDownloadDialog(this, DownloadAttachmentActivity.KAbilityDownloadFile, attachment, 103)
        }
    }

    /**
     * A tap on a file row previews that file using the file item at the given adapter position.
     */
    override fun onChildItemClick(view: View, position: Int, parentPosition: Int, childPosition: Int) {
        super.onChildItemClick(view, position, parentPosition, childPosition)
        val item = getRealItem(position) as StudentTaskFile
        mStudentTaskFile = item
        previewFile(item)
    }

    /**
     * A file with a real fileId already has a full URL. A file with fileId empty or "-1" stores a
     * relative url that is joined to its host, for example host "h" and url "a.pdf" give
     * "h/a.pdf".
     */
    fun previewFile(item: StudentTaskFile) {
        if (!TextUtils.isEmpty(item.fileId) && item.fileId != "-1") {
            ActivityUtil.previewAttachmentWithWaterMark(this, item.url)
        } else {
            ActivityUtil.previewAttachmentWithWaterMark(this, "${item.host}/${item.url}")
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.info_iv_back -> {
                quitActivity()
            }
            R.id.iv_agree -> {
                mIvAgree.isSelected = !mIvAgree.isSelected
            }
            // Submitting requires the agree box to be ticked first. The box is toggled by tapping
            // it, or set when the letter-read notification arrives.
            R.id.action_commit -> if (mIvAgree.isSelected) {
                commit()
            } else {
                showToast("请知晓承诺书内容，并作出您的承诺")
            }
        }
    }

    /**
     * Both the back arrow and the system back button come here. In states 0, 1 and 4 the user must
     * confirm unless the quit dialog was turned off.
     */
    private fun quitActivity() {
        if (state == 0 || state == 1 || state == 4) {
            if (mShowQuitDialog) {
                showQuitDialog()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    fun showQuitDialog() {
        val leftRightDialog = DialogUtil.getDoubleButtonDialog(this, "提示", "继续返回将清除您提交的任务，确定返回？", "取消", "确定")
        leftRightDialog.setOnDialogClickListener { index ->
            when (index) {
                // Only button index 2 closes the screen. Any other index leaves the dialog with no
                // action.
                2 -> finish()
                else -> {
                }
            }
        }
        leftRightDialog.show()
    }

    override fun onBackPressed() {
        quitActivity()
    }

    /**
     * Collects every file of every task into one request tagged with mStudentEvaluationID. If any
     * task has no files, it shows a toast and sends nothing.
     */
    private fun commit() {
        val request = CommitTaskRequest(2, mStudentEvaluationID, ArrayList())
        for (task in getData()) {
            if (!Utils.isEmpty(task.studentTaskFileList)) {
                for (file in task.studentTaskFileList) {
                    // Each file is stamped with its parent's studentTaskID so the server can group
                    // the files. This changes the list's own objects, even if a later task stops
                    // the submit.
                    file.studentTaskID = task.studentTaskID
                    request.taskFileList.add(file)
                }
            } else {
                showToast("请提交全部任务")
                return
            }
        }
        // States 0 and 1 both use saveEvaluation and state 4 uses saveEvaluationAgain. Any other
        // state builds the request but sends nothing.
        when (state) {
            0 -> exeNetworkRequest(101, KotlinNetworkRequestFactory.saveEvaluation(request))
            1 -> exeNetworkRequest(101, KotlinNetworkRequestFactory.saveEvaluation(request))
            4 -> exeNetworkRequest(101, KotlinNetworkRequestFactory.saveEvaluationAgain(request))
        }
    }

    override fun onRetryClick(): Boolean {
        getDataFromNet()
        return true
    }

    /**
     * The state is passed into the adapter so its rows can match the same 0, 1 and 4 rules used by
     * this screen.
     */
    override fun initAdapter(): MultiTreeRecyclerAdapterEx<out TreeBean<*>, *, *> {
        mAdapter = StudentTaskAdapter(state)
        return mAdapter
    }

    override fun getStatusBarBackgroundColor(): Int {
        return ResLoader.getColor(R.color.c_0bc292)
    }

    override fun initTitleBar() {

    }

    override fun useFullScreen(): Boolean {
        return true
    }

    override fun getParentContentViewId(): Int {
        return R.layout.activity_info_ex_for_hight_title
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_evaluation_detail
    }

    /**
     * Ignores any result that is not RESULT_OK. For 103, the downloaded file is opened and then
     * saved to Realm with the size the popup returned.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 103) {
            IntentUtil.openFileByThird(this, CacheUtil.getAbilityPath(baseContext, mSelectFileItem.fileId) + mSelectFileItem.name)
            // A missing data Intent would throw here. A missing size extra records 0.
            val size = data!!.getLongExtra("attachment_size", 0L)
            val attachment = Attachment()
            attachment.attachmentId = mSelectFileItem.fileId
            attachment.extension = mSelectFileItem.extension
            attachment.name = mSelectFileItem.name
            RealmUtil.saveEvaluationDownload(mRealm, attachment, size)
        }
    }

    /**
     * Notifications can arrive off the main thread, so the row replacement runs on the UI thread.
     * It swaps the task at mPosition for the uploaded one and redraws the list.
     */
    override fun onGlobalNotify(type: GlobalNotifier.TNotifyType, data: Any?) {
        super.onGlobalNotify(type, data)

        if (type == GlobalNotifier.TNotifyType.after_commit_task_upload) {
            this.runOnUiThread {
                val task = data as StudentTask
                if (mPosition >= 0) {
                    val list = getData()
                    list[mPosition] = task
                    setData(list)
                    invalidate()
                }
            }
        } else if (type == GlobalNotifier.TNotifyType.after_read_letter) {
            // Ticks the agree box after the commitment letter has been read.
            mIvAgree.isSelected = true
        }
    }

    /**
     * Closes the Realm opened in initData. Any Realm write after this point would fail.
     */
    override fun onDestroy() {
        super.onDestroy()
        mRealm.close()
    }
}
