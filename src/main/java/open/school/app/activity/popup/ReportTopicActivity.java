/*
 * Shows a bottom choice popup for a post, offering delete, report or cancel. The caller passes an
 * int "type" extra. When it is 0, the delete row is hidden and the report row is rounded on all
 * four corners to stand alone. The chosen action goes back through setResult as a "type" extra, 1
 * for delete and 0 for report; cancel closes the popup without setting a result.
 */
package open.school.app.activity.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.flyco.roundview.RoundTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import lib.self.util.autoFit.FitDpUtil;

import open.school.app.R;
import open.school.app.activity.base.BasePopupActivity;

/**
 * 帖子举报页面
 */
public class ReportTopicActivity extends BasePopupActivity {

    private RoundTextView mTvDel;
    private RoundTextView mTvReport;
    private int mType;

    @Override
    public int getContentViewId() {
        return R.layout.popup_report_topic;
    }

    @Override
    public void initData() {
        // A missing extra defaults to 0, which hides the delete option.
        mType = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void findViews() {
        mTvDel = findViewById(R.id.popup_tv_del);
        mTvReport = findViewById(R.id.popup_tv_report);
    }

    @Override
    public void setViewsValue() {
        setCanceledOnTouchOutside();
        if(mType == 0) {
            goneView(mTvDel);
            // With delete gone, report becomes the only row, so all four corners get the same 10dp
            // radius converted to pixels for this screen.
            int roundRaduis = FitDpUtil.dp2px(10, this);
            mTvReport.getDelegate().setCornerRadius_TL(roundRaduis);
            mTvReport.getDelegate().setCornerRadius_TR(roundRaduis);
            mTvReport.getDelegate().setCornerRadius_BL(roundRaduis);
            mTvReport.getDelegate().setCornerRadius_BR(roundRaduis);
        }
        setOnClickListener(R.id.popup_tv_del);
        setOnClickListener(R.id.popup_tv_report);
        setOnClickListener(R.id.popup_tv_cancel);
    }

    @Override
    public void onClick(View v) {
        // Cancel matches neither branch, so no result is set and the caller receives the default
        // cancelled result.
        Intent intent = new Intent();
        int id = v.getId();
        if (id == R.id.popup_tv_del) {
            intent.putExtra("type", 1);
            setResult(Activity.RESULT_OK, intent);
        } else if (id == R.id.popup_tv_report) {
            intent.putExtra("type", 0);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
        // Tracking still runs after finish(), because finish only schedules the close and does not
        // stop this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
