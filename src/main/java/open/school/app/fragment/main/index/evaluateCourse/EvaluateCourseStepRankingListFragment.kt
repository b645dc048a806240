/*
 * Shows a paged list of step rankings on a white background, fetched 15 at a time with the base
 * fragment's limit and offset. The response text is parsed into step ranking beans, and
 * EvaluateCourseStepRankingAdapter renders them. Unlike the lecturer ranking list, this one keeps
 * the base class's useLazyLoad.
 */
package open.school.app.fragment.main.index.evaluateCourse

import android.view.View

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.response.IListResponse
import lib.self.util.res.ResLoader

import open.school.app.R
import open.school.app.adapter.index.evaluateCourse.EvaluateCourseStepRankingAdapter
import open.school.app.bean.index.evaluateCourse.EvaluateCourseStepRanking
import open.school.app.fragment.base.BaseSRRecyclerFragment
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.utils.Utils

class EvaluateCourseStepRankingListFragment : BaseSRRecyclerFragment<EvaluateCourseStepRanking>() {

    override fun setViewsValue() {
        super.setViewsValue()
        setBackgroundColor(ResLoader.getColor(R.color.white))
    }

    override fun getDataFromNet() {
        // Only request id 0 is sent, so the parser below ignores what; the limit and offset choose
        // the page.
        exeNetworkRequest(0, KotlinNetworkRequestFactory.getEvaluateCourseStepRankingList(getLimit(), getOffset()))
    }

    override fun parseNetworkResponse(what: Int, text: String?): IListResponse<EvaluateCourseStepRanking>
            = KotlinJsonParser.parseEvaluateCourseStepRankingList(text!!)

    override fun getEmptyView(): View = Utils.getEmptyView(activity)

    override fun getNoMoreDataView(): View = Utils.getNoMoreDataView(activity)

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> = EvaluateCourseStepRankingAdapter()

    override fun getLimit(): Int = 15
}
