/*
 * A base popup that builds itself in its constructor. It inflates getContentViewId, auto-fits it,
 * sizes the window from getWindowWidth and getWindowHeight, and makes it focusable with a
 * transparent background. It then registers itself as dismiss listener and runs initData,
 * findViews and setViewsValue in that order. Showing through showAtLocation or the four-argument
 * showAsDropDown dims the window behind when setDimEnabled(true) was called. It also serves as its
 * own network listener, creating one NetworkExecutor on its first request.
 */
package lib.self.ex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import android.widget.PopupWindow;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import lib.self.LogMgr;
import lib.self.ex.interfaces.INetwork;
import lib.self.network.NetworkExecutor;
import lib.self.network.bean.NetworkListener;
import lib.self.network.bean.NetworkRequest;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.autoFit.FitViewParamsUtil;
import lib.self.util.view.ViewUtil;

/**
 * PopupWindow基类: 构造时加载 getContentViewId(), 设置宽高, 然后 initData -> findViews -> setViewsValue.
 * 可以像Activity一样发起网络请求 (结果回调到主线程).
 */
public abstract class PopupWindowEx extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener, INetwork {

    protected final String TAG = getClass().getSimpleName();

    /**
     * 背景变暗的程度
     */
    private static final float KDimAmount = 0.5f;

    private final Context mContext;
    private View mContentView;
    private NetworkExecutor mNetworkExecutor;
    private boolean mDimEnabled;

    public PopupWindowEx(Context context) {
        super(context);
        mContext = context;

        // Inflated with no parent, so the root's XML layout attributes are not applied; the window
        // size comes from getWindowWidth and getWindowHeight instead.
        mContentView = LayoutInflater.from(context).inflate(getContentViewId(), null);
        FitViewParamsUtil.autoFitAll(mContentView);
        setContentView(mContentView);
        // These abstract methods, and the three called below, run inside this constructor, before
        // the subclass's field initializers and constructor body. So they must not rely on
        // subclass fields set there.
        setWidth(getWindowWidth());
        setHeight(getWindowHeight());
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(this);

        // initData runs before findViews, and setViewsValue runs last, so values are written to
        // views that have already been found.
        initData();
        findViews();
        setViewsValue();
    }

    public Context getContext() {
        return mContext;
    }

    public <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    /**
     * 显示时让后面的窗口变暗
     */
    public void setDimEnabled(boolean enabled) {
        // Read only when the popup is shown, so it must be set before showAtLocation or
        // showAsDropDown to take effect.
        mDimEnabled = enabled;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        dimBehind();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        dimBehind();
    }

    private void dimBehind() {
        // Skipped when dimming is off, or when the show call did not leave the popup showing.
        if (!mDimEnabled || !isShowing()) {
            return;
        }
        // 弹窗的根View(内容外层的容器)持有窗口参数
        View root = getContentView().getRootView();
        // Only a root whose params are WindowManager.LayoutParams is a window root that
        // updateViewLayout can change; otherwise nothing is dimmed.
        if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            // 0.5 darkens the window behind by half. updateViewLayout then applies the changed
            // flags to the live popup window.
            lp.dimAmount = KDimAmount;
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.updateViewLayout(root, lp);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A subclass that overrides onClick keeps this tracking only by calling super.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDismiss() {
    }

    public void showView(View v) {
        ViewUtil.showView(v);
    }

    public void hideView(View v) {
        ViewUtil.hideView(v);
    }

    public void goneView(View v) {
        ViewUtil.goneView(v);
    }

    //    ===============请求网络==============

    @Override
    public void exeNetworkRequest(int what, NetworkRequest request) {
        // Uses this popup as the listener, so results arrive in the onNetwork* methods below.
        exeNetworkRequest(what, request, this);
    }

    @Override
    public void exeNetworkRequest(int what, NetworkRequest request, NetworkListener listener) {
        if (mNetworkExecutor == null) {
            // Created once, on the first request, and reused for every later one.
            mNetworkExecutor = new NetworkExecutor(getClass().getName(), this);
        }
        mNetworkExecutor.execute(what, request, listener);
    }

    @Override
    public void cancelNetworkRequest(int what) {
        // Before any request there is no executor, so cancelling does nothing.
        if (mNetworkExecutor != null) {
            mNetworkExecutor.cancel(what);
        }
    }

    @Override
    public void cancelAllNetworkRequest() {
        if (mNetworkExecutor != null) {
            mNetworkExecutor.cancelAll();
        }
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse response) {
        return null;
    }

    @Override
    public void onNetworkSuccess(int what, Object result) {
    }

    @Override
    public void onNetworkError(int what, NetError error) {
        // The default handling only logs the request id and the error.
        LogMgr.e(TAG, "onNetworkError(): what = [" + what + "], error = [" + error + "]");
    }

    @Override
    public void onNetworkProgress(int what, float progress, long size) {
    }

    public abstract int getContentViewId();

    public abstract void initData();

    public abstract void findViews();

    public abstract void setViewsValue();

    public abstract int getWindowWidth();

    public abstract int getWindowHeight();
}
