/*
 * Shows a teacher's profile: a collapsing header with personal details and activity and
 * achievement counts, above four tabbed fragments. initData reads the user id and type from the
 * intent and adds the fragments in the same order as mTabTitles. setViewsValue wires the tabs and
 * the header fade, then calls getDataFromNet, whose single reply fills the header through
 * updateBasicInfo. That method also builds label and value pairs and publishes them on
 * GlobalNotifier as update_basic_info after 100 ms. setViewState goes to 1 before the request, 0
 * on success and 2 on failure or error, and a retry sends the request again.
 */
package open.school.app.activity.info.user;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

import lib.self.fresco.NetworkImageView;
import lib.self.fresco.renderer.CircleRenderer;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.util.res.ResLoader;
import lib.self.utils.DeviceUtil;
import lib.self.utils.TextUtil;
import lib.self.utils.UiUtil;
import lib.self.view.tablayout.SlidingTabLayout;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.activity.user.UserInfoActivity;
import open.school.app.bean.info.user.UserBasicInfo;
import open.school.app.bean.mine.RoleInfo;
import open.school.app.bean.mine.UserBasicInfoDetail;
import open.school.app.bean.user.TeachingInfo;
import open.school.app.fragment.info.user.TeacherAchievementFragment;
import open.school.app.fragment.info.user.TeacherBasicInfoFragment;
import open.school.app.fragment.info.user.TeacherGroupFragment;
import open.school.app.fragment.info.user.TeacherHuodongFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.user.UserBasicInfoResponse;
import open.school.app.sp.SpUser;
import open.school.app.utils.Utils;

/**
 * 教师个人信息界面
 */
public class TeacherInfoActivity extends BaseViewpagerActivity {

    /** 标题 title (顶部布局) */
    private TextView mTvTitle;
    /** 学习状态 */
    private TextView mTvLearnState;
    /** 学时区域布局 */
    private LinearLayout mLayoutPeriod;
    /** 个人头像 */
    private NetworkImageView mIvLogo;
    /** 性别图标 */
    private ImageView mIvGender;
    /** 老师姓名 */
    private TextView mTvName;
    /** 所在学校 */
    private TextView mTvSchoolName;
    /** 角色 */
    private TextView mTvRole;
    /** 参与活动数 */
    private TextView mTvJoinActivityCount;
    /** 完成活动数 */
    private TextView mTvCompleteActivityCount;
    /** 提交成果数 */
    private TextView mTvSubmitAchievementCount;
    /** 通过成果数 */
    private TextView mTvPassAchievementCount;
    /** 时间 */
    private TextView mTvTime;
    /** 学时设置 */
    private TextView mTvPeriodSetting;
    /** 学时 */
    private TextView mTvPeriod;
    /** 上滑收起 */
    private AppBarLayout mLayoutAppBar;
    /** 上滑收起 */
    private CollapsingToolbarLayout mLayoutCollapsing;
    /** 切页 */
    private SlidingTabLayout mLayoutTab;

    /** 页签标题 */
    private String[] mTabTitles;

    /** 用户编号 */
    private String mUserId;
    /** 用户信息类型, 为1时显示学时并可进入个人中心 */
    private int mType;

    @Override
    public void initData() {
        mUserId = getIntent().getStringExtra("user_id");
        mType = getIntent().getIntExtra("user_info_type", 0);
        // Titles map to pages by index, so this array and the add calls below must stay in the
        // same order.
        mTabTitles = new String[]{"基本信息", "活动", "成果", "小组"};
        add(new TeacherBasicInfoFragment());
        add(new TeacherHuodongFragment());
        add(new TeacherAchievementFragment());
        add(new TeacherGroupFragment());
    }

    @Override
    public void findViews() {
        super.findViews();
        mTvTitle = findViewById(R.id.info_tv_title);
        mLayoutAppBar = findViewById(R.id.teacher_info_layout_appbar);
        mLayoutCollapsing = findViewById(R.id.teacher_info_layout_collapsing);
        mTvTime = findViewById(R.id.teacher_info_tv_time);
        mLayoutPeriod = findViewById(R.id.teacher_info_layout_period);
        mTvPeriodSetting = findViewById(R.id.teacher_info_tv_period_setting);
        mTvPeriod = findViewById(R.id.teacher_info_tv_period);
        mTvLearnState = findViewById(R.id.teacher_info_tv_learn_state);
        mIvLogo = findViewById(R.id.teacher_info_iv_logo);
        mIvGender = findViewById(R.id.teacher_info_iv_gender);
        mTvName = findViewById(R.id.teacher_info_tv_name);
        mTvSchoolName = findViewById(R.id.teacher_info_tv_school_name);
        mTvRole = findViewById(R.id.teacher_info_tv_role);
        mTvJoinActivityCount = findViewById(R.id.teacher_info_tv_join_activity_count);
        mTvCompleteActivityCount = findViewById(R.id.teacher_info_tv_complete_activity_count);
        mTvSubmitAchievementCount = findViewById(R.id.teacher_info_tv_submit_achievement_count);
        mTvPassAchievementCount = findViewById(R.id.teacher_info_tv_pass_achievement_count);
        mLayoutTab = findViewById(R.id.teacher_info_layout_tab);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        mTvTitle.setText("个人中心");
        // 切页设置
        mLayoutTab.setViewPager(getViewPager(), mTabTitles);
        // 设置上滑收起布局高度
        int minHeight = FitDpUtil.dp2px(80, this);
        // Above SDK 18 the status bar height is added, so the collapsed bar is 80dp plus the
        // status bar; this screen is full screen (useFullScreen returns true).
        if (DeviceUtil.getSDKVersion() > 18) {
            minHeight = minHeight + UiUtil.getStatusBarHeight(this);
        }
        mLayoutCollapsing.setMinimumHeight(minHeight);
        float collapse = FitDpUtil.dp2px(120, this);
        // The title's alpha is the collapsed distance divided by 120dp. For example, if 120dp
        // converts to 360 px, an offset of -180 gives abs 180 and alpha 0.5, and any offset of 360
        // or more gives 1.
        mLayoutAppBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, vOffset) -> {
            int offset = Math.abs(vOffset);
            if (offset == 0) {
                setTitleAlpha(0f);
            } else if (offset < collapse) {
                setTitleAlpha(offset / collapse);
            } else {
                setTitleAlpha(1f);
            }
        });
        getDataFromNet();
        setOnClickListener(R.id.info_iv_back, R.id.teacher_info_layout_logo);
    }

    private void setTitleAlpha(float alpha) {
        mTvTitle.setAlpha(alpha);
        // mTopView is inherited; it fades in step with the title so both appear together as the
        // header collapses.
        mTopView.setAlpha(alpha);
    }

    @Override
    protected boolean useFullScreen() {
        return true;
    }

    @Override
    protected int getStatusBarBackgroundColor() {
        return ResLoader.getColor(R.color.white);
    }

    @Override
    public void getDataFromNet() {
        // State 1 is set before the request; onNetworkSuccess and onNetworkError replace it with 0
        // or 2.
        setViewState(1);
        exeNetworkRequest(0, NetworkRequestFactory.getMyLearnSituationAndInfoApp(mUserId));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.info_iv_back: {
                finish();
            }
            break;
            case R.id.teacher_info_layout_logo: {
                // 个人中心
                if (mType == 1) {
                    // The role id comes from stored preferences under trans_role_id, not from the
                    // loaded profile.
                    Intent intent = new Intent(TeacherInfoActivity.this, UserInfoActivity.class);
                    intent.putExtra("role_id", SpUser.getInstance().getInt("trans_role_id"));
                    startActivity(intent);
                }
            }
            break;
        }
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        // Only request code 0 is ever sent, so every reply is parsed as user basic info.
        return JsonParser.parseUserBasicInfo(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object data) {
        UserBasicInfoResponse response = (UserBasicInfoResponse) data;
        if (response.isSuccess()) {
            setViewState(0);
            updateBasicInfo(response.getInstance());
        } else {
            // On a failed reply, state 2 is set and the server's error message is shown as a
            // toast.
            setViewState(2);
            showToast(response.getErrorMsg());
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
        setViewState(2);
    }

    private void updateBasicInfo(UserBasicInfoDetail object) {
        // 学习状态
        int learnState = object.getLearnState();
        mTvPeriodSetting.setText("已获" + Utils.getOrganizationPeriodSetting());
        mTvPeriod.setText("" + object.getGetPeriod());
        String learnText;
        // Only 1 and 2 are recognized; any other value, including 0, shows the not-qualified
        // label.
        if (learnState == 1) {
            learnText = "(合格)";
        } else if (learnState == 2) {
            learnText = "(进行中)";
        } else {
            learnText = "(不合格)";
        }

        mTvLearnState.setText(learnText);
        // Year and term are shown joined only when both are non-empty; otherwise the view is
        // cleared so earlier text is not left behind.
        if (!TextUtils.isEmpty(object.getYear()) && !TextUtils.isEmpty(object.getTerm())) {
            mTvTime.setText(object.getYear() + object.getTerm());
        } else {
            mTvTime.setText("");
        }

        // The name is passed through ellipsisText with a limit of 8.
        mTvName.setText(TextUtil.ellipsisText(object.getRealName(), 8));
        mTvSchoolName.setText(object.getSchoolName());
        mTvJoinActivityCount.setText("" + object.getJoinActivityCount());
        mTvCompleteActivityCount.setText("" + object.getCompleteActivityCount());
        mTvSubmitAchievementCount.setText("" + object.getSubmitAchievementCount());
        mTvPassAchievementCount.setText("" + object.getPassAchievementCount());

        // A query string that asks for a 200px-wide resize is appended to the logo URL; the
        // default avatar resource and a circular renderer are passed with it.
        mIvLogo.load(object.getUserLogo() + "?x-oss-process=image/resize,w_200", R.mipmap.ic_avatar_default, new CircleRenderer());
        if (mType == 1) {
            showView(mLayoutPeriod);
        } else {
            goneView(mLayoutPeriod);
        }
        // Gender 1 gets the male icon; every other value gets the female icon.
        if (object.getGender() == 1) {
            mIvGender.setImageResource(R.mipmap.teacher_icon_sex_male);
        } else {
            mIvGender.setImageResource(R.mipmap.teacher_icon_sex_female);
        }
        // 老师角色列表
        ArrayList<RoleInfo> roleList = object.getRoleInfoList();
        String roleName = "";
        if (!Utils.isEmpty(roleList)) {
            // Role names are joined with a space after each, then trimmed, so roles A and B show
            // as "A B".
            for (int i = 0; i < roleList.size(); i++) {
                roleName += roleList.get(i).getRoleName() + " ";
            }
            mTvRole.setText(roleName.trim());
        } else {
            mTvRole.setText("");
        }

        // 教师基本信息
        ArrayList<UserBasicInfo> basicList = new ArrayList<>();
        basicList.add(new UserBasicInfo("民族", object.getNationName()));
        basicList.add(new UserBasicInfo("学历", object.getHighestEduName()));
        basicList.add(new UserBasicInfo("所学专业", object.getMajor()));
        // The three area levels are concatenated with no separator; only the second and third
        // levels are replaced with empty text when null.
        basicList.add(new UserBasicInfo("区域信息", (object.getOneLevelAreaName() + TextUtil.changeTextToEmptyIfNull(object.getTwoLevelAreaName()) + TextUtil.changeTextToEmptyIfNull(object.getThreeLevelAreaName()))));

        // 任教信息
        ArrayList<TeachingInfo> teachingList = object.getTeachingInfoList();
        // The teaching row is added only when there is at least one entry. Each entry joins stage,
        // grade, subject and remark with no separators on its own line, and the final newline is
        // removed by trim.
        if (!teachingList.isEmpty()) {
            StringBuilder mTextBuilder = new StringBuilder();
            for (int j = 0; j < teachingList.size(); j++) {
                TeachingInfo mTeachingInfo = teachingList.get(j);
                mTextBuilder.append(TextUtil.changeTextToEmptyIfNull(mTeachingInfo.getSchoolStageName()));
                mTextBuilder.append(TextUtil.changeTextToEmptyIfNull(mTeachingInfo.getGradeName()));
                mTextBuilder.append(TextUtil.changeTextToEmptyIfNull(mTeachingInfo.getSubjectName()));
                mTextBuilder.append(TextUtil.changeTextToEmptyIfNull(mTeachingInfo.getRemark()));
                mTextBuilder.append("\n");
            }
            basicList.add(new UserBasicInfo("任教信息", mTextBuilder.toString().trim()));
        }
        // 延迟100毫秒后发布基础信息
        new Handler().postDelayed(() -> GlobalNotifier.getInstance().
                publish(GlobalNotifier.TNotifyType.update_basic_info, basicList), 100);
    }

    @Override
    public boolean onRetryClick() {
        getDataFromNet();
        // Re-sends the profile request, which sets state 1 again, and returns true.
        return true;
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType notifyType, Object msg) {
        super.onGlobalNotify(notifyType, msg);
        if (notifyType == GlobalNotifier.TNotifyType.update_user_logo) {
            // On a logo update the image reloads from the stored user_logo value, without the
            // resize query that updateBasicInfo adds.
            mIvLogo.load(SpUser.getInstance().getString("user_logo"), R.mipmap.ic_avatar_default, new CircleRenderer());
        }
    }

    @Override
    public void initTitleBar() {
    }

    @Override
    public int getParentContentViewId() {
        return R.layout.activity_info_ex;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_teacher_info;
    }

}
