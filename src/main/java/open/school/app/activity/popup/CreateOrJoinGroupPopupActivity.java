/*
 * Shows a single popup used for both creating and joining a group, chosen by the "type" extra,
 * which defaults to 0. For type 1 the texts are replaced; otherwise the layout's own texts stay.
 * The confirm button opens the create flow or JoinGroupActivity and then closes the popup, the
 * close icon only closes it, and each click is reported to analytics after it is handled.
 */
package open.school.app.activity.popup;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import open.school.app.R;
import open.school.app.activity.base.BasePopupActivity;
import open.school.app.activity.group.JoinGroupActivity;
import open.school.app.utils.ActivityUtil;

public class CreateOrJoinGroupPopupActivity extends BasePopupActivity {

    private TextView mTvTitle;
    private TextView mTvSubtitle;
    private TextView mTvTip;
    private TextView mTvNow;

    // 0 创建, 1 加入
    private int mType;

    @Override
    public int getContentViewId() {
        return R.layout.activity_create_or_join_group;
    }

    @Override
    public void initData() {
        mType = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void findViews() {
        mTvTitle = findViewById(R.id.popup_tv_title);
        mTvSubtitle = findViewById(R.id.popup_tv_subtitle);
        mTvTip = findViewById(R.id.popup_tv_tip);
        mTvNow = findViewById(R.id.popup_tv_now);
    }

    @Override
    public void setViewsValue() {
        // Only type 1 rewrites the four texts, so type 0 relies entirely on the layout's defaults.
        if (mType == 1) {
            mTvTitle.setText("\u52a0\u5165\u5c0f\u7ec4");
            mTvSubtitle.setText("\u52a0\u5165\u6211\u7684\u5c0f\u7ec4\uff0c\u5f00\u542f\u6821\u672c\u7814\u4fee\u4e4b\u65c5\uff01");
            mTvTip.setText("\u60a8\u8fd8\u53ef\u4ee5\u8fdb\u5165\u201c\u6211\u7684\u201d--\u201c\u6211\u7684\u5c0f\u7ec4\u201d\u8fdb\u884c\u521b\u5efa");
            mTvNow.setText("\u7acb\u5373\u52a0\u5165");
        }
        setOnClickListener(R.id.popup_tv_now, R.id.popup_iv_close);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.popup_iv_close) {
            finish();
        } else if (v.getId() == R.id.popup_tv_now) {
            // Only 0 creates. Any other value joins, so a value of 2 would show the create texts
            // yet open the join screen.
            if (mType == 0) {
                ActivityUtil.startCreateGroup(this, true, true, false);
            } else {
                Intent intent = new Intent(this, JoinGroupActivity.class);
                intent.putExtra("go_to_list", true);
                startActivity(intent);
            }
            // The popup finishes after launching either screen, so back from that screen does not
            // return here.
            finish();
        }
        // Runs after the click is handled, so both the close icon and the confirm button are
        // tracked even though the activity is already finishing.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
