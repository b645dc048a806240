/*
 * Shows a paged list of school self-assessments and decides how a tap opens
 * CapabilityDetailsActivity. getDataFromNet passes the base class's limit and offset to the list
 * request. Outside the newest term, or when an item is commented and the user is not its owner,
 * the detail screen opens directly. In every other case, checkAbilityStatus first sends a check
 * request and opens the screen only if the server reports success; otherwise it shows the server's
 * error in a centred toast. An after_evaluation_refresh notification reloads the list.
 */
package open.school.app.fragment.index

import android.content.Intent
import android.view.View

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.response.IListResponse
import lib.self.network.bean.NetworkListener
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.utils.ToastUtil

import open.school.app.GlobalNotifier
import open.school.app.activity.index.CapabilityDetailsActivity
import open.school.app.adapter.ability.SchoolSelfAssessmentAdapter
import open.school.app.bean.ability.SelfAssessment
import open.school.app.fragment.base.BaseSRRecyclerFragment
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.StringResponse
import open.school.app.utils.UserInfoUtil
import open.school.app.utils.Utils

class SchoolSelfAssessmentFragment : BaseSRRecyclerFragment<SelfAssessment>() {

    override fun parseNetworkResponse(
        what: Int,
        text: String?
    ): IListResponse<SelfAssessment> {
        // text!! throws if the response text is null.
        return KotlinJsonParser.parseSchoolSelfAssessmentResponse(text!!) as IListResponse<SelfAssessment>
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
        return SchoolSelfAssessmentAdapter()
    }

    override fun getDataFromNet() {
        val request =
            NetworkRequestFactory.getSchoolSelfAssessmentList(getLimit(), getOffset())
        exeNetworkRequest(0, request)
    }

    override fun getEmptyView(): View {
        // The empty text for a list with no items.
        return Utils.getEmptyView(activity, "空空如也")
    }

    override fun getNoMoreDataView(): View {
        return Utils.getNoMoreDataView(activity)
    }

    override fun onItemClick(v: View?, position: Int) {
        super.onItemClick(v, position)
        // The cast assumes getItem returns a SelfAssessment and throws a ClassCastException
        // otherwise.
        val item = getItem(position) as SelfAssessment
        // Routing example: in the newest term, with commentState true and ownerState false, the
        // screen opens directly with isEvaluation 1 and showTaskResult false. With ownerState
        // true, or with commentState false, the check request runs first.
        if (UserInfoUtil.isNewestTerm()) {
            if (item.commentState) {
                if (item.ownerState) {
                    checkAbilityStatus(item, 0)
                } else {
                    val intent = Intent(activity, CapabilityDetailsActivity::class.java)
                    intent.putExtra("id", item.studentEvaluationID)
                    intent.putExtra("isEvaluation", 1)
                    intent.putExtra("from", 2)
                    intent.putExtra("ownerState", item.ownerState)
                    intent.putExtra("showTaskResult", item.ownerState)
                    startActivity(intent)
                }
            } else {
                checkAbilityStatus(item, 0)
            }
        } else {
            val intent = Intent(activity, CapabilityDetailsActivity::class.java)
            intent.putExtra("id", item.studentEvaluationID)
            intent.putExtra("isEvaluation", 1)
            intent.putExtra("from", 2)
            // Outside the newest term, ownerState is always sent as false, while showTaskResult
            // still carries the item's real ownerState.
            intent.putExtra("ownerState", false)
            intent.putExtra("showTaskResult", item.ownerState)
            startActivity(intent)
        }

    }

    /**
     * Both callers pass 0, so a screen opened through this check gets isEvaluation 0, while the
     * direct paths send 1.
     */
    private fun checkAbilityStatus(item: SelfAssessment, isEvaluation: Int) {
        // Sends the item's studentEvaluationID together with the fixed query text "schoolType=1".
        val request = NetworkRequestFactory.checkSchoolSelfAssessment(
            item.studentEvaluationID,
            "schoolType=1"
        )
        exeNetworkRequest(1, request, object : NetworkListener {

            override fun onNetworkResponse(id: Int, nr: NetworkResponse): Any {
                // The reply is parsed as a StringResponse; only its success flag and errorMsg are
                // used.
                return JsonParser.parseStringResponse(nr.text)
            }

            override fun onNetworkProgress(id: Int, progress: Float, totalSize: Long) {

            }

            override fun onNetworkSuccess(id: Int, result: Any) {
                val resp = result as StringResponse
                if (resp.success) {
                    val intent = Intent(activity, CapabilityDetailsActivity::class.java)
                    intent.putExtra("id", item.studentEvaluationID)
                    intent.putExtra("isEvaluation", isEvaluation)
                    intent.putExtra("from", 2)
                    intent.putExtra("ownerState", item.ownerState)
                    // After a successful check, showTaskResult is always true, whatever the item's
                    // ownerState.
                    intent.putExtra("showTaskResult", true)
                    startActivity(intent)
                } else {
                    ToastUtil.showToastCenter(activity, resp.errorMsg)
                }
            }

            // Network errors are ignored: no toast appears and no screen opens.
            override fun onNetworkError(id: Int, error: NetError) {}
        })
    }


    override fun onGlobalNotify(type: GlobalNotifier.TNotifyType?, data: Any?) {
        super.onGlobalNotify(type, data)
        if (type === GlobalNotifier.TNotifyType.after_evaluation_refresh) {
            // Reloads the list through the base class's refresh().
            refresh()
        }
    }
}
