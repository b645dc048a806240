/*
 * Lists the user's lesson-observation steps in a paged two-column grid. A title-bar view opens a
 * ranking screen, and tapping an item opens a live, recorded or on-site detail screen depending on
 * the course type. Paging uses the base class's limit and offset plus a timestamp. Each refresh
 * sends 0 and then stores the timestamp the server returns, and later page loads send that stored
 * value so they stay tied to that refresh.
 */
package open.school.app.activity.index

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.activity.list.SRRecyclerActivityEx
import lib.self.ex.response.IListResponse

import open.school.app.R
import open.school.app.activity.base.BaseSRRecyclerActivity
import open.school.app.activity.huodong.EvaluateCourseLiveActivity
import open.school.app.activity.huodong.EvaluateCourseRecordActivity
import open.school.app.activity.huodong.EvaluateCourseSiteActivity
import open.school.app.adapter.index.evaluateCourse.MyEvaluateCourseStepAdapter
import open.school.app.bean.index.evaluateCourse.MyEvaluateCourseStep
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.index.evaluateCourse.MyEvaluateCourseStepListResponse
import open.school.app.utils.Utils

class MyEvaluateCourseStepListActivity : BaseSRRecyclerActivity<MyEvaluateCourseStep>() {

    /**
     * Holds 0 until the first refresh response arrives.
     */
    private var mTimeStamp: Long = 0

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("听评课")
        val view = layoutInflater.inflate(R.layout.titlebar_evaluate_course_right, null)
        titleBar.addViewRight(view) {
            startActivity(EvaluateCourseRankListActivity::class.java)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun getDataFromNet() {
        // A refresh sends 0, as the first load does; load-more pages keep the refresh's stamp.
        if (loadingType == SRRecyclerActivityEx.LoadingType.refresh) {
            mTimeStamp = 0
        }
        // Example: a refresh sends stamp 0 and the server returns T. Each following load-more call
        // sends limit, the new offset and T.
        exeNetworkRequest(0, KotlinNetworkRequestFactory.getMyEvaluateCourseStepPageList(limit, offset, mTimeStamp))
    }

    override fun getContentViewId(): Int = R.layout.activity_my_evaluate_course_list

    override fun initAdapter(): MultiRecyclerAdapterEx<out MyEvaluateCourseStep, *> {
        return MyEvaluateCourseStepAdapter()
    }

    override fun initLayoutManager(): GridLayoutManager {
        // Two columns per row.
        return GridLayoutManager(this, 2)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        // The base handling runs first. Only a refresh replaces the stamp, so load-more responses
        // never change it. The cast throws if result is of another type.
        super.onNetworkSuccess(id, result)
        if (loadingType == SRRecyclerActivityEx.LoadingType.refresh) {
            mTimeStamp = (result as MyEvaluateCourseStepListResponse).instance.timeStamp
        }
    }

    override fun parseNetworkResponse(what: Int, text: String): IListResponse<MyEvaluateCourseStep> {
        return KotlinJsonParser.parseMyEvaluateCourseStepList(text)
    }

    override fun getEmptyView(): View {
        return Utils.getEmptyView(this)
    }

    override fun getNoMoreDataView(): View {
        return Utils.getNoMoreDataView(this)
    }

    override fun onItemClick(view: View, position: Int) {
        val step = getItem(position)

        Utils.sensorsData(view, "听评课详情")

        val intent = Intent()
        // Every target screen receives the same "step_id" extra.
        intent.putExtra("step_id", step.stepID)

        // A courseType of 1 opens the live screen and 2 opens the recorded screen. Any other
        // value, including 0, falls through to the on-site screen.
        when (step.courseType) {
            1 -> {
                intent.setClass(this, EvaluateCourseLiveActivity::class.java)
            }
            2 -> {
                intent.setClass(this, EvaluateCourseRecordActivity::class.java)
            }
            else -> {
                intent.setClass(this, EvaluateCourseSiteActivity::class.java)
            }
        }
        startActivity(intent)
    }
}
