/*
 * Lets a reviewer audit a homework submission shown in the activity web page. Three image buttons
 * act as mutually exclusive choices (pass, pass and recommend, fail) whose selected state mirrors
 * mAuditResult and mIsRecommend, and an edit text holds the reason. Commit is refused when the
 * term is not the newest or while no choice has been made; otherwise the audit is sent with a
 * loading dialog. On success the reason is cleared, refresh_homework_step is published so other
 * screens reload, and the page is loaded again with the same URL and headers.
 */
package open.school.app.activity.huodong;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.utils.InputUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;
import open.school.app.utils.UserInfoUtil;

/**
 * 审阅作业
 */
public class AuditHomeworkActivity extends HuodongWebViewActivity {
    private ImageView mIvPass;// 通过
    private ImageView mIvUnPass;// 不通过
    private ImageView mIvPassAndRecommend;// 通过并加推
    private EditText mEtReason;
    /**
     * The value 1 means no choice has been made yet; auditUserHomework refuses to submit while it
     * stays 1.
     */
    private int mAuditResult = 1;// 审阅结果(1：未审阅 2：审阅通过 3：审阅不通过)
    /**
     * Only the pass-and-recommend button sets 1; the other two reset it to 0, so a fail is never
     * sent as recommended.
     */
    private int mIsRecommend = 0;// 是否加推(0:不加推 1:加推)
    private int mHomeworkId;

    @Override
    public void initData() {
        super.initData();
        mHomeworkId = getIntent().getIntExtra("homework_id", 0);
    }

    @Override
    public void initTitleBar() {
        // Replaces the parent title bar with a custom back view and the page title, so the back
        // button goes through this class's finish.
        View backView = getLayoutInflater().inflate(R.layout.titlebar_back, null);
        getTitleBar().addViewLeft(backView, v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        getTitleBar().addTextViewMid(mTitle);
    }

    @Override
    public void findViews() {
        super.findViews();
        mIvPass = findViewById(R.id.audit_homework_iv_pass);
        mIvUnPass = findViewById(R.id.audit_homework_iv_unpass);
        mIvPassAndRecommend = findViewById(R.id.audit_homework_iv_pass_and_recommend);
        mEtReason = findViewById(R.id.audit_homework_et_reason);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnClickListener(R.id.audit_homework_iv_pass);
        setOnClickListener(R.id.audit_homework_iv_unpass);
        setOnClickListener(R.id.audit_homework_iv_pass_and_recommend);
        setOnClickListener(R.id.audit_homework_tv_commit);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.audit_homework_iv_pass:
                mAuditResult = 2;
                mIsRecommend = 0;
                mIvPass.setSelected(true);
                mIvUnPass.setSelected(false);
                mIvPassAndRecommend.setSelected(false);
                break;
            case R.id.audit_homework_iv_pass_and_recommend:
                // Pass and recommend sends result 2 with recommend 1, while plain pass sends 2
                // with 0.
                mAuditResult = 2;
                mIsRecommend = 1;
                mIvPass.setSelected(false);
                mIvUnPass.setSelected(false);
                mIvPassAndRecommend.setSelected(true);
                break;
            case R.id.audit_homework_iv_unpass:
                mAuditResult = 3;
                mIsRecommend = 0;
                mIvPass.setSelected(false);
                mIvUnPass.setSelected(true);
                mIvPassAndRecommend.setSelected(false);
                break;
            case R.id.audit_homework_tv_commit:
                if (UserInfoUtil.isNewestTerm()) {
                    // 提交
                    auditUserHomework();
                } else {
                    showToast(R.string.history_term_not_support_comment);
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void auditUserHomework() {
        if (mAuditResult == 1) {
            showToast("未选择审阅结果");
            return;
        }
        // The reason is trimmed and may be empty; it is sent in either case.
        String reason = mEtReason.getText().toString().trim();
        // The loading dialog is dismissed in both the success and the error callbacks.
        showLoadingDialog();
        exeNetworkRequest(0,
                NetworkRequestFactory.getAuditUserHomework(mActivityId, mHomeworkId,
                        mAuditResult, reason, mIsRecommend));
    }

    @Override
    public Object onNetworkResponse(int action, NetworkResponse response) {
        return JsonParser.parseStringResponse(response.getText());
    }

    @Override
    public void onNetworkSuccess(int action, Object object) {
        StringResponse response = (StringResponse) object;
        // The dialog is dismissed before the result is checked, so it closes whether the audit
        // succeeded or not.
        dismissLoadingDialog();
        if (response.isSuccess()) {
            showToast("审阅成功");
            mEtReason.setText("");
            // 刷新其他界面
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_homework_step);
            // 刷新本界面
            getWebView().loadUrl(mUrl, getHeaderMap());
        } else {
            showToast("审批失败，请稍后再试！");
        }
    }

    @Override
    public void onNetworkError(int action, NetError error) {
        dismissLoadingDialog();
        showToast("审批失败，请稍后再试！");
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the soft keyboard opened by the reason field when the screen closes.
        InputUtil.hideKeyboard(mEtReason);
    }

    @Override
    protected void handleKeyBackEvent() {
        // The back key is sent through finish so the keyboard is hidden on that path too.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_audit_homework;
    }
}
