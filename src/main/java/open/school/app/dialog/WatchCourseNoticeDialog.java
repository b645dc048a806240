/*
 * Shows a course-watching notice with a title, content, a "know" action and a close icon, built
 * from R.layout.dialog_watch_course_notice. Click handling matches UrgentNoticeDialog: the action
 * sends KCenter, the close icon dismisses, and mIsAutoDismiss decides whether the action also
 * dismisses. setOrientationLandAuto and setDialogWidth resize the root layout and return this for
 * chaining. If findViews has not run, they leave the width unchanged. Touching outside does not
 * close the dialog.
 */
package open.school.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import lib.self.utils.ScreenUtils;

import open.school.app.R;

public class WatchCourseNoticeDialog extends BaseDialog {

    private TextView mTvTitle, mTvContent, mActionKnow;

    private LinearLayout dialogLayout;

    private  ImageView mIvClose;
    private Context context;

    public WatchCourseNoticeDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void findViews() {
        mTvTitle = (TextView) findViewById(R.id.tv_notice_title);
        mTvContent = (TextView) findViewById(R.id.tv_notice_content);
        mActionKnow = (TextView) findViewById(R.id.tv_notice_know);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        dialogLayout = (LinearLayout) findViewById(R.id.dialog_layout);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.tv_notice_know);
        setOnClickListener(R.id.iv_close);
        setCanceledOnTouchOutside(false);

    }


    public WatchCourseNoticeDialog setOrientationLandAuto(){
        // Example: a 1920 by 1080 screen is wider than tall, so the width becomes 960; a 1080 by
        // 1920 screen keeps its layout width. A square screen counts as wide because the test is
        // >=.
        int width = ScreenUtils.getScreenWidth(context);
        int height= ScreenUtils.getScreenHeight(context);
        if(width >= height){
            setDialogWidth(width / 2);
        }
        return this;
    }

    /** 设置文字对话框宽度*/
    public WatchCourseNoticeDialog setDialogWidth(int w) {
        // Zero is ignored, but every other value passes through, including negative LayoutParams
        // constants such as MATCH_PARENT. The existing LayoutParams object is changed in place
        // rather than replaced through setLayoutParams.
        if (dialogLayout != null && w != 0) {
            dialogLayout.getLayoutParams().width = w;
        }
        return this;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_notice_know) {
            if (mOnDialogClickListener != null) {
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
     * Needs the views from findViews; a null or empty title or content is passed straight to
     * setText.
     */
    public void setData(String title, String content) {

        mTvTitle.setText(title);
        mTvContent.setText(content);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_watch_course_notice;
    }

    @Override
    public void initData() {

    }
}
