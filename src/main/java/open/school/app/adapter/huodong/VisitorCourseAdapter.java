/*
 * Binds a list of Course items into a recycler list where row 0 uses its own header layout, which
 * adds a search box, a tip for non-members and a learning-requirement summary. getItemViewType
 * gives position 0 view type 1, and getConvertViewResId maps type 1 to the header layout.
 * refreshView fills the course fields on every row and the header-only views only at position 0.
 * Search text goes to the OnAfterActionListener passed to the constructor, and row taps go through
 * the base adapter's click dispatch.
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
 * Description: 活动 -访客课程列表
 */
public class VisitorCourseAdapter extends MultiRecyclerAdapterEx<Course, CourseViewHolder> {
  /**
   * Suffix added after passHours, so a value of 30 shows as "30分钟".
   */
  private final String KMinutes = "分钟";
  /**
   * Set once in the constructor. At row 0, true hides the tip and false shows it.
   */
  private boolean isActivityManager;
  private OnAfterActionListener listener;

  public VisitorCourseAdapter(boolean isActivityManager, OnAfterActionListener listener) {
    super();
    this.isActivityManager = isActivityManager;
    this.listener = listener;
  }

  @Override
  protected void refreshView(final int position, final CourseViewHolder holder, int viewType) {
    final Course item = getItem(position);
    holder.getTvName().setText(item.getCourseName());
    // Adding an empty string turns the value into text before it is passed to setText.
    holder.getTvCourseHours().setText(item.getCourseHours() + "");
    holder.getTvPassHours().setText(item.getPassHours() + KMinutes);

    // 搜索部分
    if (0 == position) {
      // The header's search field is registered for clicks with the base adapter under position 0.
      setOnViewClickListener(position, holder.getClearEditText());
      holder.getClearEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
          // Only the keyboard's search action does anything. The text is trimmed, so "  math " is
          // sent as "math", and then the keyboard is hidden. If the listener is null, both steps
          // are skipped.
          if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (null != listener) {
              listener.onAfterAction(holder.getClearEditText().getText().toString().trim());
              InputUtil.hideKeyboard(holder.getClearEditText());
            }
          }
          // Returning false leaves the action unconsumed, so the editor's default handling still
          // runs.
          return false;
        }
      });

      if (isActivityManager) { // 活动负责人
        goneView(holder.getViewTips());
      } else { // 普通成员
        showView(holder.getViewTips());
        holder.getTvTips().setText("您不是本活动成员，不能完成本环节");
      }

      // The header summary reads the learning info from the first item, so the Course at row 0
      // must carry a CourseLearningInfo.
      final CourseLearningInfo courseLearningInfo = item.getCourseLearningInfo();
      // A completeCondition of 2 uses the blue header and shows the required-pass line. Inside
      // that case, an electiveType of 1 labels totals as courses and any other value labels them
      // as hours. passNum fills the required count in both cases.
      if (2 == courseLearningInfo.getCompleteCondition()) { // 达标
        holder.getIvImage().setImageResource(R.mipmap.huodong_course_header_bg_blue);
        showView(holder.getTvShouldCourse());
        if (1 == courseLearningInfo.getElectiveType()) { // 课程
          holder.getTvTotalCourse().setText("总课程:" + courseLearningInfo.getTotalCourseCount());
          holder.getTvShouldCourse().setText("(需达标课程:" + courseLearningInfo.getPassNum() + ")");
        } else { // 学时
          holder.getTvTotalCourse().setText("总学时:" + courseLearningInfo.getTotalCourseHours());
          holder.getTvShouldCourse().setText("(需达标学时:" + courseLearningInfo.getPassNum() + ")");
        }
      } else { // 推荐
        // Any other completeCondition uses the green header and hides the required-pass line. It
        // always shows the course count, never the hours.
        holder.getIvImage().setImageResource(R.mipmap.huodong_course_header_bg_green);
        goneView(holder.getTvShouldCourse());
        holder.getTvTotalCourse().setText("总课程:" + courseLearningInfo.getTotalCourseCount());
      }
    }

    // Every row, the header included, registers its content view for clicks with its own position.
    setOnViewClickListener(position, holder.getViewContent());
  }

  @Override
  public int getItemViewType(int position) {
    // Position 0 is forced to type 1. All other positions use the base adapter's type.
    return 0 == position ? 1 : super.getItemViewType(position);
  }

  @Override
  protected CourseViewHolder initViewHolder(View convertView, int viewType) {
    return new CourseViewHolder(convertView);
  }

  @Override
  public int getConvertViewResId(int viewType) {
    // Type 1 selects the header layout. Every other type uses the normal course row.
    if (1 == viewType) return R.layout.item_list_course_vistor_position_zero;
    return R.layout.item_list_course_vistor;
  }
}
