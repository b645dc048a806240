/*
 * Shows assessment tasks as ViewPager tabs under a sliding tab strip. The user holding permission
 * Mobile050401 gives three tabs, including the recommended list; otherwise there are two. initData
 * builds the titles and fragments side by side. setViewsValue binds them to the strip, keeps every
 * page loaded, moves to the position from the intent and shows the title bar filter only while the
 * first tab is current.
 */
package open.school.app.activity.index;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import lib.self.util.res.ResLoader;
import lib.self.view.tablayout.SlidingTabLayout;

import open.school.app.R;
import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.fragment.ability.MyRecommendAbilityListFragment;
import open.school.app.fragment.index.CapabilityAssessmentFragment;
import open.school.app.fragment.index.MyCapabilityAssessmentFragment;
import open.school.app.utils.Utils;

public class CapabilityAssessmentActivity extends BaseViewpagerActivity {

    private SlidingTabLayout mLayoutTab;

    private int position;
    private String[] mTitles;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.school_based_application_assessment);
        // Opens ScreenAbilityActivity with type 2; showSelect hides this action on every tab but
        // the first.
        getTitleBar().addTextViewRight("筛选", ResLoader.getColor(R.color.c_00bb72), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CapabilityAssessmentActivity.this, ScreenAbilityActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            position=getIntent().getIntExtra("position", 0);
        }
        if (Utils.checkPermissionInList("Mobile050401")){
            // Each title sits at the same index as the fragment added for it.
            mTitles=new String[]{"全部任务","我评价的","我推优的"};
            add(new CapabilityAssessmentFragment());
            add(new MyCapabilityAssessmentFragment());
            add(new MyRecommendAbilityListFragment());
        }else{
            mTitles=new String[]{"全部任务","我评价的"};
            add(new CapabilityAssessmentFragment());
            add(new MyCapabilityAssessmentFragment());
        }
    }

    @Override
    public void findViews() {
        super.findViews();
        mLayoutTab= (SlidingTabLayout) findViewById(R.id.capability_layout);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        mLayoutTab.setViewPager(getViewPager(),mTitles);
        // The offscreen limit equals the page count, so switching tabs never unloads a fragment.
        setOffscreenPageLimit(getCount());
        getViewPager().setCurrentItem(position);
        // Called directly because the page listener is added only after setCurrentItem, so the
        // first page is not reported through it.
        showSelect(position);
        getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public void showSelect(int position) {
        if (position == 0) {
            getTitleBar().getLayoutRight().setVisibility(View.VISIBLE);
        } else {
            getTitleBar().getLayoutRight().setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.activity_capability_assessment;
    }
}
