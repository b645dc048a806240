/*
 * Shows a two-page pager of pending and completed mutual evaluations under a header giving a met
 * or not-met status and a count of done comments against a planned count. A pull-to-refresh
 * reloads the header from the network and publishes a GlobalNotifier event telling one page's list
 * to reload. Tab clicks move the pager, and page swipes move the tab highlight. setViewsValue
 * relies on the views bound in findViews and on the titles and pages set in initData, so both must
 * run first. An after_evaluation_refresh notice starts the same refresh again.
 */
package open.school.app.fragment.ability

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import lib.self.network.bean.NetworkListener
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.tools.TabSelectListener
import lib.self.view.tablayout.SegmentTabLayout

import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.bean.ability.EvaluationInfoResponse
import open.school.app.fragment.base.BaseViewPagerFragment
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser

class MyMutualEvaluationFragment: BaseViewPagerFragment() {
    /**
     * Tab labels: index 0 is the pending page and index 1 is the evaluated page, matching the
     * order initData adds the pages.
     */
    private lateinit var mTitles: Array<String>
    private lateinit var mLayoutTab: SegmentTabLayout
    private lateinit var mLayoutCollapsing: CollapsingToolbarLayout
    private lateinit var mStandardStatus: TextView
    private lateinit var mStandardResult: TextView
    private lateinit var mRefreshLayout: SmartRefreshLayout

    override fun getContentViewId(): Int = R.layout.fragment_plus_teacher_capability_assessment

    /**
     * The page order must match mTitles, because tab positions and pager positions are used
     * interchangeably below.
     */
    override fun initData() {
        mTitles = arrayOf("待评价", "已评价")
        add(MutualNotEvaluatedFragment())
        add(MutualEvaluatedFragment())
    }

    override fun useLazyLoad(): Boolean = true

    override fun getDataFromNet() {
        exeNetworkRequest(1, NetworkRequestFactory.getStudentEvaluationInfo(), object: NetworkListener{
            override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
                // The parsed object returned here is what onNetworkSuccess receives as result and
                // casts back to EvaluationInfoResponse.
                return KotlinJsonParser.parseStudentEvaluationInfo(nr!!.text)
            }

            override fun onNetworkSuccess(id: Int, result: Any?) {
                val response = result as EvaluationInfoResponse
                // The refresh ends as successful even when the body reports failure; that case
                // only shows a toast.
                mRefreshLayout.finishRefresh(true)
                if (response.success) {
                    // commentState picks the label and colour: green for met, orange for not met.
                    if (response.instance.commentState) {
                        mStandardStatus.text = "已达标"
                        mStandardStatus.setTextColor(
                            ColorStateList.valueOf(Color.parseColor("#ff00bb72"))
                        )
                    } else {
                        mStandardStatus.text = "未达标"
                        mStandardStatus.setTextColor(
                            ColorStateList.valueOf(Color.parseColor("#fffd6b25"))
                        )
                    }
                    // For example, commentNum 3 and planCommentNum 5 display as "3/5".
                    mStandardResult.text =
                        "${response.instance.commentNum}/${response.instance.planCommentNum}"
                } else {
                    showToast(response.errorMsg)
                }
            }

            override fun onNetworkProgress(id: Int, progress: Float, total: Long) {
            }

            // A transport failure ends the refresh as failed and leaves the previous header values
            // shown.
            override fun onNetworkError(id: Int, error: NetError?) {
                mRefreshLayout.finishRefresh(false)
            }

        })
    }

    override fun findViews() {
        super.findViews()
        mLayoutTab = findViewById(R.id.ability_segment_layout_tab)
        mLayoutCollapsing = findViewById(R.id.huodong_info_layout_collapsing)
        mStandardStatus = findViewById(R.id.tv_standard_status)
        mStandardResult = findViewById(R.id.tv_standard_result)
        mRefreshLayout = findViewById(R.id.refresh_layout)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        // The refresh lambda captures this flag, so only the first refresh it handles counts as
        // first.
        var isFirst = true
        mRefreshLayout.autoRefresh()
        mRefreshLayout.setOnRefreshListener {
            getDataFromNet()
            // The first refresh, or any refresh while tab 1 is current, reloads the evaluated
            // list; the pending list reloads only on later refreshes while tab 0 is current.
            if (mLayoutTab.currentTab == 0 && !isFirst) {
                GlobalNotifier.getInstance()
                    .publish(GlobalNotifier.TNotifyType.refresh_mutual_not_evaluated_list)
            } else {
                GlobalNotifier.getInstance()
                    .publish(GlobalNotifier.TNotifyType.refresh_mutual_evaluated_list)
            }
            isFirst = false
        }
        mLayoutTab.setTabData(mTitles)
        // Keeps every page alive off screen, so neither list is destroyed when switching tabs.
        setOffscreenPageLimit(getCount())
        mLayoutTab.setOnTabSelectListener(object : TabSelectListener() {
            override fun onTabSelect(position: Int) {
                viewPager.currentItem = position
                // Publishes true only for the pending tab and false for any other tab.
                if (position == 0) {
                    GlobalNotifier.getInstance()
                            .publish(GlobalNotifier.TNotifyType.show_select_mutual_action, true)
                } else {
                    GlobalNotifier.getInstance()
                            .publish(GlobalNotifier.TNotifyType.show_select_mutual_action, false)
                }
            }
        })
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int,
                                        positionOffset: Float,
                                        positionOffsetPixels: Int) {
            }

            // Keeps the tab highlight in step when the user swipes between pages.
            override fun onPageSelected(position: Int) {
                mLayoutTab.currentTab = position
            }

        })
    }

    /**
     * Also stops the refresh indicator for errors delivered through the fragment's own error
     * callback.
     */
    override fun onNetworkError(id: Int, error: NetError) {
        super.onNetworkError(id, error)
        mRefreshLayout.finishRefresh(false)
    }

    override fun onGlobalNotify(type: GlobalNotifier.TNotifyType, data: Any?) {
        super.onGlobalNotify(type, data)
        // autoRefresh re-runs the same header reload and list notification path as a manual pull.
        if (type == GlobalNotifier.TNotifyType.after_evaluation_refresh) {
            mRefreshLayout.autoRefresh()
        }
    }
}
