/*
 * Shows one teacher group's summary header above three swipeable pages: members, activities and
 * achievements. The group id and type come from the intent and are used for the one summary
 * request. The parsed result fills the header text views. setViewState switches between loading
 * (1), content (0) and error (2), and onRetryClick reloads from the error state. As the collapsing
 * app bar scrolls away, the custom title and top view fade in over the first 120dp of offset.
 */
package open.school.app.activity.info.group;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.util.res.ResLoader;
import lib.self.utils.DeviceUtil;
import lib.self.utils.TextUtil;
import lib.self.utils.UiUtil;
import lib.self.view.tablayout.SlidingTabLayout;

import open.school.app.R;
import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.bean.SimpleUserInfo;
import open.school.app.bean.info.group.TeacherGroupInfo;
import open.school.app.fragment.info.group.TeacherGroupAchievementListFragment;
import open.school.app.fragment.info.group.TeacherGroupHuodongListFragment;
import open.school.app.fragment.info.group.TeacherGroupUserListFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.info.group.TeacherGroupInfoResponse;
import open.school.app.utils.Utils;

/**
 * 小组详情
 */
public class GroupInfoActivity extends BaseViewpagerActivity {

    private int mGroupId;//小组id
    private int mTeacherGroupType;//小组类别
    private String[] mTabTitles;//标签标题

    private TextView mTvTitle;//顶部标题
    private AppBarLayout mLayoutAppBar;
    private CollapsingToolbarLayout mLayoutCollapsing;
    private SlidingTabLayout mLayoutTab;
    //小组信息
    private TextView mTvTerm;//学年学期
    private TextView mTvGroupName;//小组名称
    private TextView mTvGroupType;//小组分类
    private TextView mTvGroupHeader;//小组组长（成员姓名）
    private TextView mTvPassRate;//合格率
    private TextView mTvTeacherCount;//合格人数/小组人数
    private TextView mTvCompleteRate;//完成率
    private TextView mTvActivityCount;//已完成/活动数
    private TextView mTvAchievementCount;//成果数
    private TextView mTvDiscussCount;//备课次数

    @Override
    public void initData() {
        // Both extras default to 0 when absent, and that value is sent in the request as is.
        mGroupId = getIntent().getIntExtra("teacher_group_id", 0);
        mTeacherGroupType = getIntent().getIntExtra("type", 0);
        // The tab strip pairs titles with pages by position, so this array and the three add calls
        // below must stay in the same order.
        mTabTitles = new String[]{"小组成员", "小组活动", "小组成果"};
        //添加页面
        add(new TeacherGroupUserListFragment());
        add(new TeacherGroupHuodongListFragment());
        add(new TeacherGroupAchievementListFragment());
    }

    /**
     * Left empty: the visible title is mTvTitle from the layout, whose text is set in
     * setViewsValue.
     */
    @Override
    public void initTitleBar() {

    }

    @Override
    public void findViews() {
        super.findViews();
        mTvTitle = (TextView) findViewById(R.id.info_tv_title);
        mLayoutAppBar = (AppBarLayout) findViewById(R.id.group_info_layout_appbar);
        mLayoutCollapsing = (CollapsingToolbarLayout) findViewById(R.id.group_info_layout_collapsing);
        mTvTerm = (TextView) findViewById(R.id.group_info_tv_term);
        mTvGroupName = (TextView) findViewById(R.id.group_info_tv_group_name);
        mTvGroupType = (TextView) findViewById(R.id.group_info_tv_group_type);
        mTvGroupHeader = (TextView) findViewById(R.id.group_info_tv_group_header);
        mTvPassRate = (TextView) findViewById(R.id.group_info_tv_pass_rate);
        mTvTeacherCount = (TextView) findViewById(R.id.group_info_tv_teacher_count);
        mTvCompleteRate = (TextView) findViewById(R.id.group_info_tv_complete_rate);
        mTvActivityCount = (TextView) findViewById(R.id.group_info_tv_activity_count);
        mTvAchievementCount = (TextView) findViewById(R.id.group_info_tv_achievement_count);
        mTvDiscussCount = (TextView) findViewById(R.id.group_info_tv_discuss_count);
        mLayoutTab = (SlidingTabLayout) findViewById(R.id.group_info_layout_tab);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        mTvTitle.setText("小组详情");
        // getViewPager must already hold the pages added in initData for the titles to line up.
        mLayoutTab.setViewPager(getViewPager(), mTabTitles);
        // The collapsed header keeps at least this height, so the title area stays visible when
        // fully scrolled.
        int height = getMinimumHeight();
        mLayoutCollapsing.setMinimumHeight(height);
        mLayoutAppBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset is zero or negative as the bar collapses, so its absolute value
            // measures how far it has scrolled.
            int offset = Math.abs(verticalOffset);
            // A float distance makes offset / distance a fractional division. Example at density
            // 2: distance 240px, offset 60 gives alpha 0.25, and any offset of 240 or more gives
            // 1.
            float distance = FitDpUtil.dp2px(120, GroupInfoActivity.this);
            if (offset == 0) {//没有偏移量
                setTitleAlpha(0);
            } else if (offset < distance) {
                setTitleAlpha(offset / distance);
            } else {
                setTitleAlpha(1);
            }
        });
        setOnClickListener(R.id.info_iv_back);
        getDataFromNet();
    }

    //获取最小的高度
    private int getMinimumHeight() {
        int height = FitDpUtil.dp2px(80, this);
        // Above API 18, the status bar height is added. Example at density 2 with a 50px bar: 160
        // + 50 = 210px.
        if (DeviceUtil.getSDKVersion() > Build.VERSION_CODES.JELLY_BEAN_MR2) {//4.4及以上的版本
            height += UiUtil.getStatusBarHeight(this);
        }
        return height;
    }

    //设置标题透明度
    private void setTitleAlpha(float alpha) {
        mTvTitle.setAlpha(alpha);
        // mTopView is inherited and fades together with the title, so both appear at the same
        // rate.
        mTopView.setAlpha(alpha);
    }

    @Override
    protected int getStatusBarBackgroundColor() {
        return ResLoader.getColor(R.color.white);
    }

    @Override
    public int getParentContentViewId() {
        return R.layout.activity_info_ex;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_group_info;
    }

    @Override
    public boolean onRetryClick() {
        getDataFromNet();
        return true;
    }

    @Override
    public void getDataFromNet() {
        // The request is the only source of header data; both the initial load and retry go
        // through here.
        setViewState(1);//网络加载中
        exeNetworkRequest(0, NetworkRequestFactory.getTeacherGroupIndexPageInfo(mGroupId, mTeacherGroupType));
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        return JsonParser.parseTeacherGroupInfo(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object obj) {
        TeacherGroupInfoResponse response = (TeacherGroupInfoResponse) obj;
        // A reply that parses but reports failure shows the error state, so the user can retry.
        if (response.isSuccess()) {
            setViewState(0);//显示内容
            setGroupInfo(response.getInstance());
        } else {
            setViewState(2);//网络错误
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
        // The same error state as a failed reply, so onRetryClick covers both cases.
        setViewState(2);//网络错误
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.info_iv_back://返回
                finish();
                break;
        }
        // Every click reaches the analytics call, including the back click after finish is
        // requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //设置小组信息
    private void setGroupInfo(TeacherGroupInfo instance) {
        mTvTerm.setText(instance.getYearName() + instance.getTermName());//学年学期名称
        mTvGroupName.setText(instance.getTeacherGroupName());//小组名称
        mTvGroupType.setText(instance.getTeacherGroupTypeName());//小组类型名称
        List<SimpleUserInfo> headers = instance.getTeacherGroupHeaderList();
        // Names are joined with a trailing space and then trimmed, e.g. two leaders "A" and "B"
        // give "A B ". A null or empty list leaves the string empty for changeEmptyToNo.
        String header = "";
        if (!Utils.isEmpty(headers)) {
            for (int i = 0; i < headers.size(); i++) {
                header += headers.get(i).getRealName() + " ";
            }
        }
        mTvGroupHeader.setText("组长：" + Utils.changeEmptyToNo(header.trim()));//小组长名称
        mTvPassRate.setText(TextUtil.formatDouble(instance.getPassRate()) + "%");//合格率
        // Shows qualified over total, e.g. 8 qualified of 10 gives "8/10人".
        mTvTeacherCount.setText(instance.getQualifiedTeacherCount() + "/" + instance.getTeacherCount() + "人");//合格人数/小组人数
        mTvCompleteRate.setText(TextUtil.formatDouble(instance.getCompleteRate()) + "%");//完成率
        mTvActivityCount.setText(instance.getCompleteActivityCount() + "/" + instance.getActivityCount() + "个");//完成活动数/活动数
        // Joining with "" turns the count into text, because a bare int passed to setText would be
        // read as a string resource id.
        mTvAchievementCount.setText(instance.getAchievementCount() + "");//成果数
        mTvDiscussCount.setText(instance.getDiscussCount() + "");//备课次数
    }

    @Override
    protected int getTitleBarState() {
        return 1;
    }

    @Override
    protected boolean useFullScreen() {
        return true;
    }
}
