/*
 * Lists the user's ability evaluations in pages of 40 through the BaseSRRecyclerActivity hooks.
 * Rows are parsed from the network text and shown by EvaluationAdapter. Tapping a row opens
 * EvaluationDetailActivity, passing the row's studentAbilityPointID under "id".
 */
package open.school.app.activity.index

import android.content.Intent
import android.view.View

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.response.IListResponse

import open.school.app.activity.base.BaseSRRecyclerActivity
import open.school.app.adapter.index.EvaluationAdapter
import open.school.app.bean.index.Evaluation
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.utils.UserInfoUtil
import open.school.app.utils.Utils

class EvaluationListActivity : BaseSRRecyclerActivity<Evaluation>() {
    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("能力测评")
    }

    override fun getDataFromNet() {
        // This request takes no limit or offset, unlike the other list screen.
        exeNetworkRequest(0, KotlinNetworkRequestFactory.getEvaluationList())
    }

    override fun parseNetworkResponse(what: Int, text: String?): IListResponse<Evaluation> {
        return KotlinJsonParser.parseEvaluationList(text!!)
    }

    override fun onItemClick(view: View, position: Int) {
        val intent = Intent(this, EvaluationDetailActivity::class.java)
        intent.putExtra("id", getItem(position).studentAbilityPointID)
        startActivity(intent)
    }

    override fun getEmptyView(): View {
        // The empty-list message depends on whether the current term is the newest. One message
        // points the user to choosing points on a computer; the other says the selection period is
        // closed.
        return if (UserInfoUtil.isNewestTerm()) {
            Utils.getEmptyView(this, "请去电脑上选择教师能力测评点")
        } else {
            Utils.getEmptyView(this, "当前不在选择能力点时间范围内")
        }
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *>? {
        return EvaluationAdapter()
    }

    override fun getLimit(): Int {
        // Replaces the base page size with 40 rows per page.
        return 40
    }
}
