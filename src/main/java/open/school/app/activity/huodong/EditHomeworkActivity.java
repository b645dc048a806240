/*
 * Lets a user edit and submit the task for one activity step. It loads any saved title, content
 * and attachments, then submits them; when attachments are present, they are uploaded first
 * through MultipleUploadAttachmentFragment. Loading drives the view state (1 loading, 0 loaded, 2
 * failed), and submission is refused unless the state is 0. After a successful submit it notifies
 * refresh_homework_step listeners and closes one second later.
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

import java.util.List;

import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.tools.TextChangedWatcher;
import lib.self.util.res.ResLoader;
import lib.self.utils.InputUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.bean.huodong.Attachment;
import open.school.app.dialog.GlobalDialog;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.huodong.HomeworkResponse;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;
import open.school.app.views.MultipleUploadAttachmentFragment;

/**
 * 提交作业页面
 */
public class EditHomeworkActivity extends BaseActivity implements MultipleUploadAttachmentFragment.OnAfterUploadListener {

    /**
     * KGetDetail selects the homework detail parser in onNetworkResponse; every other id gets the
     * base response parser.
     */
    private final int KGetDetail = 0;
    private final int KPublish = 1;
    private EditText mEtTitle;
    private EditText mEtContent;
    private TextView mTvLength;
    private RoundTextView mTvCommit;
    private MultipleUploadAttachmentFragment mUploadFragment;
    /**
     * Trimmed values stored by commitHomework, so onSuccess can send them after an upload
     * finishes.
     */
    private String mTitle;
    private String mContent;
    private TextView mTvTip;
    private int mActivityID;
    private int mStepID;

    @Override
    public void initData() {
        mActivityID = getIntent().getIntExtra("activity_id", 0);
        mStepID = getIntent().getIntExtra("step_id", 0);
    }

    @Override
    public void initTitleBar() {
        View leftBarView = getLayoutInflater().inflate(R.layout.titlebar_back, null);
        // The title bar back button, like the hardware back key, goes through quitPublish for the
        // exit confirmation.
        this.getTitleBar().addViewLeft(leftBarView, v -> quitPublish());
        getTitleBar().addTextViewMid("提交任务");
        View rightView = getLayoutInflater().inflate(R.layout.titlebar_commit, null);
        mTvCommit = rightView.findViewById(R.id.titlebar_tv_commit);
        mTvCommit.setText("提交");
        getTitleBar().addViewRight(rightView, v -> commitHomework());
    }

    private void initUploadFragment(List<Attachment> list) {
        // The fragment is created only once. A later reload reuses it and reattaches the listener,
        // so only the first attachment list passed in reaches the fragment.
        if (mUploadFragment == null) {
            mUploadFragment = MultipleUploadAttachmentFragment.Companion.newInstance("Activity/Homework/", "", list, 10);
        }
        mUploadFragment.setListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.home_work_upload_container, mUploadFragment);
        transaction.commit();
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

        //监听标题输入框内容，调整完成按钮颜色
        mEtTitle.addTextChangedListener(new TextChangedWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                RoundViewDelegate delegate = mTvCommit.getDelegate();
                if (!TextUtils.isEmpty(s)) {
                    delegate.setBackgroundColor(ResLoader.getColor(R.color.c_00bb72));
                } else {
                    delegate.setBackgroundColor(ResLoader.getColor(R.color.c_d6));
                }
            }
        });

        //监听作业内容输入框，显示字数
        mEtContent.addTextChangedListener(new TextChangedWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character including spaces, while commitHomework checks the trimmed
                // text.
                mTvLength.setText(s.length() + "/20000");
            }
        });

        // Loading starts after both watchers are attached, so filling the fields from the response
        // also updates the button colour and the counter.
        getDataFromNet();
    }

    @Override
    public void getDataFromNet() {
        // 1: 加载中
        setViewState(1);
        exeNetworkRequest(KGetDetail, NetworkRequestFactory.getMyHomework(mStepID));
    }

    private void commitHomework() {
        if (!UserInfoUtil.isNewestTerm()) {
            showToast(R.string.history_term_not_support_comment);
        }

        // 0: 加载成功
        if (getViewState() != 0) {
            return;
        }

        // Both fields are trimmed, so text made only of spaces counts as empty.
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
        // With no attachments, the save request goes out at once. Otherwise the fragment uploads
        // first, and onSuccess sends the same request with the uploaded list.
        if (Utils.isEmpty(mUploadFragment.getMUploadAttachmentList())) {
            showLoadingDialog();
            exeNetworkRequest(KPublish, NetworkRequestFactory.saveUserHomework(mActivityID, mStepID, mTitle, mContent, mUploadFragment.getMUploadAttachmentList()));
        } else {
            mUploadFragment.uploadFile();
        }

    }

    @Override
    public Object onNetworkResponse(int requestId, NetworkResponse response) {
        if (requestId == KGetDetail) {
            return JsonParser.parseHomeworkDetail(response.getText());
        }
        return JsonParser.parseBaseResponse(response.getText());


    }

    @Override
    public void onNetworkSuccess(int requestId, Object data) {

        UserInfoUtil.loginByError(data);
        if (requestId == KGetDetail) {
            HomeworkResponse response = (HomeworkResponse) data;
            if (response.isSuccess()) {
                setViewState(0);
                // The tip shows only when the loaded homework is not marked as submitted through
                // the app.
                if (response.getInstance().isAppSubmitted()) {
                    goneView(mTvTip);
                } else {
                    showView(mTvTip);
                }
                // The fragment is set up before the fields are filled. The server's title and
                // content replace anything typed while loading.
                initUploadFragment(response.getData());
                mEtTitle.setText(response.getInstance().getTitle());
                mEtContent.setText(response.getInstance().getContent());
            } else {
                // 2: 加载失败
                setViewState(2);
            }

        } else if (requestId == KPublish) {
            BaseResponse response = (BaseResponse) data;
            dismissLoadingDialog();
            //提交成功
            if (response.isSuccess()) {
                showToast("任务提交成功");
                // Subscribers to refresh_homework_step are notified only after the 1000 ms delay,
                // right before the page closes.
                new Handler().postDelayed(() -> {
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_homework_step);
                    finish();
                }, 1000L);

            } else {
                showToast(response.getErrorMsg());
            }
        }
    }

    @Override
    public void onNetworkError(int requestId, NetError error) {
        super.onNetworkError(requestId, error);
        showToast("网络状态不好，请稍后再试");
        // Only a failed detail load switches to the failed state, where retry reloads it; a failed
        // submit keeps the form as typed.
        if (requestId == KGetDetail) {
            setViewState(2);
        }
    }

    @Override
    public boolean onRetryClick() {
        getDataFromNet();
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_commit_homework;
    }

    @Override
    protected boolean needHandleKeyBackEvent() {
        return true;
    }

    @Override
    protected void handleKeyBackEvent() {
        quitPublish();
    }

    //退出提交作业
    private void quitPublish() {
        // Only the untrimmed content is checked, so a title alone, or no content at all, exits
        // without asking.
        mContent = mEtContent.getText().toString();
        if (!TextUtils.isEmpty(mContent)) {
            //弹出取消编辑弹窗
            GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(this, "提示", "退出本次编辑？", "取消", "确定");
            dialog.setOnDialogClickListener(which -> {
                // Only choice 2 from the dialog closes the page; the other button leaves it open.
                if (which == 2) {
                    finish();
                }
            });
            dialog.show();
        } else {
            finish();
        }

    }

    /**
     * Runs after the fragment finishes uploading and sends the title and content stored by
     * commitHomework.
     */
    @Override
    public void onSuccess() {
        if (mUploadFragment != null) {
            showLoadingDialog();
            exeNetworkRequest(KPublish, NetworkRequestFactory.saveUserHomework(mActivityID, mStepID, mTitle, mContent, mUploadFragment.getMUploadAttachmentList()));
        }
    }

    /**
     * An upload failure or a file over the size limit ends the loading dialog without sending the
     * save request.
     */
    @Override
    public void onFailure() {
        dismissLoadingDialog();
    }

    @Override
    public void outFileLimitSize() {
        dismissLoadingDialog();
    }
}
