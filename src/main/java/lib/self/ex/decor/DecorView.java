/*
 * Wraps a screen in a RelativeLayout that holds a title bar, an optional header, the content view
 * and full-size failure and loading overlays. The constructor adds only the title bar, and it
 * starts hidden. setContentView must run afterwards to inflate the content and create the
 * overlays; setOnRetryClickListener depends on this, since the failure view is null until then.
 * setViewState then picks which of content, loading or failure is visible. A titleBarState of 1
 * lets views share the area under the title bar, and any other value stacks them below it.
 */
package lib.self.ex.decor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import lib.self.R;
import lib.self.ex.ParamsEx;
import lib.self.ex.interfaces.OnRetryClickListener;
import lib.self.util.view.LayoutUtil;
import lib.self.util.view.ViewUtil;

public class DecorView extends RelativeLayout {
    private final static String TAG = "DecorView";

    private final static int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    private final static int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * content header
     */
    private View mContentHeaderView;
    // 标题栏
    private TitleBarEx mTitleBar;
    // contentView
    private View mContentView;
    // 加载失败提示
    private FailureView mFailureView;
    // loading
    private LoadingView mLoadingView;

    /**
     * 0 shows the content, 1 the loading view and 2 the failure view. It starts at 0, which
     * matches the visibility setContentView leaves behind.
     */
    private int mViewState = 0;

    private int mTitleBarState;

    public DecorView(Context context, int titleBarState) {
        super(context);
        this.mTitleBarState = titleBarState;
        init(context);
    }

    private void init(Context context) {
        this.setLayoutParams(LayoutUtil.getRelativeParams(MATCH_PARENT, MATCH_PARENT));
        // 设置背景
        if (ParamsEx.getAppBgDrawableId() != 0) {
            this.setBackgroundResource(ParamsEx.getAppBgDrawableId());
        } else if (ParamsEx.getAppBgColor() != 0) {
            this.setBackgroundColor(ParamsEx.getAppBgColor());
        }

        // 标题栏
        mTitleBar = new TitleBarEx(context);
        RelativeLayout.LayoutParams titleBarParams = LayoutUtil.getRelativeParams(MATCH_PARENT, WRAP_CONTENT);
        addView(mTitleBar, titleBarParams);
        mTitleBar.gone();
    }

    /**
     * When titleBarState is 1, each view is inserted at child index 0, so it is drawn beneath
     * everything added before it and the title bar stays on top. The resulting order, from bottom
     * to top, is loading, failure, content, header, title bar. For any other value, views are
     * appended and BELOW rules that refer to the title bar's id stack them under it.
     */
    public void setContentView(int contentResId, int headerViewResId) {
        RelativeLayout.LayoutParams params = LayoutUtil.getRelativeParams(MATCH_PARENT, MATCH_PARENT);
        boolean isTitleBarTop = mTitleBarState == 1;

        // 如果有header，添加header view
        if (headerViewResId != 0) {
            mContentHeaderView = inflate(getContext(), headerViewResId, null);
            mContentHeaderView.setId(R.id.content_header_view);
            LayoutParams headerParams = LayoutUtil.getRelativeParams(MATCH_PARENT, WRAP_CONTENT);
            if (isTitleBarTop) {
                addView(mContentHeaderView, 0, headerParams);
            } else {
                headerParams.addRule(RelativeLayout.BELOW, mTitleBar.getId());
                addView(mContentHeaderView, headerParams);
            }
            // With a header, the content goes below the header, whose id was just set from
            // R.id.content_header_view so this rule can find it.
            params.addRule(RelativeLayout.BELOW, mContentHeaderView.getId());
        } else {
            if (!isTitleBarTop) {
                // contentView置于title下
                params.addRule(RelativeLayout.BELOW, mTitleBar.getId());
            }
        }

        // 添加contentView
        mContentView = inflate(getContext(), contentResId, null);
        if (isTitleBarTop) {
            addView(mContentView, 0, params);
        } else {
            addView(mContentView, params);
        }

        // 添加失败view
        mFailureView = new FailureView(getContext());
        if (isTitleBarTop) {
            addView(mFailureView, 0, params);
        } else {
            addView(mFailureView, params);
        }
        goneView(mFailureView);

        // 加载等待view
        mLoadingView = new LoadingView(getContext());
        if (isTitleBarTop) {
            addView(mLoadingView, 0, params);
        } else {
            addView(mLoadingView, params);
        }
        goneView(mLoadingView);
    }

    public void setContentView(int res) {
        setContentView(res, 0);
    }

    public View getContentView() {
        return mContentView;
    }

    public TitleBarEx getTitleBar() {
        return mTitleBar;
    }

    public View getContentHeaderView() {
        return mContentHeaderView;
    }

    /**
     * Repeating the current state does nothing. Values other than 0, 1 and 2 are stored but change
     * no visibility, so a later call that returns to the earlier state does take effect.
     */
    public void setViewState(int viewState) {
        if (mViewState == viewState) {
            return;
        }
        this.mViewState = viewState;
        switch (viewState) {
            case 1:
                // 加载中
                showView(mLoadingView);
                goneView(mContentView);
                goneView(mFailureView);
                break;
            case 0:
                // 正常显示界面
                showView(mContentView);
                goneView(mFailureView);
                goneView(mLoadingView);
                break;
            case 2:
                // 加载失败页面
                showView(mFailureView);
                goneView(mLoadingView);
                goneView(mContentView);
                break;
        }
    }

    public int getViewState() {
        return mViewState;
    }

    /**
     * Must be called after setContentView, which is what creates mFailureView.
     */
    public void setOnRetryClickListener(OnRetryClickListener listener) {
        mFailureView.setOnRetryClickListener(listener);
    }

    private void showView(View v) {
        ViewUtil.showView(v);
    }

    private void goneView(View v) {
        ViewUtil.goneView(v);
    }
}
