/*
 * Lists announcements page by page, filtered by a queryType picked in
 * ChooseAnnouncementTypeActivity. Deleting goes through DelPopupActivity, and its OK result sends
 * a delete request for the row saved in mPosition. Publishing either opens the new-announcement
 * screen directly or, for role 2, first loads the teacher's joined groups. Responses are routed by
 * request id: delete and group replies are parsed in onNetworkResponse, and list replies go
 * through the base class. After a refresh, onNetworkSuccess sets the publish button from
 * isPublish. GlobalNotifier events either reload the list or mark the last opened row as read.
 */
package open.school.app.activity.announcement

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.activity.list.SRRecyclerActivityEx
import lib.self.ex.response.IListResponse
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.util.res.ResLoader
import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.base.BaseSRRecyclerActivity
import open.school.app.activity.popup.DelPopupActivity
import open.school.app.adapter.announcement.AnnouncementAdapter
import open.school.app.bean.announcement.Announcement
import open.school.app.bean.announcement.AnnouncementListInstance
import open.school.app.bean.announcement.AnnouncementSelectBean
import open.school.app.bean.announcement.SimpleGroupInfo
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.BaseResponse
import open.school.app.network.response.JsonParser
import open.school.app.network.response.announcement.AnnouncementListResponse
import open.school.app.network.response.announcement.JoinGroupListResponse
import open.school.app.sp.SpUser
import open.school.app.utils.ActivityUtil
import open.school.app.utils.UserInfoUtil
import open.school.app.utils.Utils

class AnnouncementListActivity : BaseSRRecyclerActivity<Announcement>() {

    /**
     * Read once in initData from KTransRoleId. It is passed to the new-announcement screen, and a
     * value of 2 makes publishing load groups first.
     */
    private var mRoleId = 0

    override fun initData() {
        super.initData()
        mRoleId = SpUser.getInstance().getInt(SpUser.KTransRoleId)
    }

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid(R.string.notice_announcement)
        titleBar.addTextViewRight(
            "筛选",
            ResLoader.getColor(R.color.c_00bb72)
        ) {
            gotoSelect()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun gotoSelect() {
        // The result comes back in onActivityResult under KSelectAnnouncement, with the chosen
        // bean in the "type" extra.
        startActivityForResult(Intent(this, ChooseAnnouncementTypeActivity().javaClass), KSelectAnnouncement)
    }

    /**
     * KDelAnnouncement and KGetGroups are network request ids matched in the response callbacks.
     * KSelectAnnouncement is an activity request code.
     */
    private val KDelAnnouncement = 1
    private val KSelectAnnouncement = 101
    private val KGetGroups = 102

    private lateinit var mTvPublish: TextView

    override fun findViews() {
        super.findViews()
        mTvPublish = findViewById(R.id.announcement_tv_publish)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        setOnClickListener(R.id.announcement_tv_publish)

    }

    /**
     * Starts at 0 and takes AnnouncementSelectBean.type from the chooser; for example, 我的通知 sets
     * it to 1. It is sent with every page, so loading more pages keeps the filter.
     */
    private var queryType = 0

    override fun getDataFromNet() {
        exeNetworkRequest(
            KGetList,
            NetworkRequestFactory.getIntegrationAnnouncementList(limit, offset, queryType)
        )
    }

    //通知列表
    private var KGetList = 0
    override fun parseNetworkResponse(what: Int, text: String): IListResponse<Announcement> {
        // The cast narrows the parser result to the element type that this list screen uses.
        return JsonParser.parseAnnouncementList(text) as IListResponse<Announcement>
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        // Only delete and group replies are parsed here. Every other id, including list loads, is
        // handed to the base class.
        return when (id) {
            // 删除通知
            KDelAnnouncement -> {
                JsonParser.parseBaseResponse(nr!!.text)
            }

            KGetGroups -> {
                JsonParser.parseJoinGroupList(nr!!.text)
            }

            else -> {
                super.onNetworkResponse(id, nr)
            }
        }
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
        return AnnouncementAdapter()
    }

    override fun getNoMoreDataView(): View {
        return Utils.getNoMoreDataView(this)
    }

    override fun onGlobalNotify(type: GlobalNotifier.TNotifyType, data: Any?) {
        when (type) {
            GlobalNotifier.TNotifyType.refresh_announcement_list -> {
                refresh()
            }

            GlobalNotifier.TNotifyType.update_announcement_list_item -> {
                // mPosition is the row last opened by onItemClick. It is marked read locally and
                // redrawn without reloading from the network.
                getItem(mPosition).isRead = true
                invalidate()
            }

            else -> {
            }
        }
    }

    private var KRequestCodeDel = 0
    /**
     * Shared by the delete flow and the detail flow. It must be set before the popup or the detail
     * screen is started, because the later callbacks read it.
     */
    private var mPosition = 0
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled popup or chooser returns here with no effect, so the list and filter stay
        // unchanged.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            KRequestCodeDel -> {
                // The dialog stays open until the KDelAnnouncement branch of onNetworkSuccess or
                // onNetworkError dismisses it.
                showLoadingDialog()
                exeNetworkRequest(
                    KDelAnnouncement,
                    NetworkRequestFactory.deleteAnnouncement(getItem(mPosition).announcementID)
                )
            }

            KSelectAnnouncement -> {
                val bean = data!!.getSerializableExtra("type") as AnnouncementSelectBean
                queryType = bean.type
                // refresh reloads from the first page using the new queryType.
                refresh()
            }

        }
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.announcement_tv_publish -> {

                // Publishing is allowed only in the newest term; for older terms a toast is shown
                // instead.
                if (UserInfoUtil.isNewestTerm()) {
                    if (mRoleId == 2)
                        // Role 2 continues in the KGetGroups branch of onNetworkSuccess, which
                        // then opens the publish screen.
                        exeNetworkRequest(
                            KGetGroups,
                            NetworkRequestFactory.getJoinTeacherGroup(),
                            this
                        )
                    else
                        ActivityUtil.addNewAnnouncement(this, mRoleId)
                } else {
                    showToast(R.string.history_term_not_support_comment)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onAdapterClick(position: Int, view: View) {
        when (view.id) {
            R.id.item_announcement_tv_del -> {
                // The position is saved before the confirmation popup so that the OK result knows
                // which announcement to delete.
                mPosition = position
                startActivityForResult(DelPopupActivity::class.java, KRequestCodeDel)
            }
        }
    }

    override fun getEmptyView(): View {
        return Utils.getEmptyView(this)
    }

    override fun onItemClick(v: View, position: Int) {
        // The position is saved so that a later update_announcement_list_item notification marks
        // this row as read.
        mPosition = position
        ActivityUtil.startAnnouncementDetail(this, getItem(position), 1)
    }

    override fun onNetworkSuccess(id: Int, result: Any) {
        if (id == KDelAnnouncement) {
            val response = result as BaseResponse<*>
            dismissLoadingDialog()
            showToast(response.errorMsg)
            if (response.success) {
                // After a successful delete, the list is reloaded by calling getDataFromNet
                // directly with the current limit and offset.
                getDataFromNet()
                showToast("删除成功")
            } else {
                showToast(response.errorMsg)
            }
        } else if (id == KGetGroups) {
            val response = result as JoinGroupListResponse
            if (response.success) {
                // A non-empty group list is passed to the publish screen. An empty list opens the
                // same screen without groups.
                if (response.data.isNotEmpty()) {
                    ActivityUtil.addNewAnnouncement(
                        this,
                        mRoleId,
                        response.data as java.util.ArrayList<SimpleGroupInfo>
                    )
                } else {
                    ActivityUtil.addNewAnnouncement(this, mRoleId)
                }
            } else {
                showToast(response.errorMsg)
            }
        } else if (id == KGetGroups) {
            val response = result as JoinGroupListResponse
            if (response.success) {
                if (response.data.isNotEmpty()) {
                    ActivityUtil.addNewAnnouncement(
                        this,
                        mRoleId,
                        response.data as java.util.ArrayList<SimpleGroupInfo>
                    )
                } else {
                    ActivityUtil.addNewAnnouncement(this, mRoleId)
                }
            }
        } else {
            // List pages are handled by the base class first. The publish button is updated only
            // on refresh loads, not on load-more.
            super.onNetworkSuccess(id, result)
            //获取发布按钮权限
            if (loadingType == SRRecyclerActivityEx.LoadingType.refresh) {
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(0)
                }
                val isPublish =
                    ((result as AnnouncementListResponse).instance as AnnouncementListInstance).isPublish
                // isPublish 0 hides the button, 1 shows it grey and disabled, and any other value
                // (for example 2) shows it green and enabled.
                when (isPublish) {
                    0 -> goneView(mTvPublish)
                    1 -> {
                        mTvPublish.setBackgroundResource(R.mipmap.announcement_bar_publish_grey)
                        mTvPublish.isEnabled = false
                        showView(mTvPublish)
                    }

                    else -> {
                        mTvPublish.setBackgroundResource(R.mipmap.announcement_bar_publish_green)
                        mTvPublish.isEnabled = true
                        showView(mTvPublish)
                    }
                }
            }
        }
    }

    override fun onNetworkError(id: Int, error: NetError) {
        // Delete failures are logged, the dialog is dismissed and a toast is shown. Every other
        // error id goes to the base class.
        if (id == KDelAnnouncement) {
            Log.e("删除", error.message())
            dismissLoadingDialog()
            showToast("删除失败")
        } else {
            super.onNetworkError(id, error)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_announcement_list
    }
}
