/*
 * Collects a task title, body text and optional attachments, then submits them through
 * saveUserHomework. The title-bar commit button runs commitHomework, which validates the input and
 * stores the trimmed title and content in fields. With no attachments it sends the request at
 * once. Otherwise it asks the upload fragment to upload first, and onSuccess sends the same
 * request with the fragment's attachment list. A successful response shows a toast, and one second
 * later publishes refresh_homework_step and closes the page.
 */
package open.school.app.activity.huodong;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;

import java.util.ArrayList;

import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.tools.TextChangedWatcher;
import lib.self.util.res.ResLoader;
import lib.self.utils.InputUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.dialog.GlobalDialog;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;
import open.school.app.views.MultipleUploadAttachmentFragment;

/**
 * description：提交任务页
 * <p>
 */
public class CommitHomeworkActivity extends BaseActivity implements MultipleUploadAttachmentFragment.OnAfterUploadListener {
    private EditText mEtTitle, mEtContent; // 作业标题，内容
    private RoundTextView mTvCommit;
    private TextView mTvLength, mTvTip; // 作业内容长度，提示

    private MultipleUploadAttachmentFragment mUploadFragment;
    /**
     * Both ids come from the launching intent and default to 0 when the extra is absent.
     */
    private int mActivityID;
    private int mStepID;
    /**
     * Set by commitHomework and read again by onSuccess, which runs after the upload finishes.
     * quitPublish also overwrites mTitle, without trimming.
     */
    private String mTitle;
    private String mContent;

    @Override
    public int getContentViewId() {
        return R.layout.activity_commit_homework;
    }

    @Override
    public void initData() {
        mActivityID = getIntent().getIntExtra("activity_id", 0);
        mStepID = getIntent().getIntExtra("step_id", 0);
    }

    private void initUploadFragment() {
        if (mUploadFragment == null) {
            // Created only on the first call, so later calls reuse the same instance and its
            // attachment list.
            mUploadFragment = MultipleUploadAttachmentFragment.Companion.newInstance("Activity/Homework/","", new ArrayList<>(), 10);
        }
        mUploadFragment.setListener(this);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already shown in the container.
        transaction.replace(R.id.home_work_upload_container, mUploadFragment);
        transaction.commit();
    }

    @Override
    public void initTitleBar() {
        View v = getLayoutInflater().inflate(R.layout.titlebar_back, null);
        // Back goes through quitPublish, so a typed title asks for confirmation before the page
        // closes.
        getTitleBar().addViewLeft(v, v1 -> {
            quitPublish();
        });
        getTitleBar().addTextViewMid("提交任务");
        v = getLayoutInflater().inflate(R.layout.titlebar_commit, null);
        mTvCommit = v.findViewById(R.id.titlebar_tv_commit);
        mTvCommit.setText("提交");
        getTitleBar().addViewRight(v, v1 -> {
            commitHomework();
        });
    }

    @Override
    public void findViews() {
        mEtTitle = findViewById(R.id.commit_homework_et_title);
        mEtContent = findViewById(R.id.commit_homework_et_content);
        mTvLength = findViewById(R.id.commit_homework_tv_length);
        mTvTip = findViewById(R.id.commit_homework_tv_tip);
    }

    @Override
    public void setViewsValue() {
        initUploadFragment();

        goneView(mTvTip);
        mEtTitle.addTextChangedListener(new TextChangedWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only the title decides the button colour: c_00bb72 when it is non-empty, c_d6
                // when it is empty. The content is not checked here.
                RoundViewDelegate delegate = mTvCommit.getDelegate();
                if (!TextUtils.isEmpty(s))
                    delegate.setBackgroundColor(ResLoader.getColor(R.color.c_00bb72));
                else
                    delegate.setBackgroundColor(ResLoader.getColor(R.color.c_d6));
            }
        });
        mEtContent.addTextChangedListener(new TextChangedWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only displays the count. For example, 150 characters shows "150/2000"; nothing
                // here stops input past 2000.
                mTvLength.setText(s.length() + "/2000");
            }
        });
    }

    private void commitHomework() {
        if (!UserInfoUtil.isNewestTerm()) {
            showToast(R.string.history_term_not_support_comment);
            return;
        }
        // Returns silently unless getViewState() is 0.
        if (getViewState() != 0)
            return;
        // Trimming makes a title or content made only of spaces count as empty, so the toasts
        // below catch it.
        mTitle = mEtTitle.getText().toString().trim();
        mContent = mEtContent.getText().toString().trim();

        if (TextUtils.isEmpty(mTitle)) {
            showToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(mContent)) {
            showToast("请输入内容");
            return;
        }
        InputUtil.hideKeyboard(mEtContent);

        // The attachment list decides the path: an empty list submits directly, anything else
        // uploads first.
        if (Utils.isEmpty(mUploadFragment.getMUploadAttachmentList())) {
            showLoadingDialog();
            exeNetworkRequest(KPublish, NetworkRequestFactory.saveUserHomework(mActivityID, mStepID, mTitle, mContent, mUploadFragment.getMUploadAttachmentList()));
        } else {
            // No request is sent here; onSuccess sends it once the fragment reports the upload is
            // done.
            mUploadFragment.uploadFile();
        }
    }

    /**
     * Both submission paths use this code, and onNetworkSuccess reacts to no other.
     */
    private final int KPublish = 0x01;

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse result) {
        // Every response is parsed as a BaseResponse, which the KPublish branch casts back.
        return JsonParser.parseBaseResponse(result.getText());
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        BaseResponse response;
        switch (requestCode) {
            case KPublish:
                response = (BaseResponse) result;
                dismissLoadingDialog();
                if (response.isSuccess()) {
                    showToast("任务提交成功");
                    // The notification and finish run 1000 ms later, after the success toast has
                    // appeared.
                    new Handler().postDelayed(() -> {
                        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_homework_step);
                        finish();
                    }, 1000);
                } else
                    showToast(response.getErrorMsg());
                break;
        }
    }

    @Override
    public void onNetworkError(int type, NetError result) {
        super.onNetworkError(type, result);
        showToast("网络状态不好，请稍后再试");
    }

    /**
     * Upload-finished callback. It submits using the title and content captured by the last
     * commitHomework call.
     */
    @Override
    public void onSuccess() {
        if (mUploadFragment != null) {
            exeNetworkRequest(
                    KPublish,
                    NetworkRequestFactory.saveUserHomework(mActivityID, mStepID, mTitle, mContent, mUploadFragment.getMUploadAttachmentList())
            );
        }
    }

    /**
     * A failed upload only closes the loading dialog, and nothing is submitted.
     */
    @Override
    public void onFailure() {
        dismissLoadingDialog();
    }

    @Override
    public void outFileLimitSize() {
        dismissLoadingDialog();
    }

    private void quitPublish() {
        mTitle = mEtTitle.getText().toString();
        // Uses the untrimmed title, so a title made only of spaces still asks for confirmation.
        if (!TextUtils.isEmpty(mTitle)) {
            GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(this, "提示", "退出本次编辑？", "取消", "确定");
            dialog.setOnDialogClickListener(status -> {
                // Only status 2 closes the page; any other status leaves the editor open.
                if (status == 2)
                    finish();
            });
            dialog.show();
        } else {
            finish();
        }
    }
}
