/*
 * Shows one plan or monthly-report record: the header holds its title, the creator's avatar and
 * name, and the creation date, and the list rows are its attachments. The record is fetched by the
 * intent's id. A successful response fills both the rows and the header, and a failed one or a
 * network error switches to the error state, from which retry sends the same request again.
 * Tapping a row opens the file if it is already cached, or else starts a download or a preview. A
 * finished download comes back through onActivityResult, which opens the file and stores it in the
 * Realm instance that lives from initData to onDestroy.
 */
package open.school.app.activity.planandsummary

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import io.realm.Realm
import java.io.File
import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.fresco.NetworkImageView
import lib.self.fresco.renderer.CircleRenderer
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.utils.TimeUtil
import open.school.app.R
import open.school.app.activity.base.BaseRecyclerActivity
import open.school.app.adapter.index.plansummary.PlanAttachmentAdapter
import open.school.app.bean.huodong.Attachment
import open.school.app.bean.index.PlanSchemeDetail
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.index.plansummary.PlanSchemeDetailResponse
import open.school.app.utils.ActivityUtil
import open.school.app.utils.CacheUtil
import open.school.app.utils.RealmUtil

class PlanSchemeDetailActivity : BaseRecyclerActivity<Attachment>() {

    /**
     * A value of 5 picks the monthly-report title, download category 7 and saveMonthReport; any
     * other value, including the default 0, picks the plan title, category 6 and saveSchoolPlan.
     */
    private var mType: Int = 0
    private var mId: Int = 0
    private lateinit var mTvTitle: TextView
    private lateinit var mIvUserLogo: NetworkImageView
    private lateinit var mTvCreateUserName: TextView
    private lateinit var mTvCreateTime: TextView
    /**
     * Set on each row tap and read in onActivityResult to find which attachment the finished
     * download belongs to; it is -1 until the first tap.
     */
    private var mPosition: Int = -1
    /**
     * Request code handed to startDownloadAttachment, so onActivityResult can tell its result
     * apart from any other.
     */
    private val codeDownload: Int = 1
    private lateinit var mRealm: Realm

    /**
     * The header is inflated with no parent, and the four lateinit views are bound here, so
     * updateHeader must not run before this method.
     */
    override fun getHeaderView(): View? {
        val headerView = layoutInflater.inflate(R.layout.activity_plan_scheme_detail_header, null)
        mTvTitle = headerView.findViewById(R.id.plan_detail_tv_title)
        mIvUserLogo = headerView.findViewById(R.id.plan_detail_iv_user_logo)
        mTvCreateUserName = headerView.findViewById(R.id.plan_detail_tv_create_user_name)
        mTvCreateTime = headerView.findViewById(R.id.plan_detail_tv_create_time)
        return headerView
    }

    override fun initData() {
        mRealm = Realm.getDefaultInstance()
        mType = intent.getIntExtra("type", 0)
        mId = intent.getIntExtra("id", 0)
    }

    override fun initTitleBar() {
        super.initTitleBar()
        // Only type 5 gets the monthly-report title; every other type shows the plan title.
        val title = if (mType == 5) "研修月报" else "学校发展规划"
        titleBar.addTextViewMid(title)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        getDataFromNet()
    }

    override fun getDataFromNet() {
        // View state 1 is set before the request; onNetworkSuccess moves to 0 or 2, and
        // onNetworkError moves to 2.
        setViewState(1)
        exeNetworkRequest(0, KotlinNetworkRequestFactory.getPlanSchemeDetail(mId))
    }

    private fun updateHeader(detail: PlanSchemeDetail) {
        mTvTitle.text = detail.title
        mIvUserLogo.load(detail.userLogo, R.mipmap.ic_avatar_default, CircleRenderer())
        mTvCreateUserName.text = detail.createUserName
        mTvCreateTime.text = TimeUtil.dateToYMDDigital(detail.createTime)
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any? {
        // Runs before onNetworkSuccess, and its return value is the result that method casts to
        // PlanSchemeDetailResponse.
        val responseText = nr!!.text
        return KotlinJsonParser.parsePlanSchemeDetail(responseText)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        val response = result as PlanSchemeDetailResponse
        if (response.success) {
            setViewState(0)
            // The rows come from response.data and the header from response.instance, and both are
            // filled only when success is true.
            setData(response.data)
            invalidate()
            updateHeader(response.instance as PlanSchemeDetail)
        } else {
            setViewState(2)
        }
    }

    override fun onNetworkError(id: Int, error: NetError) {
        super.onNetworkError(id, error)
        setViewState(2)
    }

    override fun onRetryClick(): Boolean {
        getDataFromNet()
        return true
    }

    override fun onAdapterClick(position: Int, view: View?) {
        mPosition = position
        val item = getItem(position)
        // The cache path is built from the attachment id plus the file name, so an existing file
        // opens at once, whichever part of the row was tapped.
        val path = CacheUtil.getAnnouncementPath(baseContext, item.attachmentId) + item.name
        val file = File(path)
        if (file.exists()) {
            ActivityUtil.showOpenFileDialog(this, path)
            return
        }
        // Only the download icon and the name react; a tap anywhere else in an uncached row does
        // nothing.
        when (view!!.id) {
            R.id.item_list_plan_iv_download -> {
                // For example, type 5 downloads with category 7, and type 0 or 3 uses category 6.
                ActivityUtil.startDownloadAttachment(this, if (mType == 5) 7 else 6, item, codeDownload)
            }
            R.id.item_list_plan_tv_name -> {
                ActivityUtil.previewAttachment(this, item.url)
            }
        }

    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *>? {
        return PlanAttachmentAdapter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_plan_scheme_detail
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed downloads are ignored, so nothing is opened or saved.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == codeDownload) {
            // The size defaults to 0 if the extra is missing, and it is stored in Realm together
            // with the attachment.
            val size = data!!.getLongExtra("attachment_size", 0)
            val item = getItem(mPosition)
            ActivityUtil.showOpenFileDialog(this, CacheUtil.getAnnouncementPath(baseContext,
                    item.attachmentId) + item.name)
            if (mType == 5) RealmUtil.saveMonthReport(mRealm, item, size)
            else RealmUtil.saveSchoolPlan(mRealm, item, size)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mRealm.close()
    }
}
