/*
 * Shows a paged list of lecturer rankings on a white background. Each page is fetched with the
 * current limit and offset, the response text is parsed into ranking beans, and
 * EvaluateCourseLecturerRankingAdapter renders them. The base recycler fragment drives these
 * calls, and this class only supplies the request, parser, views and settings.
 */
package open.school.app.fragment.main.index.evaluateCourse

import android.view.View

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.response.IListResponse
import lib.self.util.res.ResLoader

import open.school.app.R
import open.school.app.adapter.index.evaluateCourse.EvaluateCourseLecturerRankingAdapter
import open.school.app.bean.index.evaluateCourse.EvaluateCourseLecturerRanking
import open.school.app.fragment.base.BaseSRRecyclerFragment
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.utils.Utils

class EvaluateCourseLecturerRankingListFragment : BaseSRRecyclerFragment<EvaluateCourseLecturerRanking>() {

    override fun setViewsValue() {
        super.setViewsValue()
        setBackgroundColor(ResLoader.getColor(R.color.white))
    }

    override fun getDataFromNet() {
        // Only request id 0 is ever sent, so parseNetworkResponse never looks at its what
        // argument; the limit and offset select the page of rankings.
        exeNetworkRequest(0, KotlinNetworkRequestFactory.getEvaluateCourseLecturerRanking(getLimit(), getOffset()))
    }

    override fun parseNetworkResponse(what: Int, text: String?): IListResponse<EvaluateCourseLecturerRanking> =
        KotlinJsonParser.parseEvaluateCourseLecturerRankingList(text!!)

    override fun getEmptyView(): View = Utils.getEmptyView(activity)

    override fun getNoMoreDataView(): View = Utils.getNoMoreDataView(activity)

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> = EvaluateCourseLecturerRankingAdapter()

    /**
     * Each request asks for 15 rankings, since getDataFromNet passes this value as the limit.
     */
    override fun getLimit(): Int = 15

    override fun useLazyLoad(): Boolean = true
}
