/*
 * Edits one free-text profile field, chosen by the numeric type of the UserInfoItem passed in the
 * intent: real name, ID number, phone, school, major or teaching age. setViewsValue sets up the
 * input box for that type. The confirm button runs getDataFromNet, which checks the trimmed text
 * and then either returns it to the caller in force mode or sends an update request. When an
 * update succeeds, the trimmed text is returned under the data extra and the screen closes. Only
 * one request tag, 0, is used, so the callbacks never branch on it.
 */
package open.school.app.activity.user;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.res.ResLoader;
import lib.self.utils.InputUtil;

import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.bean.user.UserInfoItem;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.post.user.UpdateUser;
import open.school.app.utils.NumberUtil;

/**
 * 用户信息子项修改页
 */

public class EditUserInfoItemActivity extends BaseActivity {
    //---------------- 变量 start ----------------
    private TextView mTvSubtitle;
    private EditText mEtContent;
    private UserInfoItem mItem;
    /**
     * When true, valid input goes back to the caller with no server request.
     */
    private boolean mIsForce;
    /**
     * When empty or missing, the own-profile update request is used. Otherwise the by-user-id
     * request is used.
     */
    private String mUserId;
    //---------------- 变量 end ----------------

    @Override
    public void initData() {
        // mItem is read below without null checks, so the intent must carry an item extra.
        mItem = (UserInfoItem) getIntent().getSerializableExtra("item");
        mIsForce = getIntent().getBooleanExtra("force", false);
        mUserId = getIntent().getStringExtra("user_id");
    }

    @Override
    public void initTitleBar() {
        getTitleBar().addTextViewMid(mItem.getTitle());
        getTitleBar().addTextViewLeft("取消", ResLoader.getColor(R.color.dark_green), view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        getTitleBar().addTextViewRight("确定", ResLoader.getColor(R.color.dark_green), view -> {
            getDataFromNet();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_edit_user_info_item;
    }

    @Override
    public void findViews() {
        mTvSubtitle = (TextView) findViewById(R.id.user_info_tv_subtitle);
        mEtContent = (EditText) findViewById(R.id.user_info_et_content);
    }

    @Override
    public void setViewsValue() {
        mTvSubtitle.setText(mItem.getSubtitle());
        String content = mItem.getContent();
        // Types 2 and 9 show the current value only as a hint, so the field starts empty and the
        // user types the whole new value. All other types start with the current value and the
        // cursor at its end.
        if(mItem.getType() == 2){
            //身份证号
            mEtContent.setKeyListener(DigitsKeyListener.getInstance("01234567890Xx"));
            mEtContent.setHint(content);
        }else if(mItem.getType() == 9){
            //手机号
            mEtContent.setHint(content);
            mEtContent.setInputType(InputType.TYPE_CLASS_PHONE);//电话号码
        }
        else if(mItem.getType() == 12){
            //教龄
            mEtContent.setText(content);
            if(!TextUtils.isEmpty(content)){
                mEtContent.setSelection(content.length());
            }
            mEtContent.setInputType(InputType.TYPE_CLASS_NUMBER);//仅限数字
        }else{
            mEtContent.setText(content);
            if(!TextUtils.isEmpty(content)){
                mEtContent.setSelection(content.length());
            }
        }
        // Applies to every type and caps what the user types at the item's maximum length.
        mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mItem.getContentMaxLength())});
    }

    //---------------------- Business ----------------------
    @Override
    public void getDataFromNet() {
        // The checks run in order on the trimmed text. The first one that fails shows a toast and
        // returns.
        String content = mEtContent.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            showToast(mItem.getSubtitle() + "不能为空");
            return;
        }else if (content.equals(mItem.getContent())) {
            showToast("您未做任何修改");
            return;
        }else if(mItem.getType() == 2 && content.length() < 18){
            showToast("身份证号码不能小于18位");
            return;
        }
        else if(mItem.getType() == 9){//手机号
            if(!NumberUtil.isPhoneNumber(content)){
                showToast("手机号不正确");
                return;
            }
        }else if(mItem.getType() == 12){//教龄
            // The field accepts only number input, so the text is parsed directly. For example, 51
            // is rejected, while anything from 0 to 50 passes.
            int age = Integer.parseInt(content);
            if(age < 0 || age > 50){
                showToast("请填写0-50之间的数字");
                return;
            }
        }


        // Force mode skips the request and returns the trimmed text at once.
        if(mIsForce){
            Intent intent = new Intent();
            intent.putExtra("data", mEtContent.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        }else{
            showLoadingDialog();
            UpdateUser updateUserDetailRequest = null;
            // Each case fills just its own field in the request, together with mUserId.
            switch (mItem.getType()){
                case 1:
                    updateUserDetailRequest = new UpdateUser.Builder().realName(content).userId(mUserId).build();
                    break;
                case 2:
                    updateUserDetailRequest = new UpdateUser.Builder().identity(content).userId(mUserId).build();
                    break;
                case 9:
                    updateUserDetailRequest = new UpdateUser.Builder().phone(content).userId(mUserId).build();
                    break;
                case 3://毕业院校
                    updateUserDetailRequest = new UpdateUser.Builder().graduateSchool(content).userId(mUserId).build();
                    break;
                case 4://专业
                    updateUserDetailRequest = new UpdateUser.Builder().major(content).userId(mUserId).build();
                    break;
                case 12://教龄
                    // Parsing and reformatting drops leading zeros, so typing 007 sends 7.
                    int age = Integer.parseInt(content);
                    updateUserDetailRequest = new UpdateUser.Builder().teachingAge(String.valueOf(age)).userId(mUserId).build();
                    break;
            }
            // Both branches send the same request object. Only the factory method changes,
            // depending on whether a user id was supplied.
            if(TextUtils.isEmpty(mUserId)){
                exeNetworkRequest(0, NetworkRequestFactory.updateUser(updateUserDetailRequest));
            }else{
                exeNetworkRequest(0, NetworkRequestFactory.updateUserByUserId(updateUserDetailRequest));
            }
        }
    }

    @Override
    public Object onNetworkResponse(int requestType, NetworkResponse response) {
        return JsonParser.parseBaseResponse(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestType, Object data) {
        BaseResponse response = ((BaseResponse) data);
        dismissLoadingDialog();
        if(response.isSuccess()){
            Intent intent = new Intent();
            // The result is the field's trimmed text as typed. So for teaching age 007, the caller
            // receives 007 while the server was sent 7.
            intent.putExtra("data", mEtContent.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        }else{
            showToast(response.getErrorMsg());
        }
    }

    @Override
    public void onNetworkError(int requestType, NetError error) {
        super.onNetworkError(requestType, error);
        // The screen stays open with the edited text, so the user can confirm again.
        dismissLoadingDialog();
        showToast("修改失败，请稍后再试");
    }

    @Override
    public void finish() {
        // Every close path, including cancel and success, hides the soft keyboard tied to the edit
        // box.
        super.finish();
        InputUtil.hideKeyboard(mEtContent);
    }
}
