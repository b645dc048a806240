/*
 * Entry screen for message categories, with one row that leads to the Huodong message list. A dot
 * view mirrors the "show_huodong_dot" preference. Tapping the row opens the list, hides the dot,
 * clears the flag and publishes dismiss_huodong_dot, which are the same steps the list screen
 * takes after a successful load.
 */
package open.school.app.activity.index.message;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.sp.SpConfig;

/**
 * 消息模块
 */
public class MessageActivity extends BaseActivity {

    private View mViewTipHuodong;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("消息");
    }

    @Override
    public void findViews() {
        mViewTipHuodong = findViewById(R.id.message_view_tip_huodong);
    }

    @Override
    public void setViewsValue() {
        // The dot is set from the stored flag only while the views are being set up.
        if (SpConfig.getInstance().getBoolean("show_huodong_dot")) {
            showView(mViewTipHuodong);
        } else {
            goneView(mViewTipHuodong);
        }
        setOnClickListener(R.id.message_layout_huodong);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.message_layout_huodong) {
            startActivity(HuodongMessageListActivity.class);
            // This guard means a tap while no dot is showing publishes nothing.
            if (SpConfig.getInstance().getBoolean("show_huodong_dot")) {
                goneView(mViewTipHuodong);
                SpConfig.getInstance().save("show_huodong_dot", false);
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.dismiss_huodong_dot);
            }
        }
        // Every click is reported to the analytics helper, including clicks that match no id here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_message;
    }
}
