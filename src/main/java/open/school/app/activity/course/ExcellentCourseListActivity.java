/*
 * Shows a paged, pull-to-refresh list of courses filtered by school stage and subject, with a
 * header that opens ExcellentCourseCategoryActivity to change the filter. The picked stage id,
 * subject id and title come back through onActivityResult, which updates the header label and
 * refreshes the list unless the pick is unchanged. Each response carries a timestamp that is
 * stored and sent with the next page request. After a successful load, an empty-state layout is
 * shown or hidden depending on whether any data is loaded. Tapping a course bumps its read count
 * locally before opening its detail screen.
 */
package open.school.app.activity.course;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;
import lib.self.util.res.ResLoader;

import open.school.app.R;
import open.school.app.activity.base.BaseSRRecyclerActivity;
import open.school.app.adapter.course.ExcellentCourseListAdapter;
import open.school.app.bean.course.ExcellentCourse;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.course.ExcellentCoursesListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.DataUtil;
import open.school.app.utils.Utils;

public class ExcellentCourseListActivity extends BaseSRRecyclerActivity<ExcellentCourse> {
    /**
     * Request code for the category picker, matched in onActivityResult.
     */
    private final int KGetResult = 1;

    /**
     * Starts at -1, the same value the picker sends as subject id when a whole stage is chosen.
     */
    private int mSchoolStageId = -1;

    private int mSubjectId = -1;

    /**
     * Zero until the first response arrives, then replaced by each response's timestamp before the
     * next page is requested.
     */
    private long mTimeStamp;

    private View mViewHeader;
    private TextView mTvCategory;
    private LinearLayout mEmptyLayout;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("精品课程");
        getTitleBar().addTextViewRight("看课记录", ResLoader.getColor(R.color.c_5a5a5a), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ExcellentCourseViewHistoryListActivity.class);
            }
        });
    }

    @Override
    public void findViews() {
        super.findViews();
        mViewHeader = findViewById(R.id.excellent_course_view_header);
        mTvCategory = (TextView) findViewById(R.id.excellent_course_tv_category);
        mEmptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnClickListener(R.id.excellent_course_view_header);
    }

    @Override
    public void getDataFromNet() {
        // Limit and offset come from the paging base class, so the same call serves both refresh
        // and load-more.
        exeNetworkRequest(0, NetworkRequestFactory.getExcellentCoursesList(mSchoolStageId, mSubjectId, getLimit(), getOffset(), mTimeStamp));
    }

    @Override
    public IListResponse<ExcellentCourse> parseNetworkResponse(int requestCode, String text) {
        return JsonParser.parseExcellentCoursesList(text);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        super.onNetworkSuccess(requestCode, result);
        ExcellentCoursesListResponse response = (ExcellentCoursesListResponse)result;
        // The timestamp is taken before the success check, so a failed response still replaces it.
        mTimeStamp = response.getInstance().getTimeStamp();
        if(response.success){
            // This runs after super.onNetworkSuccess, so getData() already reflects how the base
            // class handled this page.
            if (Utils.isEmpty(getData())){
                showView(mEmptyLayout);
            }else {
                goneView(mEmptyLayout);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case KGetResult:
                if (data != null) {
                    // Missing extras read as 0. A pick identical to the current filter returns
                    // early, with no label change and no refresh.
                    if (mSchoolStageId == data.getIntExtra("school_stage_id", 0) && mSubjectId == data.getIntExtra("subject_id", 0)) {
                        return;
                    }
                    mSchoolStageId = data.getIntExtra("school_stage_id", 0);
                    mSubjectId = data.getIntExtra("subject_id", 0);
                    mTvCategory.setText(data.getStringExtra("title"));
                    // refresh() reloads from the first page with the new stage and subject ids.
                    refresh();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the header is registered for clicks in setViewsValue, so every click here opens the
        // picker.
        startActivityForResult(new Intent(this, ExcellentCourseCategoryActivity.class), KGetResult);
    }

    @Override
    public void onItemClick(View v, int position) {
        ExcellentCourse course = getItem(position);
        // The count is raised only in the local item and redrawn, without waiting for the server.
        course.setReadCount(course.getReadCount() + 1);
        notifyItemChanged(position);
        ActivityUtil.startExcellentCourseDetail(this, course);
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new ExcellentCourseListAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the category list cached by ExcellentCourseCategoryActivity, so the next session
        // fetches it again.
        if (DataUtil.getCourseCategoryList() != null) {
            DataUtil.setCourseCategoryList(null);
        }
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.activity_excellent_course_list_header;
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_excellent_course;
    }
}
