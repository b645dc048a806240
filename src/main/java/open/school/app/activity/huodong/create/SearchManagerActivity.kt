/*
 * Lets the user search activity members and tick several of them as managers. initData copies the
 * shared selection from DataUtil into a local map keyed by userID. Each search sends the trimmed
 * text together with the activity id, and rows whose userID is in the map come back ticked. Taps
 * add rows to or remove them from the local map only, and the confirm button writes that map back
 * to DataUtil, so leaving without confirming keeps the shared selection unchanged.
 */
package open.school.app.activity.huodong.create

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import androidx.core.content.ContextCompat

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.util.res.ResLoader

import open.school.app.R
import open.school.app.activity.base.BaseRecyclerActivity
import open.school.app.adapter.huodong.create.SingleManagerAdapter
import open.school.app.bean.huodong.create.ManagerUser
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.huodong.create.ManagerUserResponse
import open.school.app.utils.DataUtil
import open.school.app.utils.Utils

class SearchManagerActivity : BaseRecyclerActivity<ManagerUser>() {
    /**
     * Stays 0 when the intent carries no "activity_id". It is sent with every search request.
     */
    private var mActivityId: Int = 0
    private lateinit var mEtCondition: EditText
    private lateinit var mAdapter: SingleManagerAdapter
    /**
     * Working copy of the selection, keyed by userID, which only the confirm button publishes.
     */
    private lateinit var mCurrentChooseManagerMap: HashMap<String, ManagerUser>

    override fun initData() {
        if (intent != null)
            mActivityId = intent.getIntExtra("activity_id", 0)
        initCurrentMap()
    }

    /**
     * Builds a new map instead of reusing DataUtil's, so toggles here do not touch the shared
     * selection before confirm. Entries with a null value are skipped, and the ManagerUser values
     * put in are the same objects, not copies.
     */
    private fun initCurrentMap() {
        mCurrentChooseManagerMap = HashMap()
        if (DataUtil.getChooseManagerMap().isNotEmpty()) {
            for (id in DataUtil.getChooseManagerMap().keys) {
                val manager = DataUtil.getChooseManagerMap()[id] ?: continue
                mCurrentChooseManagerMap[id] = manager
            }
        }
    }

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("搜索活动成员")
        titleBar.addTextViewRight("确定", ContextCompat.getColor(this, R.color.c_00bb72)) {
            // An empty selection cannot be confirmed, so this screen never writes an empty map to
            // DataUtil.
            if (mCurrentChooseManagerMap.isNotEmpty()) {
                // The intent carries no extras, so the caller reads the selection from DataUtil.
                val intent = Intent()
                DataUtil.setChooseManagerMap(mCurrentChooseManagerMap)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else showToast("您还没有选择活动管理员哦~")
        }
    }

    override fun findViews() {
        super.findViews()
        mEtCondition = findViewById(R.id.search_et_condition)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        setBackgroundColor(ResLoader.getColor(R.color.white))
        setOnClickListener(R.id.search_tv_get)
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any? =
        KotlinJsonParser.parseManagerUserList(nr!!.text)

    override fun onNetworkSuccess(id: Int, result: Any?) {
        val response = result as ManagerUserResponse
        dismissLoadingDialog()
        if (response.success) {
            val data = ArrayList<ManagerUser>()
            data.addAll(response.data)
            // Rows that are already chosen are ticked before they are shown. For example, with
            // "u1" in the map and a response of "u1" and "u2", "u1" is shown ticked and "u2" stays
            // as it came. Marking response.data also marks data, because the copy holds the same
            // objects.
            if (mCurrentChooseManagerMap.isNotEmpty()) {
                for (d in response.data) {
                    if (mCurrentChooseManagerMap.containsKey(d.userID)) {
                        d.checked = true
                    }
                }
            }
            setData(data)
            invalidate()
            // getCount reflects the list just set, so a search with no matches shows the search
            // empty view.
            if (getCount() == 0)
                showEmptyView()
            else
                hideEmptyView()
        } else showToast("获取数据失败，请稍后再试~")
    }

    override fun onNetworkError(id: Int, error: NetError) {
        super.onNetworkError(id, error)
        dismissLoadingDialog()
        showToast("获取数据失败，请稍后再试~")
    }

    override fun onClick(v: View) {
        val condition = mEtCondition.text.toString().trim()
        if (TextUtils.isEmpty(condition)) {
            showToast("请输入搜索条件哦~")
        } else {
            showLoadingDialog()
            exeNetworkRequest(0, KotlinNetworkRequestFactory.getActivityManagerList(condition, 10000, 0, mActivityId))
        }
    }

    /**
     * Taps on rows whose isModify is false are ignored. For other rows, the tick and the map
     * change together, which keeps checked in step with map membership, and only the tapped row is
     * redrawn.
     */
    override fun onItemClick(view: View, position: Int) {
        val manager = getItem(position)
        if (manager.isModify) {
            if (manager.checked) {
                manager.checked = false
                mCurrentChooseManagerMap.remove(manager.userID)
            } else {
                manager.checked = true
                mCurrentChooseManagerMap[manager.userID] = manager
            }
            notifyItemChanged(position)
        }
    }

    override fun getEmptyView(): View = Utils.getEmptyViewForSearch(this)

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *>? {
        mAdapter = SingleManagerAdapter()
        return mAdapter
    }

    override fun getContentViewId(): Int = R.layout.activity_search

}
