/*
 * A full-size container that shows an error layout and passes taps to a retry listener. The layout
 * is the one from ParamsEx when its id is nonzero, otherwise the library default. The click
 * listener is set on this container, so a tap anywhere on it reaches onClick, including on the
 * inflated child.
 */
package lib.self.ex.decor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import lib.self.R;
import lib.self.ex.ParamsEx;
import lib.self.ex.interfaces.OnRetryClickListener;

public class FailureView extends RelativeLayout implements View.OnClickListener {
    private View mFailureView;
    private OnRetryClickListener mOnRetryClickListener;

    public FailureView(Context context) {
        super(context);
        init();
    }

    public FailureView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public FailureView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    private void init() {
        if (ParamsEx.getErrorViewId() != 0) {
            mFailureView = inflate(getContext(), ParamsEx.getErrorViewId(), null);
        } else {
            mFailureView = inflate(getContext(), R.layout.view_failure_default, null);
        }
        setOnClickListener(this);
        addView(mFailureView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setOnRetryClickListener(OnRetryClickListener onRetryClickListener) {
        this.mOnRetryClickListener = onRetryClickListener;
    }

    /**
     * Calls the retry listener only when one is set, then reports the click to the analytics
     * auto-track helper in every case.
     */
    @Override
    public void onClick(View view) {
        if (mOnRetryClickListener != null) {
            mOnRetryClickListener.onRetryClick();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
