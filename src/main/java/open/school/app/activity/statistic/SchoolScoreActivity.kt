/*
 * Shows a school's period statistics as a two-level tree list, under a header holding the earned
 * and capped period values. getDataFromNet sets view state 1 and sends one request, and
 * onNetworkResponse parses its text. onNetworkSuccess then either fills the tree through setData
 * and writes the header fields, or switches to state 2, as a network error also does. The header
 * views are assigned in getHeaderView and written only after a successful response. A retry reruns
 * the same request from the start.
 */
package open.school.app.activity.statistic

import android.view.View
import android.widget.TextView

import lib.self.adapter.recycler.MultiTreeRecyclerAdapterEx
import lib.self.bean.TreeBean
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError

import open.school.app.R
import open.school.app.activity.base.BaseTreeRecyclerActivity
import open.school.app.adapter.statistic.SchoolScoreAdapter
import open.school.app.bean.statistic.SchoolScoreChildItem
import open.school.app.bean.statistic.SchoolScoreItem
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.statistic.SchoolPeriodStatisticsDetailResponse
import open.school.app.utils.Utils

class SchoolScoreActivity : BaseTreeRecyclerActivity<SchoolScoreItem, SchoolScoreChildItem>() {

	/**
	 * Bound when the header is inflated; lateinit, so they must exist before onNetworkSuccess
	 * writes them.
	 */
	private lateinit var mTvGetPeriod:TextView
	private lateinit var mTvTopPeriod:TextView

	override fun getHeaderView(): View {
		val view = layoutInflater.inflate(R.layout.activity_school_score_header,null)
		mTvGetPeriod = view.findViewById(R.id.school_score_tv_get_period)
		mTvTopPeriod  = view.findViewById(R.id.school_score_tv_top_period)
		return view
	}

	override fun setViewsValue() {
		super.setViewsValue()
		getDataFromNet()
	}

	override fun getDataFromNet() {
		setViewState(1)
		exeNetworkRequest(0, NetworkRequestFactory.getSchoolPeriodStatisticsDetail())
	}

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        return KotlinJsonParser.parseSchoolPeriodStatisticsDetail(nr!!.text)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        // An unchecked cast: a result of any other type throws ClassCastException.
        result as SchoolPeriodStatisticsDetailResponse
        if (result.success) {
            setViewState(0)
            // The tree data is set and the view invalidated before the header text changes, so
            // list and header update from the same response.
            setData(result.data)
            invalidate()

            result.instance.let {
				mTvGetPeriod.text = Utils.formatValue(it.schoolGetPeriod.toString())
				// The capped value goes through the same formatting as the earned one, with a
				// fixed prefix put in front.
				mTvTopPeriod.text = "封顶" + Utils.formatValue(it.schoolTopPeriod.toString())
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

    override fun initAdapter(): MultiTreeRecyclerAdapterEx<out TreeBean<*>, *, *> {
        return SchoolScoreAdapter()
    }
}
