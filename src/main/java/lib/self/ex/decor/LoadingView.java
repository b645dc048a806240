/*
 * A full-size container that shows a loading layout: the one from ParamsEx when its id is nonzero,
 * otherwise the library default. All three constructors end in the same init, so it behaves the
 * same whether built in code or inflated from XML.
 */
package lib.self.ex.decor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import lib.self.R;
import lib.self.ex.ParamsEx;

public class LoadingView extends RelativeLayout {
    private View mLoadingView;

    public LoadingView(Context context) {
        super(context);
        init();
    }

    public LoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public LoadingView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    private void init() {
        if (ParamsEx.getLoadingViewId() != 0) {
            mLoadingView = inflate(getContext(), ParamsEx.getLoadingViewId(), null);
        } else {
            mLoadingView = inflate(getContext(), R.layout.view_loading_default, null);
        }
        addView(mLoadingView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
