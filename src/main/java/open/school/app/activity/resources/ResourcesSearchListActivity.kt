/*
 * Searches resources within one category, chosen by the "type" extra, and lists the results page
 * by page through the base recycler activity. A search starts from the keyboard's search action or
 * from the search button. Both reset mOffset to 0, read the trimmed query into key and call
 * getDataFromNet, which picks one of three list requests by type and passes limit, offset and key.
 * parseNetworkResponse parses the reply, and after a successful result onNetworkSuccess shows an
 * empty-result layout when the list has no items. Tapping a row opens its detail page.
 */
package open.school.app.activity.resources

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.response.IListResponse
import lib.self.network.error.NetError
import lib.self.utils.InputUtil
import open.school.app.R
import open.school.app.activity.base.BaseSRRecyclerActivity
import open.school.app.adapter.resources.ResourcesListAdapter
import open.school.app.bean.resources.ResourcesData
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.network.response.resources.ResourcesListResponse
import open.school.app.utils.Utils
import open.school.app.views.ClearEditText

/**
 * 资源页面二级标题列表页
 */
class ResourcesSearchListActivity :
    BaseSRRecyclerActivity<ResourcesData>() {
    var title = ""
        set(title) {
            field = title
        }
    var type = ""

    var key = ""

    override fun initData() {
        super.initData()
        if (intent != null) {
            title = intent.getStringExtra("title").toString()
            type = intent.getStringExtra("type").toString()
        }
    }

    override fun getDataFromNet() {
        // The loading dialog appears only for a non-empty type; onNetworkSuccess and
        // onNetworkError both dismiss it.
        if (!TextUtils.isEmpty(type)) {
            showLoadingDialog()
        }
        // Every branch uses request code 0, so the response handlers cannot tell the three lists
        // apart; a type that matches none of the three sends no request.
        when (type) {
            "school_resource" -> {
                exeNetworkRequest(
                    0,
                    NetworkRequestFactory.getSchoolResourceList(limit, offset, key)
                )
            }

            "my_resource" -> {
                exeNetworkRequest(
                    0,
                    NetworkRequestFactory.getMyResourceList(limit, offset, key)
                )
            }
            "area_resource" -> {
                exeNetworkRequest(
                    0,
                    NetworkRequestFactory.getAreaResourceList(limit, offset, key)
                )
            }
            else -> {
            }
        }
    }

    override fun parseNetworkResponse(what: Int, text: String): IListResponse<ResourcesData> {
        return JsonParser.parseResourceList(text)
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
        return ResourcesListAdapter()
    }

    override fun findViews() {
        super.findViews()
        // Pull-to-refresh is off, so new results come only from an explicit search.
        setEnalbeRefresh(false)
    }

    override fun setViewsValue() {
        super.setViewsValue()

        // The no-more-data footer is shown when the list already has items and hidden when it is
        // empty.
        if (!Utils.isEmpty(data)) {
            showNoMoreDataView()
        } else {
            hideNoMoreDataView()
        }
        InputUtil.showKeyBoard(findViewById(R.id.et_search))

        findViewById<TextView>(R.id.tv_resource_category).setText("在\"" + title + "\"下搜索结果")
        // Returning false leaves the editor action unconsumed, so default handling of the search
        // key still runs after the query is sent.
        findViewById<ClearEditText>(R.id.et_search).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputUtil.hideKeyboardIfShow(findViewById(R.id.et_search))
                // Resetting the offset makes the new query start at its first page instead of
                // continuing the previous query's paging.
                mOffset = 0
                key = findViewById<ClearEditText>(R.id.et_search).text.toString().trim()
                getDataFromNet()
            }
            false
        }
        setOnClickListener(R.id.iv_back, R.id.action_search)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Clicks on ids other than the two registered above do nothing here but are still passed
        // to tracking.
        when (v!!.id) {
            R.id.iv_back -> finish()
            R.id.action_search -> {
                mOffset = 0
                key = findViewById<ClearEditText>(R.id.et_search).text.toString().trim()
                InputUtil.hideKeyboardIfShow(findViewById(R.id.et_search))
                getDataFromNet()
            }
            else -> {
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun getNoMoreDataView(): View {
        return Utils.getNoMoreDataView(this@ResourcesSearchListActivity)
    }

    override fun onItemClick(view: View, position: Int) {
        val intent = Intent(this@ResourcesSearchListActivity, ResourceDetailActivity::class.java)
        // The detail page receives the row's resourceID under "resource_id".
        intent.putExtra("resource_id", getItem(position).resourceID)
        startActivity(intent)
    }

    override fun initTitleBar() {
        //不显示titleBar
    }

    override fun onNetworkSuccess(what: Int, result: Any?) {
        super.onNetworkSuccess(what, result)
        dismissLoadingDialog()

        // The cast throws if a result of any other type arrives.
        val response = result as ResourcesListResponse

        if (response.success) {
            // This check runs only after super.onNetworkSuccess and only on success; a failed
            // response leaves the empty layout as it was.
            if (Utils.isEmpty(data)) {
                findViewById<LinearLayout>(R.id.empty_search_layout).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.empty_search_layout).visibility = View.GONE
            }
        }
    }

    override fun onNetworkError(what: Int, error: NetError) {
        super.onNetworkError(what, error)
        dismissLoadingDialog()
    }

    override fun finish() {
        // Hides the keyboard that setViewsValue opened before the page closes.
        InputUtil.hideKeyboardIfShow(findViewById(R.id.et_search))
        super.finish()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_resource_search_list
    }
}
