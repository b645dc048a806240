/*
 * Shows a paged tree list of the user's course viewing history, with history groups as parents and
 * courses as children. Pages are requested with the limit and offset from the paging base class,
 * with the limit fixed at 3. Tapping a course bumps its read count locally, redraws the row and
 * opens the course detail. A fixed message view is shown when the list is empty.
 */
package open.school.app.activity.course;

import android.view.View;

import lib.self.adapter.recycler.MultiTreeRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.activity.base.BaseSRTreeRecyclerActivity;
import open.school.app.adapter.course.ExcellentCourseViewHistoryAdapter;
import open.school.app.bean.course.ExcellentCourse;
import open.school.app.bean.course.ExcellentCourseViewHistory;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class ExcellentCourseViewHistoryListActivity extends BaseSRTreeRecyclerActivity<ExcellentCourseViewHistory, ExcellentCourse> {
    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("看课记录");
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getExcellentCourseViewHistoryList(getLimit(), getOffset()));
    }

    @Override
    public IListResponse<ExcellentCourseViewHistory> parseNetworkResponse(int requestCode, String text) {
        return JsonParser.parseExcellentCourseViewHistoryList(text);
    }

    @Override
    public void onChildItemClick(View v, int groupItemPosition, int parentPosition, int childItemPosition) {
        // The course is looked up by parent and child position within the tree data.
        ExcellentCourse course = getChildItem(parentPosition, childItemPosition);
        course.setReadCount(course.getReadCount() + 1);
        // The adapter row at groupItemPosition is redrawn so the raised count shows before the
        // detail screen opens.
        notifyItemChanged(groupItemPosition);
        ActivityUtil.startExcellentCourseDetail(this, course);
    }

    @Override
    public MultiTreeRecyclerAdapterEx initAdapter() {
        return new ExcellentCourseViewHistoryAdapter();
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(this, "还没有看过一门课程哦");
    }

    @Override
    public int getLimit() {
        // This limit feeds getDataFromNet, so each page asks for 3 entries at getOffset().
        return 3;
    }
}
