/*
 * Lists the school's users with paging, a search box in the header and, when permitted, a
 * title-bar action that resets every user's password. The saved trans_role_id picks which
 * user-list request getDataFromNet sends; both requests carry the current search text and paging
 * values, and parseNetworkResponse turns each page into a list response. Searching, refresh and
 * the update_manager_list global notification all reload the list, and the last two also clear the
 * search. Tapping a row's action icon opens one shared operation popup for that user.
 */
package open.school.app.activity.user

import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.response.IListResponse
import lib.self.network.bean.NetworkListener
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.util.res.ResLoader
import lib.self.utils.InputUtil
import lib.self.utils.ToastUtil

import open.school.app.GlobalNotifier.TNotifyType
import open.school.app.R
import open.school.app.activity.base.BaseSRRecyclerActivity
import open.school.app.adapter.user.ManagerUserListAdapter
import open.school.app.bean.info.SchoolUser
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.network.response.StringResponse
import open.school.app.network.response.info.SchoolUserListResponse
import open.school.app.popup.UserOperationPopup
import open.school.app.sp.SpUser
import open.school.app.utils.DialogUtil
import open.school.app.utils.Utils

class ManagerUserListActivity : BaseSRRecyclerActivity<SchoolUser>(){

    /**
     * Created on first use and reused afterwards; showPopup swaps in the new user id before each
     * display.
     */
    private var mPopup: UserOperationPopup? = null

    /**
     * Overwritten in initData by the saved value, which defaults to 0; 0 selects the area-manager
     * request and any other value the head-master request.
     */
    var mTransRoleId: Int = -1

    private lateinit var mClearEditText:EditText
    /**
     * Trimmed search text sent with every list request; refresh resets it to empty.
     */
    var mQueryCondition:String = ""

    /**
     * Request id for the password reset, distinct from id 0 used for list loads.
     */
    val mResetAllPassword = 101

    override fun initData() {
        super.initData()
        mTransRoleId = SpUser.getInstance().getInt("trans_role_id",0);
    }

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("用户管理")
        // The reset action is added only when Utils.checkPermissionInList accepts this code.
        if (Utils.checkPermissionInList("Mobile4906")) {
            titleBar.addTextViewRight("全部重置密码", ResLoader.getColor(R.color.c_00bb72)) {
                showConfirmDialog()
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        }
    }

    fun showConfirmDialog(){
        val dialog = DialogUtil.getDoubleButtonDialog(this,"提示","是否将全部用户的密码进行重置","取消","确定")
        // Only the callback value 2 starts the reset; any other value does nothing here.
        dialog.setOnDialogClickListener { which ->
            if(which == 2) {
                resetAllPassword()
            }
        }
        dialog.show()
    }
    
    fun resetAllPassword() {
        showLoadingDialog();
        // This request passes its own listener, so its reply goes through the parser and callbacks
        // below rather than the list ones.
        exeNetworkRequest(mResetAllPassword, NetworkRequestFactory.resetAllPassword(),object :NetworkListener{
            override fun onNetworkResponse(id: Int, nr: NetworkResponse): Any {
                return JsonParser.parseStringResponse(nr.text);
            }

            override fun onNetworkProgress(id: Int, progress: Float, totalSize: Long) {
            }

            override fun onNetworkSuccess(id: Int, result: Any) {
                // The loading dialog is dismissed on both the success and the error paths.
                dismissLoadingDialog()
                result as StringResponse
                if (result.success) {
                    ToastUtil.showToastCenter(this@ManagerUserListActivity, "重置成功，新密码为：123456");
                } else {
                    showToast(result.errorMsg);
                }
            }

            override fun onNetworkError(id: Int, error: NetError) {
                dismissLoadingDialog()
                ToastUtil.showToastCenter(this@ManagerUserListActivity,"重置失败，请联系管理人员。");
                // The log tag is the request id, 101 here; an empty message is not logged.
                if (!TextUtils.isEmpty(error.message())) {
                    Log.e(id.toString(), error.message()!!)
                }
            }

        });
    }

    override fun getDataFromNet() {
        if (mTransRoleId == 0) {
            exeNetworkRequest(0,NetworkRequestFactory.getManagerUserListForAreaManager("",mQueryCondition,0L,getLimit(),getOffset()))
        } else {
            exeNetworkRequest(0,NetworkRequestFactory.getManagerUserListForHeadMaster("",mQueryCondition,0L,getLimit(),getOffset()))
        }
    }

    override fun parseNetworkResponse(what: Int, text: String): IListResponse<SchoolUser> {
        return JsonParser.parseSchoolUserList(text)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        mClearEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputUtil.hideKeyboardIfShow(mClearEditText)
                // Paging restarts from offset 0 so the new query is not applied at the old page
                // position.
                mOffset = 0
                mQueryCondition = mClearEditText.text.toString().trim()
                getDataFromNet()
            }
            // Returning true consumes every editor action, not only search.
            true
        }
    }

    override fun refresh() {
        // The query and the search box are cleared before super.refresh(), so the reload is sent
        // with an empty query.
        mQueryCondition = ""
        mClearEditText.setText("")
        super.refresh()
    }

    override fun getHeaderView(): View? {
        val headView = layoutInflater.inflate(R.layout.manager_list_head_view, null)
        mClearEditText = headView.findViewById(R.id.et_search)
        return headView
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *>? {
        return ManagerUserListAdapter()
    }

    override fun getEmptyView(): View {
        return Utils.getEmptyViewForSearch(this)
    }

    override fun getNoMoreDataView(): View {
        return Utils.getNoMoreDataView(this)
    }

    override fun onAdapterClick(position: Int, child: View) {
        super.onAdapterClick(position, child)
        when (child.id) {
            R.id.iv_action -> {
                val schoolUser = getItem(position)
                // Rows whose isOperation is false ignore the icon tap.
                if (schoolUser.isOperation) {
                    val userID = schoolUser.userID
                    showPopup(userID)
                }
            }
        }
    }

    private fun showPopup(userId: String) {
        if (mPopup != null) {
            mPopup!!.setUserId(userId)
            mPopup!!.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0)
        } else {
            mPopup = UserOperationPopup(this, userId)
            mPopup!!.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0)
        }
    }

    override fun onGlobalNotify(type: TNotifyType?, data: Any?) {
        super.onGlobalNotify(type, data)
        when (type) {
            TNotifyType.update_manager_list ->
            {
                refresh()
            }
            else -> {}
        }
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        // The base class handles the page first; an unsuccessful response only adds a toast of its
        // errorMsg.
        result as SchoolUserListResponse
        if(!result.success){
            showToast(result.errorMsg)
        }
    }

    override fun finish() {
        // The keyboard is hidden before super.finish() so it does not stay open for the search
        // field after closing.
        InputUtil.hideKeyboardIfShow(mClearEditText)
        super.finish()
    }


}
