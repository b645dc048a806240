/*
 * Shows a list of per-area ability statistics under a header that summarises one area's pass rate,
 * and opens a web report when the header or a row is tapped. setViewsValue calls getDataFromNet,
 * which shows the loading state and sends request 0. The reply is parsed by parseNetworkResponse
 * and reaches onNetworkSuccess, which fills the header and stores areaCode, areaName and isSchool.
 * The click handlers build report URLs from those stored fields plus the termId and token read in
 * initData.
 */
package open.school.app.activity.statistic

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.response.IListResponse

import open.school.app.R
import open.school.app.activity.base.BaseSRRecyclerActivity
import open.school.app.adapter.statistic.AbilitySuperviseAdapter
import open.school.app.bean.statistic.CityAbility
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.UrlUtil
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.statistic.AbilitySuperviseResponse
import open.school.app.sp.SpUser
import open.school.app.utils.ActivityUtil

/**
 *   能力监管
 */
class AbilitySuperviseActivity : BaseSRRecyclerActivity<CityAbility>() {
    private var termId = 0
    private var token = ""
    /**
     * Stays -1 until a successful response copies isSchoolStat into it. Only row report URLs use
     * it.
     */
    private var isSchool = -1
    private var areaCode = ""
    private var areaName = ""

    private lateinit var mCityReport: TextView
    private lateinit var mPassRate: TextView
    private lateinit var mHeaderLayout: LinearLayout
    private lateinit var mEmptyLayout: LinearLayout

    /**
     * The lateinit header fields are assigned only here, so onNetworkSuccess would throw if it ran
     * before this.
     */
    override fun getHeaderView(): View {
        val headerView = layoutInflater.inflate(R.layout.ability_supervise_header, null)

        mCityReport = headerView.findViewById(R.id.city_report)
        mPassRate = headerView.findViewById(R.id.ability_pass_rate)
        mHeaderLayout = headerView.findViewById(R.id.header_layout)
        mEmptyLayout = headerView.findViewById(R.id.empty_layout)

        headerView.setOnClickListener {
            // areaCode stays empty until a response brings a usable header, so tapping the header
            // before that does nothing.
            if (!TextUtils.isEmpty(areaCode)) {
                // The header report always sends isSchool=0, while row reports send the stored
                // isSchool.
                val url = UrlUtil.getMHostName() + "report?isSchool=0&areaCode=" + areaCode + "&termID=" + termId + "&token=" + token
                ActivityUtil.abilityDiagnosticWebView(
                        this@AbilitySuperviseActivity,
                        url,
                        "${areaName}分析报告"
                )
            }
        }
        return headerView
    }

    override fun initData() {
        super.initData()
        termId = SpUser.getInstance().getInt("term_id")
        token = SpUser.getInstance().getString("user_token")
    }

    override fun initTitleBar() {
        super.initTitleBar()
        getTitleBar().addTextViewMid(R.string.school_based_application_assessment)
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *>? {
        return AbilitySuperviseAdapter()
    }

    override fun setViewsValue() {
        super.setViewsValue()
        getDataFromNet()
    }

    override fun getDataFromNet() {
        // 1: loading
        setViewState(1)
        exeNetworkRequest(
                0,
                NetworkRequestFactory.getAbilitySuperviseList()
        )
    }

    override fun parseNetworkResponse(what: Int, response: String?): IListResponse<CityAbility> {
        // The !! throws on a null response. onNetworkSuccess casts its object to
        // AbilitySuperviseResponse, so this parser must produce that type.
        return KotlinJsonParser.parseAbilitySuperviseResponse(response!!)
    }

    override fun onNetworkSuccess(requestCode: Int, `object`: Any?) {
        super.onNetworkSuccess(requestCode, `object`)
        val resp = `object` as AbilitySuperviseResponse
        if (resp.success) {
            // 0: content shown
            setViewState(0)
            val statistic = resp.instance
            // The header is filled only when the instance exists and has a non-empty areaCode.
            // Otherwise the empty layout is shown, and the stored fields keep whatever values they
            // held before.
            if (statistic != null && !TextUtils.isEmpty(statistic.areaCode)) {
                mCityReport.text = statistic.areaName + "分析报告"
                // For example, a rate of 85.5 is shown as "85.5%".
                mPassRate.text = statistic.infoTechPassingRate.toString() + "%"
                areaCode = statistic.areaCode
                isSchool = statistic.isSchoolStat
                areaName = statistic.areaName
                showView(mHeaderLayout)
                goneView(mEmptyLayout)
            } else {
                goneView(mHeaderLayout)
                showView(mEmptyLayout)
            }
        } else {
            // 2: failed
            setViewState(2)
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        super.onItemClick(view, position)
        val cityAbility = getItem(position)
        if (!TextUtils.isEmpty(cityAbility.areaCode)) {
            // The row supplies its own areaCode, but isSchool comes from the last header response.
            val url = UrlUtil.getMHostName() + "report?isSchool=" + isSchool + "&areaCode=" +
                    cityAbility.areaCode + "&termID=" + termId + "&token=" + token
            ActivityUtil.abilityDiagnosticWebView(this@AbilitySuperviseActivity, url,
                    "${cityAbility.areaName}分析报告")
        }

    }
}
