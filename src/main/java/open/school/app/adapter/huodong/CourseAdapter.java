/*
 * Lists the courses of an activity step, where row 0 is both a summary header and the first
 * course. Position 0 gets view type 1 and its own layout. That row also carries a search box, the
 * step's status tip and totals taken from the first course's learning info. Every row, including
 * row 0, then binds the course name, progress, recommend tag, hours and a content click. The
 * activity state and step completion state are fixed in the constructor, and only the header reads
 * them. A search submitted from the keyboard sends the trimmed query to the OnAfterActionListener.
 */
package open.school.app.adapter.huodong;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.utils.InputUtil;

import open.school.app.OnAfterActionListener;
import open.school.app.R;
import open.school.app.bean.huodong.Course;
import open.school.app.bean.huodong.CourseLearningInfo;
import open.school.app.holder.huodong.CourseViewHolder;

/**
 * 课程列表 Adapter
 */
public class CourseAdapter extends MultiRecyclerAdapterEx<Course, CourseViewHolder> {

    /**
     * mStepCompleteState counts as completed only when it equals 3; any other value is shown as
     * not completed.
     */
    private int mActivityState,mStepCompleteState;
    // 0 活动未开始
    // 1 活动进行中
    // 2 活动已结束

    private OnAfterActionListener listener;

    /**
     * All three values are fixed for the adapter's lifetime, so a changed activity or step state
     * needs a new adapter.
     */
    public CourseAdapter(int activityState,int stepCompleteState,OnAfterActionListener onAfterActionListener) {
        this.mActivityState = activityState;
        this.mStepCompleteState=stepCompleteState;
        this.listener=onAfterActionListener;
    }
    @Override
    protected void refreshView(final int position, final CourseViewHolder viewHolder, int itemViewType) {
        Course course = getItem(position);
        // Header-only binding: the search box, tip text and summary figures exist only in the
        // type-1 layout.
        if (position == 0) {
            // Clicks on the search box go through the shared view-click listener, using position
            // 0.
            setOnViewClickListener(position, viewHolder.getClearEditText());
            // A new editor listener is attached on every bind of row 0, replacing the previous
            // one.
            viewHolder.getClearEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard's search action triggers a query; a null listener means
                    // nothing happens and the keyboard stays open.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (listener!=null){
                            listener.onAfterAction(viewHolder.getClearEditText().getText().toString().trim());
                            InputUtil.hideKeyboard(viewHolder.getClearEditText());
                        }
                    }
                    // Returning false leaves the action unconsumed, so the editor's default
                    // handling still runs after the query is sent.
                    return false;
                }
            });

            // The tip is chosen from both states. For example, activity state 2 with step state 3
            // shows the completed message, while state 2 with any other step state says the
            // activity has ended. Activity state 0 ignores the step state.
            if (mActivityState==0){
                viewHolder.getTvTips().setText("活动未开始，暂不能操作");
            }else if (mActivityState==1){
                if (mStepCompleteState==3){
                    viewHolder.getTvTips().setText("您已完成本环节");
                }else {
                    viewHolder.getTvTips().setText("您还未完成本环节");
                }
            }else{
                if (mStepCompleteState==3){
                    viewHolder.getTvTips().setText("您已完成本环节");
                }else {
                    viewHolder.getTvTips().setText("活动已结束，您不能完成本环节");
                }
            }

            // The first course must carry a non-null CourseLearningInfo, because the header reads
            // it without a check.
            CourseLearningInfo learningInfo = course.getCourseLearningInfo();
            viewHolder.getTvTotalCourseHours().setText("" + learningInfo.getTotalLearningMinutes());
            // Completion condition 1 gives the green header with passed/total course counts, for
            // example "3/" and "10". Any other value gives the blue header, whose target is
            // passNum, counted in courses or in hours depending on electiveType.
            if (learningInfo.getCompleteCondition() == 1) {
                viewHolder.getIvImage().setImageResource(R.mipmap.huodong_course_header_bg_green);
                viewHolder.getTvPass().setText(learningInfo.getPassCourseCount() + "/");
                viewHolder.getTvTotal().setText("" + learningInfo.getTotalCourseCount());
                viewHolder.getTvPassTip().setText("已达标课程");
            } else {
                viewHolder.getIvImage().setImageResource(R.mipmap.huodong_course_header_bg_blue);
                if (learningInfo.getElectiveType() == 1) {
                    // 课程计数
                    viewHolder.getTvPass().setText(learningInfo.getPassCourseCount() + "/");
                    viewHolder.getTvTotal().setText("" + learningInfo.getPassNum());
                    viewHolder.getTvPassTip().setText("已达标课程");
                } else {
                    // 时长计数
                    viewHolder.getTvPass().setText(learningInfo.getPassHours() + "/");
                    viewHolder.getTvTotal().setText("" + learningInfo.getPassNum());
                    viewHolder.getTvPassTip().setText("已达标学时");
                }
            }
        }

        viewHolder.getTvName().setText(course.getCourseName());
        // Only exactly 100 counts as finished: the finished icon replaces the progress bar. Any
        // other value, such as 40, shows the bar at that value.
        if (course.getLearningProgress() == 100) {
            showView(viewHolder.getIvFinished());
            goneView(viewHolder.getProgressBar());
        } else {
            goneView(viewHolder.getIvFinished());
            showView(viewHolder.getProgressBar());
            viewHolder.getProgressBar().setProgress(course.getLearningProgress());
        }

        if (course.isRecommended()) {
            showView(viewHolder.getTvRecommend());
        } else {
            goneView(viewHolder.getTvRecommend());
        }

        viewHolder.getTvCourseHours().setText("" + course.getCourseHours());
        viewHolder.getTvLearningMinutes().setText("" + course.getLearningMinutes());
        // The pass minutes are put into the course_pass_minutes string resource, so that format
        // must take one argument of the type getPassHours returns.
        viewHolder.getTvPassHours().setText(String.format(getContext().getString(R.string.course_pass_minutes), course.getPassHours()));
        // Taps on the course content are reported with the row position; for row 0 this is the
        // same position the search box uses.
        setOnViewClickListener(position, viewHolder.getViewContent());
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is always type 1, even if the list has only one course; other rows fall back to
        // the base adapter's type.
        if (position == 0) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected CourseViewHolder initViewHolder(View convertView, int itemViewType) {
        return new CourseViewHolder(convertView);
    }

    @Override
    public int getConvertViewResId(int itemViewType) {
        // Both layouts bind to the same CourseViewHolder, so the default layout must hold every
        // view that the non-header code touches.
        if (itemViewType == 1) {
            return R.layout.item_list_course_one;
        }
        return R.layout.item_list_course_default;
    }

}
