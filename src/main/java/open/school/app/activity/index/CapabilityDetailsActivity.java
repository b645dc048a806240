/*
 * Shows one ability-point submission as a two-level list of tasks, each with child files. It loads
 * the record from the network, lets the user grade tasks, recommend or un-recommend the record,
 * download or preview files, and submit the grades. initData reads intent extras and opens a
 * Realm. setViewsValue wires the fading title and the click handlers, then starts the first load.
 * A successful load fills the header, runs renderView and hands the task list to the adapter.
 * Grades made on another screen arrive through onGlobalNotify and are edited into the same list,
 * which submit later reads and posts back with the saved modifyTime.
 */
package open.school.app.activity.index;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lib.self.adapter.recycler.MultiTreeRecyclerAdapterEx;
import lib.self.network.bean.NetworkListener;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.util.res.ResLoader;
import lib.self.utils.DeviceUtil;
import lib.self.utils.IntentUtil;
import lib.self.utils.ToastUtil;
import lib.self.utils.UiUtil;
import lib.self.view.recycler.WrapRecyclerView;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseTreeRecyclerActivity;
import open.school.app.activity.popup.DownloadAttachmentActivity;
import open.school.app.adapter.index.CapabilityDetailsAdapter;
import open.school.app.bean.huodong.Attachment;
import open.school.app.bean.index.AbilityMessage;
import open.school.app.bean.index.CapabilityChildTask;
import open.school.app.bean.index.CapabilityTask;
import open.school.app.dialog.BaseDialog;
import open.school.app.dialog.GlobalDialog;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;
import open.school.app.network.response.statistic.AbilityDetailsResponse;
import open.school.app.post.index.PostAbilityTaskRequest;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.CircleTimeUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.RealmUtil;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;

/**
 * Tree list screen whose groups are CapabilityTask rows and whose children are CapabilityChildTask
 * items carrying file id, name, URL and size.
 */
@SuppressLint("SetTextI18n")
public class CapabilityDetailsActivity extends BaseTreeRecyclerActivity<CapabilityTask, CapabilityChildTask> {

    /**
     * Record id from the intent, -1 if absent. It is sent with the details request, the recommend
     * requests and every submit request.
     */
    private int mId;
    /**
     * Chooses which details request getDataFromNet sends (0 or 1). Any other value sends nothing.
     * It also picks the branch in renderView and whether leaving can ask for confirmation.
     */
    private int isEvaluation;
    /**
     * Becomes true once a grade notification has been applied. When isEvaluation is 0, back
     * navigation then shows showQuitDialog instead of finishing at once.
     */
    private boolean isComment = false;
    private boolean ownerState = false;
    CapabilityDetailsAdapter mCapabilityDetailsAdapter;
    private TextView mTitle, mName, mTime;
    private LinearLayout mHeadLayout;
    private TextView mTotalResult, mSchoolResult, mExpertResult, mTeacherResult;
    private RelativeLayout mRlResult;
    private LinearLayout mCommitLayout;
    /**
     * Passed to the details request. It also decides the recommend button rules (0 or 2), the
     * product value sent when recommending (0 gives 1, anything else gives 2) and the submit
     * endpoint (1, 2 or any other value).
     */
    private int from = -1;
    //专家推优
    private final int KExpertRecommendCode = 101;
    //专家取消推优
    private final int KExpertCancelRecommendCode = 102;
    /**
     * Request code for the download dialog. onActivityResult opens the file and records it only
     * when this code comes back with RESULT_OK.
     */
    public static final int KCodeDownload = 103;
    private ImageView mRecommend;
    /**
     * Read from SpUser in setViewsValue and sent with both recommend requests.
     */
    private String userId;
    private WrapRecyclerView mRecyclerView;
    //控制是否展示总结果
    private boolean showTotalResult = true;
    //控制是否展示专家评价，老师评价，学校评价的评价结果
    private boolean showTaskResult = true;
    /**
     * Taken from the last successful details response and posted back unchanged with the submit.
     * It stays empty until a load succeeds.
     */
    private String modifyTime = "";
    private ImageView mIvAgree;
    /**
     * Set from each details response. It decides whether tapping a file's download icon downloads
     * it or only previews it.
     */
    private boolean allowDownloadFile;
    /**
     * Opened in initData and closed in onDestroy. It is used only to record finished downloads.
     */
    private Realm mRealm;
    private ImageView mIvBack;
    private TextView mTvTitle;
    /**
     * When true, every successful details load also publishes refresh_my_mutual_learning.
     */
    private boolean isNeedRefresh;
    private AppBarLayout mLayoutAppBar;
    private CollapsingToolbarLayout mLayoutCollapsing;
    /**
     * Running sum of vertical scroll deltas since the screen opened. It drives the title's
     * transparency.
     */
    private int totalDy = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_capability_details;
    }

    @Override
    public int getParentContentViewId() {
        return R.layout.activity_info_title_ability;
    }

    @Override
    public void initData() {
        super.initData();
        // Missing extras fall back to -1 for the ints. ownerState and isNeedRefresh fall back to
        // false, and the two show flags fall back to true.
        mId = getIntent().getIntExtra("id", -1);
        isEvaluation = getIntent().getIntExtra("isEvaluation", -1);
        from = getIntent().getIntExtra("from", -1);
        ownerState = getIntent().getBooleanExtra("ownerState", false);
        showTotalResult = getIntent().getBooleanExtra("showTotalResult", true);
        showTaskResult = getIntent().getBooleanExtra("showTaskResult", true);
        isNeedRefresh = getIntent().getBooleanExtra("isNeedRefresh", false);
        // This instance must be paired with the close in onDestroy.
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void initTitleBar() {

    }

    @Override
    public void getDataFromNet() {
        // State 1 is set before every load. onNetworkSuccess moves it to 0 on a successful
        // response or 2 on a failed one.
        setViewState(1);
        if (isEvaluation == 0) {
            // Request id 0 marks the details load. onNetworkResponse parses every id except the
            // two recommend codes as an ability details response.
            exeNetworkRequest(0, NetworkRequestFactory.getAbilityDetailsBeEvaluated(mId, ownerState, from));
        } else if (isEvaluation == 1) {
            exeNetworkRequest(0, NetworkRequestFactory.getAbilityDetailsAlreadyEvaluated(mId, from));
        }
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse response) {
        // Recommend and cancel replies are plain status replies. Everything else routed through
        // this method is parsed as details.
        if (id == KExpertCancelRecommendCode || id == KExpertRecommendCode) {
            return JsonParser.parseStringResponse(response.getText());
        } else {
            return JsonParser.parseAbilityResponse(response.getText());
        }
    }

    @Override
    public View getHeaderView() {
        // The views captured here are filled later by onNetworkSuccess and reshaped by renderView,
        // so this header must exist before the first response arrives.
        View headerView = View.inflate(this, R.layout.item_ability_heater, null);
        mLayoutAppBar = (AppBarLayout) headerView.findViewById(R.id.evaluation_detail_layout_appbar);
        mLayoutCollapsing = (CollapsingToolbarLayout) headerView.findViewById(R.id.evaluation_detail_layout_collapsing);
        mTitle = (TextView) headerView.findViewById(R.id.capability_title);
        mName = (TextView) headerView.findViewById(R.id.capability_name);
        mTime = (TextView) headerView.findViewById(R.id.capability_time);
        mTotalResult = (TextView) headerView.findViewById(R.id.tv_total_result);
        mSchoolResult = (TextView) headerView.findViewById(R.id.tv_school_result);
        mTeacherResult = (TextView) headerView.findViewById(R.id.tv_teacher_result);
        mExpertResult = (TextView) headerView.findViewById(R.id.tv_expert_result);
        mRlResult = (RelativeLayout) headerView.findViewById(R.id.rl_result);
        mHeadLayout = (LinearLayout) headerView.findViewById(R.id.head_layout);
        return headerView;
    }

    @Override
    public void findViews() {
        super.findViews();
        mIvBack = findViewById(R.id.info_iv_back);
        mTvTitle = findViewById(R.id.info_tv_title);
        mRecyclerView = (WrapRecyclerView) findViewById(R.id.recycler_view);
        mRecommend = findViewById(R.id.ability_info_iv_recommend);
        mCommitLayout = (LinearLayout) findViewById(R.id.commit_layout);
        mIvAgree = findViewById(R.id.iv_agree);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from started screens are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case KCodeDownload:
                // Opens the file at the same cache path downloadFile checked: the ability cache
                // directory for the file id plus the file name. It relies on mSelectDownLoadItem
                // having been set by downloadFile.
                IntentUtil.openFileByThird(this, CacheUtil.getAbilityPath(getBaseContext(), String.valueOf(mSelectDownLoadItem.getFileId())) + mSelectDownLoadItem.getName());
                // The size comes from the result's attachment_size extra, defaulting to 0. It is
                // stored in Realm together with the id as a string, the extension and the name.
                long size = data.getLongExtra("attachment_size", 0);
                Attachment attachment = new Attachment();
                attachment.attachmentId = "" + mSelectDownLoadItem.getFileId();
                attachment.extension = mSelectDownLoadItem.getExtension();
                attachment.name = mSelectDownLoadItem.getName();
                RealmUtil.saveEvaluationDownload(mRealm, attachment, size);
                break;
        }
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();


        userId = SpUser.getInstance().getString("user_id");
        mIvBack.setImageResource(R.mipmap.ic_back_white);
        mTvTitle.setText("");
        mTvTitle.setBackgroundColor(ResLoader.getColor(R.color.c_0bc292));
        mTopView.setBackgroundColor(ResLoader.getColor(R.color.c_0bc292));
        //设置当前标题透明度
        setTitleAlpha(0);
        // The collapsed header is at least 94dp tall, plus the status bar height on SDK versions
        // above 18. For example, at density 2 that is 188px plus the status bar.
        int height = (int) FitDpUtil.dp2px(Float.parseFloat("94"), this);
        //设置折叠时最小高度
        if (DeviceUtil.getSDKVersion() > 18) {
            height += UiUtil.getStatusBarHeight(this);
        }
        mLayoutCollapsing.setMinimumHeight(height);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Signed deltas are summed, so scrolling back up lowers the total again. The
                // absolute value is used for the fade.
                totalDy += dy;
                int totalRange = Math.abs(totalDy);
                int showRange = (int) FitDpUtil.dp2px(120f, CapabilityDetailsActivity.this);
                Log.d("totalDy", totalRange + "");
                Log.d("px", showRange + "");
                Log.d("abs/px", (totalRange / showRange) + "");
                // Maps distance to alpha over a 120dp range. At density 2 the range is 240px, so
                // 60px gives alpha 0.25, and 240px or more gives 1.
                if (totalRange == 0) {
                    setTitleAlpha(0);
                } else if (totalRange < showRange) {
                    float scalePercent = totalRange / ((float) showRange);
                    setTitleAlpha(scalePercent);
                } else {
                    setTitleAlpha(1);
                }

            }
        });
        // These four clicks are handled in onClick.
        setOnClickListener(R.id.info_iv_back);
        setOnClickListener(R.id.action_commit);
        setOnClickListener(R.id.ability_info_iv_recommend);
        setOnClickListener(R.id.iv_agree);
        // The first load starts only after the views and listeners above are in place.
        getDataFromNet();
    }

    RelativeLayout.LayoutParams mRecyclerViewParams;

    /**
     * Shows or hides the result panel and the bottom commit area after each load. openComment is
     * the record's open-comment flag from the response.
     */
    void renderView(boolean openComment) {
        mRecyclerViewParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // In mode 0, the result panel follows ownerState, and the commit area needs the newest
        // term plus openComment. In any other mode, the panel follows showTotalResult, and the
        // commit area needs the newest term plus ownerState.
        if (isEvaluation == 0) {
            if (ownerState) {//创建人
                showView(mRlResult);
            } else {//非创建人
                goneView(mRlResult);
                // With the panel gone, the header's bottom margin is cleared and replaced by 21dp
                // of bottom padding so the head block keeps some space below it.
                CollapsingToolbarLayout.LayoutParams headLayoutParams = (CollapsingToolbarLayout.LayoutParams) mHeadLayout.getLayoutParams();
                headLayoutParams.bottomMargin = 0;
                mHeadLayout.setLayoutParams(headLayoutParams);
                mHeadLayout.setPadding(0, 0, 0, (int) FitDpUtil.dp2px(21, this));
            }
            if (UserInfoUtil.isNewestTerm() && openComment) {
                mCommitLayout.setVisibility(View.VISIBLE);
                // A 130dp bottom margin keeps the list's last rows above the visible commit area.
                // The margin returns to 0 when the area is hidden.
                mRecyclerViewParams.bottomMargin = (int) FitDpUtil.dp2px(130, this);
            } else {
                mCommitLayout.setVisibility(View.GONE);
                mRecyclerViewParams.bottomMargin = 0;
            }
        } else {
            if (showTotalResult) {
                showView(mRlResult);
            } else {
                goneView(mRlResult);
                CollapsingToolbarLayout.LayoutParams headLayoutParams = (CollapsingToolbarLayout.LayoutParams) mHeadLayout.getLayoutParams();
                headLayoutParams.bottomMargin = 0;
                mHeadLayout.setLayoutParams(headLayoutParams);
                mHeadLayout.setPadding(0, 0, 0, (int) FitDpUtil.dp2px(21, this));
            }
            if (UserInfoUtil.isNewestTerm() && ownerState) {
                mCommitLayout.setVisibility(View.VISIBLE);
                mRecyclerViewParams.bottomMargin = (int) FitDpUtil.dp2px(130, this);
            } else {
                mCommitLayout.setVisibility(View.GONE);
                mRecyclerViewParams.bottomMargin = 0;
            }
        }
        // Reapplying the params is what makes the changed bottom margin take effect.
        mRecyclerView.setLayoutParams(mRecyclerViewParams);
    }

    @Override
    public MultiTreeRecyclerAdapterEx initAdapter() {
        // The mode flags are fixed when the adapter is created. Only the download permission is
        // updated later, on each load.
        mCapabilityDetailsAdapter = new CapabilityDetailsAdapter(isEvaluation, ownerState, this, showTaskResult);
        return mCapabilityDetailsAdapter;
    }

    @Override
    public void onNetworkSuccess(int id, Object response) {
        // A successful recommend or cancel flips mRecommend's selected state. onClick reads that
        // state to choose the next request. Both also publish after_evaluation_refresh.
        if (id == KExpertRecommendCode) {
            StringResponse stringResponse = ((StringResponse) response);
            if (stringResponse.success) {
                mRecommend.setSelected(true);
                ToastUtil.showToastCenter(this, "推优成功");
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.after_evaluation_refresh);
            } else {
                showToast(stringResponse.errorMsg);
            }
        } else if (id == KExpertCancelRecommendCode) {
            StringResponse stringResponse = ((StringResponse) response);
            if (stringResponse.success) {
                mRecommend.setSelected(false);
                ToastUtil.showToastCenter(this, "取消推优成功");
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.after_evaluation_refresh);
            } else {
                showToast(stringResponse.errorMsg);
            }
        } else {
            AbilityDetailsResponse abilityDetailsResponse = ((AbilityDetailsResponse) response);
            if (abilityDetailsResponse.success) {
                if (isNeedRefresh) {
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_my_mutual_learning);
                }
                setViewState(0);
                // Saved so that submit can send it back with the grades.
                modifyTime = abilityDetailsResponse.getInstance().getModifyTime();
                mTitle.setText(abilityDetailsResponse.getInstance().getAbilityPointName());
                mName.setText("提交人:" + abilityDetailsResponse.getInstance().getRealName());
                // A non-empty submit time is shown as yyyy-MM-dd. An empty one leaves just the
                // label.
                if (!TextUtils.isEmpty(abilityDetailsResponse.getInstance().getSubmitTime())) {
                    mTime.setText("提交时间:" + CircleTimeUtil.StringDateFormat("yyyy-MM-dd", abilityDetailsResponse.getInstance().getSubmitTime()));
                } else {
                    mTime.setText("提交时间:");
                }
                mTotalResult.setText(abilityDetailsResponse.getInstance().getResultDesc());
                mSchoolResult.setText(abilityDetailsResponse.getInstance().getSchoolCommentResultDesc());
                mExpertResult.setText(abilityDetailsResponse.getInstance().getExpertCommentResultDesc());
                mTeacherResult.setText(abilityDetailsResponse.getInstance().getStudentCommentResultDesc());
                allowDownloadFile = abilityDetailsResponse.getInstance().isAllowDownload();
                mCapabilityDetailsAdapter.setAllowDownload(allowDownloadFile);
                // renderView runs here because the open-comment flag is only known from the
                // response.
                renderView(abilityDetailsResponse.getInstance().isOpenCommentFlag());
                // The recommend button appears only in the newest term. With from 0 it also needs
                // the permission code in the user's list. With from 2 it needs the record's school
                // recommend state. Any other from hides it. When shown, its selected state mirrors
                // isCurrentUserRecState.
                if (UserInfoUtil.isNewestTerm()) {
                    if (from == 0) {
                        if (Utils.checkPermissionInList("Mobile050401")) {
                            showView(mRecommend);
                            mRecommend.setSelected(abilityDetailsResponse.getInstance().isCurrentUserRecState());
                        } else {
                            goneView(mRecommend);
                        }
                    } else if (from == 2) {
                        if (abilityDetailsResponse.getInstance().isSchoolRecommendState()) {
                            showView(mRecommend);
                            mRecommend.setSelected(abilityDetailsResponse.getInstance().isCurrentUserRecState());
                        } else {
                            goneView(mRecommend);
                        }
                    } else {
                        goneView(mRecommend);
                    }

                } else {
                    goneView(mRecommend);
                }
                // Replaces the whole task list with the response data before redrawing.
                setData(abilityDetailsResponse.getData());
                invalidate();
            } else {
                showToast(abilityDetailsResponse.errorMsg);
                setViewState(2);
            }
        }
    }

    /**
     * The title text and the top bar always share the same alpha.
     */
    private void setTitleAlpha(float progress) {
        mTvTitle.setAlpha(progress);
        mTopView.setAlpha(progress);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRealm != null) {
            mRealm.close();
        }
    }


    @Override
    public void onAdapterClick(int position, final View v) {
        super.onAdapterClick(position, v);
        switch (v.getId()) {
            // Opens the grading screen with the row position, task id, current result and comment.
            // The position comes back inside the AbilityMessage that onGlobalNotify uses to find
            // the row.
            case R.id.action:
                Intent intent = new Intent(this, AbilityEvaluateActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("id", getItem(position).getTaskID());
                intent.putExtra("result", getItem(position).getResult());
                intent.putExtra("comment_content", getItem(position).getCommentContent());
                //评价标准
                if (!Utils.isEmpty(getItem(position).getStandardList()))
                    intent.putStringArrayListExtra("standardList", (ArrayList<String>) getItem(position).getStandardList());
                startActivity(intent);
                break;
            case R.id.item_list_plan_iv_download:
                // The download icon downloads only when the last load allowed it. Otherwise it
                // falls back to a preview.
                if (allowDownloadFile) {
                    downloadFile(mCapabilityDetailsAdapter.getChildItem(position));
                } else {
                    previewFile(mCapabilityDetailsAdapter.getChildItem(position));
                }
                break;
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        super.onGlobalNotify(type, data);
        // Applies a grade made on the grading screen to the matching row. Result 0 or 1 becomes
        // the fail label, 2 becomes the pass label, and any other value, such as 3, becomes the
        // excellent label. The suggestion replaces the comment.
        if (type == GlobalNotifier.TNotifyType.evaluation_criterion) {
            AbilityMessage abilityMessage = (AbilityMessage) data;
            //判断下标
            if (abilityMessage.getPosition() < getData().size()) {
                // Marks unsaved grading, so back navigation asks before leaving.
                isComment = true;
                List<CapabilityTask> list = getData();
                list.get(abilityMessage.getPosition()).setResult(abilityMessage.getResult());
                if (abilityMessage.getResult() == 0 || abilityMessage.getResult() == 1) {
                    list.get(abilityMessage.getPosition()).setResultDesc("不合格");
                } else if (abilityMessage.getResult() == 2) {
                    list.get(abilityMessage.getPosition()).setResultDesc("合格");
                } else {
                    list.get(abilityMessage.getPosition()).setResultDesc("优秀");
                }
                list.get(abilityMessage.getPosition()).setCommentContent(abilityMessage.getSuggest());
                setData(list);
                // Both the data and the adapter are refreshed so the edited row redraws.
                getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * 提示用户并退出
     */
    public void showQuitDialog() {
        // Button index 2 finishes the screen. Any other index leaves it open with the grades still
        // in the list.
        GlobalDialog quitDialog = DialogUtil.getDoubleButtonDialog(this, "提示", "您还没有提交最终成绩,评价内容无法保存，是否现在退出？", "取消", "确定");
        quitDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(int buttonIndex) {
                if (buttonIndex == 2) {
                    finish();
                }
            }
        });
        quitDialog.show();
    }

    @Override
    public void onChildItemClick(View v, int itemType, int groupPosition, int childPosition) {
        super.onChildItemClick(v, itemType, groupPosition, childPosition);
        // Tapping a child row always previews the file, whatever allowDownloadFile says.
        previewFile(getChildItem(groupPosition, childPosition));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ability_info_iv_recommend:
                // from 0 sends product 1. Every other value, including -1, sends 2.
                int product;
                if (from == 0) {
                    product = 1;
                } else {
                    product = 2;
                }
                // The button's selected state, set from the last response or reply, decides
                // between cancel and recommend.
                if (mRecommend.isSelected()) {
                    exeNetworkRequest(KExpertCancelRecommendCode, NetworkRequestFactory.expertCancelRecommend(mId, userId, product));
                } else {
                    exeNetworkRequest(KExpertRecommendCode, NetworkRequestFactory.expertRecommend(mId, userId, product));
                }
                break;
            case R.id.action_commit:
                submit();
                break;
            case R.id.info_iv_back:
                // Same rule as onBackPressed: only mode 0 with applied grades asks before leaving.
                if (isEvaluation == 0) {
                    if (isComment) {
                        showQuitDialog();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.iv_agree://勾选承诺
                // The commitment checkbox is a selected-state toggle. submit refuses to send while
                // it is unselected.
                mIvAgree.setSelected(!mIvAgree.isSelected());
                break;
        }
    }

    /**
     * Remembered between downloadFile and onActivityResult, which builds the file path and the
     * Realm record from it.
     */
    private CapabilityChildTask mSelectDownLoadItem;

    private void previewFile(CapabilityChildTask item) {
        ActivityUtil.previewAttachmentWithWaterMark(this, item.getUrl());
    }

    /**
     * 下载文件
     */
    private void downloadFile(CapabilityChildTask item) {
        mSelectDownLoadItem = item;
        // Cache path for this file: the ability cache directory for its file id followed by its
        // name.
        String path = CacheUtil.getAbilityPath(getBaseContext(), "" + mSelectDownLoadItem.getFileId()) + mSelectDownLoadItem.getName();
        // A file already on disk is not downloaded again. The user gets a toast and the open-file
        // dialog instead.
        if (new File(path).exists()) {
            showToast("该附件已存在");
            ActivityUtil.showOpenFileDialog(this, CacheUtil.getAbilityPath(getBaseContext(), "" + mSelectDownLoadItem.getFileId()) + mSelectDownLoadItem.getName());
        } else {
            Attachment attachment = new Attachment();
            attachment.attachmentId = "" + mSelectDownLoadItem.getFileId();
            attachment.name = mSelectDownLoadItem.getName();
            attachment.url = mSelectDownLoadItem.getUrl();
            // The size is turned into a long through its string form before being handed to the
            // dialog.
            attachment.size = Long.parseLong(String.valueOf(mSelectDownLoadItem.getSize()));
            // Started with KCodeDownload so the finished download comes back through
            // onActivityResult.
            ActivityUtil.openDownloadDialog(CapabilityDetailsActivity.this, DownloadAttachmentActivity.KAbilityDownloadFile, attachment, CapabilityDetailsActivity.KCodeDownload);
        }
    }

    @Override
    public void onBackPressed() {
        if (isEvaluation == 0) {
            if (isComment) {
                showQuitDialog();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Posts the grades of every task that has comments open. It stops with a toast when the list
     * is empty, when the commitment box is unselected, or when any open task is still ungraded.
     */
    public void submit() {
        final List<CapabilityTask> list = getData();
        if (list.isEmpty()) {
            showToast("没有任务，请添加任务再提交最终成绩");
            return;
        } else {
            if (!mIvAgree.isSelected()) {
                showToast("请您勾选评价承诺后提交成绩");
                return;
            } else {
                List<PostAbilityTaskRequest.CommentListBean> commentList = new ArrayList<PostAbilityTaskRequest.CommentListBean>();
                for (CapabilityTask capabilityTask : list) {
                    PostAbilityTaskRequest.CommentListBean commentListBean = new PostAbilityTaskRequest.CommentListBean();
                    // A single open task with a negative result aborts the whole submit before any
                    // request is sent. For example, with tasks [open, 2], [closed, -1] and [open,
                    // -1], it stops at the third task. Closed tasks are never checked or sent.
                    if (capabilityTask.getResult() < 0 && capabilityTask.isOpenComment()) {
                        showToast("完成全部任务评价，才能提交最终成绩");
                        return;
                    }
                    if (capabilityTask.isOpenComment()) {
                        commentListBean.setStudentTaskID(capabilityTask.getStudentTaskID());
                        commentListBean.setCommentContent(capabilityTask.getCommentContent());
                        commentListBean.setState(capabilityTask.getResult());
                        //区分任务是否开启评价
                        commentListBean.setIsOpenComment(capabilityTask.isOpenComment());
                        commentList.add(commentListBean);
                    }
                }
                // from 1 posts to the teacher endpoint, from 2 to the school endpoint, and any
                // other value to the default one. All three send mId, the collected comments and
                // modifyTime, and handle the reply the same way.
                if (from == 1) {
                    // A dedicated listener parses this reply as a plain status reply, so it never
                    // reaches the activity's details handling even though it also uses id 0.
                    exeNetworkRequest(0, NetworkRequestFactory.postTeacherAbilityTask(mId, commentList, modifyTime), new NetworkListener() {
                        @Override
                        public Object onNetworkResponse(int id, NetworkResponse response) {
                            return JsonParser.parseStringResponse(response.getText());
                        }

                        @Override
                        public void onNetworkSuccess(int id, Object response) {
                            StringResponse stringResponse = (StringResponse) response;
                            // On success, a toast is shown, other screens are told to refresh, and
                            // this screen closes. A failure shows the server's message and keeps
                            // the screen open.
                            if (stringResponse.success) {
                                showToast("提交成功");
                                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.after_evaluation_refresh);
                                finish();
                            } else {
                                showToast(stringResponse.errorMsg);
                            }
                        }

                        @Override
                        public void onNetworkError(int id, NetError error) {
                            // Network errors are only logged, so the user stays on the screen with
                            // the grades intact.
                            Log.e("NetError", error.message());
                        }

                        @Override
                        public void onNetworkProgress(int id, float progress, long value) {

                        }
                    });
                } else if (from == 2) {
                    // Same flow as the teacher submit, sent to the school endpoint.
                    exeNetworkRequest(0, NetworkRequestFactory.postSchoolAbilityTask(mId, commentList, modifyTime), new NetworkListener() {
                        @Override
                        public Object onNetworkResponse(int id, NetworkResponse response) {
                            return JsonParser.parseStringResponse(response.getText());
                        }

                        @Override
                        public void onNetworkSuccess(int id, Object response) {
                            StringResponse stringResponse = (StringResponse) response;
                            if (stringResponse.success) {
                                showToast("提交成功");
                                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.after_evaluation_refresh);
                                finish();
                            } else {
                                showToast(stringResponse.errorMsg);
                            }
                        }

                        @Override
                        public void onNetworkError(int id, NetError error) {
                            Log.e("NetError", error.message());
                        }

                        @Override
                        public void onNetworkProgress(int id, float progress, long value) {

                        }
                    });
                } else {
                    // Same flow again, sent to the default endpoint for every other from value.
                    exeNetworkRequest(0, NetworkRequestFactory.postAbilityTask(mId, commentList, modifyTime), new NetworkListener() {
                        @Override
                        public Object onNetworkResponse(int id, NetworkResponse response) {
                            return JsonParser.parseStringResponse(response.getText());
                        }

                        @Override
                        public void onNetworkSuccess(int id, Object response) {
                            StringResponse stringResponse = (StringResponse) response;
                            if (stringResponse.success) {
                                showToast("提交成功");
                                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.after_evaluation_refresh);
                                finish();
                            } else {
                                showToast(stringResponse.errorMsg);
                            }
                        }

                        @Override
                        public void onNetworkError(int id, NetError error) {
                            Log.e("NetError", error.message());
                        }

                        @Override
                        public void onNetworkProgress(int id, float progress, long value) {

                        }
                    });
                }

            }
        }
    }

}
