/*
 * Collects feedback text and an optional contact phone and sends them as a suggestion.
 * setViewsValue fills in the stored phone, and commit checks both fields before any network call.
 * The single request, code 0, is parsed as a BaseResponse, and success closes the screen. The
 * loading dialog shown by commit is closed in both the success and the error callback.
 */
package open.school.app.activity.mine.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.utils.InputUtil;

import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.sp.SpUser;
import open.school.app.utils.NumberUtil;

/**
 * 帮助与反馈: 填写意见和联系电话后提交 (addSuggest)
 */
public class HelpActivity extends BaseActivity {
    private EditText mEtContent;
    private EditText mEtPhone;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.help_title);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_help;
    }

    @Override
    public void findViews() {
        mEtContent = findViewById(R.id.help_et_content);
        mEtPhone = findViewById(R.id.help_et_phone);
    }

    @Override
    public void setViewsValue() {
        // 默认带出已绑定的手机号
        String phone = SpUser.getInstance().getString("phone");
        if (!TextUtils.isEmpty(phone)) {
            mEtPhone.setText(phone);
        }
        setOnClickListener(R.id.help_tv_commit);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.help_tv_commit) {
            commit();
        }
        // The base onClick runs for every click, the commit button included, after commit returns.
        super.onClick(v);
    }

    private void commit() {
        // Both fields are trimmed, so input made only of spaces counts as empty: the content is
        // rejected and the phone is treated as not given.
        String content = mEtContent.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入您的意见或建议");
            return;
        }
        // 联系电话可不填, 填了就要是手机号
        if (!TextUtils.isEmpty(phone) && !NumberUtil.isPhoneNumber(phone)) {
            showToast("手机号不正确");
            return;
        }
        // The keyboard is hidden and the dialog shown only after both checks pass, so rejected
        // input leaves the user still typing.
        InputUtil.hideKeyboardIfShow(mEtContent);
        showLoadingDialog();
        // An empty list is passed as the second argument, and an empty phone is sent as an empty
        // string.
        exeNetworkRequest(0, NetworkRequestFactory.addSuggest(content, new ArrayList<>(), phone));
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        return JsonParser.parseBaseResponse(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object data) {
        dismissLoadingDialog();
        BaseResponse response = (BaseResponse) data;
        if (response.isSuccess()) {
            showToast("提交成功，感谢您的反馈");
            finish();
        } else {
            showToast(response.getErrorMsg());
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        // On failure the screen stays open with the typed text, so the user can commit again.
        super.onNetworkError(requestCode, error);
        dismissLoadingDialog();
        showToast("提交失败，请稍后再试");
    }
}
