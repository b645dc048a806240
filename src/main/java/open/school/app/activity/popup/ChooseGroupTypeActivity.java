/*
 * Popup that shows the group-type layout and skips the base class's exit animation. The only click
 * handler it registers is on cancel, and a click there closes the popup and is reported to the
 * analytics helper.
 */
package open.school.app.activity.popup;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import open.school.app.R;
import open.school.app.activity.base.BasePopupActivity;

public class ChooseGroupTypeActivity extends BasePopupActivity {
    @Override
    public void findViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void startOutAnim() {
        //禁止使用基类的退出的动画
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.popup_tv_cancel);
    }

    @Override
    public int getContentViewId() {
        return R.layout.popup_choose_group_type;
    }

    @Override
    public void onClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
