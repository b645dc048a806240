/*
 * Shows a manager's view of one sign-in step: a collapsing header with the step's details, and two
 * tabs listing unsigned and signed users. Loading runs in a chain. The refresh layout's listener
 * calls getDataFromNet, and a successful detail response (KGetDetail) stores the detail, creates
 * or refreshes the two list fragments, and then asks for step base info. Only when base info
 * returns does updateDetail fill the header, because it needs the stored detail plus the user's
 * membership and the activity state. Tab counts come only from onGlobalNotify. Clicks fold or
 * unfold the description, export the sign list as a download, or open the dynamic or static QR
 * code screens.
 */
package open.school.app.activity.huodong;

import android.content.Intent;
import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.view.tablayout.SlidingTabLayout;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.bean.huodong.GetStepSimpleBaseInfoResponse;
import open.school.app.bean.huodong.SignToolDetail;
import open.school.app.fragment.huodong.SignUserListFragment;
import open.school.app.fragment.huodong.UnSignUserListFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.UrlUtil;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;
import open.school.app.network.response.huodong.SignToolDetailResponse;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;

/**
 * 签到工具管理界面
 */
public class ManagerSignToolActivity extends BaseViewpagerActivity {

    // 刷新控件
    private SmartRefreshLayout mRefreshLayout;

    /*成员变量*/
    // 布局控件
    private CollapsingToolbarLayout mLayoutCollapsing;
    /**
     * Header views, filled by updateDetail once both the detail and the base info have arrived.
     */
    private TextView mTvName;
    private TextView mTvContent;
    private TextView mTvCondition;
    /**
     * Arrow that expands or collapses the description; it is made visible only when the two-line
     * text is cut off.
     */
    private ImageView mIvFold;
    private TextView mTvSignTimeSlot;
    private TextView mTvSignDate;
    private TextView mTvSignCount;
    private TextView mTvMemberCount;
    /**
     * Tab strip that updateTab re-binds to the view pager each time the titles change.
     */
    private SlidingTabLayout mLayoutTab;
    private TextView mTvTips;
    private View mViewTips;
    /**
     * Activity and step ids from the intent, used by the requests and the QR code screens; each
     * defaults to 0 when the extra is missing.
     */
    private int mActivityId;
    private String mActivityName;
    private int mStepId;
    // 已签到人数
    private int mSignSize;
    // 未签到人数
    private int mUnSignSize;
    /**
     * Index 0 is the unsigned tab and index 1 the signed tab, matching the order in which
     * addTableFragment adds the fragments.
     */
    private String[] mTabTitles;
    // 请求类型
    private final int KGetDetail = 0;
    private final int KGetDownload = 2;
    private int KGetStepBaseInfo = 101;
    /**
     * Latest detail, null until the first successful detail response; updateDetail reads it
     * without a null check.
     */
    private SignToolDetail mSignToolDetail;
    /**
     * True while the description is limited to two lines.
     */
    private boolean mIsFold = true;
    // 签到日期时间
    private String mSignDateTime;

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Plain titles at first; updateTab replaces them with titles that carry counts.
        mTabTitles = new String[]{"未签到", "已签到"};
        mActivityName = getIntent().getStringExtra("activity_name");
        mActivityId = getIntent().getIntExtra("activity_id", 0);
        mStepId = getIntent().getIntExtra("step_id", 0);
    }

    /**
     * 查找控件
     */
    @Override
    public void findViews() {
        super.findViews();
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mLayoutCollapsing = findViewById(R.id.sign_tool_layout_collapsing);
        mTvName = findViewById(R.id.sign_tool_tv_name);
        mTvContent = findViewById(R.id.sign_tool_tv_content);
        mTvCondition = findViewById(R.id.sign_tool_tv_condition);
        mIvFold = findViewById(R.id.sign_tool_iv_fold);
        mTvSignTimeSlot = findViewById(R.id.sign_tool_tv_sign_time_slot);
        mTvSignDate = findViewById(R.id.sign_tool_tv_sign_date);
        mTvSignCount = findViewById(R.id.sign_tool_tv_sign_count);
        mTvMemberCount = findViewById(R.id.sign_tool_tv_member_count);
        mLayoutTab = findViewById(R.id.sign_tool_layout_tab);
        mViewTips = findViewById(R.id.view_tips);
        mTvTips = findViewById(R.id.tv_tips);
        // Tips stay empty until updateDetail picks a message.
        mTvTips.setText("");
    }

    /**
     * 获取步骤基础信息
     */
    private void getStepBaseInfo() {
        // The response supplies activity state and membership, and onNetworkSuccess passes them to
        // updateDetail.
        exeNetworkRequest(KGetStepBaseInfo,
                NetworkRequestFactory.getStepBaseInfo(mActivityId, mStepId));
    }

    /**
     * 设置控件值
     */
    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // 折叠布局最小高度为50dp
        int height = FitDpUtil.dp2px(50, this);
        mLayoutCollapsing.setMinimumHeight(height);

        // All four ids are handled in onClick.
        setOnClickListener(R.id.sign_tool_iv_fold);
        setOnClickListener(R.id.sign_tool_tv_dynamic_qrcode);
        setOnClickListener(R.id.sign_tool_tv_static_qrcode);
        setOnClickListener(R.id.sign_tool_iv_member_list);

        // 自动刷新
        mRefreshLayout.autoRefresh();
        // Every refresh, automatic or pulled, reloads the detail; the spinner is closed by
        // finishRefresh in onNetworkSuccess or onNetworkError.
        mRefreshLayout.setOnRefreshListener(layout -> getDataFromNet());
    }

    /**
     * 网络请求数据
     */
    @Override
    public void getDataFromNet() {
        // The manager detail is requested by step id alone.
        exeNetworkRequest(KGetDetail, NetworkRequestFactory.getSignToolDescForManager(mStepId));
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        // Turns the raw text into the object that onNetworkSuccess casts, so each branch here must
        // match the cast used for that code there.
        if (requestCode == KGetDetail) {
            return JsonParser.parseSignToolDetail(response.getText());
        } else if (requestCode == KGetStepBaseInfo) {
            return JsonParser.parseStepBaseInfo(response.getText());
        }
        // This fallback covers KGetDownload: the export answers with a string response whose
        // instance is used as a download URL.
        return JsonParser.parseStringResponse(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        if (requestCode == KGetDetail) { // 获取签到工具信息
            SignToolDetailResponse detailResponse = (SignToolDetailResponse) result;
            if (detailResponse.isSuccess()) {
                // Base info is requested again after each successful detail, so the header is
                // refreshed on every reload. mSignToolDetail must already be set when its response
                // arrives.
                getStepBaseInfo();
                mSignToolDetail = detailResponse.getInstance();
                // The step's sign state is passed on to the unsigned list; the signed list just
                // reloads.
                addTableFragment(detailResponse.getInstance().getSignState());
                setViewState(0);
                mRefreshLayout.finishRefresh(true);
            } else {
                // Failure switches to state 2; onRetryClick then reloads through getDataFromNet.
                setViewState(2);
            }
        } else if (requestCode == KGetStepBaseInfo) {
            GetStepSimpleBaseInfoResponse response = (GetStepSimpleBaseInfoResponse) result;
            // On failure the header keeps its previous values and only a toast is shown.
            if (response.success) {
                if (response.instance != null) {
                    mActivityState = response.instance.getActivityState();
                    mIsMember = response.instance.isActivityMember();
                    // 修改详情
                    updateDetail();
                }
            } else {
                showToast(response.errorMsg);
            }
        } else { // 导出人员签到列表
            // Closes the loading dialog that onClick opened for the export, before the result is
            // checked.
            dismissLoadingDialog();
            StringResponse stringResponse = (StringResponse) result;
            dismissLoadingDialog();
            if (stringResponse.isSuccess()) {
                ActivityUtil.startDownloadByUrl(this, stringResponse.getInstance());
            } else {
                showToast(stringResponse.getErrorMsg());
            }
        }
    }

    /**
     * Activity state from base info; updateDetail treats value 2 as the activity having ended.
     */
    private int mActivityState;

    /**
     * 添加Tab表Fragment
     */
    private void addTableFragment(int signState) {
        // On the first load there are no pages yet, so the two fragments are created, unsigned
        // first and then signed. Later loads reuse them by index 0 and 1, and the casts rely on
        // that order.
        if (getData() == null) {
            add(UnSignUserListFragment.getInstance(signState));
            add(new SignUserListFragment());
            invalidate();
        } else {
            UnSignUserListFragment unSignUserListFragment =
                    (UnSignUserListFragment) getData().get(0);
            unSignUserListFragment.updateData(signState);

            SignUserListFragment signUserListFragment = (SignUserListFragment) getData().get(1);
            signUserListFragment.updateData();
        }
    }

    /**
     * Membership flag from base info; it decides whether the tips bar is shown.
     */
    private boolean mIsMember;

    /*更新签到工具详情信息*/
    private void updateDetail() {
        // 是活动成员
        if (mIsMember) {
            showView(mViewTips);
            if (mSignToolDetail.getSignState() == 1) {
                mTvTips.setText("签到未开始，暂不能操作");
            } else if (mSignToolDetail.getSignState() == 2) {
                if (mSignToolDetail.isSign()){
                    mTvTips.setText("您已完成本环节");
                }else {
                    mTvTips.setText("您还未完成本环节");
                }
            } else if (mSignToolDetail.getSignState() == 3 ||
                    mSignToolDetail.getSignState() == 4) {
                if (mSignToolDetail.isSign()) {
                    mTvTips.setText("您已完成本环节");
                } else if (mActivityState == 2) {
                    mTvTips.setText("活动已结束，您不能完成本环节");
                } else {
                    mTvTips.setText("您还未完成本环节");
                }
            }
        } else {
            goneView(mViewTips);
        }
        mTvName.setText(mSignToolDetail.getTitle());
        mTvCondition.setText(mSignToolDetail.getCompleteConditionDesc());
        mTvSignTimeSlot.setText(mSignToolDetail.getSignTimeSlot());
        mTvSignDate.setText(mSignToolDetail.getSignDate());
        // Date and time slot joined with one space, e.g. date D and slot S give "D S"; onClick
        // hands it to the static QR code screen.
        mSignDateTime = mSignToolDetail.getSignDate() + " " + mSignToolDetail.getSignTimeSlot();
        // Concatenating with an empty string makes the int count a String, which avoids setText's
        // resource-id overload.
        mTvMemberCount.setText("" + mSignToolDetail.getMemberCount());
        // Each update resets the description to its folded two-line form so that it matches the
        // flag and the arrow.
        mIsFold = true;
        mTvContent.setMaxLines(2);
        mTvContent.setText(mSignToolDetail.getContent());
        // The line count and ellipsis are only known after layout, so the check waits until just
        // before the next draw.
        mTvContent.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    // 内容被省略时显示展开按钮
                    @Override
                    public boolean onPreDraw() {
                        // The listener is removed first, so the check runs once per updateDetail
                        // call rather than on every frame.
                        mTvContent.getViewTreeObserver().removeOnPreDrawListener(this);

                        Layout layout = mTvContent.getLayout();
                        if (layout != null) {
                            // With at most two lines shown, lineCount - 1 is the last visible
                            // line. A positive ellipsis count there means text was cut, e.g. a
                            // five-line description shown in two lines.
                            int i = layout.getEllipsisCount(mTvContent.getLineCount() - 1);
                            if (i > 0) {
                                showView(mIvFold);
                                mIvFold.setImageResource(R.mipmap.ic_arrow_green_down);
                            }
                        } else {
                            // Without a layout the text cannot be measured, so the arrow is
                            // hidden.
                            goneView(mIvFold);
                        }
                        // Returning true lets this frame draw.
                        return true;
                    }
                });
    }

    /**
     * 网络请求错误
     */
    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
        // Every failed request, including base info and export, stops the spinner and switches to
        // the error state.
        mRefreshLayout.finishRefresh(false);
        setViewState(2);

        // Only the export opened a loading dialog, so only it needs one closed here.
        if (requestCode == KGetDownload) {
            dismissLoadingDialog();
        }
    }

    @Override
    public boolean onRetryClick() {
        // Retrying reloads the detail, which again triggers the base-info request.
        getDataFromNet();
        return true;
    }

    /**
     * 子类处理全局事件通知
     */
    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType notifyType, Object param) {
        // Adding a sign moves one user from unsigned to signed, and deleting one moves one back.
        // The two update types set absolute counts from param, which must be an Integer for the
        // cast. For example, with 3 signed and 7 unsigned, an add shows "4/" and tabs of 6 and 4.
        if (notifyType == GlobalNotifier.TNotifyType.add_sign_item) {
            mSignSize++;
            mUnSignSize--;
            mTvSignCount.setText(mSignSize + "/");
        } else if (notifyType == GlobalNotifier.TNotifyType.del_sign_item) {
            mSignSize--;
            mUnSignSize++;
            mTvSignCount.setText(mSignSize + "/");
        } else if (notifyType == GlobalNotifier.TNotifyType.update_sign_list) {
            mSignSize = (int) param;
            mTvSignCount.setText(mSignSize + "/");
        } else if (notifyType == GlobalNotifier.TNotifyType.update_unsign_list) {
            mUnSignSize = (int) param;
        }
        // The tabs are re-bound after every notification, even types not matched above.
        updateTab();
    }

    /*
     * 更新Tab
     */
    private void updateTab() {
        mTabTitles[0] = "未签到 (" + mUnSignSize + ")";
        mTabTitles[1] = "已签到 (" + mSignSize + ")";
        // Re-binding the view pager is what makes the strip show the new titles.
        mLayoutTab.setViewPager(getViewPager(), mTabTitles);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 折叠
            case R.id.sign_tool_iv_fold:
                if (mIsFold) {
                    // 100 lines stands in as the expanded height.
                    mTvContent.setMaxLines(100);
                    mIvFold.setImageResource(R.mipmap.ic_arrow_green_up);
                } else {
                    mTvContent.setMaxLines(2);
                    mIvFold.setImageResource(R.mipmap.ic_arrow_green_down);
                }
                mIsFold = !mIsFold;
                break;
            // 签到列表下载
            case R.id.sign_tool_iv_member_list:
                // The dialog is closed in onNetworkSuccess when the export returns, or in
                // onNetworkError.
                showLoadingDialog();
                exeNetworkRequest(KGetDownload,
                        NetworkRequestFactory.exportSignUserList(mActivityId, mStepId));
                break;
            // 动态二维码
            case R.id.sign_tool_tv_dynamic_qrcode:
                Intent intent1 = new Intent(this, DynamicQrcodeActivity.class);
                // The QR code page URL is built from the ids and the stored user token.
                intent1.putExtra("web_url",
                        UrlUtil.getDynamicQrCode(
                                mActivityId,
                                mStepId,
                                SpUser.getInstance().getString("user_token")));
                intent1.putExtra("web_title", "动态二维码");
                intent1.putExtra("finish_activity", true);
                startActivity(intent1);
                break;
            // 静态二维码
            case R.id.sign_tool_tv_static_qrcode:
                Intent intent2 = new Intent(this, StaticQrcodeActivity.class);
                intent2.putExtra("activity_name", mActivityName);
                intent2.putExtra("activity_id", mActivityId);
                intent2.putExtra("step_id", mStepId);
                // This is null until updateDetail has run at least once.
                intent2.putExtra("date", mSignDateTime);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * 获取布局ID
     *
     * @return 布局ID
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_sign_in_manager;
    }

}
