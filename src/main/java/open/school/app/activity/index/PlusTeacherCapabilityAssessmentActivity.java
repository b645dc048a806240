/*
 * Hosts the teacher's tabs for their own assessment, mutual evaluation and mutual learning; the
 * mutual-evaluation tab appears only with permission Mobile0502. The title bar filter starts
 * hidden. It appears only on a mutual tab, and only after a GlobalNotifier message
 * (show_select_mutual_action or show_select_learn_action) has carried true for that tab. Those
 * flags are cached so page switches can restore the filter. selectType records which mutual tab
 * last claimed the filter; it chooses the analytics event and is passed as the type extra to
 * ScreenAbilityActivity.
 */
package open.school.app.activity.index;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import lib.self.util.res.ResLoader;
import lib.self.view.tablayout.SlidingTabLayout;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.fragment.ability.MyMutualEvaluationFragment;
import open.school.app.fragment.ability.MyMutualLearningFragment;
import open.school.app.fragment.index.MyEvaluationFragment;
import open.school.app.utils.Utils;

public class PlusTeacherCapabilityAssessmentActivity extends BaseViewpagerActivity {

    private SlidingTabLayout mLayoutTab;

    private int position;
    private String[] mTitles;
    private boolean showSelectEvaluation;
    private boolean showSelectLearning;
    /**
     * Stays -1 until a mutual tab is selected or notified.
     */
    private int selectType=-1;//0-我的互评 1-我的互学

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.school_based_application_assessment);
        getTitleBar().addTextViewRight("筛选", ResLoader.getColor(R.color.c_00bb72), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event name follows selectType, and the same value is passed as the
                // type extra.
                if(selectType==0){
                    Utils.sensorsData(v, "我的互评筛选");
                }else if(selectType==1){
                    Utils.sensorsData(v, "我的互学筛选");
                }
                Intent intent = new Intent(PlusTeacherCapabilityAssessmentActivity.this, ScreenAbilityActivity.class);
                intent.putExtra("type", selectType);
                startActivity(intent);
            }
        });
        // Hidden from the start; only page selection or a notification shows it.
        getTitleBar().getLayoutRight().setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        position = getIntent().getIntExtra("position", 0);
        if (Utils.checkPermissionInList("Mobile0502")) {
            mTitles = new String[]{"我的测评", "我的互评", "我的互学"};
            add(new MyEvaluationFragment());
            add(new MyMutualEvaluationFragment());
            add(new MyMutualLearningFragment());
        } else {
            mTitles = new String[]{"我的测评", "我的互学"};
            add(new MyEvaluationFragment());
            add(new MyMutualLearningFragment());
        }
    }

    @Override
    public void findViews() {
        super.findViews();
        mLayoutTab = (SlidingTabLayout) findViewById(R.id.capability_layout);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType what, Object object) {
        if (what == GlobalNotifier.TNotifyType.show_select_mutual_action) {
            // The flag is cached even when ignored below, so onPageSelected can use it later. Only
            // the three-tab layout on page 1, the mutual-evaluation tab, acts on it; with two tabs
            // this message never changes the bar.
            showSelectEvaluation =(boolean) object;
            if (getCount() != 3 || getViewPager().getCurrentItem() != 1) {
                return;
            }
            if(showSelectEvaluation ){
                selectType=0;
                getTitleBar().getLayoutRight().setVisibility(View.VISIBLE);
            }else{
                getTitleBar().getLayoutRight().setVisibility(View.GONE);
            }
        }else if(what == GlobalNotifier.TNotifyType.show_select_learn_action){
            showSelectLearning =(boolean)object;
            // Mutual learning is always the last tab, index 2 of 3 or 1 of 2, so the check uses
            // getCount() - 1.
            if (getViewPager().getCurrentItem() != getCount() - 1) {
                return;
            }
            if(showSelectLearning){
                selectType=1;
                getTitleBar().getLayoutRight().setVisibility(View.VISIBLE);
            }else{
                getTitleBar().getLayoutRight().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        mLayoutTab.setViewPager(getViewPager(), mTitles);
        // A position extra outside 0 to getCount() - 1 is ignored. Any jump happens before the
        // page listener below is registered, so that listener does not see it.
        if (position < getCount() && position >= 0) {
            mLayoutTab.setCurrentTab(position);
        }
        setOffscreenPageLimit(getCount());
        getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // What an index means depends on the tab count. With 3 tabs, 1 is mutual
                // evaluation (selectType 0) and 2 is mutual learning (1); with 2 tabs, 1 is mutual
                // learning.
                if (getCount()==3) {
                    if (position==0){
                        getTitleBar().getLayoutRight().setVisibility(View.GONE);
                    }else if(position==1){
                        selectType=0;
                        if(showSelectEvaluation){
                            getTitleBar().getLayoutRight().setVisibility(View.VISIBLE);
                        }else{
                            getTitleBar().getLayoutRight().setVisibility(View.GONE);
                        }
                    }else if(position==2){
                        selectType=1;
                        if(showSelectLearning){
                            getTitleBar().getLayoutRight().setVisibility(View.VISIBLE);
                        }else{
                            getTitleBar().getLayoutRight().setVisibility(View.GONE);
                        }
                    }
                }else  if (getCount() == 2) {
                    if (position==0 ){
                        getTitleBar().getLayoutRight().setVisibility(View.GONE);
                    }else if(position==1){
                        selectType=1;
                        if(showSelectLearning){
                            getTitleBar().getLayoutRight().setVisibility(View.VISIBLE);
                        }else{
                            getTitleBar().getLayoutRight().setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.activity_capability_assessment;
    }
}
