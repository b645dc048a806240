/*
 * Loading dialog whose layout is the one set in ParamsEx, or the library default when that id is
 * 0. Touches outside the dialog don't dismiss it.
 */
package lib.self.ex.instance;

import android.content.Context;

import lib.self.R;
import lib.self.ex.ParamsEx;
import lib.self.ex.dialog.DialogEx;

/**
 * 默认的加载中对话框, 使用与 LoadingView 相同的布局
 */
public class LoadingDialog extends DialogEx {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return ParamsEx.getLoadingViewId() != 0 ? ParamsEx.getLoadingViewId() : R.layout.view_loading_default;
    }

    @Override
    public void initData() {
    }

    @Override
    public void findViews() {
    }

    @Override
    public void setViewsValue() {
        // Only outside touches are blocked; the back key still cancels it, because a Dialog is
        // cancelable by default.
        setCanceledOnTouchOutside(false);
    }
}
