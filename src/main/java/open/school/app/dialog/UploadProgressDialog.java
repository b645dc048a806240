/*
 * Shows upload progress as a caption, a progress bar and a percentage label, built from
 * R.layout.dialog_upload_progress. Callers push each update through setData once the views are
 * found. Touching outside does not close it.
 */
package open.school.app.dialog;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import open.school.app.R;

public class UploadProgressDialog extends BaseDialog {

    private TextView mTvProgress,mTvPercentageProgress;
    private ProgressBar mProgressBar;


    public UploadProgressDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_upload_progress;
    }

    @Override
    public void findViews() {
        mTvProgress = (TextView) findViewById(R.id.tv_progress);
        mTvPercentageProgress = (TextView) findViewById(R.id.tv_percentage_progress);
        mProgressBar = (ProgressBar) findViewById(R.id.home_work_progressbar);
    }

    @Override
    public void setViewsValue() {
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initData() {

    }

    /**
     * Example: setData("Uploading 2/5", 40) sets the caption, moves the bar to 40 and shows "40%".
     * The bar keeps its value within its own range, but the label shows the raw number, so 120
     * would read "120%".
     */
    public void setData(String tvProgressStr,int  progressbar) {
        mTvProgress.setText(tvProgressStr);
        mProgressBar.setProgress(progressbar);
        mTvPercentageProgress.setText(progressbar + "%");
    }

}
