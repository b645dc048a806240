/*
 * Provides a screen for composing and publishing a notice with a title, body, optional attachments
 * and an optional group scope. Text watchers recolor the publish button as the fields change, and
 * the group picker returns a list position that maps to a group id. On publish, input is checked
 * first. With no attachments the request is sent directly; otherwise the upload fragment uploads
 * them first and its onSuccess callback sends the same request with the uploaded list. A
 * successful response notifies listeners to refresh the notice list, passing the type received in
 * the intent.
 */
package open.school.app.activity.announcement;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import open.school.app.bean.announcement.SimpleGroupInfo;
import open.school.app.dialog.GlobalDialog;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.sp.SpConfig;
import open.school.app.utils.AnimationUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;
import open.school.app.views.MultipleUploadAttachmentFragment;

public class AddAnnouncementActivity extends BaseActivity
        implements MultipleUploadAttachmentFragment.OnAfterUploadListener {
    private static final int KGetPhotos = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_announcement;
    }

    @Override
    protected boolean needHandleKeyBackEvent() {
        return true;
    }

    /**
     * The type comes from the launching intent and is passed through unchanged when the refresh
     * notification is published after success.
     */
    private int mType;
    private String mTitle, mContent;
    // 列表获取的小组数据
    private ArrayList<SimpleGroupInfo> mGroupList;

    private MultipleUploadAttachmentFragment mUploadFragment;

    /**
     * The request id that both publish paths use, so a single branch in onNetworkSuccess handles
     * either path.
     */
    private final int KPublish = 1;
    private final int KGetAliInfo = 2;
    /**
     * The folder prefix handed to the upload fragment for attachment storage.
     */
    private final String KFolderName = "App/Announcement/";

    private EditText mEtTitle, mEtContent;
    private TextView mTvLength, mTvGroupName;
    private RoundTextView mTvPublish;

    private LinearLayout mLayoutGroup;
    private SpConfig mSpConfig;

    @Override
    public void initData() {
        mType = getIntent().getIntExtra("type", 0);
        mGroupList = (ArrayList<SimpleGroupInfo>) getIntent().getSerializableExtra("all_list");
        mSpConfig = SpConfig.getInstance();
    }

    @Override
    public void initTitleBar() {
        View view = getLayoutInflater().inflate(R.layout.titlebar_back, null);
        // The back arrow goes through the same exit confirmation as the hardware back key.
        getTitleBar().addViewLeft(view, v -> quitPublish());
        getTitleBar().addTextViewMid("发布通知公告");

        view = getLayoutInflater().inflate(R.layout.titlebar_commit, null);
        mTvPublish = view.findViewById(R.id.titlebar_tv_commit);
        getTitleBar().addViewRight(view, v -> {
            Utils.sensorsData(v, "发布通知公告");
            // Rapid repeated taps are dropped so that one tap sends at most one publish.
            if (!Utils.isFastClick()) {
                addAnnouncement();
            }
        });
    }

    private void initUploadFragment() {
        // An existing fragment instance is reused, and the listener is set again on every call so
        // upload callbacks always reach this activity.
        if (mUploadFragment == null) {
            // 初始化为空附件列表，最多10个附件
            mUploadFragment = MultipleUploadAttachmentFragment.Companion
                    .newInstance(KFolderName, "", new ArrayList<>(), 10);
        }
        mUploadFragment.setListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.add_announcement_upload_container, mUploadFragment);
        transaction.commit();
    }

    @Override
    public void findViews() {
        mEtTitle = findViewById(R.id.add_announcement_et_title);
        mEtContent = findViewById(R.id.add_announcement_et_content);
        mTvLength = findViewById(R.id.add_announcement_tv_length);
        mLayoutGroup = findViewById(R.id.add_announcement_layout_group);
        mTvGroupName = findViewById(R.id.add_announcement_tv_group_name);
    }

    @Override
    public void setViewsValue() {
        initUploadFragment();
        // 如果列表为空则隐藏小组选择
        if (mGroupList == null) {
            goneView(mLayoutGroup);
        } else {
            showView(mLayoutGroup);
        }
        // Colors the button once for the initial, empty fields before any watcher fires.
        updatePublishState();
        mEtTitle.addTextChangedListener(new TextChangedWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updatePublishState();
            }
        });
        mEtContent.addTextChangedListener(new TextChangedWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                // The counter shows the untrimmed length, while validation uses the trimmed text.
                mTvLength.setText(length + "/10000");
                updatePublishState();
            }
        });
        setOnClickListener(R.id.add_announcement_layout_group);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == KRequestCodeGroup) {
            // The picker returns -1 when nothing was chosen; the range check keeps a stale or
            // invalid index from reaching the list.
            mSelectGroupPosition = data.getIntExtra("position", -1);
            if (mSelectGroupPosition >= 0 && mSelectGroupPosition < mGroupList.size()) {
                SimpleGroupInfo group = mGroupList.get(mSelectGroupPosition);
                mGroupId = group.getTeacherGroupID();
                mTvGroupName.setText(group.getTeacherGroupName());
            }
        }
    }

    // 切换发布状态
    private void updatePublishState() {
        // The title is not trimmed here but is trimmed in addAnnouncement. A title of only spaces
        // therefore turns the button green, yet publishing it still shows the "enter a title"
        // toast.
        mTitle = mEtTitle.getText().toString();
        mContent = mEtContent.getText().toString().trim();
        RoundViewDelegate delegate = mTvPublish.getDelegate();
        // This only changes the color; whether publishing is allowed is decided again in
        // addAnnouncement.
        if (TextUtils.isEmpty(mTitle) || TextUtils.isEmpty(mContent)) {
            // 标题为空||内容为空，不允许发布
            delegate.setBackgroundColor(ResLoader.getColor(R.color.c_d6));
        } else {
            // 标题不为空并且内容不为空，允许发布
            delegate.setBackgroundColor(ResLoader.getColor(R.color.c_00bb72));
        }
    }

    private void addAnnouncement() {
        InputUtil.hideKeyboardIfShow(mEtTitle);
        InputUtil.hideKeyboardIfShow(mEtContent);
        // 历史学期提醒
        if (!UserInfoUtil.isNewestTerm()) {
            showToast(R.string.history_term_not_support_comment);
            return;
        }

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

        // A group list that exists with no selection (-1) blocks publishing, and the group row
        // shakes to draw attention to it.
        if (mGroupList != null && mSelectGroupPosition == -1) {
            showToast("请选择发布范围");
            Animation animation = AnimationUtil.getAnimation(this, R.anim.anim_shake);
            mLayoutGroup.startAnimation(animation);
            return;
        }

        InputUtil.hideKeyboard(mEtContent);
        // With an empty attachment list the notice is sent at once. Otherwise uploading starts,
        // and the request is sent later from onSuccess.
        if (Utils.isEmpty(mUploadFragment.getMUploadAttachmentList())) {
            showLoadingDialog();
            exeNetworkRequest(KPublish, NetworkRequestFactory.addAnnouncement(
                    mTitle, mContent, mGroupId, mUploadFragment.getMUploadAttachmentList()));
        } else {
            mUploadFragment.uploadFile();
        }
    }

    @Override
    public Object onNetworkResponse(int requestId, NetworkResponse response) {
        // Every response is parsed into a BaseResponse, and onNetworkSuccess casts it back for the
        // publish id.
        return JsonParser.parseBaseResponse(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestId, Object response) {
        if (requestId == KPublish) {
            BaseResponse baseResponse = (BaseResponse) response;
            dismissLoadingDialog();
            if (baseResponse.isSuccess()) {
                showToast("发布成功");
                // The received type goes with the notification so the matching list refreshes
                // before this screen closes.
                GlobalNotifier.getInstance().publish(
                        GlobalNotifier.TNotifyType.refresh_announcement_list, mType);
                finish();
            } else {
                showToast(baseResponse.getErrorMsg());
            }
        }
    }

    @Override
    public void onNetworkError(int requestId, NetError error) {
        // The base class handles the error first, then the loading dialog is closed so the screen
        // stays usable.
        super.onNetworkError(requestId, error);
        dismissLoadingDialog();
    }

    /**
     * Stays -1 when there is no group list; it is sent as the group id in that case.
     */
    private int mGroupId = -1;
    private int mSelectGroupPosition = -1;
    private final int KRequestCodeGroup = 100;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_announcement_layout_group) {
            dismissLoadingDialog();
            Intent intent = new Intent(this, SimpleGroupListActivity.class);
            // The current selection is passed in so the picker opens with that group already
            // marked.
            intent.putExtra("all_list", mGroupList);
            intent.putExtra("position", mSelectGroupPosition);
            startActivityForResult(intent, KRequestCodeGroup);
        }
    }

    @Override
    public boolean onRetryClick() {
        getDataFromNet();
        return true;
    }

    @Override
    protected void handleKeyBackEvent() {
        quitPublish();
    }

    // 退出本次编辑提示
    private void quitPublish() {
        // Only a non-empty title triggers the confirmation; a body typed without a title is
        // dropped without asking.
        mTitle = mEtTitle.getText().toString();
        if (!TextUtils.isEmpty(mTitle)) {
            GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(this,
                    "提示", "退出本次编辑？", "取消", "确定");
            dialog.setOnDialogClickListener(which -> {
                // Button 2 is the confirm button; any other button keeps the user editing.
                if (2 == which) {
                    finish();
                }
            });
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard is hidden on every exit path, including after a successful publish.
        InputUtil.hideKeyboard(mEtTitle);
    }

    @Override
    public void onSuccess() {
        if (mUploadFragment != null) {
            showLoadingDialog();
            exeNetworkRequest(KPublish, NetworkRequestFactory.addAnnouncement(
                    mTitle, mContent, mGroupId, mUploadFragment.getMUploadAttachmentList()));
        }
    }

    @Override
    public void onFailure() {
        // An upload failure or an oversized file only closes the loading dialog, leaving the form
        // in place for another try.
        dismissLoadingDialog();
    }

    @Override
    public void outFileLimitSize() {
        dismissLoadingDialog();
    }
}
