/*
 * Shows a paged list of courses paired with activities, built on the hooks of
 * BaseSRRecyclerActivity. The request is built from the base class's limit and offset. The
 * response text is parsed into an IListResponse that fills ActivityWithCourseAdapter. Tapping a
 * row opens the course step detail, and a click reported by the adapter opens the activity detail
 * for the same item's activityID.
 */
package open.school.app.activity.index

import android.view.View

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.response.IListResponse

import open.school.app.activity.base.BaseSRRecyclerActivity
import open.school.app.adapter.index.ActivityWithCourseAdapter
import open.school.app.bean.index.ActivityWithCourse
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.utils.ActivityUtil
import open.school.app.utils.Utils

/**
 * 课程活动列表，点击条目跳转到课程步骤详情，点击活动跳转到活动详情
 */
class ActivityWithCourseListActivity : BaseSRRecyclerActivity<ActivityWithCourse>() {
    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("课程学习")
    }

    override fun getDataFromNet() {
        // Request id 0 is the only id used, so parseNetworkResponse ignores what.
        exeNetworkRequest(0, KotlinNetworkRequestFactory.getCourseActivityListByPage(limit, offset))
    }

    override fun parseNetworkResponse(what: Int, text: String?): IListResponse<ActivityWithCourse> {
        return KotlinJsonParser.parseActivityWithCourseList(text!!)
    }

    override fun getEmptyView(): View {
        return Utils.getEmptyView(this)
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *>? {
        return ActivityWithCourseAdapter()
    }

    override fun onItemClick(view: View, position: Int) {
        val item = getItem(position)
        item.residualClaims
        // A nonzero electiveType gives apply state 2 and zero gives 1, e.g. electiveType 3 → 2.
        val applyState = if (item.electiveType != 0) 2 else 1
        ActivityUtil.startCourseStepDetail(this, item.stepName, item.stepID, true, applyState, item.activityID)
    }

    override fun onAdapterClick(position: Int, view: View) {
        ActivityUtil.startHuodongDetail(this, getItem(position).activityID)
    }
}
