/*
 * Searches an activity's members by keyword and lets the user act on each result through the row's
 * action button. A search sends the KGetMemberList request and fills the list from its
 * SimpleUserListResponse, with an empty view when nothing matches. Tapping tv_action remembers the
 * row in mUser and sends KHandleMember. On success that row is dropped locally and
 * update_member_list is published. mType comes from the intent and is shared by the adapter, both
 * requests and the success toast.
 */
package open.school.app.activity.huodong

import android.text.TextUtils
import android.view.View
import android.widget.EditText

import java.util.HashMap

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.util.res.ResLoader

import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.base.BaseRecyclerActivity
import open.school.app.adapter.huodong.create.ChooseMemberByTypeAdapter
import open.school.app.bean.huodong.create.ManagerUser
import open.school.app.bean.huodong.create.SimpleUser
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.StringResponse
import open.school.app.network.response.huodong.create.SimpleUserListResponse
import open.school.app.utils.Utils

class SearchMemberByTypeActivity : BaseRecyclerActivity<SimpleUser>() {

    private var mUser: SimpleUser? = null

    private var mType: Int = 0
    private var mActivityId: Int = 0
    private lateinit var mEtCondition: EditText
    private var mCurrentChooseManagerMap: HashMap<String, ManagerUser>? = null
    /**
     * Request ids tell the two requests apart in the shared network callbacks.
     */
    private val KHandleMember = 101
    private val KGetMemberList = 102

    override fun initData() {
        super.initData()
        mActivityId = intent.getIntExtra("activity_id", 0)
        mType = intent.getIntExtra("type", 0)
    }


    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("搜索成员")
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

    /**
     * Runs before onNetworkSuccess. The member list is parsed as SimpleUserListResponse and any
     * other id as StringResponse, and onNetworkSuccess casts with the same split, so the two must
     * stay in step.
     */
    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        return if (id == KGetMemberList) {
            KotlinJsonParser.parseSimpleUserList(nr!!.text)
        } else {
            JsonParser.parseStringResponse(nr!!.text)
        }
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        dismissLoadingDialog()
        if (id == KGetMemberList) {
            result as SimpleUserListResponse
            if (result.success) {
                setData(result.data)
                invalidate()
                // The count after setData decides between the empty view and the list. A search
                // with no matches shows the search empty view.
                if (count == 0) {
                    showEmptyView()
                } else {
                    hideEmptyView()
                }
            } else {
                showToast(result.errorMsg)
            }
        } else {
            result as StringResponse
            if (result.success) {
                // mType 1 reports a removal and any other value reports an addition.
                if (mType == 1) {
                    showToast("移除成功")
                } else {
                    showToast("添加成功")
                }
                // Removes whichever row was tapped last, because mUser is overwritten on every
                // adapter click.
                data.remove(mUser)
                invalidate()
                if (count == 0) {
                    showEmptyView()
                } else {
                    hideEmptyView()
                }
                // Tells other listeners that the member list changed.
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_member_list)
            }
        }
    }

    /**
     * A failure of either request shows the same toast.
     */
    override fun onNetworkError(id: Int, error: NetError?) {
        super.onNetworkError(id, error)
        dismissLoadingDialog()
        showToast("获取数据失败，请稍后再试~")
    }

    override fun onClick(v: View?) {
        // The keyword is trimmed, so input made only of spaces counts as empty and is rejected.
        val keyWords = mEtCondition.text.toString().trim()
        if (TextUtils.isEmpty(keyWords)) {
            showToast("请输入搜索条件哦~")
        } else {
            showLoadingDialog()
            // Only mActivityId, the keyword and mType vary. Every other argument to
            // getPublishedByUserList is a fixed constant.
            exeNetworkRequest(
                KGetMemberList,
                KotlinNetworkRequestFactory.getPublishedByUserList(
                    "",
                    mActivityId,
                    "",
                    10000,
                    0,
                    keyWords,
                    0,
                    mType
                )
            )
        }

    }


    private fun handleMemberByType(type: Int, userId: String) {
        // The screen's mType is sent as the action type together with the tapped user's id.
        exeNetworkRequest(
            KHandleMember,
            KotlinNetworkRequestFactory.handleMember(mActivityId, type, userId)
        )
    }

    override fun onAdapterClick(position: Int, view: View?) {
        super.onAdapterClick(position, view)
        mUser = getItem(position)
        // Only the tv_action view sends a request. Clicks on other views just record mUser.
        when (view!!.id) {
            R.id.tv_action -> {
                handleMemberByType(mType, mUser!!.userID)
            }
        }
    }

    override fun getEmptyView(): View {
        return Utils.getEmptyViewForSearch(this@SearchMemberByTypeActivity)
    }

    /**
     * The adapter is built from mType, so initData has to read the intent before initAdapter runs.
     */
    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> = ChooseMemberByTypeAdapter.newInstance(mType)

    override fun getContentViewId() = R.layout.activity_search
}
