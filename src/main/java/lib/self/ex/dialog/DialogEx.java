/*
 * Base for the app's dialogs. The constructor builds the whole dialog, so a subclass can set data
 * as soon as it is constructed. It removes the title, makes the window background transparent and
 * inflates and auto-fits the layout from getContentViewId(). It then applies the optional layout
 * params and calls initData, findViews and setViewsValue, in that order. Views registered with
 * setOnClickListener(id) send their clicks to this dialog's onClick.
 */
package lib.self.ex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.IdRes;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import lib.self.util.autoFit.FitViewParamsUtil;
import lib.self.util.view.ViewUtil;

/**
 * Dialog基类, 与ActivityEx一样的初始化流程: 构造时加载 getContentViewId(),
 * 然后 initData -> findViews -> setViewsValue, 所以构造完成后就可以设置数据.
 */
public abstract class DialogEx extends Dialog implements View.OnClickListener {

    protected final String TAG = getClass().getSimpleName();

    private Context mContext;
    private View mContentView;

    public DialogEx(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * Runs inside the constructor chain of every subclass, so the subclass's own field
     * initializers have not run yet when getContentViewId, getParams and the three init methods
     * are called. requestWindowFeature has to come before setContentView.
     */
    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // 背景由布局自己画
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Inflated without a parent, so the root layout params written in the XML are not applied;
        // getParams supplies them instead.
        mContentView = getLayoutInflater().inflate(getContentViewId(), null);
        FitViewParamsUtil.autoFitAll(mContentView);
        ViewGroup.LayoutParams params = getParams();
        if (params == null) {
            setContentView(mContentView);
        } else {
            setContentView(mContentView, params);
            if (window != null) {
                // Sizes the window itself to the same width and height as the content params.
                window.setLayout(params.width, params.height);
            }
        }

        initData();
        findViews();
        setViewsValue();
    }

    /**
     * 内容的布局参数, null 为默认(包裹内容)
     */
    protected ViewGroup.LayoutParams getParams() {
        return null;
    }

    /**
     * 构造时传入的context (注意拼写)
     */
    public Context getCOntext() {
        return mContext;
    }

    public View getContentView() {
        return mContentView;
    }

    public void setDimAmount(float amount) {
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(amount);
        }
    }

    public void setOnClickListener(@IdRes int id) {
        View v = findViewById(id);
        if (v != null) {
            v.setOnClickListener(this);
        }
    }

    public void startActivity(Intent intent) {
        // A non-Activity context has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The base handling only passes the clicked view to SensorsDataAutoTrackHelper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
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

    public abstract int getContentViewId();

    public abstract void initData();

    public abstract void findViews();

    public abstract void setViewsValue();
}
