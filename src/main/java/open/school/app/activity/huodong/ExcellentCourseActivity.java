/*
 * Shows a course as a two-tab pager, chapters then intro, below a header holding the course name
 * and the tab strip. getHeaderView builds the header and stores its views, and setViewsValue fills
 * them, so the header must be built before setViewsValue runs.
 */
package open.school.app.activity.huodong;

import android.view.View;
import android.widget.TextView;

import lib.self.util.res.ResLoader;
import lib.self.view.tablayout.SlidingTabLayout;

import open.school.app.R;
import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.fragment.huodong.ElectiveChapterIntroWebViewFragment;
import open.school.app.fragment.huodong.ExcellentCourseListFragment;

public class ExcellentCourseActivity extends BaseViewpagerActivity {

    private String mCourseName;
    private TextView mTvCourseName;
    private SlidingTabLayout mLayoutTab;
    private String[] mTitles;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // Alpha 0 makes the title bar fully transparent over the header.
        getTitleBar().setBackgroundAlpha(0);
    }

    @Override
    public void initData() {
        // Titles follow the order in which the fragments are added below, so tab 0 is the chapter
        // list and tab 1 is the intro page.
        mTitles = new String[]{"章节", "简介"};
        if (getIntent() != null) {
            mCourseName = getIntent().getStringExtra("course_name");
        }
        add(new ExcellentCourseListFragment());
        add(new ElectiveChapterIntroWebViewFragment());
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        mTvCourseName.setText(mCourseName);
        mLayoutTab.setViewPager(getViewPager(), mTitles);
        setBackgroundColor(ResLoader.getColor(R.color.white));
    }

    @Override
    public View getHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.activity_elective_course_chapter_header, null);
        mTvCourseName = (TextView) headerView.findViewById(R.id.activity_elective_course_chapter_header_course_name);
        mLayoutTab = headerView.findViewById(R.id.circle_layout_tab);
        return headerView;
    }

    @Override
    protected int getTitleBarState() {
        return 1;
    }
}
