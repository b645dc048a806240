/*
 * Searches activities within one category and lists the results. The intent's "type" picks both
 * the list request in getDataFromNet and the row adapter in initAdapter, and "title" labels the
 * results. A search from the keyboard or the search button resets the offset, stores the trimmed
 * query in key and fetches again. Every request uses code 0 and the same parser. Each successful
 * response updates mTimeStamp, which is sent back with the next request, and toggles the
 * empty-results layout.
 */
package open.school.app.activity.huodong

import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.response.IListResponse
import lib.self.network.error.NetError

import open.school.app.R
import open.school.app.activity.base.BaseSRRecyclerActivity
import open.school.app.adapter.index.manage.AreaHuodongListAdapter
import open.school.app.adapter.index.manage.MyCollectHuodongListAdapter
import open.school.app.adapter.index.manage.MyJoinedHuodongListAdapter
import open.school.app.adapter.index.manage.MyManageHuodongListAdapter
import open.school.app.adapter.index.manage.MyReviewHuodongListAdapter
import open.school.app.adapter.index.manage.OnCampusHuodongListAdapter
import open.school.app.adapter.index.manage.OtherTeachingHuodongListAdapter
import open.school.app.bean.index.area.Huodong
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.network.response.huodong.GlobalHuodongListResponse
import open.school.app.utils.ActivityUtil
import open.school.app.utils.Utils
import open.school.app.views.ClearEditText

/**
 * 搜索活动列表
 * @ClassName: HuodongSearchActivity
 */
class HuodongSearchActivity : BaseSRRecyclerActivity<Huodong>() {
    /**
     * Server timestamp, starting at 0 and replaced from each successful response; it is passed to
     * whichever list request type selects.
     */
    private var mTimeStamp = 0L
    var title = ""
    var type: String = ""
    var key: String = ""
    override fun initTitleBar() {}

    override fun initData() {
        super.initData()
        if (intent != null) {
            // getStringExtra may return null, and toString then yields the text "null"; that value
            // matches no branch in getDataFromNet and falls to the default adapter.
            title = intent.getStringExtra("title").toString()
            type = intent.getStringExtra("type").toString()
        }
    }

    override fun getDataFromNet() {
        // The loading dialog is skipped only for an empty type; otherwise it is shown before the
        // when, even if no branch matches.
        if (!TextUtils.isEmpty(type)) {
            showLoadingDialog()
        }

        // Each branch calls a different list endpoint with the same arguments (limit, offset,
        // mTimeStamp, 0, key), so key is the only part of the search a user can change.
        when (type) {
            "my_joined" -> { //我参与的
                exeNetworkRequest(
                    0, NetworkRequestFactory.getGetTeacherJoinActivityList(
                        limit, offset, mTimeStamp, 0, key
                    )
                )
            }
            "area_huodong" -> { //全区活动
                exeNetworkRequest(
                    0, NetworkRequestFactory.getAreaActivityList(
                        limit, offset, mTimeStamp, 0, key
                    )
                )
            }
            "my_review" -> { //我的点评
                exeNetworkRequest(
                    0, NetworkRequestFactory.getCommentActivityList(
                        limit, offset, mTimeStamp, 0, key
                    )
                )
            }
            "my_manager" -> { //我管理的
                exeNetworkRequest(
                    0, NetworkRequestFactory.getManagedActivityList(
                        limit, offset, mTimeStamp, 0, key
                    )
                )
            }
            "my_collect" -> { //我收藏的
                exeNetworkRequest(
                    0, NetworkRequestFactory.getActivityCollectionList(
                        limit, offset, mTimeStamp, 0, key
                    )
                )
            }
            "school_activity" -> { //本校活动
                exeNetworkRequest(
                    0,
                    NetworkRequestFactory.getSchoolTeacherJoinActivityList(limit, offset, mTimeStamp, 0, key)
                )
            }
            "other_teaching" -> { //其他授课
                exeNetworkRequest(
                    0, NetworkRequestFactory.getOtherTeachingActivityList(
                        limit, offset, mTimeStamp, 0, key
                    )
                )
            }
            "my_post" -> { //我发布的
                exeNetworkRequest(
                    0, NetworkRequestFactory.getCreatedActivityList(
                        limit, offset, mTimeStamp, 0, key
                    )
                )
            }
        }
    }


    /**
     * Every type is parsed the same way, so all endpoints are read as the same global activity
     * list format.
     */
    override fun parseNetworkResponse(what: Int, text: String): IListResponse<Huodong> {
        return JsonParser.parseGlobalHuodongList(text)
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
        // Must agree with the branches in getDataFromNet; "my_post" and any unknown type share
        // OnCampusHuodongListAdapter.
        return when (type) {
            "my_joined" -> { //我参与的
                MyJoinedHuodongListAdapter()
            }
            "area_huodong" -> { //全区活动
                AreaHuodongListAdapter()
            }
            "my_review" -> { //我的点评
                MyReviewHuodongListAdapter()
            }
            "my_manager" -> { //我管理的
                MyManageHuodongListAdapter()
            }
            "my_collect" -> {//我收藏的
                MyCollectHuodongListAdapter()
            }
            "school_activity" -> { //本校活动
                OnCampusHuodongListAdapter()
            }
            "other_teaching" -> { //其他授课
                OtherTeachingHuodongListAdapter()
            }
            "my_post" -> {//我发布的
                OnCampusHuodongListAdapter()
            }
            else -> {
                OnCampusHuodongListAdapter()
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_huodong_search
    }

    override fun findViews() {
        super.findViews()
        // Pull-to-refresh is turned off, so new results come only from an explicit search.
        setEnalbeRefresh(false)

    }

    override fun setViewsValue() {
        super.setViewsValue()
        // The header shows the category title passed in the intent.
        findViewById<TextView>(R.id.tv_huodong_category).text = "在\"$title\"下搜索结果"

        findViewById<ClearEditText>(R.id.et_search).setOnEditorActionListener { view, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                mOffset = 0
                key = findViewById<ClearEditText>(R.id.et_search).text.toString().trim()
                getDataFromNet()
            }
            // Returning false leaves the editor action unconsumed.
            false
        }
        setOnClickListener(R.id.iv_back, R.id.action_search)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // v is assumed non-null here.
        when (v!!.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.action_search -> {
                mOffset = 0
                key = findViewById<ClearEditText>(R.id.et_search).text.toString().trim()
                getDataFromNet()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun getNoMoreDataView(): View {
        return Utils.getNoMoreDataView(this)
    }

    override fun onItemClick(view: View?, position: Int) {
        // The cast relies on the adapter holding Huodong items; the detail screen opens by
        // activityID.
        val huodong = getItem(position) as Huodong

        ActivityUtil.startHuodongDetail(
            this,
            huodong.activityID
        )
    }

    override fun onNetworkSuccess(i: Int, result: Any?) {
        // The base class handles the list first, so data already holds the new page when the empty
        // check runs.
        super.onNetworkSuccess(i, result)
        dismissLoadingDialog()
        val response = result as GlobalHuodongListResponse
        if (response.success) {
            // The timestamp is only taken from a successful response; a failed one keeps the
            // previous value.
            mTimeStamp = response.instance.timeStamp

            if (Utils.isEmpty(data)) { //显示空布局
                findViewById<LinearLayout>(R.id.empty_search_layout).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.empty_search_layout).visibility = View.GONE
            }
        }
    }

    override fun onNetworkError(i: Int, error: NetError) {
        // After the base class handles the error, the loading dialog shown in getDataFromNet is
        // closed.
        super.onNetworkError(i, error)
        dismissLoadingDialog()
    }
}
