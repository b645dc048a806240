/*
 * Lets a student attach files to a task passed in as the "my_task" extra and save them. initData
 * reads the task and its standard texts. setViewsValue shows those texts in a list collapsed to
 * 300 px with an expand toggle, and embeds an upload fragment seeded with the task's existing
 * files. The title-bar save button starts the fragment's upload, which reports back through the
 * OnAfterUploadListener methods. On success the uploaded attachments replace the task's file list,
 * the updated task is published through GlobalNotifier and the screen closes.
 */
package open.school.app.activity.ability

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.base.BaseActivity
import open.school.app.adapter.ability.StandardListAdapter
import open.school.app.bean.huodong.Attachment
import open.school.app.bean.index.StudentTask
import open.school.app.bean.index.StudentTaskFile
import open.school.app.utils.Utils
import open.school.app.views.MultipleUploadAttachmentForTaskFragment

class CommitTaskActivity : BaseActivity(), MultipleUploadAttachmentForTaskFragment.OnAfterUploadListener {
    /**
     * Full measured list height, kept so expanding can restore it after the list has been capped
     * at 300.
     */
    private var mListHeight: Int = 0
    /**
     * True while the list is collapsed; the tv_show click flips it.
     */
    private var mShowTag: Boolean = true
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mShow: TextView
    private lateinit var mCommentLayout: RelativeLayout
    private var mCommitTask: StudentTask? = null
    private lateinit var lists: ArrayList<String>
    private lateinit var mAttachments: ArrayList<Attachment>
    private var mStudentTaskID: Int = 0
    /**
     * Reused across successful uploads and assigned as the task's file list itself, so it is
     * cleared before each rebuild.
     */
    private val mFileList = ArrayList<StudentTaskFile>()
    private var mUploadFragment: MultipleUploadAttachmentForTaskFragment? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_commit_task
    }

    override fun findViews() {
        mRecyclerView = findViewById(R.id.standard_list) as RecyclerView
        mShow = findViewById(R.id.tv_show) as TextView
        mCommentLayout = findViewById(R.id.comment_layout) as RelativeLayout
    }

    override fun setViewsValue() {
        mRecyclerView.isNestedScrollingEnabled = false
        // With no standard texts the whole comment section is hidden and no adapter is set.
        if (Utils.isEmpty(lists)) {
            goneView(mCommentLayout)
        } else {
            showView(mCommentLayout)
            mRecyclerView.adapter = StandardListAdapter(this, lists)
        }
        // Needs mCommitTask to be non-null, because creating the fragment dereferences it with !!.
        initUploadFragment()
        // Collapse the standard list to 300px once measured if it is taller than that
        mRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the check runs once; otherwise the next layout pass would
                // measure the capped 300 and hide the toggle again.
                mRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mListHeight = mRecyclerView.height
                val params = mRecyclerView.layoutParams as RelativeLayout.LayoutParams
                // For example, a measured 450 is capped to 300 with the toggle shown, while 250
                // keeps its height and hides the toggle.
                if (mListHeight > 300) {
                    showView(mShow)
                    params.height = 300
                } else {
                    goneView(mShow)
                }
                mRecyclerView.layoutParams = params
            }
        })
        setOnClickListener(R.id.tv_show)
    }

    override fun initData() {
        super.initData()
        mAttachments = ArrayList()
        lists = ArrayList()
        if (intent != null) {
            mCommitTask = intent.getSerializableExtra("my_task") as StudentTask
            if (mCommitTask != null) {
                mStudentTaskID = mCommitTask!!.studentTaskID
                lists = mCommitTask!!.standardList as ArrayList<String>
            }
        }
    }

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("提交任务")
        val rightView = View.inflate(this, R.layout.titlebar_commit_green, null)
        (rightView.findViewById(R.id.tv_des) as TextView).setText("保存")
        // Upload starts only when the fragment holds at least one attachment; its result arrives
        // later in onSuccess or onFailure.
        titleBar.addViewRight(rightView, View.OnClickListener {
            if (mUploadFragment != null) {
                if (!Utils.isEmpty(mUploadFragment!!.mUploadAttachmentList)) {
                    mUploadFragment!!.uploadFile()
                } else {
                    showToast("请选择至少1个附件")
                }
            } else {
                showToast("请选择至少1个附件")
            }
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.tv_show -> {
                val params = mRecyclerView.layoutParams as RelativeLayout.LayoutParams
                val drawable = resources.getDrawable(R.mipmap.ic_arrow_down)
                val drawable1 = resources.getDrawable(R.mipmap.ic_arrow_green_up)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                drawable1.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
                // Collapsed state expands to the saved full height and shows the up arrow; the
                // other branch returns to 300 with the down arrow.
                if (mShowTag) {
                    mShowTag = false
                    params.height = mListHeight
                    mShow.text = "收起"
                    mShow.setCompoundDrawables(null, null, drawable1, null)
                } else {
                    mShowTag = true
                    mShow.text = "展开全部"
                    params.height = 300
                    mShow.setCompoundDrawables(null, null, drawable, null)
                }
                mRecyclerView.layoutParams = params
            }
        }
    }

    private fun initUploadFragment() {
        // Cleared so that a repeated call does not duplicate the task's files.
        mAttachments.clear()
        if (mCommitTask != null) {
            if (!Utils.isEmpty(mCommitTask!!.studentTaskFileList)) {
                for (file in mCommitTask!!.studentTaskFileList) {
                    val attachment = Attachment()
                    // A non-empty fileId is copied. An empty one becomes "-1" only for files
                    // marked as uploaded, and otherwise stays at Attachment's default.
                    if (TextUtils.isEmpty(file.fileId)) {
                        if (file.isUpload) {
                            attachment.attachmentId = "-1"
                        }
                    } else {
                        attachment.attachmentId = file.fileId
                    }
                    attachment.extension = file.extension
                    attachment.size = file.size.toLong()
                    attachment.url = file.url
                    attachment.name = file.name
                    mAttachments.add(attachment)
                }
            }
        }
        // The first call builds the fragment for the "Commit/Task/" path with the task's allowed
        // file types. Later calls only hand it the refreshed attachments.
        if (mUploadFragment == null) {
            mUploadFragment = MultipleUploadAttachmentForTaskFragment.newInstance("Commit/Task/", "", mAttachments, 10, mCommitTask!!.taskFileTypeList)
        } else {
            mUploadFragment!!.setAttachments(mAttachments)
        }
        // Routes the upload callbacks to this activity.
        mUploadFragment!!.listener = this
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.commit_container, mUploadFragment!!)
        transaction.commit()
    }

    override fun onSuccess() {
        mFileList.clear()
        // With an empty upload list nothing is saved and the screen stays open.
        if (!Utils.isEmpty(mUploadFragment!!.mUploadAttachmentList)) {
            try {
                for (attachment in mUploadFragment!!.mUploadAttachmentList) {
                    // TextUtils.isEmpty also treats null as empty, so null ids and hosts are
                    // stored as "".
                    if (TextUtils.isEmpty(attachment.attachmentId)) {
                        attachment.attachmentId = ""
                    }
                    if (TextUtils.isEmpty(attachment.host)) {
                        attachment.host = ""
                    }
                    // Each file is rebuilt for this task id, with its upload flag set to true.
                    mFileList.add(StudentTaskFile(attachment.extension, attachment.name, attachment.size.toString(),
                            mStudentTaskID, attachment.attachmentId, attachment.url, true, attachment.host))
                }
                mCommitTask!!.studentTaskFileList = mFileList
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.after_commit_task_upload, mCommitTask)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs even when building the list threw, so the screen closes either way.
            finish()
        }
    }

    override fun onFailure() {
        // Failure keeps the screen open, so the user can press save again.
        dismissLoadingDialog()
        showToast("附件上传失败")
    }

    override fun outFileLimitSize() {
        // Exceeding the fragment's size limit only closes the loading dialog, with no message from
        // this activity.
        dismissLoadingDialog()
    }
}
