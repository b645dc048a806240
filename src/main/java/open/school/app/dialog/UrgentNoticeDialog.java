/*
 * Shows an urgent notice with a title, content, a "know" action and a close icon in the corner,
 * built from R.layout.dialog_urgent_notice. The show and gone methods toggle the close icon and
 * the action, and setBtnText relabels the action. Each of these does nothing until findViews has
 * set its view. Tapping the action sends KCenter to the listener, and tapping the close icon
 * dismisses the dialog.
 */
package open.school.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import open.school.app.R;

public class UrgentNoticeDialog extends BaseDialog {

    private TextView mTvTitle, mTvContent,mActionKnow;

    private ImageView mIvClose;

    public UrgentNoticeDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_urgent_notice;
    }

    /**
     * 显示右上角关闭按钮
     */
    public void showIvClose() {

        if (mIvClose != null) {
            mIvClose.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 显示我知道了
     */
    public void showActionKnow() {
        if (mActionKnow != null) {
            mActionKnow.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 隐藏右上角关闭按钮
     */
    public void goneIvClose() {

        if (mIvClose != null) {
            mIvClose.setVisibility(View.GONE);
        }

    }

    /**
     * 隐藏我知道了
     */
    public void goneActionKnow(){
        if (mActionKnow != null) {
            mActionKnow.setVisibility(View.GONE);
        }
        
    }

    /**
     * 设置按钮文案
     */
    public void setBtnText(String str){
        if (mActionKnow != null) {
            mActionKnow.setText(str);
        }
    }

    @Override
    public void findViews() {
        mTvTitle = (TextView) findViewById(R.id.tv_notice_title);
        mTvContent = (TextView) findViewById(R.id.tv_notice_content);
        mActionKnow = (TextView) findViewById(R.id.tv_notice_know);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.tv_notice_know);
        setOnClickListener(R.id.iv_close);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // With mIsAutoDismiss true, both taps end in dismissal, and a close tap calls dismiss
        // twice. With it false, the action leaves the dialog open for the listener to handle,
        // while the close icon still dismisses.
        if (v.getId() == R.id.tv_notice_know) {
            if(mOnDialogClickListener!=null){
                mOnDialogClickListener.onDialogClick(KCenter);
            }
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        }

        if (mIsAutoDismiss) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Relies on views from findViews. Unlike GlobalDialog.setData, nothing is hidden when the text
     * is empty.
     */
    public void setData(String title, String content) {
        mTvTitle.setText(title);
        mTvContent.setText(content);

    }
}
