/*
 * Shows a user's role groups as a tree of parent items, each holding a roleArray of child roles,
 * so the roles can be edited. After loading, it remembers the child that was already checked in
 * the area-tagged group and in the other group. A tap on a child toggles it and unchecks its
 * siblings, so each group keeps at most one checked role. Confirm collects the IDs of the
 * remembered roles that are still checked and posts them with the user id. On success it returns
 * the chosen names, joined with "/", as the "data" result and finishes.
 */
package open.school.app.activity.user

import android.app.Activity
import android.content.Intent
import android.view.View

import lib.self.adapter.recycler.MultiTreeRecyclerAdapterEx
import lib.self.bean.TreeBean
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.util.res.ResLoader

import open.school.app.R
import open.school.app.activity.base.BaseTreeRecyclerActivity
import open.school.app.adapter.user.SelectRoleAdapter
import open.school.app.bean.mine.RoleInfo
import open.school.app.bean.user.RoleListResponse
import open.school.app.bean.user.RoleParentItem
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.StringResponse
import open.school.app.post.user.UpdateUser
import open.school.app.utils.Utils

/**
 * 描述　: 修改角色 - 列表页
 */

class SelectRoleListActivity : BaseTreeRecyclerActivity<RoleParentItem,RoleInfo>() {

    /**
     * Compared with RoleParentItem.role; any group whose role is not "areaRole" is treated as the
     * school group.
     */
    companion object{
        const val mAreaRoleTag = "areaRole"
        const val mSchoolRoleTag = "schoolRole"
    }

    /**
     * These hold references to child items inside the loaded data, so changes to isChecked on the
     * list items are seen through them.
     */
    private var mAreaRole: RoleInfo? = null
    private var mSchoolRole: RoleInfo? = null
    private var mUserId: String = ""
    /**
     * Request ids that route onNetworkResponse and onNetworkSuccess between loading the list and
     * saving it.
     */
    private val mGetRoleList = 101
    private val mCommitRoleList = 102

    override fun initData() {
        super.initData()
        if (intent != null){
            mUserId = intent.getStringExtra("user_id").toString()
        }
    }

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("修改角色")
        titleBar.addTextViewRight("确定", ResLoader.getColor(R.color.dark_green)){
            commit()
        }
    }

    override fun setViewsValue() {
        super.setViewsValue()
        getDataFromNet()
    }

    /**
     * Worked example: area role with roleID 3 checked and school role unchecked gives the list
     * [3]; a role that was remembered but later unchecked is left out.
     */
    fun commit(){
        val userRoleIDList = ArrayList<Int>()
        mAreaRole?.let {role ->
            if (role.isChecked) userRoleIDList.add(role.roleID)
        }
        mSchoolRole?.let {role ->
            if (role.isChecked) userRoleIDList.add(role.roleID)
        }

        val list: List<Int> = userRoleIDList
        // With neither role checked, nothing is sent.
        if (Utils.isEmpty(list)){
            showToast("请选择角色")
            return
        }
        // The loading dialog is dismissed when the commit response reaches onNetworkSuccess.
        showLoadingDialog()
        val post = UpdateUser.Builder()
            .userId(mUserId)
            .roleIDList(list)
            .build()
        exeNetworkRequest(mCommitRoleList,NetworkRequestFactory.updateUserByUserId(post))
    }

    override fun getDataFromNet() {
        // The view state is set to 1 before loading, to 0 after a successful load and to 2 when
        // the load fails.
        setViewState(1)
        exeNetworkRequest(mGetRoleList, NetworkRequestFactory.getRoleListForUpdate(mUserId))
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        return if (id == mGetRoleList){
            KotlinJsonParser.parseGetRoleList(nr!!.text)
        } else{
            JsonParser.parseStringResponse(nr!!.text)
        }
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        if (id == mGetRoleList){
            val response = result as RoleListResponse
            if (response.success){
                setData(response.data)
                // If a group has more than one checked child, the last one found is the one
                // remembered.
                for (role in data){
                    for (r in role.roleArray){
                        if (r.isChecked){
                            if (mAreaRoleTag == role.role){
                                mAreaRole = r
                            } else{
                                mSchoolRole = r
                            }
                        }
                    }
                }
                setViewState(0)
            } else{
                setViewState(2)
                showToast(response.errorMsg)
            }
        } else{
            dismissLoadingDialog()
            val response = result as StringResponse
            if (response.success){
                // Name example: area "A" and school "B" both checked gives "A/B", only area gives
                // "A" and only school gives "B"; the slash is added only when both are checked.
                val sb = StringBuilder()
                mAreaRole?.let {role ->
                    if (role.isChecked){
                        sb.append(role.roleName)
                        mSchoolRole?.let {
                            if (it.isChecked) sb.append("/")
                        }
                    }
                }

                mSchoolRole?.let {role ->
                    if (role.isChecked){
                        sb.append(role.roleName)
                    }
                }
                val intent = Intent()
                intent.putExtra("data",sb.toString())
                setResult(Activity.RESULT_OK,intent)
                finish()
            } else{
                showToast(response.errorMsg)
            }
        }
    }

    override fun onNetworkError(id: Int, error: NetError?) {
        super.onNetworkError(id, error)
        // Only a failed load changes the view state; a failed commit is left to the base class.
        if (id == mGetRoleList)
            setViewState(2)
    }

    override fun onChildItemClick(view: View?, position: Int, parentPosition: Int, childPosition: Int) {
        super.onChildItemClick(view, position, parentPosition, childPosition)
        // The tapped child's group is looked up by the adapter position.
        val parentItem = getParentItem(position)
        for ((i,childData) in parentItem.roleArray.withIndex()){
            if (i == childPosition){
                // Unchecking also clears the remembered role for the group, and the !! throws if
                // that group has no remembered role.
                if (childData.isChecked){
                    childData.isChecked = false
                    if (mAreaRoleTag == parentItem.role){
                        mAreaRole!!.isChecked = false
                    } else{
                        mSchoolRole!!.isChecked = false
                    }
                } else{
                    // The newly checked child becomes the remembered role for its group; any
                    // earlier choice in the same group is a sibling and is unchecked by the else
                    // branch below.
                    childData.isChecked = true
                    if (mAreaRoleTag == parentItem.role){
                        mAreaRole = childData
                    } else{
                        mSchoolRole = childData
                    }
                }

            } else{
                // Unchecking every other child keeps each group single-choice.
                childData.isChecked = false
            }
        }
        // Refreshes the whole list because several children in the group may have changed.
        adapter.notifyDataSetChanged()
    }

    override fun initAdapter(): MultiTreeRecyclerAdapterEx<out TreeBean<*>, *, *> {
        return SelectRoleAdapter()
    }

}
