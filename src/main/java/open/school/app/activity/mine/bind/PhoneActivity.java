/*
 * Shows the stored phone number with its middle masked and opens RebindPhoneActivity to change it.
 * The label is refreshed from SpUser when update_user_phone is published, which BindPhoneActivity
 * does after saving the new "phone" value.
 */
package open.school.app.activity.mine.bind;

import android.view.View;
import android.widget.TextView;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.sp.SpUser;
import open.school.app.utils.NumberUtil;

public class PhoneActivity extends BaseActivity {
    private TextView mTvNumber;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("修改手机号");
    }

    @Override
    public void findViews() {
        mTvNumber = findViewById(R.id.phone_tv_number);
    }

    @Override
    public void setViewsValue() {
        mTvNumber.setText(NumberUtil.hidePhoneNumberMid(SpUser.getInstance().getString("phone")));
        setOnClickListener(R.id.phone_tv_change);
    }

    @Override
    public void onClick(View v) {
        // Only phone_tv_change is registered, so every click here opens the rebind screen.
        startActivity(RebindPhoneActivity.class);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object notifyInfo) {
        switch (type) {
            case update_user_phone:
                mTvNumber.setText(NumberUtil.hidePhoneNumberMid(SpUser.getInstance().getString("phone")));
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_phone;
    }
}
