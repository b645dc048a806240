/*
 * Shows one homework step of an activity: its name, requirements, description and attachments in a
 * list header, with all submitted homework entries in the list below when the step allows it. Each
 * refresh first requests the step detail, and only a successful detail chains the paged list
 * request, so the list never loads alone. The detail decides which parts of the header a user
 * sees: the counters for managers, the tips line, and for members either their own entry or a
 * commit bar whose label follows the activity state. Clicks on the header, the bar and the user's
 * own entry open other screens or send a delete request. Downloads come back through
 * onActivityResult and are recorded in a Realm instance owned by this screen.
 */
package open.school.app.activity.huodong;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.realm.Realm;

import java.io.File;
import java.util.List;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.activity.list.SRRecyclerActivityEx;
import lib.self.ex.response.IListResponse;
import lib.self.fresco.NetworkImageView;
import lib.self.fresco.renderer.CircleRenderer;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.utils.TextUtil;
import lib.self.utils.TimeUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseSRRecyclerActivity;
import open.school.app.adapter.huodong.HomeworkAdapter;
import open.school.app.bean.huodong.Attachment;
import open.school.app.bean.huodong.HomeworkStepInstance;
import open.school.app.bean.huodong.NewHomework;
import open.school.app.dialog.GlobalDialog;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.UrlUtil;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.huodong.HomeworkStepResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.RealmUtil;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;
import open.school.app.views.AttachmentsLayout;

/**
 * List screen whose rows are NewHomework items parsed from the paged list response and drawn by
 * HomeworkAdapter; the header view holds the step detail and the user's own entry.
 */
public class HomeworkStepActivity extends BaseSRRecyclerActivity<NewHomework> {
    /**
     * Request code passed to startDownloadAttachment and matched in onActivityResult to finish a
     * download.
     */
    private static final int KCodeDownload = 1;
    private HomeworkStepInstance mHomeworkStepInstance;
    private TextView mTvStepName;
    private TextView mTvRequire;
    private TextView mTvDescription;
    private AttachmentsLayout mLayoutAttachments;
    private int mActivityId;
    private String mActivityName;
    /**
     * Assigned only in renderTvTips and only for members, so for anyone else it keeps its previous
     * value, starting at 0; updateViews and onClick both read it.
     */
    private int mActivityState;
    private int mStepID;
    /**
     * Saved when a download starts so onActivityResult knows which attachment row to redraw and
     * which file to open.
     */
    private int mDownloadPosition;
    private Attachment mAttachment;
    /**
     * Comes from the intent and may be replaced by its encoded form in onActivityResult; later
     * screens started from here get the current value.
     */
    private String mImageUrl;
    private TextView mTvNotAuditedCount;
    private TextView mTvReturnCount;
    private TextView mTvAuditedCount;
    private TextView mTvNotSubmittedCount;
    private View mViewMine;
    private NetworkImageView mIvMineLogo;
    private ImageView mIvMineDel;
    private TextView mTvMineName;
    private TextView mTvMineTime;
    private TextView mTvMineTitle;
    private TextView mTvMineCommentCount;
    private ImageView mIvMineEdit;
    private LinearLayout mLayoutMineResult;
    private ImageView mIvMineAuditState;
    private TextView mTvMineAuditResult;
    private TextView mTvMineReason;
    private ImageView mIvMineRecommended;
    private TextView mTvAll;
    private TextView mTvTips;
    private View mViewTips;
    private View mViewMineContent;
    private boolean mIsMember;
    private ImageView mIvAudit;
    private ImageView mIvCheck;
    private boolean mIsManager;
    private TextView mTvCommit;
    /**
     * Stays null until setMyHomework runs, which happens only for a member who already has an
     * entry; the delete, edit and own-entry click handlers read it.
     */
    private NewHomework mMyHomework;
    private LinearLayout mLayoutCount;
    /**
     * Request codes used as the "what" of every network callback; any code that is neither
     * KGetList nor KGetStepDetail takes the delete branches.
     */
    private final int KGetList = 0;
    private final int KGetStepDetail = 1;
    private final int KDelHomework = 2;
    private Realm mRealm;

    @Override
    public int getContentViewId() {
        return R.layout.activity_homework_step;
    }

    @Override
    public void initData() {
        // Opened here and closed in onDestroy, so each screen instance holds exactly one Realm
        // reference for its lifetime.
        mRealm = Realm.getDefaultInstance();
        // Missing extras give 0 for the ids and null for the strings.
        mActivityId = getIntent().getIntExtra("activity_id", 0);
        mActivityName = getIntent().getStringExtra("activity_name");
        mImageUrl = getIntent().getStringExtra("activity_image_url");
        mStepID = getIntent().getIntExtra("step_id", 0);
    }

    @Override
    public void findViews() {
        super.findViews();
        mTvCommit = (TextView) findViewById(R.id.homework_step_tv_commit);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Attachment rows report which child view was tapped, either the name or the download
        // icon.
        mLayoutAttachments.setOnItemClickListener((view, position) -> {
            final Attachment attachment = mLayoutAttachments.getItem(position);
            // A file already cached under this attachment's path is opened directly, whichever
            // child was tapped, so the preview and download branches below only run for files not
            // yet on disk.
            if (new File(CacheUtil.getAnnouncementPath(getBaseContext(), attachment.getAttachmentId()) + attachment.getName()).exists()) {
                ActivityUtil.showOpenFileDialog(HomeworkStepActivity.this, CacheUtil.getAnnouncementPath(getBaseContext(), attachment.getAttachmentId()) + attachment.getName());
                return;
            }
            switch (view.getId()) {
                case R.id.item_attachment_tv_name:
                    ActivityUtil.previewMediaWebView(HomeworkStepActivity.this, attachment);
                    break;
                case R.id.item_attachment_iv_download:
                    mAttachment = attachment;
                    mDownloadPosition = position;
                    // The attachment and its position are stored first because the result callback
                    // gets neither back from the download screen.
                    ActivityUtil.startDownloadAttachment(HomeworkStepActivity.this, KCodeDownload, attachment, 1);
                    break;
            }
        });
        mTvStepName.setOnClickListener(this);
        mTvRequire.setOnClickListener(this);
        mTvDescription.setOnClickListener(this);
        mIvAudit.setOnClickListener(this);
        mIvCheck.setOnClickListener(this);
        mViewMineContent.setOnClickListener(this);
        mIvMineDel.setOnClickListener(this);
        mIvMineEdit.setOnClickListener(this);
        // The commit bar belongs to the content layout, not the header, so it is registered by id
        // rather than through a header field.
        setOnClickListener(R.id.homework_step_tv_commit);
    }

    @Override
    public View getHeaderView() {
        // Inflated without a parent; every header field is null until this runs, and setViewsValue
        // and updateViews dereference them.
        final View view = getLayoutInflater().inflate(R.layout.activity_homework_step_header, null);
        mTvStepName = (TextView) view.findViewById(R.id.homework_step_tv_name);
        mTvRequire = (TextView) view.findViewById(R.id.homework_step_tv_require);
        mTvDescription = (TextView) view.findViewById(R.id.homework_step_tv_description);
        mLayoutAttachments = (AttachmentsLayout) view.findViewById(R.id.homework_step_layout_attachment_list);
        mLayoutCount = (LinearLayout) view.findViewById(R.id.homework_step_layout_count);
        mTvNotAuditedCount = (TextView) view.findViewById(R.id.homework_step_tv_not_audited_count);
        mTvReturnCount = (TextView) view.findViewById(R.id.homework_step_tv_return_count);
        mTvAuditedCount = (TextView) view.findViewById(R.id.homework_step_tv_audited_count);
        mTvNotSubmittedCount = (TextView) view.findViewById(R.id.homework_step_tv_not_submitted_count);
        mIvAudit = (ImageView) view.findViewById(R.id.homework_step_iv_audit);
        mIvCheck = (ImageView) view.findViewById(R.id.homework_step_iv_check);
        mViewMine = view.findViewById(R.id.homework_step_layout_mine);
        mViewMineContent = view.findViewById(R.id.homework_step_layout_mine_content);
        mIvMineLogo = (NetworkImageView) view.findViewById(R.id.homework_step_mine_iv_logo);
        mTvMineName = (TextView) view.findViewById(R.id.homework_step_mine_tv_name);
        mTvMineTime = (TextView) view.findViewById(R.id.homework_step_mine_tv_time);
        mTvMineTitle = (TextView) view.findViewById(R.id.homework_step_mine_tv_title);
        mTvMineCommentCount = (TextView) view.findViewById(R.id.homework_step_mine_tv_comment_count);
        mIvMineEdit = (ImageView) view.findViewById(R.id.homework_step_mine_iv_edit);
        mIvMineDel = (ImageView) view.findViewById(R.id.homework_step_mine_iv_del);
        mLayoutMineResult = (LinearLayout) view.findViewById(R.id.homework_step_mine_layout_result);
        mIvMineAuditState = (ImageView) view.findViewById(R.id.homework_step_mine_iv_audit_state);
        mTvMineAuditResult = (TextView) view.findViewById(R.id.homework_step_mine_tv_audit_result);
        mTvMineReason = (TextView) view.findViewById(R.id.homework_step_mine_tv_reason);
        mIvMineRecommended = (ImageView) view.findViewById(R.id.homework_step_mine_iv_recommended);
        mTvAll = (TextView) view.findViewById(R.id.homework_step_tv_all);
        mTvTips = (TextView) view.findViewById(R.id.tv_tips);
        mViewTips = view.findViewById(R.id.view_tips);
        return view;
    }

    @Override
    public void getDataFromNet() {
        // Refresh and retry both start with the step detail; the list request is sent from
        // onNetworkSuccess only after this succeeds.
        exeNetworkRequest(KGetStepDetail, NetworkRequestFactory.getHomework(mStepID));
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new HomeworkAdapter();
    }

    @Override
    public IListResponse<NewHomework> parseNetworkResponse(int what, String response) {
        return JsonParser.parseHomeworkList(response);
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse ne) {
        // List responses go through the base class, which calls parseNetworkResponse; the detail
        // and delete responses are parsed here into the types onNetworkSuccess casts them to.
        if (what == KGetList) {
            return super.onNetworkResponse(what, ne);
        } else if (what == KGetStepDetail) {
            return JsonParser.parseHomeworkStep(ne.getText());
        } else {
            return JsonParser.parseBaseResponse(ne.getText());
        }
    }

    @Override
    public void onNetworkSuccess(int what, Object response) {
        if (what == KGetList) {
            super.onNetworkSuccess(what, response);
            // Only a refresh (first page) toggles the header's "all" label, which is hidden when
            // the first page is empty; load-more pages leave it unchanged.
            if (getLoadingType() == SRRecyclerActivityEx.LoadingType.refresh) {
                if (getData().isEmpty()) {
                    goneView(mTvAll);
                } else {
                    showView(mTvAll);
                }
            }
        } else if (what == KGetStepDetail) {
            final HomeworkStepResponse homeworkStepResponse = (HomeworkStepResponse) response;
            if (homeworkStepResponse.isSuccess()) {
                setViewState(0);
                mHomeworkStepInstance = homeworkStepResponse.getInstance();
                // A completed step publishes update_huodong_detail so other screens listening to
                // GlobalNotifier can reload.
                if (homeworkStepResponse.getInstance().isComplete()) {
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_huodong_detail);
                }
                // The list request uses the base class's current limit and offset, so after a
                // refresh it fetches the first page.
                if (mHomeworkStepInstance.isShowAllHomework()) {
                    exeNetworkRequest(KGetList, NetworkRequestFactory.getAllHomeworkPagedList(mStepID, getLimit(), getOffset()));
                } else {
                    // With no list request following, the refresh has to be ended here, and the
                    // "all" label is hidden because no list will appear.
                    finishRefreshing(true);
                    goneView(mTvAll);
                }
                // The header is filled right after the list request is sent, without waiting for
                // the list to arrive.
                updateViews();
            } else {
                setViewState(2);
            }
        } else {
            final BaseResponse baseResponse = (BaseResponse) response;
            if (baseResponse.isSuccess()) {
                showToast("删除成功");
                // After a successful delete, refresh() reloads the detail and therefore the header
                // and list, which hides the user's own entry and shows the commit bar again.
                refresh();
            } else {
                showToast("删除失败，请稍后再试！");
            }
        }
    }

    /**
     * Fills the header from mHomeworkStepInstance and chooses which parts the current user sees;
     * it needs a successful detail response first.
     */
    private void updateViews() {
        mTvStepName.setText(mHomeworkStepInstance.getStepName());
        mTvRequire.setText(mHomeworkStepInstance.getRequire());
        mTvDescription.setText(mHomeworkStepInstance.getDescription());
        final List<Attachment> list = mHomeworkStepInstance.getAttachments();
        if (list.isEmpty()) {
            goneView(mLayoutAttachments);
        } else {
            showView(mLayoutAttachments);
            mLayoutAttachments.setDataList(list);
        }
        // Cached for renderTvTips and the click handlers, which decide from these flags instead of
        // the response.
        mIsMember = mHomeworkStepInstance.isCurrentUserIsActivityMember();
        mIsManager = mHomeworkStepInstance.isCurrentUserIsActivityManager();
        // Only managers see the audited, not-audited, returned and not-submitted counters.
        if (mIsManager) {
            showView(mLayoutCount);
            final int auditedCount = mHomeworkStepInstance.getAuditedCount();
            final int notAuditedCount = mHomeworkStepInstance.getNotAuditedCount();
            final int returnCount = mHomeworkStepInstance.getReturnCount();
            mTvNotAuditedCount.setText(notAuditedCount + "");
            mTvReturnCount.setText(returnCount + "");
            mTvAuditedCount.setText(auditedCount + "");
            mTvNotSubmittedCount.setText(mHomeworkStepInstance.getNotSubmittedCount() + "");
        } else {
            goneView(mLayoutCount);
        }
        // Must run before the commit-bar branch below, because it is where mActivityState is set
        // from the response. Example: a member with no entry and state 2 gets the "activity ended"
        // tip and a gray bar with the matching label.
        renderTvTips();
        if (mIsMember) {
            if (mHomeworkStepInstance.getMyHomework() != null) {
                goneView(mTvCommit);
                showView(mViewMine);
                setMyHomework();
            } else {
                showView(mTvCommit);
                goneView(mViewMine);
                // Only state 1 gets the green bar; states 0 and 2 and any other value show a gray
                // bar with a matching label, and onClick opens the commit screen only for state 1.
                if (mActivityState == 0) {
                    mTvCommit.setBackgroundResource(R.mipmap.huodong_bar_bottom_gray);
                    mTvCommit.setText("活动未开始");
                } else if (mActivityState == 1) {
                    mTvCommit.setBackgroundResource(R.mipmap.huodong_bar_bottom_green);
                    mTvCommit.setText("提交任务");
                } else if (mActivityState == 2) {
                    mTvCommit.setBackgroundResource(R.mipmap.huodong_bar_bottom_gray);
                    mTvCommit.setText("活动已结束");
                } else {
                    //学期结束
                    mTvCommit.setBackgroundResource(R.mipmap.huodong_bar_bottom_gray);
                    mTvCommit.setText("学期已结束");
                }
            }
        } else {
            goneView(mViewMine);
            goneView(mTvCommit);
        }
    }

    /**
     * Picks the tips line: hidden for a manager who is not a member, one fixed message for
     * non-members, and for members a message chosen by activity state, then completion, then the
     * audit state of their own entry.
     */
    private void renderTvTips() {
        if (mIsManager && !mIsMember) {
            goneView(mViewTips);
        } else {
            showView(mViewTips);
            if (mIsMember) {
                // The only assignment of mActivityState.
                mActivityState = mHomeworkStepInstance.getActivityState();
                if (mActivityState == 0) {
                    mTvTips.setText("活动未开始，暂不能操作");
                } else if (mActivityState == 1) {
                    if (mHomeworkStepInstance.isComplete()) {
                        mTvTips.setText("您已完成本环节！");
                    } else {
                        if (mHomeworkStepInstance.getMyHomework() == null) {
                            mTvTips.setText("您还未提交任务");
                        } else {
                            // Audit states 1, 2 and 3 each get their own text; any other value
                            // leaves the tips text unchanged from before.
                            if (mHomeworkStepInstance.getMyHomework().getAuditState() == 1) {
                                mTvTips.setText("您的任务等待审阅中");
                            } else if (mHomeworkStepInstance.getMyHomework().getAuditState() == 2) {
                                mTvTips.setText("您已完成本环节！");
                            } else if (mHomeworkStepInstance.getMyHomework().getAuditState() == 3) {
                                mTvTips.setText("您的任务已被退回");
                            }
                        }
                    }
                } else {
                    if (mHomeworkStepInstance.isComplete()) {
                        mTvTips.setText("您已完成本环节！");
                    } else {
                        if (mHomeworkStepInstance.getMyHomework() == null) {
                            mTvTips.setText("活动已结束，您不能完成本环节");
                        } else {
                            if (mHomeworkStepInstance.getMyHomework().getAuditState() == 2) {
                                mTvTips.setText("您已完成本环节！");
                            } else {
                                mTvTips.setText("活动已结束，您不能完成本环节");
                            }
                        }
                    }
                }
            } else {
                mTvTips.setText("您不是本活动成员，不能完成本环节。");
            }
        }
    }

    /**
     * Fills the user's own entry card from the step's getMyHomework(); callers first check that it
     * is non-null.
     */
    private void setMyHomework() {
        mMyHomework = mHomeworkStepInstance.getMyHomework();
        // Adds an image-processing query asking for a 200-pixel-wide resize, so the logo URL has
        // to have no query of its own; the default avatar is shown while loading.
        mIvMineLogo.load(mMyHomework.getUserLogo() + "?x-oss-process=image/resize,w_200", R.mipmap.ic_avatar_default, new CircleRenderer());
        mTvMineName.setText(mMyHomework.getRealName());
        mTvMineTime.setText(TimeUtil.dateToYMDHMDigital(mMyHomework.getCreateTime()));
        mTvMineTitle.setText(mMyHomework.getTitle());
        mTvMineCommentCount.setText(mMyHomework.getCommentCount() + "");
        if (mMyHomework.isCanBeDelete()) {
            showView(mIvMineDel);
        } else {
            goneView(mIvMineDel);
        }
        if (mMyHomework.isCanSubmit()) {
            showView(mIvMineEdit);
        } else {
            showView(mIvMineEdit);
        }
        // The recommended badge is shown only when the entry is recommended.
        if (mMyHomework.isRecommend()) {
            showView(mIvMineRecommended);
        } else {
            goneView(mIvMineRecommended);
        }
        final int auditState = mMyHomework.getAuditState();
        // Audit state 1 hides the result block; 2 shows the pass icon, and any other value shows
        // the return icon.
        if (auditState == 1) {
            goneView(mLayoutMineResult);
        } else {
            showView(mLayoutMineResult);
            if (auditState == 2) {
                mIvMineAuditState.setImageResource(R.mipmap.homework_icon_pass);
                mTvMineAuditResult.setText("已阅");
            } else {
                mIvMineAuditState.setImageResource(R.mipmap.homework_icon_unpass);
                mTvMineAuditResult.setText("退回");
            }
            // Builds the result line as auditor name, a space, the audit date, then the review
            // label, followed by the reason.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(mMyHomework.getAuditRealName());
            stringBuilder.append(" ");
            stringBuilder.append(TimeUtil.dateToYMDDigital(mMyHomework.getAuditTime()));
            stringBuilder.append(" 审阅：");
            // only the auditor prefix is coloured, not the reason
            final int prefixLength = stringBuilder.length();
            // StringBuilder.append writes "null" when the reason is null.
            final String reason = mMyHomework.getReason();
            stringBuilder.append(reason);
            mTvMineReason.setText(TextUtil.getSpanColor(stringBuilder.toString(), 0, prefixLength - 1, R.color.c_7b));
        }
    }

    @Override
    public void onNetworkError(int what, NetError error) {
        // List and detail errors reach the base class, which ends the refresh and shows the error
        // view or a toast. Failures of the delete request are dropped here and show no message.
        if (what == KGetList || what == KGetStepDetail) {
            super.onNetworkError(what, error);
        }
    }

    /**
     * Retry reruns the whole chain, starting again from the step detail.
     */
    @Override
    public boolean onRetryClick() {
        getDataFromNet();
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homework_step_tv_commit:
                // The history-term check comes first; the same toast is shown by the delete, edit
                // and own-entry handlers when the current term is not the newest.
                if (!UserInfoUtil.isNewestTerm()) {
                    showToast(R.string.history_term_not_support_comment);
                    return;
                }
                // Only state 1 opens the commit screen; in any other state the tap does nothing
                // beyond the gray bar already shown.
                switch (mActivityState) {
                    default:
                        break;
                    case 1:
                        Intent intent = new Intent(this, CommitHomeworkActivity.class);
                        intent.putExtra("activity_id", mActivityId);
                        intent.putExtra("step_id", mStepID);
                        startActivity(intent);
                        break;
                }
                break;
            case R.id.homework_step_mine_iv_del:
                if (UserInfoUtil.isNewestTerm()) {
                    final GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(this, "提示", "是否确认删除任务？", "取消", "删除");
                    // Only button index 2 sends the delete; the result lands in onNetworkSuccess
                    // under KDelHomework.
                    dialog.setOnDialogClickListener(witch -> {
                        if (witch == 2) {
                            exeNetworkRequest(KDelHomework, NetworkRequestFactory.deleteMyHomework(mStepID, mMyHomework.getUserHomeworkID()));
                        }
                    });
                    dialog.show();
                } else {
                    showToast(R.string.history_term_not_support_comment);
                }
                break;
            case R.id.homework_step_mine_iv_edit:
                if (!UserInfoUtil.isNewestTerm()) {
                    showToast(R.string.history_term_not_support_comment);
                    return;
                }
                // Editing is blocked in state 2 before isCanSubmit is checked; both refusals show
                // the same toast.
                if (mActivityState == 2) {
                    showToast("活动已结束，无法编辑任务");
                    return;
                }
                if (mMyHomework.isCanSubmit()) {
                    Intent intent = new Intent(this, EditHomeworkActivity.class);
                    intent.putExtra("activity_id", mActivityId);
                    intent.putExtra("step_id", mStepID);
                    startActivity(intent);
                } else {
                    showToast("活动已结束，无法编辑任务");
                }
                break;
            case R.id.homework_step_layout_mine_content:
                if (UserInfoUtil.isNewestTerm()) {
                    ActivityUtil.startHomeworkDetail(this, mMyHomework.getUserHomeworkID(), mActivityId, mImageUrl, mActivityName, mMyHomework.getRealName(), mMyHomework.getCommentGUID(), mStepID);
                } else {
                    showToast(R.string.history_term_not_support_comment);
                }
                break;
            case R.id.homework_step_iv_audit:
                // Type 0 is passed for the audit icon and 1 for the check icon.
                startHomeworkMembers(0);
                break;
            case R.id.homework_step_iv_check:
                startHomeworkMembers(1);
                break;
            case R.id.homework_step_tv_name:
            case R.id.homework_step_tv_require:
            case R.id.homework_step_tv_description:
                // All three header texts open the same step detail page, whose URL is the step
                // base detail URL with the step id appended.
                ActivityUtil.startHuodongWebView(this, false, mActivityId, mImageUrl, mActivityName, mStepID, "任务详情", UrlUtil.getStepBaseDetail() + mStepID);
                break;
        }
    }

    /**
     * Reads manager status, activity id and submission counts from the loaded step detail rather
     * than from the cached flags.
     */
    private void startHomeworkMembers(int type) {
        ActivityUtil.startHomeworkMembers(this, type, mStepID, mHomeworkStepInstance.isCurrentUserIsActivityManager(), mHomeworkStepInstance.getActivityID(), mImageUrl, mActivityName,
                mHomeworkStepInstance.getSubmittedCount(), mHomeworkStepInstance.getNotSubmittedCount());
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the tapped entry's detail with that entry's id, author name and comment id, plus
        // this screen's activity and step data.
        final NewHomework newHomework = getItem(position);
        ActivityUtil.startHomeworkDetail(this, newHomework.getUserHomeworkID(), mActivityId, mImageUrl, mActivityName, newHomework.getRealName(), newHomework.getCommentGUID(), mStepID);
    }

    @Override
    public void onAdapterClick(int position, View view) {
        // Only taps on an entry's avatar are handled; the user role check receives that entry's
        // user id.
        if (view.getId() == R.id.item_homework_iv_logo) {
            final NewHomework item = getItem(position);
            ActivityUtil.checkUserRoleLevel(this, item.getUserID());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a cancelled download leaves the attachment
        // row unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == KCodeDownload) {
            // Defaults to 0 when the extra is missing.
            final long downloadId = data.getLongExtra("attachment_size", 0);
            // Replaces the field itself, so every later use of mImageUrl on this screen gets the
            // encoded form.
            if (!ActivityUtil.isNeedPreviewPrefix(mImageUrl)) {
                mImageUrl = ActivityUtil.encoderAttachment(mImageUrl);
            }
            final Attachment attachment = mAttachment;
            // Uses the same path rule as the click listener, so the next tap on this attachment
            // finds the file and opens it directly.
            ActivityUtil.showOpenFileDialog(this, CacheUtil.getAnnouncementPath(getBaseContext(), attachment.getAttachmentId()) + attachment.getName());
            RealmUtil.saveHuodongDownload(mRealm,mActivityId, mActivityName, mImageUrl, downloadId, "", attachment);
            // Redraws only the row that started the download, using the position saved in the
            // click listener.
            mLayoutAttachments.updateChildView(mDownloadPosition);
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        // update_attachment_list redraws the attachment rows in place, and refresh_homework_step
        // reloads the detail and list.
        super.onGlobalNotify(type, data);
        switch (type) {
            case update_attachment_list:
                mLayoutAttachments.updateViews();
                break;
            case refresh_homework_step:
                refresh();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the getDefaultInstance call in initData.
        mRealm.close();
    }
}
