/*
 * Shows a fixed title over the activity_research_training layout and binds nothing, since
 * findViews and setViewsValue are empty; all it shows comes from the layout.
 */
package open.school.app.activity.index;

import open.school.app.R;
import open.school.app.activity.base.BaseActivity;

public class ResearchTrainingActivity extends BaseActivity {
    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("个人学习");
    }

    @Override
    public void findViews() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_research_training;
    }

    @Override
    public void setViewsValue() {

    }


}
