/*
 * Lists the users of one activity for one member type and lets each row's action button add or
 * remove that user through a server call. Page loads go out under request id 0 and are parsed as
 * SimpleUser lists, while the member action goes out under KHandleMember; both onNetworkResponse
 * and onNetworkSuccess branch on that id. The tapped user is kept in mUser from the click until
 * the reply. A successful reply is published through GlobalNotifier, and onGlobalNotify handles
 * those notices by moving the user between the type-1 list and the other list.
 */
package open.school.app.fragment.huodong

import android.view.View
import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.response.IListResponse
import lib.self.ex.response.IResponse
import lib.self.network.bean.NetworkResponse
import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.adapter.huodong.create.ChooseMemberByTypeAdapter
import open.school.app.bean.huodong.create.SimpleUser
import open.school.app.fragment.base.BaseSRRecyclerFragment
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.StringResponse
import open.school.app.utils.Utils

class SelectMemberListFragment : BaseSRRecyclerFragment<SimpleUser>() {
    /**
     * Set on every row click and read when the member reply arrives. It becomes the payload of the
     * add or delete notice.
     */
    var mUser: SimpleUser? = null
    private var mActivityId = 0
    /**
     * Decides which notice a successful action sends: type 1 publishes delete_member, and any
     * other value publishes add_member. It stays -1 unless newInstance sets it.
     */
    private var mType = -1
    /**
     * Request id that keeps the member action apart from page loads, which use 0.
     */
    private val KHandleMember = 101

    override fun getDataFromNet() {
        exeNetworkRequest(0, KotlinNetworkRequestFactory.getPublishedByUserList("", mActivityId, "", limit, offset, "", 0, mType))
    }

    override fun parseNetworkResponse(what: Int, text: String?): IListResponse<SimpleUser> {
        return KotlinJsonParser.parseSimpleUserList(text!!)
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        return if (id == KHandleMember) {
            JsonParser.parseStringResponse(nr!!.text)
        } else KotlinJsonParser.parseSimpleUserList(nr!!.text)
    }

    override fun getEmptyView(): View {
        return Utils.getEmptyView(activity)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        if (id == KHandleMember) {
            val sr = result as StringResponse
            // A reply without success is dropped, with no toast and no notice.
            if (sr.success) {
                if (mType == 1) {
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.delete_member, mUser)
                    showToast("移除成功")
                } else {
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.add_member, mUser)
                    showToast("添加成功")
                }
            }
        } else {
            super.onNetworkSuccess(id, result)
        }
    }

    override fun getNoMoreDataView(): View {
        return Utils.getNoMoreDataView(activity)
    }

    override fun onAdapterClick(position: Int, view: View?) {
        super.onAdapterClick(position, view)
        mUser = getItem(position)
        if (view!!.id == R.id.tv_action) {
            // Sends the fragment's own type, so one list only ever adds or only ever removes.
            handleMemberByType(mType, mUser!!.userID)
        }
    }

    private fun handleMemberByType(type: Int, userId: String) {
        exeNetworkRequest(KHandleMember, KotlinNetworkRequestFactory.handleMember(mActivityId, type, userId))
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
        return ChooseMemberByTypeAdapter.newInstance(mType) as MultiRecyclerAdapterEx<*, *>
    }

    override fun onGlobalNotify(type: GlobalNotifier.TNotifyType?, data: Any?) {
        super.onGlobalNotify(type, data)
        when (type) {
            // The two list kinds mirror each other. A deleted member leaves the type-1 list and is
            // put at the top of any other list, and add_member does the reverse. Removal finds the
            // user by SimpleUser equality.
            GlobalNotifier.TNotifyType.delete_member -> {
                if (mType == 1) {
                    getData().remove(data as SimpleUser)
                } else {
                    getData().add(0, data as SimpleUser)
                }
                invalidate()
            }
            GlobalNotifier.TNotifyType.add_member -> {
                if (mType == 1) {
                    getData().add(0, data as SimpleUser)
                } else {
                    getData().remove(data as SimpleUser)
                }
                invalidate()
            }
            // A full reload from the server, instead of patching single rows.
            GlobalNotifier.TNotifyType.update_member_list -> refresh()
            else -> {}
        }
    }

    companion object {
        /**
         * Sets mActivityId and mType on the new instance. Both are sent with every page request.
         */
        fun newInstance(activityId: Int, type: Int): SelectMemberListFragment {
            val fragment = SelectMemberListFragment()
            fragment.mActivityId = activityId
            fragment.mType = type
            return fragment
        }
    }
}
