/*
 * Lets the user pick a course category from a tree of school stages, each with its subjects, shown
 * in a three-column grid, and returns the choice to the calling screen. The list comes from the
 * shared cache in DataUtil when present, and otherwise from one network request whose successful
 * result is shown and then cached. Tapping a stage or a subject packs the stage id, the subject id
 * and a title into a result intent and closes the screen. ExcellentCourseListActivity clears this
 * cache when it is destroyed, so each new visit to that list fetches the categories again.
 */
package open.school.app.activity.course;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lib.self.adapter.recycler.MultiTreeRecyclerAdapterEx;
import lib.self.bean.TreeBean;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.res.ResLoader;

import open.school.app.R;
import open.school.app.activity.base.BaseTreeRecyclerActivity;
import open.school.app.adapter.course.CourseCategoryAdapter;
import open.school.app.bean.common.Subject;
import open.school.app.bean.course.CourseCategory;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.course.ExcellentCourseCategoryResponse;
import open.school.app.utils.DataUtil;

public class ExcellentCourseCategoryActivity extends BaseTreeRecyclerActivity<CourseCategory, Subject> {
    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("课程分类");
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setBackgroundColor(ResLoader.getColor(R.color.white));
        // A cached list skips the request entirely, so the view state is left as the base class
        // set it.
        if (DataUtil.getCourseCategoryList() == null) {
            getDataFromNet();
        } else {
            setData(DataUtil.getCourseCategoryList());
            invalidate();
        }
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // Stage rows take all 3 spans so each stage heading sits on its own line, and its subjects
        // fill the row below it three to a line.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                TreeBean parent = getRealItem(position);
                if (parent.isParentItem()) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        return layoutManager;
    }

    @Override
    public void getDataFromNet() {
        setViewState(1);
        // Request code 0 is the only request here, so the callbacks below do not branch on
        // requestCode.
        exeNetworkRequest(0, NetworkRequestFactory.getExcellentCourseCategory());
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        // Parsing happens here, and the parsed object is what onNetworkSuccess receives as result.
        return JsonParser.parseExcellentCourseCategory(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        ExcellentCourseCategoryResponse ecc = (ExcellentCourseCategoryResponse) result;
        if (ecc.isSuccess()) {
            setViewState(0);
            List<CourseCategory> courseCategories = ecc.getData();
            setData(courseCategories);
            invalidate();
            // Caching after display means a later visit reuses this list until the list screen's
            // onDestroy resets the cache to null.
            DataUtil.setCourseCategoryList(courseCategories);
        } else {
            // A server-reported failure ends in the same view state 2 as a network error, which
            // makes onRetryClick reachable for both.
            setViewState(2);
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
        setViewState(2);
    }

    /**
     * The extra keys "school_stage_id", "subject_id" and "title" must match the ones
     * ExcellentCourseListActivity.onActivityResult reads.
     */
    private void setResult(int stageId, int subjectId, String title) {
        Intent intent = new Intent();
        intent.putExtra("school_stage_id", stageId);
        intent.putExtra("subject_id", subjectId);
        intent.putExtra("title", title);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onParentItemClick(View v, int groupPosition, int position) {
        CourseCategory parent = getItem(position);
        // Subject id -1 stands for the whole stage with no subject filter, and the title is just
        // the stage name.
        setResult(parent.getSchoolStageID(), -1, parent.getSchoolStageName());
    }

    @Override
    public void onChildItemClick(View v, int groupPosition, int groupItemPosition, int childPosition) {
        CourseCategory parent = getItem(groupItemPosition);
        Subject child = getChildItem(groupItemPosition, childPosition);
        // The title joins stage and subject names with no separator, so a stage named "A" and a
        // subject named "B" give the title "AB".
        setResult(parent.getSchoolStageID(), child.getSubjectID(), parent.getSchoolStageName() + child.getSubjectName());
    }

    @Override
    public boolean onRetryClick() {
        getDataFromNet();
        return true;
    }

    @Override
    public MultiTreeRecyclerAdapterEx initAdapter() {
        return new CourseCategoryAdapter();
    }
}
