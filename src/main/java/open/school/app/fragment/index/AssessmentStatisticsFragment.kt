/*
 * Loads a list of headmaster evaluation items from the network into the base swipe-refresh
 * recycler list, rendered by HeadmasterEvaluationAdapter. getDataFromNet sends the request,
 * parseNetworkResponse turns the returned text into the typed list, and a tap opens
 * HeadmasterEvaluationDetailActivity for that item. When the list is empty, the message shown
 * depends on whether the current term is the newest one.
 */
package open.school.app.fragment.index

import android.content.Intent
import android.view.View

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.response.IListResponse

import open.school.app.activity.index.HeadmasterEvaluationDetailActivity
import open.school.app.adapter.index.HeadmasterEvaluationAdapter
import open.school.app.bean.index.HeadmasterEvaluation
import open.school.app.fragment.base.BaseSRRecyclerFragment
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.utils.UserInfoUtil
import open.school.app.utils.Utils

/**
 * 查看测评结果
 */
class AssessmentStatisticsFragment : BaseSRRecyclerFragment<HeadmasterEvaluation>() {
    override fun getDataFromNet() {
        val request = KotlinNetworkRequestFactory.getHeadmasterEvaluationLList()
        // The request is sent with id 0, and parseNetworkResponse ignores what, so whatever text
        // comes back is parsed as an evaluation list.
        exeNetworkRequest(0, request)
    }

    override fun parseNetworkResponse(
        what: Int,
        text: String?
    ): IListResponse<HeadmasterEvaluation> {
        // text!! throws a NullPointerException if the response text is null; the cast gives the
        // parser's result the list type the base class expects.
        return KotlinJsonParser.parseHeadmasterEvaluationList(text!!) as IListResponse<HeadmasterEvaluation>
    }

    override fun onItemClick(v: View?, position: Int) {
        val intent = Intent(activity, HeadmasterEvaluationDetailActivity::class.java)
        // The detail screen reads the item's abilityPointId from the "id" extra.
        intent.putExtra("id", getItem(position).abilityPointId)
        startActivity(intent)
    }

    override fun getEmptyView(): View {
        // In the newest term the message asks the user to choose teacher ability points on a
        // computer; otherwise it says selection is outside its allowed time range.
        if (UserInfoUtil.isNewestTerm()) {
            return Utils.getEmptyView(activity, "请去电脑上选择教师能力测评点")
        }
        return Utils.getEmptyView(
            activity,
            "当前不在选择能力点时间范围内"
        )
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
        return HeadmasterEvaluationAdapter()
    }

    override fun getLimit(): Int {
        // Supplies 40 as the base class's list limit.
        return 40
    }


}
