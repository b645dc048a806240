/*
 * Base fragment that wraps a subclass content view in a shared decor layout and runs the subclass
 * setup hooks once. The setup runs either while the view is created or, in lazy mode, on the first
 * time the fragment becomes visible. onCreateView builds the outer view once and returns the
 * cached view on later calls. Visibility reaches handleVisibleChanged through setUserVisibleHint
 * or onHiddenChanged, but only after the view exists. Network requests share one lazily created
 * NetworkExecutor that onDestroy cancels and drops. Activity results are routed through the
 * topmost NewFragmentEx ancestor to the fragment that started the request.
 */
package lib.self.ex.fragment;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import lib.self.LogMgr;
import lib.self.R;
import lib.self.ex.decor.NewDecorView;
import lib.self.ex.decor.TitleBarEx;
import lib.self.ex.dialog.DialogEx;
import lib.self.ex.instance.LoadingDialog;
import lib.self.ex.interfaces.IFitParams;
import lib.self.ex.interfaces.IInitialize;
import lib.self.ex.interfaces.INetwork;
import lib.self.ex.interfaces.IOption;
import lib.self.ex.interfaces.OnRetryClickListener;
import lib.self.network.NetworkExecutor;
import lib.self.network.bean.NetworkListener;
import lib.self.network.bean.NetworkRequest;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.util.autoFit.FitViewParamsUtil;
import lib.self.util.view.ViewUtil;
import lib.self.utils.DeviceUtil;
import lib.self.utils.NetUtil;
import lib.self.utils.ToastUtil;
import lib.self.utils.UiUtil;

public abstract class NewFragmentEx
        extends Fragment
        implements IInitialize, INetwork, IOption, IFitParams, OnRetryClickListener, View.OnClickListener {

    /**
     * Taken from the runtime class, so log lines name the concrete subclass rather than this base.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Set at the end of init and never reset, so the lazy path in handleVisibleChanged runs init
     * at most once.
     */
    private boolean mInitComplete = false;
    private boolean mIsVisible = false;
    /**
     * Stays false until onCreateView finishes, so visibility events that arrive earlier only
     * update mIsVisibleToUser.
     */
    private boolean mIsCreateView = false;
    /**
     * Keeps the latest hint even before the view exists, so onCreateView can decide whether lazy
     * init may run at once.
     */
    private boolean mIsVisibleToUser = false;

    protected ImmersionBar mImmersionBar;

    private DialogEx mLoadingDialog;
    private NetworkExecutor mNetworkExecutor;
    private NewDecorView mDecorView;
    private View mOuterView;
    private View mTopView;
    /**
     * Cached topmost NewFragmentEx ancestor from findRootFragment, and null for a top-level
     * fragment. mFragChild is the fragment whose onResultData receives the next forwarded result.
     */
    private NewFragmentEx mFragRoot;
    private NewFragmentEx mFragChild;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuse the already built view
        if (mOuterView != null) {
            // On reuse only the retry listener is set again, and init does not run a second time.
            setOnRetryClickListener(this);
            return mOuterView;
        }
        // Inflated with no parent, so the decor layout must contain both fragment_view_decor and
        // top_view.
        mOuterView = inflate(getParentContentViewId(), null);
        mDecorView = mOuterView.findViewById(R.id.fragment_view_decor);
        mTopView = mOuterView.findViewById(R.id.top_view);
        mDecorView.setTitleBarState(getTitleBarState());
        if (useFullScreen()) {
            // Only above SDK 18 does the top view get the status bar background color.
            if (DeviceUtil.getSDKVersion() > 18) {
                UiUtil.setStatusBar(mTopView, getStatusBarBackgroundColor());
            }
        }
        initDecorView();
        // In lazy mode init runs here only if a visible hint came before view creation, otherwise
        // handleVisibleChanged runs it later.
        if (useLazyLoad()) {
            if (mIsVisibleToUser) {
                init();
            }
        } else {
            init();
        }
        setOnRetryClickListener(this);
        // Set last, so the init above never triggers visibility callbacks from inside
        // onCreateView.
        mIsCreateView = true;
        return mOuterView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (useFullScreen()) {
            setStatusBar();
        }
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // Before the view exists the hint is only stored, and onCreateView reads it instead.
        if (mIsCreateView) {
            handleVisibleChanged(isVisibleToUser);
        }
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (mIsCreateView) {
            // Hidden is inverted, so hidden=true arrives as visible=false.
            handleVisibleChanged(!hidden);
        }
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    protected void onInvisible() {

    }

    protected void onVisible() {

    }

    protected boolean getVisible() {
        return mIsVisible;
    }

    /**
     * On the first visible call in lazy mode init runs before onVisible, so onVisible already sees
     * found views. For example, with lazy mode, a hint of true triggers init then onVisible, and a
     * later true calls only onVisible. In full-screen mode the status bar is reapplied each time
     * the fragment becomes visible.
     */
    private void handleVisibleChanged(boolean visible) {
        mIsVisible = visible;
        if (useLazyLoad() && mIsVisible && !mInitComplete) {
            init();
        }
        if (mIsVisible) {
            onVisible();
            if (useFullScreen()) {
                setStatusBar();
            }
        } else {
            onInvisible();
        }
    }

    protected void setStatusBar() {
        // The ImmersionBar is rebuilt on every call, with keyboard handling on and KitKat
        // navigation bar tinting off.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    /**
     * 获取带TitleBar以及StatusBar的父布局
     */
    public int getParentContentViewId() {
        return R.layout.fragment_ex;
    }

    /**
     * 获取子fragment布局的前方帧设置，公共布局使用
     */
    @Override
    public int getContentHeaderViewId() {
        return 0;
    }

    /**
     * Either way, initData and initTitleBar run before findViews. In lazy mode they run here, at
     * view creation. In eager mode init runs them just before findViews.
     */
    private void initDecorView() {
        mDecorView.setContentView(getContentViewId(), getContentHeaderViewId());
        autoFitAll(mDecorView);
        if (useLazyLoad()) {
            initData();
            initTitleBar();
        }
    }

    private void init() {
        // Skipped in lazy mode because initDecorView already called both methods.
        if (!useLazyLoad()) {
            initData();
            initTitleBar();
        }
        findViews();
        setViewsValue();
        mInitComplete = true;
        afterInitCompleted();
    }

    protected void afterInitCompleted() {

    }

    protected View inflate(@LayoutRes int resId, ViewGroup root) {
        return getLayoutInflater().inflate(resId, root);
    }

    @Override
    public void onNetworkProgress(int networkType, float progress, long size) {

    }

    @Override
    public Object onNetworkResponse(int networkType, NetworkResponse response) {
        return null;
    }

    @Override
    public void onNetworkSuccess(int networkType, Object data) {

    }

    @Override
    public void onNetworkError(int networkType, NetError error) {
        // The default handler only logs the request type and the error message.
        LogMgr.e(TAG, "onNetworkError(): tag = [" + networkType + "], error = [" + error.message() + "]");
    }

    @Override
    public void cancelNetworkRequest(int networkType) {
        if (mNetworkExecutor != null) {
            mNetworkExecutor.cancel(networkType);
        }
    }

    @Override
    public void cancelAllNetworkRequest() {
        if (mNetworkExecutor != null) {
            mNetworkExecutor.cancelAll();
        }
    }

    @Override
    public void exeNetworkRequest(int networkType, NetworkRequest request) {
        exeNetworkRequest(networkType, request, this);
    }

    @Override
    public void exeNetworkRequest(int networkType, NetworkRequest request, NetworkListener listener) {
        // Requests made while the fragment is being removed are dropped silently. The executor is
        // created on the first request and keyed by the class name.
        if (isRemoving()) {
            return;
        }
        if (mNetworkExecutor == null) {
            mNetworkExecutor = new NetworkExecutor(getClass().getName(), this);
        }
        mNetworkExecutor.execute(networkType, request, listener);
    }

    protected TitleBarEx getTitleBar() {
        return mDecorView.getTitleBar();
    }

    protected int getTitleBarState() {
        return 0;
    }

    public void setViewState(int state) {
        mDecorView.setViewState(state);
    }

    public boolean isActivityFinishing() {
        // True when the fragment has no activity as well as when the activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            return false;
        }
        return true;
    }

    protected <T extends View> T findViewById(int viewId) {
        // Searches the outer view, so it is only usable after onCreateView has run.
        return mOuterView.findViewById(viewId);
    }

    public <T extends View> T findChildView(View parent, int viewId) {
        return parent.findViewById(viewId);
    }

    @Override
    public void showView(View view) {
        ViewUtil.showView(view);
    }

    @Override
    public void hideView(View view) {
        ViewUtil.hideView(view);
    }

    @Override
    public void goneView(View view) {
        ViewUtil.goneView(view);
    }

    @Override
    public void startActivity(Class<? extends Activity> clazz) {
        final Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
    }

    public void startActivity(Class<? extends Activity> child, Bundle bundle) {
        final Intent intent = new Intent(getActivity(), child);
        // Copies every entry of the bundle into the intent extras.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void startActivityForResult(Class<? extends Activity> clazz, int requestCode) {
        startActivityForResult(new Intent(getActivity(), clazz), requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode, this);
    }

    private void startActivityForResult(Intent intent, int requestCode, NewFragmentEx child) {
        // The requesting fragment is recorded on the root, or on this fragment when it has no
        // parent, before the launch through the platform method.
        findRootFragment();
        if (mFragRoot != null) {
            mFragRoot.saveResponseChild(child);
        } else {
            saveResponseChild(child);
        }
        super.startActivityForResult(intent, requestCode);
    }

    public void startService(Class<? extends Service> clazz) {
        final Intent intent = new Intent(getActivity(), clazz);
        // From Android O the service is started as a foreground service, otherwise as a normal
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getActivity().startForegroundService(intent);
        } else {
            getActivity().startService(intent);
        }
    }

    public void startService(Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getActivity().startForegroundService(intent);
        } else {
            getActivity().startService(intent);
        }
    }

    public void saveResponseChild(NewFragmentEx child) {
        mFragChild = child;
    }

    /**
     * Walks the getParentFragment chain to the top, casting each step, so every ancestor must be a
     * NewFragmentEx. The result is cached once non-null. A top-level fragment stays null and walks
     * again on each call.
     */
    public void findRootFragment() {
        if (mFragRoot == null) {
            mFragRoot = (NewFragmentEx) getParentFragment();
            if (mFragRoot != null) {
                while (mFragRoot.getParentFragment() != null) {
                    mFragRoot = (NewFragmentEx) mFragRoot.getParentFragment();
                }
            }
        }
    }

    @Deprecated
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When a child was recorded, the result goes only to that child's onResultData. mFragChild
        // is never cleared, so later results keep going to the last recorded child.
        if (mFragChild != null) {
            mFragChild.onResultData(requestCode, resultCode, data);
        } else {
            onResultData(requestCode, resultCode, data);
        }
    }

    protected void onResultData(int requestCode, int resultCode, Intent data) {

    }

    public void showToast(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }

    public void showToast(int resId) {
        ToastUtil.showToast(getActivity(), resId);
    }

    @Override
    public int dpToPx(float dp) {
        return FitDpUtil.dpToPx(dp, getActivity());
    }

    @Override
    public void autoFitAll(View view) {
        FitViewParamsUtil.autoFitAll(view);
    }

    protected boolean useFullScreen() {
        return false;
    }

    protected boolean useLazyLoad() {
        return false;
    }

    protected int getStatusBarBackgroundColor() {
        return 0;
    }

    protected void setBackgroundColor(@ColorInt int color) {
        mDecorView.setBackgroundColor(color);
    }

    protected void setBackgroundResource(@DrawableRes int resId) {
        mDecorView.setBackgroundResource(resId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The executor is cleared after cancelling, so any later exeNetworkRequest creates a new
        // one.
        cancelAllNetworkRequest();
        mNetworkExecutor = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    protected Intent getIntent() {
        return getActivity().getIntent();
    }

    protected NewDecorView getDecorView() {
        return mDecorView;
    }

    protected boolean initComplete() {
        return mInitComplete;
    }

    protected void setOnRetryClickListener(OnRetryClickListener listener) {
        mDecorView.setOnRetryClickListener(listener);
    }

    protected int getViewState() {
        return mDecorView.getViewState();
    }

    protected void setOnClickListener(@IdRes int viewId) {
        // Ids that are not found in the outer view are skipped rather than failing.
        final View view = findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    protected void setOnClickListener(@IdRes int... ids) {
        for (int viewId : ids) {
            setOnClickListener(viewId);
        }
    }

    @Override
    public void onClick(View view) {
        // The base only reports the click to analytics, so subclasses handle the clicked ids
        // themselves.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public boolean onRetryClick() {
        // Returns true after showing the disconnected toast, and false when a network is
        // available.
        if (!NetUtil.isNetworkEnable()) {
            showToast(R.string.toast_network_disconnect);
            return true;
        }
        return false;
    }

    protected DialogEx initLoadingDialog() {
        final DialogEx dialog = new LoadingDialog(getActivity());
        // Cancelling the dialog also cancels every pending request of this fragment.
        dialog.setOnCancelListener(dialogInterface -> {
            cancelAllNetworkRequest();
            dismissLoadingDialog();
        });
        return dialog;
    }

    protected void showLoadingDialog() {
        // Does nothing while the activity is gone or finishing, or before the decor exists. The
        // dialog is created once and reused.
        if (!isActivityFinishing() && mDecorView != null) {
            if (mLoadingDialog == null) {
                mLoadingDialog = initLoadingDialog();
            }
            mLoadingDialog.show();
        }
    }

    protected void dismissLoadingDialog() {
        if (!isActivityFinishing() && mDecorView != null) {
            // Creates the dialog if needed so that dismiss always has an instance to act on.
            if (mLoadingDialog == null) {
                mLoadingDialog = initLoadingDialog();
            }
            mLoadingDialog.dismiss();
        }
    }

    protected void finish() {
        getActivity().finish();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    protected boolean isViewTreeObserverAlive() {
        return mDecorView.getViewTreeObserver().isAlive();
    }

    protected ViewTreeObserver getViewTreeObserver() {
        return mDecorView.getViewTreeObserver();
    }

    protected boolean addOnPreDrawListener(ViewTreeObserver.OnPreDrawListener listener) {
        // Returns false and adds nothing when the observer is no longer alive.
        if (isViewTreeObserverAlive()) {
            getViewTreeObserver().addOnPreDrawListener(listener);
            return true;
        }
        return false;
    }

    protected void removeOnPreDrawListener(ViewTreeObserver.OnPreDrawListener listener) {
        getViewTreeObserver().removeOnPreDrawListener(listener);
    }

    public View getTopView() {
        return mTopView;
    }
}
