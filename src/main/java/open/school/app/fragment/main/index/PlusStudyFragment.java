/*
 * Builds a study home screen on top of BasePlusTeacherIndexFragment. getHeaderView inflates the
 * header and keeps its views. setViewsValue then fills in the user's real name, shows the learning
 * section only with the MobileB permission, and sizes a white strip to the status bar height. A
 * scroll listener shows that strip once the list leaves the top and re-applies the status bar
 * style on each top/not-top change, tracked in mScrollToTop. A refresh_home notification reloads
 * the page.
 */
package open.school.app.fragment.main.index;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.numberprogressbar.NumberProgressBar;

import lib.self.utils.UiUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.sp.SpUser;
import open.school.app.utils.Utils;

public class PlusStudyFragment extends BasePlusTeacherIndexFragment {

    private TextView mTvName;
    private TextView mTvMore;
    private View mWhiteTopView;
    private LinearLayout mLayoutMyLearning;
    /**
     * True while the list sits at its top; it starts true because a fresh list is at the top, so
     * the first scroll away triggers exactly one status bar update.
     */
    private boolean mScrollToTop = true;

    @Override
    public void findViews() {
        super.findViews();
        //头部白色高度
        mWhiteTopView = findViewById(R.id.circle_view_top);

    }

    @Override
    public void setViewsValue() {
        // mTvName and mLayoutMyLearning are only assigned in getHeaderView, so the header must be
        // built before this runs.
        super.setViewsValue();
        mTvName.setText(SpUser.getInstance().getString("real_name"));
        if (Utils.checkPermissionInList("MobileB")) {
            showView(mLayoutMyLearning);
        } else {
            goneView(mLayoutMyLearning);
        }

        // Matching the strip's height to the status bar height makes it cover exactly the area
        // behind the status bar in this full-screen layout.
        ViewGroup.LayoutParams params = mWhiteTopView.getLayoutParams();
        params.height = UiUtil.getStatusBarHeight(getActivity());
        mWhiteTopView.setLayoutParams(params);
        //滑动改变白色高度透明度和状态栏字体颜色
        addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only when nothing is left to scroll upward,
                // i.e. the list is at its top.
                if (!recyclerView.canScrollVertically(-1)) {
                    //滑动到顶部
                    mWhiteTopView.setAlpha(0f);
                    // The flag limits setStatusBar to one call per transition: scrolling down from
                    // the top flips it to false once, and later scroll events in the same
                    // direction leave it alone.
                    if (!mScrollToTop) {
                        mScrollToTop = true;
                        setStatusBar();
                    }
                } else {
                    mWhiteTopView.setAlpha(1f);
                    if (mScrollToTop) {
                        mScrollToTop = false;
                        setStatusBar();
                    }
                }
            }

        });
    }

    @Override
    public View getHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.fragment_plus_study_header, null);

        mTvName = (TextView) findChildView(headerView, R.id.homepage_index_tv_name);
        mTvMore = (TextView) findChildView(headerView, R.id.tv_more);
        mTvQualifiedState = (TextView) findChildView(headerView, R.id.homepage_index_tv_qualified_state);
        mPbProgress = (NumberProgressBar) findChildView(headerView, R.id.homepage_index_pb_progress);
        mTvPeriodSetting = (TextView) findChildView(headerView, R.id.homepage_index_tv_period_setting);
        mTvTotalPeriod = (TextView) findChildView(headerView, R.id.homepage_index_tv_total_period);
        mLayoutMyLearning = (LinearLayout) findChildView(headerView, R.id.layout_my_learning);

        mTvMore.setOnClickListener(this);

        return headerView;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Adds dark status bar text on top of the base styling; 0.2f is the status bar alpha
        // ImmersionBar uses on devices that cannot show dark text, and init() applies the
        // settings.
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object result) {
        super.onGlobalNotify(type, result);
        if (type == GlobalNotifier.TNotifyType.refresh_home) {
            refresh();
        }
    }

    @Override
    public int getParentContentViewId() {
        return R.layout.fragment_circle_parent;
    }

    @Override
    protected boolean useFullScreen() {
        // Works together with the status-bar-height white strip set up in setViewsValue.
        return true;
    }

}
