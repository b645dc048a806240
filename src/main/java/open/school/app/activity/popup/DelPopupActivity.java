/*
 * Confirms a deletion: the delete button sets RESULT_OK before closing, while cancel closes with
 * the default RESULT_CANCELED.
 */
package open.school.app.activity.popup;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import open.school.app.R;
import open.school.app.activity.base.BasePopupActivity;

public class DelPopupActivity extends BasePopupActivity {

    @Override
    public void initData() {

    }

    @Override
    public void findViews() {

    }

    @Override
    public void setViewsValue() {
        setCanceledOnTouchOutside();
        setOnClickListener(R.id.popup_tv_del,
                R.id.popup_tv_cancel);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.popup_tv_del) {
            setResult(RESULT_OK);
        }
        // Both registered buttons finish, so the caller treats only RESULT_OK as a confirmed
        // delete.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getContentViewId() {
        return R.layout.popup_del;
    }

}
