/*
 * Shows a diagnostic test step on top of the activity web page, fetches the user's test record for
 * the activity and step, and labels the state button by whether the test is complete. Tapping the
 * button opens the record's test URL in a WebViewActivity, but only when the user's term is the
 * newest. While the step can still be finished, the test is started for a result, and a RESULT_OK
 * return fetches the record again. The first fetch that finds the record complete publishes
 * update_huodong_detail once, then clears mCanFinishStep.
 */
package open.school.app.activity.huodong;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.common.WebViewActivity;
import open.school.app.bean.huodong.UserTestRecord;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.huodong.UserTestRecordResponse;
import open.school.app.sp.SpUser;
import open.school.app.utils.UserInfoUtil;

/**
 * 诊断测评界面
 */
public class AppraisalStepActivity extends HuodongWebViewActivity {

    /**
     * Cleared after the detail update is published, so completing the test triggers at most one
     * update and later taps start the test without waiting for a result.
     */
    private boolean mCanFinishStep;// 标识能否完成此活动步骤
    /**
     * Request code used only when the test page is started for a result.
     */
    private final static int KFinishStep = 0x02;
    private int mStepID;// 步骤ID
    private boolean mIsMember;// 用于判断是否活动成员
    private TextView mTvState;// 测评状态
    private UserTestRecord mTestRecord;

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        mStepID = intent.getIntExtra("step_id", 0);
        mIsMember = intent.getBooleanExtra("is_activity_member", false);
        mCanFinishStep = intent.getBooleanExtra("can_finish_step", false);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().setBackgroundAlpha(0);
    }

    @Override
    public void findViews() {
        super.findViews();
        mTvState = findViewById(R.id.web_step_tv_state);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // The loading state is set before the first fetch; success switches it to 0 and failure to
        // 2.
        setViewState(1);
        getDataFromNet();

        setOnClickListener(R.id.web_step_tv_state);

        // Only activity members see the state button that leads to the test.
        if (mIsMember) {
            showView(mTvState);
        } else {
            goneView(mTvState);
        }
    }

    @Override
    public void getDataFromNet() {
        // mActivityId comes from the parent web page activity.
        exeNetworkRequest(0, NetworkRequestFactory.getUserTestRecord(mActivityId, mStepID));
    }

    @Override
    public Object onNetworkResponse(int action, NetworkResponse response) {
        return JsonParser.parseUserTestRecord(response.getText());
    }

    @Override
    public void onNetworkSuccess(int action, Object object) {
        UserTestRecordResponse response = (UserTestRecordResponse) object;
        if (response.isSuccess()) {
            setViewState(0);
            this.mTestRecord = response.getInstance();
            // A completed record turns the button into a link to the results; otherwise it invites
            // the user to take the test.
            if (mTestRecord.isComplete()) {// 问卷提交后
                mTvState.setText("查看测评结果");
                if (mCanFinishStep) {
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_huodong_detail);
                    mCanFinishStep = false;
                }
            } else {
                mTvState.setText("去测评");
            }
        } else {
            setViewState(2);
        }
    }

    @Override
    public void onNetworkError(int action, NetError error) {
        super.onNetworkError(action, error);
        setViewState(2);
    }

    @Override
    public boolean onRetryClick() {
        getDataFromNet();
        return true;
    }

    @Override
    protected Map<String, String> getHeaderMap() {
        Map<String, String> headersMap = new HashMap<>();
        // Requests for the web page carry the stored user token under the "Token" header.
        headersMap.put("Token", SpUser.getInstance().getString("user_token"));
        return headersMap;
    }

    @Override
    public void onClick(View v) {
        // 跳转到诊断测评
        if (UserInfoUtil.isNewestTerm()) {
            Intent intent = new Intent(AppraisalStepActivity.this, WebViewActivity.class);
            intent.putExtra("web_url", mTestRecord.getDiagnosisTestUrl());
            intent.putExtra("web_title", "诊断测评");
            // The test page is loaded without the token headers that this screen adds to its own
            // page.
            intent.putExtra("web_url_has_header", false);
            if (mCanFinishStep) {
                startActivityForResult(intent, KFinishStep);
            } else {
                startActivity(intent);
            }
        } else {
            showToast(R.string.history_term_not_support_comment);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is treated as the test not being submitted and changes
        // nothing.
        if (resultCode != RESULT_OK) {
            return;// 没提交
        }
        // The record is fetched again only for the finish-step request, and only while the step is
        // still unfinished.
        if (requestCode == KFinishStep && mCanFinishStep) {
            // 刷新数据
            getDataFromNet();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_step_webview;
    }
}
