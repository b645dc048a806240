/*
 * Shows a two-page pager of reading lists under a header that reports whether the student's
 * reading standard is met, as read count over planned count. A pull-to-refresh reloads the header
 * through getDataFromNet and, through GlobalNotifier, asks one child list to reload. A tab
 * listener and a page listener keep the tab strip and the pager in step. The refresh indicator is
 * closed either by the header request's own listener or by the fragment's network callbacks.
 * setViewsValue uses the lateinit views that findViews assigns and the titles that initData fills,
 * so both must have run first.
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

class MyMutualLearningFragment : BaseViewPagerFragment() {

    private lateinit var mLayoutTab: SegmentTabLayout
    private lateinit var mLayoutCollapsing: CollapsingToolbarLayout
    private lateinit var mStandardStatus: TextView
    private lateinit var mStandardResult: TextView
    /**
     * Titles are in the same order as the pages added in initData, so tab i shows page i.
     */
    private lateinit var mTitles: Array<String>
    private lateinit var mRefreshLayout: SmartRefreshLayout


    override fun initData() {
        mTitles = arrayOf("待阅", "已阅")

        // The order of add fixes the page indices: 0 is the not-learned list and 1 the learned
        // list, and the refresh and tab logic depend on index 0 being the not-learned page.
        add(MutualNotLearningFragment())
        add(MutualLearnedFragment())
    }

    override fun findViews() {
        super.findViews()
        mLayoutTab = findViewById(R.id.ability_segment_layout_tab)
        mLayoutCollapsing = findViewById(R.id.huodong_info_layout_collapsing)
        mStandardStatus = findViewById(R.id.tv_standard_status)
        mStandardResult = findViewById(R.id.tv_standard_result)
        mRefreshLayout = findViewById(R.id.refresh_layout)
    }

    override fun getDataFromNet() {
        // Results of this request go to the anonymous listener below, not to the fragment's own
        // onNetworkSuccess and onNetworkError overrides.
        exeNetworkRequest(1, NetworkRequestFactory.getStudentEvaluationInfo(),
            object : NetworkListener {
                override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
                    // The object parsed here comes back as result in onNetworkSuccess, where it is
                    // cast back to EvaluationInfoResponse.
                    return KotlinJsonParser.parseStudentEvaluationInfo(nr!!.text)
                }

                override fun onNetworkSuccess(id: Int, result: Any?) {
                    val bean = result as EvaluationInfoResponse
                    if (bean.success) {
                        mRefreshLayout.finishRefresh(true)
                        if (bean.instance.readState) {
                            mStandardStatus.setText("已达标")
                            mStandardStatus.setTextColor(ColorStateList.valueOf(Color.parseColor("#ff00bb72")))
                        } else {
                            mStandardStatus.setText("未达标")
                            mStandardStatus.setTextColor(ColorStateList.valueOf(Color.parseColor("#fffd6b25")))
                        }
                        // For example, readNum 3 and planReadNum 5 shows "3/5".
                        mStandardResult.setText(
                            bean.instance.readNum.toString() + "/" +
                                    bean.instance.planReadNum.toString()
                        )
                    } else {
                        showToast(bean.errorMsg)
                    }
                }

                override fun onNetworkError(id: Int, error: NetError?) {
                    mRefreshLayout.finishRefresh(false)
                }

                override fun onNetworkProgress(
                    id: Int, progress: Float, total: Long
                ) {
                }
            })
    }

    override fun setViewsValue() {
        super.setViewsValue()
        // The first (auto) refresh always reloads the learned list
        var isResumed = true
        mRefreshLayout.autoRefresh()
        mRefreshLayout.setEnableAutoLoadMore(false)
        // Load-more is off, so pulling down to refresh is the only gesture that reloads.
        mRefreshLayout.setEnableLoadMore(false)
        mRefreshLayout.setOnRefreshListener {
            getDataFromNet()
            // After the first refresh, tab 0 reloads the not-learned list, and any other tab
            // reloads the learned list.
            if (mLayoutTab.getCurrentTab() == 0 && !isResumed) {
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_mutual_not_learn_list)
            } else {
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_mutual_learned_list)
            }
            isResumed = false
        }

        mLayoutTab.setTabData(mTitles)
        // With the limit equal to the page count, both child fragments are kept instead of being
        // destroyed when off screen.
        setOffscreenPageLimit(count)
        mLayoutTab.setOnTabSelectListener(object : TabSelectListener() {
            override fun onTabSelect(position: Int) {
                // Moving the pager fires onPageSelected, which sets the same tab again, so the two
                // listeners settle on one position.
                viewPager.setCurrentItem(position)
                // Subscribers get true for tab 0 and false for any other tab.
                if (position == 0) {
                    GlobalNotifier.getInstance()
                        .publish(GlobalNotifier.TNotifyType.show_select_learn_action, true)
                } else {
                    GlobalNotifier.getInstance()
                        .publish(GlobalNotifier.TNotifyType.show_select_learn_action, false)
                }
            }
        })

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                mLayoutTab.setCurrentTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }


    /**
     * Closes the refresh indicator for results sent to the fragment's own callbacks rather than to
     * a per-request listener.
     */
    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        mRefreshLayout.finishRefresh()
    }

    override fun onNetworkError(id: Int, error: NetError?) {
        super.onNetworkError(id, error)
        mRefreshLayout.finishRefresh(false)
    }

    override fun onGlobalNotify(type: GlobalNotifier.TNotifyType, data: Any?) {
        super.onGlobalNotify(type, data)
        // This notice reloads only the header data, not the child lists, and shows no refresh
        // animation.
        if (type === GlobalNotifier.TNotifyType.refresh_my_mutual_learning) {
            getDataFromNet()
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_my_push_best
    }

    override fun useLazyLoad(): Boolean {
        return true
    }

}
