/*
 * Base screen that wraps each subclass layout in a shared decor view and drives a fixed setup
 * sequence. onCreate sets the parent layout, then addContentView finds the decor view, puts the
 * subclass content and optional header into it, scales every view and runs the init hooks. Network
 * calls go through one NetworkExecutor, created on first use, with the activity as the default
 * listener; onDestroy tears it down. Cancelling the loading dialog cancels every pending request.
 * Most helpers read mDecorView, so they only work once addContentView has run.
 */
package lib.self.ex.activity;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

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
import lib.self.fresco.NetworkImageView;
import lib.self.network.NetworkExecutor;
import lib.self.network.bean.NetworkListener;
import lib.self.network.bean.NetworkRequest;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.util.autoFit.FitViewParamsUtil;
import lib.self.util.view.ViewUtil;
import lib.self.utils.ActAnimUtil;
import lib.self.utils.DeviceUtil;
import lib.self.utils.ToastUtil;
import lib.self.utils.UiUtil;

/**
 * 基类Activity
 * 
 */
public abstract class ActivityEx extends AppCompatActivity implements IFitParams, INetwork, IInitialize, View.OnClickListener, IOption, OnRetryClickListener {

	/** TAG */
	protected final String TAG = this.getClass().getSimpleName();
	/** 上层的内容布局 */
	private NewDecorView mDecorView;
	/** 网络请求动作执行者 */
	private NetworkExecutor mNetworkExecutor;
	/**
	 * Set to true only after all four init hooks have returned; read through initComplete() so
	 * code can tell a finished setup from one still running.
	 */
	private boolean mInitComplete;
	protected ImmersionBar mImmersionBar;
	/**
	 * Created on first use by showLoadingDialog or dismissLoadingDialog through initLoadingDialog,
	 * so a subclass can override that method to supply its own dialog.
	 */
	private DialogEx mLoadingDialog;

	/**
	 * View from the parent layout that receives the status bar colour when full screen mode is
	 * enabled.
	 */
	public View mTopView;

	/**
	 * 不包含父view限制{@link #getParentContentViewId()}
	 */
	public void addContentView(@LayoutRes int layoutResId) {
		// Both lookups rely on setContentView(getParentContentViewId()) having run first. A parent
		// layout without activity_view_decor leaves mDecorView null, and the next line then
		// throws.
		mTopView = findViewById(R.id.top_view);
		mDecorView = findViewById(R.id.activity_view_decor);
		mDecorView.setTitleBarState(getTitleBarState());
		mDecorView.setContentView(layoutResId, getContentHeaderViewId());
		// Scaling runs before init(), so findViews and setViewsValue already see the fitted layout
		// params.
		autoFitAll(mDecorView);
		init();

		// Skipped by default because useFullScreen() returns false. When a subclass enables it,
		// the colour also requires an SDK level above 18.
		if (useFullScreen() && DeviceUtil.getSDKVersion() > 18) {
			UiUtil.setStatusBar(mTopView, getStatusBarBackgroundColor());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters here: the parent layout must exist before addContentView looks up the
		// decor view, and setOnRetryClickListener needs the decor view that addContentView
		// assigns.
		setContentView(getParentContentViewId());
		addContentView(getContentViewId());
		setOnRetryClickListener(this);
		startInAnim();
		setStatusBar();
		setSATitle();
	}

	/**
	 * Copies the text of the first child of the title bar's middle layout into the activity title.
	 * It runs after initTitleBar has filled the bar. If that child is not a TextView, the cast
	 * throws, the exception is printed, and the title stays unchanged.
	 */
	private void setSATitle() {
		try {
			if (getTitleBar() != null && getTitleBar().getLayoutMid() != null &&
					getTitleBar().getLayoutMid().getChildAt(0) != null) {
				TextView textView = (TextView)getTitleBar().getLayoutMid().getChildAt(0);
				if (textView != null) {
					setTitle(textView.getText().toString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Subclasses can override this to change the status bar styling. The builder is kept in
	 * mImmersionBar so getImmersionBar can return it.
	 */
	protected void setStatusBar() {
		mImmersionBar = ImmersionBar.with(this);
		mImmersionBar.statusBarDarkFont(true, 0.2f);
		mImmersionBar.init();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Drops the image memory cache and then only asks for a garbage collection, which the VM
		// may ignore.
		NetworkImageView.clearMemoryCache();
		System.gc();
	}

	@Override
	protected void onDestroy() {
		// An exception from super.onDestroy is logged instead of thrown, so the fit-set and
		// executor cleanup below still runs.
		try {
			super.onDestroy();
		} catch (Exception e) {
			LogMgr.e(TAG, e.getMessage());
		}
		FitViewParamsUtil.clearFitSet();

		// The executor is destroyed and set to null. exeNetworkRequest would build a new one, but
		// it returns early once the activity is finishing.
		if (this.mNetworkExecutor != null) {
			this.mNetworkExecutor.destroy();
			this.mNetworkExecutor = null;
		}
	}

	/**
	 * An id that is not in the current layout is ignored. Clicks go to onClick, which by default
	 * only reports the click to the tracking helper.
	 */
	public void setOnClickListener(@IdRes int id) {
		View view = findViewById(id);
		if (view != null) {
			view.setOnClickListener(this);
		}
	}

	protected void setOnClickListener(@IdRes int... ids) {
		for (int id : ids) {
			setOnClickListener(id);
		}
	}

	/**
	 * Hook order is fixed: data first, then title bar, then view lookup, then view values.
	 * setViewsValue can therefore rely on the fields that findViews assigned.
	 */
	private void init() {
		initData();
		initTitleBar();
		findViews();
		setViewsValue();
		mInitComplete = true;
	}

	/**
	 * 是否使用全屏状态栏
	 */
	protected boolean useFullScreen() {
		return false;
	}

	/**
	 * Used only when useFullScreen() returns true.
	 */
	protected int getStatusBarBackgroundColor() {
		return 0;
	}

	@Override
	public void exeNetworkRequest(int what, NetworkRequest request) {
		// Uses this activity as the listener, so results arrive in the onNetwork* callbacks below.
		exeNetworkRequest(what, request, this);
	}

	@Override
	public void exeNetworkRequest(int what, NetworkRequest request, NetworkListener listener) {
		// Requests made while finishing are dropped. The executor is built on the first request
		// and keyed by the concrete class name.
		if(isFinishing()){
			return;
		}

		if (this.mNetworkExecutor == null) {
			this.mNetworkExecutor = new NetworkExecutor(this.getClass().getName(), this);
		}

		this.mNetworkExecutor.execute(what, request, listener);
	}

	@Override
	public void cancelAllNetworkRequest() {
		// Does nothing if no request was ever made, because the executor does not exist yet.
		if (this.mNetworkExecutor != null) {
			this.mNetworkExecutor.cancelAll();
		}
	}

	@Override
	public void cancelNetworkRequest(int what) {
		if (this.mNetworkExecutor != null) {
			this.mNetworkExecutor.cancel(what);
		}
	}

	@Override
	public void onNetworkProgress(int what, float progress, long fileSize) {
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
		LogMgr.e(TAG, "onNetworkError(): what = [" + what + "], error = [" + error + "]");
	}

	/**
	 * Works with handleKeyBackEvent: when this returns true, onBackPressed calls
	 * handleKeyBackEvent instead of the default back behaviour.
	 */
	protected boolean needHandleKeyBackEvent() {
		return false;
	}

	protected void handleKeyBackEvent() {

	}

	@Override
	public boolean onRetryClick() {
		return false;
	}

	@Override
	public void onClick(View v) {
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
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

	/** 启动Activity */
	@Override
	public void startActivity(Class<? extends Activity> cls) {
		startActivity(new Intent(this, cls));
	}

	/** 启动Activity */
	@Override
	public void startActivityForResult(Class<? extends Activity> cls, int requestCode) {
		startActivityForResult(new Intent(this, cls), requestCode);
	}

	public void startService(Class<? extends Service> cls) {
		Intent mIntent = new Intent(this, cls);
		// From Android O on, the service is started as a foreground service, and the platform then
		// expects it to call startForeground soon after starting.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			this.startForegroundService(mIntent);
		} else {
			this.startService(mIntent);
		}
	}

	public void showToast(String msg) {
		ToastUtil.showToast(this, msg);
	}

	public void showToast(@StringRes int resId) {
		ToastUtil.showToast(this, resId);
	}

	@Override
	public void autoFitAll(View view) {
		FitViewParamsUtil.autoFitAll(view);
	}

	@Override
	public int dpToPx(float dpValue) {
		return FitDpUtil.dpToPx(dpValue, this);
	}

	protected void setOnRetryClickListener(OnRetryClickListener onRetryClickListener) {
		mDecorView.setOnRetryClickListener(onRetryClickListener);
	}

	protected boolean initComplete() {
		return mInitComplete;
	}

	@Override
	public void finish() {
		super.finish();
		startOutAnim();
	}

	protected void startInAnim() {
		// Opening uses the left_in/left_out pair; closing uses right_in/right_out in startOutAnim.
		startActSwitch(R.anim.left_in, R.anim.left_out);
	}

	protected void startOutAnim() {
		startActSwitch(R.anim.right_in, R.anim.right_out);
	}

	protected void startActSwitch(int animInId, int animOutId) {
		ActAnimUtil.startActAnim(this, animInId, animOutId);
	}

	public int getParentContentViewId() {
		return R.layout.activity_ex_fit;
	}

	@Override
	public int getContentHeaderViewId() {
		return 0;
	}

	protected int getTitleBarState() {
		return 0;
	}

	/**
	 * Returns false and adds nothing when the decor view's observer is no longer alive.
	 * removeOnPreDrawListener does not make this check.
	 */
	protected boolean addOnPreDrawListener(ViewTreeObserver.OnPreDrawListener listener) {
		if (isViewTreeObserverAlive()) {
			this.getViewTreeObserver().addOnPreDrawListener(listener);
			return true;
		}
		return false;
	}

	protected void removeOnPreDrawListener(ViewTreeObserver.OnPreDrawListener listener) {
		this.getViewTreeObserver().removeOnPreDrawListener(listener);
	}

	protected boolean isViewTreeObserverAlive() {
		return mDecorView.getViewTreeObserver().isAlive();
	}

	protected ViewTreeObserver getViewTreeObserver() {
		return mDecorView.getViewTreeObserver();
	}

	protected View getContentHeaderView() {
		return mDecorView.getContentHeaderView();
	}

	public TitleBarEx getTitleBar() {
		return mDecorView.getTitleBar();
	}

	protected NewDecorView getDecorView() {
		return mDecorView;
	}

	protected void setBackgroundColor(int color) {
		mDecorView.setBackgroundColor(color);
	}

	protected ImmersionBar getImmersionBar() {
		return mImmersionBar;
	}

	protected void setBackgroundResource(@DrawableRes int resid) {
		mDecorView.setBackgroundResource(resid);
	}

	protected DialogEx initLoadingDialog() {
		DialogEx dialog = new LoadingDialog(this);
		// Cancelling the dialog, for example with the back key, also cancels every pending network
		// request.
		dialog.setOnCancelListener(dialog1 -> {
			cancelAllNetworkRequest();
			dismissLoadingDialog();
		});
		return dialog;
	}

	protected void showLoadingDialog() {
		if (mLoadingDialog == null) {
			mLoadingDialog = initLoadingDialog();
		}
		// The dialog is created even while finishing, but it is only shown on a live activity.
		if(!isFinishing()){
			mLoadingDialog.show();
		}
	}

	public void dismissLoadingDialog() {
		// Builds the dialog if none exists yet, so dismiss always has a target. Like show, the
		// dismiss is skipped while finishing.
		if (mLoadingDialog == null) {
			mLoadingDialog = initLoadingDialog();
		}
		if(!isFinishing()){
			mLoadingDialog.dismiss();
		}
	}

	protected int getViewState() {
		return mDecorView.getViewState();
	}

	public void setViewState(int state) {
		mDecorView.setViewState(state);
	}

	@Override
	public void onBackPressed() {
		// The override decides whether the back key is consumed here or passed to the default
		// behaviour, which closes the activity.
		if (needHandleKeyBackEvent()) {
			handleKeyBackEvent();
		} else {
			super.onBackPressed();
		}
	}
}
