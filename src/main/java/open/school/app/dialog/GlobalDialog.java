/*
 * Shows a two-button dialog with an optional title and scrollable content, built from
 * R.layout.dialog_global. setData fills each text view, or hides it when its string is empty, and
 * hides the divider whenever either button is hidden. onClick reports the left button as KLeft and
 * the right one as KRight to the listener, dismisses when mIsAutoDismiss is set, and then records
 * the click for analytics. The views are found only in findViews, so setData must run after that
 * or it throws NullPointerException.
 */
package open.school.app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import open.school.app.R;

public class GlobalDialog extends BaseDialog {
    private TextView mTvTitle, mTvContent, mTvLeft, mTvRight;
    private View mViewDivider;


    public GlobalDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_global;
    }

    @Override
    public void findViews() {
        mTvTitle = (TextView) findViewById(R.id.dialog_tv_title);
        mTvContent = (TextView) findViewById(R.id.dialog_tv_content);
        mTvLeft = (TextView) findViewById(R.id.dialog_tv_left);
        mTvRight = (TextView) findViewById(R.id.dialog_tv_right);
        mViewDivider = findViewById(R.id.dialog_view_divider);

    }

    @Override
    public void setViewsValue() {
        mTvLeft.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        // ScrollingMovementMethod lets content that is longer than its TextView scroll inside the
        // view.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }



    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Any click routed here reaches the auto-dismiss check below, not only the two buttons.
        // With mIsAutoDismiss false the dialog stays open, and the listener decides what happens
        // next.
        if (v == mTvLeft) {
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.onDialogClick(KLeft);
            }
        } else if (v == mTvRight) {
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.onDialogClick(KRight);
            }
        }
        // Dismissal comes after the listener call, so the listener runs while the dialog is still
        // showing. Tracking runs last, after dismiss.
        if (mIsAutoDismiss){
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }



    /**
     * Example: setData("Title", "Body", "", "OK") hides the left button and the divider and shows
     * only the right button, labelled "OK". A null string counts as empty. No code in this class
     * makes a hidden view visible again, so a later call that has text for a hidden view leaves it
     * hidden.
     */
    public void setData(String title, String content, String leftText, String rightText) {
        if (TextUtils.isEmpty(title)) {
            goneView(mTvTitle);
        } else {
            mTvTitle.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            goneView(mTvContent);
        } else {
            mTvContent.setText(content);
        }
        // The divider is hidden if either button is missing, so it shows only when both buttons
        // have text.
        if (TextUtils.isEmpty(leftText)) {
            goneView(mTvLeft);
            goneView(mViewDivider);
        } else {
            mTvLeft.setText(leftText);
        }
        if (TextUtils.isEmpty(rightText)) {
            goneView(mTvRight);
            goneView(mViewDivider);
        } else {
            mTvRight.setText(rightText);
        }
    }

    /***
     * 添加 左右按钮 颜色
     * @param title
     * @param content
     * @param leftText
     * @param rightText
     * @param leftColor
     * @param rightColor
     */
    public void setData(String title, String content, String leftText, String rightText,String leftColor,String rightColor) {
        if (TextUtils.isEmpty(title)) {
            goneView(mTvTitle);
        } else {
            mTvTitle.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            goneView(mTvContent);
        } else {
            mTvContent.setText(content);
        }
        if (TextUtils.isEmpty(leftText)) {
            goneView(mTvLeft);
            goneView(mViewDivider);
        } else {
            mTvLeft.setText(leftText);
        }

        // Color.parseColor throws IllegalArgumentException on a string it cannot read, such as a
        // malformed hex value. Colours are applied even to a button that ends up hidden. An empty
        // colour string leaves the layout's colour unchanged.
        if(!TextUtils.isEmpty(leftColor)){
            mTvLeft.setTextColor(Color.parseColor(leftColor));
        }
        if(!TextUtils.isEmpty(rightColor)){
            mTvRight.setTextColor(Color.parseColor(rightColor));
        }

        if (TextUtils.isEmpty(rightText)) {
            goneView(mTvRight);
            goneView(mViewDivider);
        } else {
            mTvRight.setText(rightText);
        }
    }


}
