/*
 * Shows a school's ranking: one request fetches the ranking detail, onNetworkResponse parses its
 * text, and onNetworkSuccess feeds the rows to the list and the school's name, period value and
 * rank into a header. The header's text views are bound in getHeaderView and only written after a
 * successful response, so the header must be inflated before then. The view state is set to 1
 * whenever a request starts, to 0 on success, and to 2 when success is false or the request fails.
 * A retry simply reruns getDataFromNet.
 */
package open.school.app.activity.statistic

import android.view.View
import android.widget.TextView

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError

import open.school.app.R
import open.school.app.activity.base.BaseRecyclerActivity
import open.school.app.adapter.statistic.SchoolRankAdapter
import open.school.app.bean.statistic.SchoolRankInfo
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.statistic.SchoolRankingDetailResponse
import open.school.app.utils.Utils

class SchoolRankActivity : BaseRecyclerActivity<SchoolRankInfo>() {

	/**
	 * Assigned in getHeaderView; being lateinit, reading or writing them before the header is
	 * built throws.
	 */
	private lateinit var mTvName:TextView
	private lateinit var mTvPeriod:TextView
	private lateinit var mTvRanking:TextView

	override fun initTitleBar() {
		super.initTitleBar()
		titleBar.addTextViewMid("学校排名")
	}

	override fun setViewsValue() {
		super.setViewsValue()
		getDataFromNet()
	}

	override fun getDataFromNet() {
		setViewState(1)
		exeNetworkRequest(0, NetworkRequestFactory.getSchoolPeriodRankingDetail())
	}

	override fun getHeaderView(): View {
		val view = layoutInflater.inflate(R.layout.activity_school_rank_header,null)
		mTvName = view.findViewById(R.id.school_rank_tv_name)
		mTvPeriod  = view.findViewById(R.id.school_rank_tv_period)
		mTvRanking = view.findViewById(R.id.school_rank_tv_ranking)
		return view
	}

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        return KotlinJsonParser.parseSchoolRankingDetail(nr!!.text)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        // An unchecked cast, so any other result type throws ClassCastException here.
        result as SchoolRankingDetailResponse
        if (result.success) {
            setViewState(0)
            // Rows are handed to the list before invalidate so the redraw shows them; the header
            // is filled afterwards from result.instance.
            setData(result.data)
            invalidate()

            result.instance.let {
            	mTvName.text = it.schoolName
            	mTvPeriod.text = Utils.formatValue(it.schoolGetPeriod.toString())
            	mTvRanking.text = it.ranking.toString()
			}
        } else {
            setViewState(2)
        }
    }

	override fun onNetworkError(id: Int, error: NetError) {
		super.onNetworkError(id, error)
		setViewState(2)
	}

	override fun onRetryClick(): Boolean {
		getDataFromNet()
		return true
	}

	override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
		return SchoolRankAdapter()
	}
}
