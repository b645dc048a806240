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
import open.school.app.adapter.huodong.create.SingleUserAdapter
import open.school.app.bean.huodong.create.SimpleUser
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.huodong.create.SimpleUserListResponse
import open.school.app.utils.DataUtil
import open.school.app.utils.Utils

/**
 * @describe: 搜索活动成员
 */

class SearchMemberActivity : BaseRecyclerActivity<SimpleUser>() {

    private lateinit var mEtCondition: EditText
    private var mAdapter: SingleUserAdapter? = null
    /**
     * Working selection keyed by userID. It starts as a copy of the shared selection in DataUtil
     * and is written back only when the user confirms, so leaving the screen without confirming
     * leaves the shared selection unchanged.
     */
    private lateinit var mCurrentChooseTeacherMap: HashMap<String, SimpleUser>

    override fun getContentViewId(): Int {
        return R.layout.activity_search
    }
    override fun initData() {
        initCurrentMap()
    }

    private fun initCurrentMap() {
        mCurrentChooseTeacherMap= hashMapOf()
        if (DataUtil.getChooseTeacherMap().isNotEmpty()) {
            // Entries are copied one by one into a fresh map, so adding or removing here does not
            // touch DataUtil's map. The user objects themselves are shared, not cloned.
            DataUtil.getChooseTeacherMap().keys.forEach {
                DataUtil.getChooseTeacherMap()[it]?.also { user ->
                    mCurrentChooseTeacherMap[it] = user
                }
            }
        }
    }
    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("搜索活动成员")
        titleBar.addTextViewRight("确定", ContextCompat.getColor(this, R.color.c_00bb72), View.OnClickListener {
            // Confirming with nothing selected is refused with a toast, and the screen stays open.
            if (!mCurrentChooseTeacherMap.isNullOrEmpty()) {
                val returnIntent = Intent()
                // The selection travels back through DataUtil rather than the result intent, which
                // carries no extras.
                DataUtil.setChooseTeacherMap(mCurrentChooseTeacherMap)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }else{
                showToast("您还没有选择活动成员哦~")
            }
        })
    }

    override fun findViews() {
        super.findViews()
        mEtCondition = findViewById(R.id.search_et_condition)

    }

    override fun setViewsValue() {
        super.setViewsValue()
        setBackgroundColor(ResLoader.getColor(R.color.white))

        // Registers the search button so its taps reach onClick below.
        setOnClickListener(R.id.search_tv_get)
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        // Parses the raw response text into a SimpleUserListResponse for onNetworkSuccess. A null
        // response throws here.
        return KotlinJsonParser.parseSimpleUserList(nr!!.text)
    }

    override fun onNetworkSuccess(id: Int, `object`: Any?) {
        val response= `object` as SimpleUserListResponse
        dismissLoadingDialog()
        if (response.success) {
            val showList = ArrayList<SimpleUser>()
            showList.addAll(response.data)
            if (!mCurrentChooseTeacherMap.isNullOrEmpty()) {
                // Marks results that are already in the working selection as checked. showList
                // holds the same objects, so the marks show in the list. For example, if user A
                // was picked in an earlier search and comes back again, A appears checked.
                for (user in response.data) {
                    if (mCurrentChooseTeacherMap.containsKey(user.userID)) {
                        user.checked = true
                    }
                }
            }
            setData(showList)
            invalidate()
            // Shows the empty view when the search returned no users.
            if (count == 0) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
        } else {
            showToast("获取数据失败，请稍后再试~")
        }
    }

    override fun onNetworkError(id: Int, error: NetError?) {
        super.onNetworkError(id, error)
        // The error path also closes the loading dialog opened in onClick.
        dismissLoadingDialog()
        showToast("获取数据失败，请稍后再试~")
    }

    override fun getEmptyView(): View {
        return Utils.getEmptyViewForSearch(this)
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
        mAdapter = SingleUserAdapter()
        return mAdapter as SingleUserAdapter
    }

    override fun onClick(v: View?) {
        // The input is trimmed, so input of only spaces counts as empty and no request is sent.
        val condition = mEtCondition.text.toString().trim()
        if (TextUtils.isEmpty(condition)) {
            showToast("请输入搜索条件哦~")
            return
        }
        showLoadingDialog()
        // The handlers below do not check the request id. The reply comes back through
        // onNetworkResponse, then onNetworkSuccess or onNetworkError.
        exeNetworkRequest(0, KotlinNetworkRequestFactory.getPublishedByUserList(10000, 0, condition))
    }

    override fun onItemClick(view: View?, position: Int) {
        val item = getItem(position)
        // A tap toggles the item. Its checked flag and its presence in the working map, keyed by
        // userID, are kept in step.
        if (item.checked) {
            //已选中，反选
            item.checked = false
            mCurrentChooseTeacherMap.remove(item.userID)
        } else {
            //未选中，选中
            item.checked = true
            mCurrentChooseTeacherMap[item.userID]=item
        }
        // Redraws only the tapped row to show its new check state.
        notifyItemChanged(position)
    }

}
