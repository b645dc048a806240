/*
 * Routes a scanned QR code's text to an action by checking it against a fixed order of patterns:
 * assessment link, live broadcast prefix, web login code, sign-in code, then join code.
 * Assessment, live and login codes open another screen and close this one at once. Sign-in and
 * join codes carry URL-encoded JSON, which is parsed and sent to the server. For these two, the
 * screen closes only in onNetworkSuccess or onNetworkError, which tell the requests apart by
 * request code.
 */
package open.school.app.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import lib.self.LogMgr;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.utils.ToastUtil;

import open.school.app.R;
import open.school.app.bean.common.QrCodeInfo;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.post.huodong.JoinActivityParameter;
import open.school.app.post.huodong.SaveSignRecord;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.zxing.BaseCaptureActivity;

public class CaptureActivity extends BaseCaptureActivity {

    private final String KPrefix = "http://school-app.example--";

    /**
     * Filled in initData rather than here. The login branch checks that it is non-empty before
     * matching against it.
     */
    private String KScanCode = "";//扫码登录二维码
    private final String KSignCode = "openApp?type=signin&jsonstr=";//签到二维码

    private final String KUuid = "uuid=";

    private final String KAssessment = "assessment/login";


    public static final String KJoinActivity = "openApp?type=join&jsonstr=";//加入活动二维码

    private final int KSaveSignRecord = 0;
    private final int KJoinActivityCode = 101;

    /**
     * Read from the activity_id and step_id extras, defaulting to 0. An activity id of 0 means no
     * step was given, so any valid sign-in code is accepted.
     */
    private int mActivityId;
    private int mStepId;

    @Override
    public void initData() {
        mActivityId = getIntent().getIntExtra("activity_id", 0);
        mStepId = getIntent().getIntExtra("step_id", 0);

        KScanCode = "m.school-app.example/qrlogin";
    }

    @Override
    protected void handleResult(String result) {
        LogMgr.d(TAG, result);
        int roleId = SpUser.getInstance().getInt("trans_role_id");
        // This check runs first, so a text ending in assessment/login goes here even if it would
        // also match a later pattern. Only role id 1 may open the report.
        if (result.endsWith(KAssessment)) {            //校诊断
            if (roleId == 1) {
                ActivityUtil.startAssessmentActivity(this, result);
            } else {
                showToast("只有学校管理员才能查看学校诊断报告");
            }
            finish();
        } else if (result.startsWith(KPrefix)) {   //直播二维码
            // The text after the prefix is URL-decoded. If decoding throws, the undecoded text is
            // still passed to the parser.
            String jsonStr = result.substring(KPrefix.length());
            try {
                jsonStr = URLDecoder.decode(jsonStr, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                LogMgr.e(TAG, e.getMessage());
            }

            //进入直播

            try {
                QrCodeInfo codeInfo = JsonParser.parseQrCodeInfo(jsonStr);
                // Tool type 8 opens the course live detail by step id alone. Any other type opens
                // the live step with the activity id, activity name and step id.
                if (codeInfo.getToolType() == 8) {
                    ActivityUtil.startEvaluateCourseLiveDetail(this, codeInfo.getStepId());
                } else {
                    ActivityUtil.startLiveStep(this, codeInfo.getActivityId(), "", codeInfo.getActivityName(), codeInfo.getStepId());
                }
            } catch (Exception e) {
                LogMgr.e(TAG, e.getMessage());
                showToast("解析二维码失败，请稍后再试");
            }
            finish();
        } else if (!TextUtils.isEmpty(KScanCode) && result.contains(KScanCode)) {   //扫码登录

            // Takes everything after the last "uuid=", so ".../qrlogin?uuid=ab12" gives "ab12". If
            // "uuid=" is absent, lastIndexOf returns -1 and the substring starts at index 4.
            String uuid = result.substring(result.lastIndexOf(KUuid) + KUuid.length());

            Intent intent = new Intent(this, ScanCodeLoginActivity.class);
            intent.putExtra("validate_Code", uuid);//验证码
            startActivity(intent);
            finish();
        } else if (result.contains(KSignCode)) {   //具体到某个活动某个环节的签到二维码
            // The JSON is cut from after the last '=' in the text, so an '=' inside the JSON must
            // stay percent-encoded for the cut to land right after "jsonstr=".
            String jsonStr = result.substring(result.lastIndexOf("=") + 1);
            try {
                jsonStr = URLDecoder.decode(jsonStr, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            LogMgr.d(TAG, jsonStr);
            try {
                SaveSignRecord recordInfo = JsonParser.parseSignQrCodeSummary(jsonStr);
                // When a step was given, the code must match both its activity and step ids. A
                // mismatch closes the screen without sending anything.
                if (mActivityId != 0) {
                    if (mActivityId == recordInfo.getActivityID() && mStepId == recordInfo.getStepID()) {
                        showLoadingDialog();
                        exeNetworkRequest(KSaveSignRecord, NetworkRequestFactory.saveSignRecord(recordInfo.getActivityID(), recordInfo.getStepID(), recordInfo.getSignSummary()));
                    } else {
                        showToast("请扫本环节的签到码");
                        finish();
                    }
                } else {
                    showLoadingDialog();
                    exeNetworkRequest(KSaveSignRecord, NetworkRequestFactory.saveSignRecord(recordInfo.getActivityID(), recordInfo.getStepID(), recordInfo.getSignSummary()));
                }
            } catch (Exception e) {
                LogMgr.e(TAG, e.getMessage());
                showToast("解析二维码失败，请稍后再试");
                finish();
            }
        } else if (result.contains(KJoinActivity)) {   //加入项目二维码
            String jsonStr = result.substring(result.lastIndexOf("=") + 1);
            try {
                jsonStr = URLDecoder.decode(jsonStr, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            LogMgr.d(TAG, jsonStr);
            try {
                JoinActivityParameter joinInfo = JsonParser.parseJoinActivity(jsonStr);

                int organizationId = SpUser.getInstance().getInt("organization_id");
                // A null parse result, or an organization different from the stored
                // organization_id, rejects the code locally with no request.
                if (joinInfo == null || organizationId != joinInfo.getOrganizationID()) {
                    ToastUtil.showToastCenter(this, "您不是本项目下用户，不能参与本活动");
                    finish();
                } else {
                    showLoadingDialog();
                    exeNetworkRequest(KJoinActivityCode, NetworkRequestFactory.joinActivity(joinInfo));
                }
            } catch (Exception e) {
                LogMgr.e(TAG, e.getMessage());
                showToast("解析二维码失败，请稍后再试");
                finish();
            }
        } else {
            showToast("暂时不支持其他的二维码哦~");
            finish();
        }
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        // Both request codes return the common response shape, so one parser serves them.
        return JsonParser.parseBaseResponse(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        BaseResponse baseResponse = (BaseResponse) result;
        dismissLoadingDialog();

        // A join result only shows the server's message when there is one, and it sets no result.
        // A sign-in result shows the image toast and reports RESULT_OK on success, or the error
        // message otherwise.
        if (requestCode == KJoinActivityCode) {
            if (!TextUtils.isEmpty(baseResponse.getErrorMsg())) {
                ToastUtil.showToastCenter(this, baseResponse.getErrorMsg());
            }
        } else {
            if (baseResponse.isSuccess()) {
                ToastUtil.showImageToast(this, R.mipmap.huodong_image_sign_succeed);
                setResult(Activity.RESULT_OK);
            } else {
                showToast(baseResponse.getErrorMsg());
            }
        }
        // Every outcome closes the scanner, so a new scan needs a fresh start.
        finish();
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
        dismissLoadingDialog();
        // A join error shows the error's own message, while a sign-in error shows a fixed text.
        if (requestCode == KJoinActivityCode) {
            ToastUtil.showToastCenter(this, error.message());
        } else {
            showToast("签到失败，请稍后再试~");
        }

        finish();
    }

}
