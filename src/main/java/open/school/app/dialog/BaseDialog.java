/*
 * Base for the app's dialogs built on MatchScreenDialog. It sets the dim amount and the cancel
 * behaviour, and defines the button codes KLeft, KRight and KCenter. It also holds the click
 * listener and the auto-dismiss flag that subclasses read in their onClick.
 */
package open.school.app.dialog;

import android.content.Context;

import lib.self.ex.dialog.MatchScreenDialog;

public abstract class BaseDialog extends MatchScreenDialog {
    public static final int KLeft = 1;//左边按钮事件
    public static final int KRight = 2;//右边按钮事件
    public static final int KCenter = 3;//中间按钮事件

    protected OnDialogClickListener mOnDialogClickListener;
    protected boolean mIsAutoDismiss = true;//是否在按钮点击事件执行完毕后自动dismiss

    /**
     * These defaults apply first. Subclasses such as PrivacyPolicyDialog call
     * setCanceledOnTouchOutside(false) in setViewsValue to override them.
     */
    public BaseDialog(Context context) {
        super(context);
        setDimAmount(0.5f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public interface OnDialogClickListener {
        void onDialogClick(int which);
    }

    public void setOnDialogClickListener(OnDialogClickListener l) {
        mOnDialogClickListener = l;
    }

    public void setAutoDismiss(boolean isAutoDismiss) {
        mIsAutoDismiss = isAutoDismiss;
    }
}
