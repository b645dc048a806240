/*
 * Exposes the views of a course list item, from progress figures and a circular progress bar to
 * tip, recommend and text-input fields. Each getter passes one resource id to the base holder's
 * getView and returns it as the declared type, and the holder keeps no state. Ids with the
 * item_course_zero prefix form a group apart from the item_course ones, and the last getters use
 * short unprefixed ids.
 */
package open.school.app.holder.huodong;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dinuscxj.progressbar.CircleProgressBar;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;
import open.school.app.views.ClearEditText;

public class CourseViewHolder extends RecyclerViewHolderEx {

    public CourseViewHolder(View itemView) {
        super(itemView);
    }

    public ImageView getIvImage() {
        return getView(R.id.item_course_iv_image);
    }

    public TextView getTvPass() {
        return getView(R.id.item_course_tv_pass);
    }

    public TextView getTvTotal() {
        return getView(R.id.item_course_tv_total);
    }

    public TextView getTvPassTip() {
        return getView(R.id.item_course_tv_pass_tip);
    }

    /**
     * Returns the TextView under item_course_tv_total_learning_minutes; the id, not the getter's
     * name, decides which view comes back.
     */
    public TextView getTvTotalCourseHours(){ return getView(R.id.item_course_tv_total_learning_minutes);}

    /**
     * The content area is typed only as View, so only generic View calls apply to it.
     */
    public View getViewContent() {
        return getView(R.id.item_course_view_content);
    }

    public TextView getTvName() {
        return getView(R.id.item_course_tv_name);
    }

    /**
     * The CircleProgressBar comes from the third-party progressbar library, so its progress is set
     * through that class.
     */
    public CircleProgressBar getProgressBar() {
        return getView(R.id.item_course_progress);
    }

    public ImageView getIvFinished() {
        return getView(R.id.item_course_iv_finished);
    }

    public TextView getTvCourseHours(){
        return getView(R.id.item_course_tv_hours);
    }

    public TextView getTvLearningMinutes(){
        return getView(R.id.item_course_tv_learning_minutes);
    }

    public TextView getTvPassHours(){
        return getView(R.id.item_course_tv_pass_hours);
    }

    /**
     * The total and should-course counts read item_course_zero ids, a group apart from the
     * item_course fields above.
     */
    public TextView getTvTotalCourse(){
        return getView(R.id.item_course_zero_tv_total_course);
    }

    public TextView getTvShouldCourse(){
        return getView(R.id.item_course_zero_tv_should_course);
    }

    public TextView getTvTips(){
        return getView(R.id.tv_tips);
    }

    /**
     * The tip text and its view are separate ids, so the view's visibility can be set apart from
     * the text.
     */
    public View getViewTips(){
        return getView(R.id.view_tips);
    }

    public TextView getTvRecommend(){
        return getView(R.id.tv_recommend);
    }



    /**
     * Returns the project's ClearEditText under cet_content, the one editable field in a holder
     * otherwise made of display views.
     */
    public ClearEditText getClearEditText(){
        return getView(R.id.cet_content);
    }
}
