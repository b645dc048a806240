/*
 * Shows the detail of one headmaster evaluation. It reads an id from the launching intent,
 * requests the detail over the network, fills a collapsing header with names, counts and a pass
 * ratio, and labels two tabs with the unpassed and passed counts. The two fragments added in
 * initData give the page order, and the titles built on success must follow that same order. The
 * request runs again on retry. The title and the top view fade in together as the app bar
 * collapses.
 */
package open.school.app.activity.index

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlin.math.abs

import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.util.autoFit.FitDpUtil
import lib.self.util.res.ResLoader
import lib.self.utils.UiUtil
import lib.self.view.tablayout.SlidingTabLayout

import open.school.app.R
import open.school.app.activity.base.BaseViewpagerActivity
import open.school.app.fragment.main.index.evaluation.EvaluationPassFragment
import open.school.app.fragment.main.index.evaluation.EvaluationUnPassFragment
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.index.HeadmasterEvaluationDetailResponse

class HeadmasterEvaluationDetailActivity : BaseViewpagerActivity() {

    /**
     * Stays 0 when the intent has no "id" extra, and is sent unchanged with the first request and
     * with every retry.
     */
    private var mId = 0

    private lateinit var mIvBack: ImageView
    private lateinit var mTvTitle: TextView

    private lateinit var mLayoutAppBar: AppBarLayout
    private lateinit var mLayoutCollapsing: CollapsingToolbarLayout
    private lateinit var mTvAbilityPointName: TextView
    private lateinit var mTvEnvironmentName: TextView
    private lateinit var mTvDimensionName: TextView
    private lateinit var mTvSelectCount: TextView
    private lateinit var mTvPassCount: TextView
    private lateinit var mTvPassRatio: TextView
    private lateinit var mLayoutTab: SlidingTabLayout

    override fun initData() {
        mId = intent.getIntExtra("id", 0)

        // The unpassed page is index 0 and the passed page is index 1, which matches the order of
        // the titles array built in onNetworkSuccess.
        add(EvaluationUnPassFragment())
        add(EvaluationPassFragment())
    }

    override fun findViews() {
        super.findViews()

        mIvBack = findViewById(R.id.info_iv_back)
        mTvTitle = findViewById(R.id.info_tv_title)

        mLayoutAppBar = findViewById(R.id.evaluation_detail_layout_appbar)
        mLayoutCollapsing = findViewById(R.id.evaluation_detail_layout_collapsing)

        mTvAbilityPointName = findViewById(R.id.evaluation_detail_tv_ability_point_name)
        mTvEnvironmentName = findViewById(R.id.evaluation_detail_tv_environment_name)
        mTvDimensionName = findViewById(R.id.evaluation_detail_tv_dimension_name)
        mTvSelectCount = findViewById(R.id.evaluation_detail_tv_select_count)
        mTvPassCount = findViewById(R.id.evaluation_detail_tv_pass_count)
        mTvPassRatio = findViewById(R.id.evaluation_detail_tv_pass_ratio)
        mLayoutTab = findViewById(R.id.evaluation_detail_layout_tab)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        mIvBack.setImageResource(R.mipmap.ic_back_white)
        // The title keeps no text, so only its background colour shows, and only as far as its
        // alpha allows.
        mTvTitle.text = ""
        mTvTitle.setBackgroundColor(ResLoader.getColor(R.color.c_0bc292))
        // Starts fully transparent to match the expanded app bar before the first offset callback.
        setTitleAlpha(0f)

        // The collapsed header height is 94dp plus the status bar height. For example, 282px plus
        // a 72px status bar gives 354px.
        val minHeight = FitDpUtil.dp2px(94f, this) + UiUtil.getStatusBarHeight(this)
        mLayoutCollapsing.minimumHeight = minHeight

        // Fade the title in as the app bar collapses over the first 120dp
        mLayoutAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            val dx = abs(verticalOffset)
            // verticalOffset is zero or negative as the bar scrolls up, so abs gives the distance
            // scrolled. If 120dp is 360px, an offset of -180 gives an alpha of 0.5.
            val max = FitDpUtil.dp2px(120f, this).toFloat()

            when {
                dx == 0 -> {
                    setTitleAlpha(0f)
                }
                dx < max -> {
                    setTitleAlpha(dx / max)
                }
                else -> {
                    // From 120dp of scrolling onward the title stays fully opaque.
                    setTitleAlpha(1f)
                }
            }
        })

        setOnClickListener(R.id.info_iv_back)

        getDataFromNet()
    }

    /**
     * Keeps the title and the base class's mTopView at the same alpha so they fade as one.
     */
    private fun setTitleAlpha(alpha: Float) {
        mTvTitle.alpha = alpha
        mTopView.alpha = alpha
    }

    override fun getDataFromNet() {
        // State 1 is set before each request. Success sets 0, and both an unsuccessful response
        // and a network error set 2.
        setViewState(1)
        exeNetworkRequest(0, KotlinNetworkRequestFactory.getHeadmasterEvaluationDetail(mId))
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any? {
        // Throws if nr is null. Otherwise it parses the raw text into the response type that
        // onNetworkSuccess casts its result to.
        return KotlinJsonParser.parseHeadmasterEvaluationDetail(nr!!.text)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        // The cast throws if result is null or of another type.
        val response = result as HeadmasterEvaluationDetailResponse
        if (response.success) {
            setViewState(0)
            val detail = response.instance

            mTvAbilityPointName.text = detail.abilityPointName
            mTvEnvironmentName.text = detail.environmentName
            mTvDimensionName.text = detail.dimensionName
            mTvSelectCount.text = detail.selectCount.toString()
            mTvPassCount.text = detail.passCount.toString()
            // The ratio is shown exactly as the server sends it, while the counts above are
            // converted to text.
            mTvPassRatio.text = detail.passRatio

            // Each tab title embeds its count. For example, unPassCount 3 and passCount 12 give
            // "未通过(3)" and "已通过(12)". The tabs are bound to the pager only here, after a
            // successful response.
            val titles = arrayOf("未通过(${detail.unPassCount})", "已通过(${detail.passCount})")
            mLayoutTab.setViewPager(getViewPager(), titles)
        } else {
            setViewState(2)
        }
    }

    override fun onNetworkError(id: Int, error: NetError) {
        super.onNetworkError(id, error)
        setViewState(2)
    }

    override fun onRetryClick(): Boolean {
        // Sends the same request again with the same mId.
        getDataFromNet()
        return true
    }

    override fun getContentViewId(): Int = R.layout.activity_headmaster_evaluation_detail

    override fun getParentContentViewId(): Int = R.layout.activity_info_ex

    override fun initTitleBar() {}

    override fun useFullScreen(): Boolean = true

    override fun getStatusBarBackgroundColor(): Int = ResLoader.getColor(R.color.c_0bc292)

    /**
     * Only the back icon is registered for clicks in this class, so a click closes the screen and
     * is then reported to analytics.
     */
    override fun onClick(v: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
