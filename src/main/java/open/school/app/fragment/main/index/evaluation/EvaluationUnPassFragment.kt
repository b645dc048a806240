/*
 * Lists the users who did not pass one evaluation, using the evaluation id taken from the host
 * intent. It shares its parser and adapter with the pass list, and only the request from
 * KotlinNetworkRequestFactory is different.
 */
package open.school.app.fragment.main.index.evaluation

import android.view.View

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.response.IListResponse

import open.school.app.adapter.index.EvaluationUserAdapter
import open.school.app.bean.index.EvaluationUser
import open.school.app.fragment.base.BaseSRRecyclerFragment
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.utils.Utils

class EvaluationUnPassFragment : BaseSRRecyclerFragment<EvaluationUser>() {
    private var mId = 0

    override fun initData() {
        // The id becomes 0 when the intent has no id extra. It has to be read before
        // getDataFromNet, which sends mId with the limit and offset of each page.
        mId = intent.getIntExtra("id", 0)
    }

    override fun getDataFromNet() {
        exeNetworkRequest(0, KotlinNetworkRequestFactory.getEvaluationUnPassList(mId, getLimit(), getOffset()))
    }

    override fun parseNetworkResponse(what: Int, text: String?): IListResponse<EvaluationUser>
            = KotlinJsonParser.parseEvaluationUserList(text!!)

    override fun getEmptyView(): View = Utils.getEmptyView(activity)

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> = EvaluationUserAdapter()

    override fun useLazyLoad(): Boolean = true

}
