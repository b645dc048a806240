/*
 * Lists registration entries for one activity and audit state, with pass and send-back actions on
 * each row. The list request is paged by the base class and parsed in parseNetworkResponse.
 * onNetworkSuccess then stores the server total for the next request and publishes the row count
 * under a notice chosen by audit state. Each row action sends a one-user audit request with its
 * own listener and reloads the list on success. A send-back also publishes update_item_count,
 * which makes instances with audit state 2 reload. getInstance puts the state and activity id both
 * in fields and in the arguments.
 */
package open.school.app.fragment.huodong

import android.os.Bundle
import android.view.View
import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.response.IListResponse
import lib.self.network.bean.NetworkListener
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.adapter.huodong.RegistrationReviewAdapter
import open.school.app.bean.huodong.RegistrationReview
import open.school.app.bean.huodong.RegistrationReviewAuditRequest
import open.school.app.bean.huodong.RegistrationReviewResponse
import open.school.app.fragment.base.BaseSRRecyclerFragment
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.StringResponse
import open.school.app.utils.Utils

class RegistrationReviewFragment : BaseSRRecyclerFragment<RegistrationReview>() {

    /**
     * Total from the last list response, sent back with the next list request; it is 0 before any
     * response.
     */
    var mTotal = 0
    /**
     * Stays -1 until getInstance or the arguments set it. The state is passed to the adapter and
     * the list request, and the value 2 selects the registration_not_pass notice and the reload on
     * update_item_count.
     */
    var mAuditState = -1
    var mActivityId = -1
    /**
     * Request ids that tell the list result apart from the two audit results.
     */
    var kGetList = 101
    var kAuditPass = 102
    var kAuditNotPass = 103
    var mCurrentPosition = -1

    override fun initData() {
        super.initData()
        // A fragment that the system recreates gets its state back from the arguments.
        arguments?.let {
            // The default is the current field value, so a missing key keeps whatever getInstance
            // set.
            mAuditState = it.getInt("audit_state", mAuditState)
            mActivityId = it.getInt("activity_id", mActivityId)
        }
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *>? {
        // The adapter reads mAuditState when it is created, so the state must already be known at
        // that point.
        return RegistrationReviewAdapter.newInstance(mAuditState)
    }

    override fun getDataFromNet() {
        // A result for kGetList is parsed by parseNetworkResponse and then handled in
        // onNetworkSuccess.
        exeNetworkRequest(
            kGetList,
            NetworkRequestFactory.getMemberApprovalList(
                mActivityId, mAuditState, limit, offset,
                mTotal
            )
        )
    }

    override fun parseNetworkResponse(what: Int, text: String?): IListResponse<RegistrationReview>? {
        return KotlinJsonParser.parseRegistrationReviewResponse(text!!)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        // Only list results are handled here; the audit requests deliver to their own listeners.
        if (id == kGetList) {
            val bean = result as RegistrationReviewResponse
            if (bean.success) {
                mTotal = bean.instance.total
                // For example, state 2 with 7 rows in this response publishes
                // registration_not_pass with 7, and any other state publishes registration_pass.
                // The count is the size of this page's data, not mTotal.
                if (mAuditState == 2) {
                    GlobalNotifier.getInstance()
                        .publish(GlobalNotifier.TNotifyType.registration_not_pass, bean.data.size)
                } else {
                    GlobalNotifier.getInstance()
                        .publish(GlobalNotifier.TNotifyType.registration_pass, bean.data.size)
                }
            } else {
                showToast(bean.errorMsg)
            }
        }
    }

    override fun onAdapterClick(position: Int, view: View?) {
        super.onAdapterClick(position, view)
        // Both action branches use the row fetched here.
        val bean = getItem(position)
        mCurrentPosition = position
        when (view?.id) {
            R.id.tv_send_back -> {
                // Each audit request carries a one-element id list, holding only the clicked row's
                // user.
                val mList = ArrayList<String>()
                mList.add(bean.userID)
                val request = RegistrationReviewAuditRequest(mActivityId, mList)
                exeNetworkRequest(kAuditNotPass,
                    NetworkRequestFactory.saveAwaitApprovalMemberUnPass(request),
                    object : NetworkListener {
                        override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
                            return JsonParser.parseStringResponse(nr!!.text)
                        }

                        override fun onNetworkSuccess(
                            id: Int,
                            result: Any?
                        ) {
                            // This repeats the check on the id passed to exeNetworkRequest above.
                            if (id == kAuditNotPass) {
                                val bean = result as StringResponse
                                if (bean.success) {
                                    GlobalNotifier.getInstance()
                                        .publish(GlobalNotifier.TNotifyType.update_item_count)
                                    refresh()
                                    showToast("退回成功")
                                } else showToast(bean.errorMsg)
                            }
                        }

                        // A failed audit request shows no message and leaves the list as it is.
                        override fun onNetworkError(
                            id: Int,
                            error: NetError?
                        ) {

                        }

                        override fun onNetworkProgress(
                            id: Int,
                            progress: Float,
                            total: Long
                        ) {

                        }
                    })
            }
            R.id.tv_pass -> {

                val mList = ArrayList<String>()
                mList.add(bean.userID)
                val request = RegistrationReviewAuditRequest(mActivityId, mList)
                exeNetworkRequest(kAuditPass,
                    NetworkRequestFactory.saveAwaitApprovalMember(request),
                    object : NetworkListener {
                        override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
                            return JsonParser.parseStringResponse(nr!!.text)
                        }

                        override fun onNetworkSuccess(
                            id: Int,
                            result: Any?
                        ) {
                            if (id == kAuditPass) {
                                val bean = result as StringResponse
                                if (bean.success) {
                                    // A successful pass reloads only this list and publishes no
                                    // notice.
                                    refresh()
                                    showToast("通过成功")
                                } else {
                                    showToast(bean.errorMsg)
                                }
                            }
                        }

                        override fun onNetworkError(
                            id: Int,
                            error: NetError?
                        ) {

                        }

                        override fun onNetworkProgress(
                            id: Int,
                            progress: Float,
                            total: Long
                        ) {

                        }
                    })
            }
        }
    }

    override fun getEmptyView(): View {
        return Utils.getEmptyViewWithSpace(activity, "暂无数据", 800, true)
    }

    override fun onGlobalNotify(type: GlobalNotifier.TNotifyType?, data: Any?) {
        super.onGlobalNotify(type, data)
        // Only update_item_count triggers a reload, and only in instances whose audit state is 2.
        if (type === GlobalNotifier.TNotifyType.update_item_count) {
            if (mAuditState == 2) {
                refresh()
            }
        }
    }

    companion object {
        fun getInstance(auditState: Int, activityId: Int): RegistrationReviewFragment {
            val fragment = RegistrationReviewFragment()
            // The fields are set for immediate use; the Bundle copies are what initData reads back
            // if the fragment is recreated.
            fragment.mActivityId = activityId
            fragment.mAuditState = auditState
            fragment.arguments = Bundle().apply {
                putInt("audit_state", auditState)
                putInt("activity_id", activityId)
            }
            return fragment
        }
    }
}
