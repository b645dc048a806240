/*
 * Lists, page by page, the members of one homework step filtered by audit state. getFragment sets
 * the audit state before the fragment is used, and initData reads step and activity data from the
 * intent. getDataFromNet asks for one page using getLimit and getOffset, and parseNetworkResponse
 * turns the text into the list. The audit state decides whether the adapter shows audit state,
 * whether a row click opens anything, and whether refresh notifications reload the list.
 */
package open.school.app.fragment.huodong;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.adapter.huodong.HomeworkMemberAdapter;
import open.school.app.bean.huodong.HuodongMember;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

/**
 * 作业成员列表分页
 */

public class HomeworkMemberListFragment extends BaseSRRecyclerFragment<HuodongMember> {

    /**
     * Use this factory; plain construction leaves mAuditState at 0.
     */
    public static HomeworkMemberListFragment getFragment(int auditState) {
        HomeworkMemberListFragment f = new HomeworkMemberListFragment();
        f.mAuditState = auditState;
        return f;
    }

    //列表标识
    private int mAuditState;
    private int mStepID;  //步骤ID
    private boolean mIsActivityManager; //是否是活动管理员
    private int mActivityId;
    private String mImageUrl;
    private String mActivityName;

    @Override
    public void initData() {
        //从Intent中获取活动信息
        if (getIntent() != null) {
            mStepID = getIntent().getIntExtra("step_id", 0);
            mIsActivityManager = getIntent().getBooleanExtra("is_activity_manager", false);
            mActivityId = getIntent().getIntExtra("activity_id", 0);
            mImageUrl = getIntent().getStringExtra("activity_image_url");
            mActivityName = getIntent().getStringExtra("activity_name");
        }
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        hideHeaderView();
    }

    @Override
    public void getDataFromNet() {
        // The paging values come from the base class, so refresh and load-more reuse this one
        // request.
        exeNetworkRequest(0, NetworkRequestFactory.getActivityMembersByAuditState(mStepID, mAuditState, getLimit(), getOffset()));
    }

    @Override
    public IListResponse<HuodongMember> parseNetworkResponse(int requestCode, String text) {
        return JsonParser.parseHuodongMemberList(text);
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        HomeworkMemberAdapter adapter = new HomeworkMemberAdapter();
        // Only state 2 shows audit state, and this is fixed once the adapter is built.
        if (mAuditState == 2) {  //显示审核状态
            adapter.setShowAuditState(true);
        }
        return adapter;
    }

    @Override
    public void onAdapterClick(int position, View view) {
        // Only taps on the avatar are handled; they check the user's role through its user id.
        switch (view.getId()) {
            case R.id.item_huodong_iv_user_logo:
                ActivityUtil.checkUserRoleLevel(getActivity(), getItem(position).getUserID());
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (mAuditState == 1) {  //此状态下不管是管理员还是学生，都不能打开作业
            return;
        }
        HuodongMember member = getItem(position);
        // Managers open the audit view only when the member can be audited and get a toast
        // otherwise; other users open the homework detail.
        if (mIsActivityManager) {
            if (member.isCanAudit()) {
                ActivityUtil.startAuditWebView(getActivity(), mActivityId, mImageUrl, mActivityName, mStepID, "审阅任务", member.getUserHomeworkID());
            } else {
                showToast("活动已经过期");
            }
        } else {
            ActivityUtil.startHomeworkDetail(getActivity(), member.getUserHomeworkID(), mActivityId, mImageUrl, mActivityName, member.getRealName(), member.getCommentGUID(), mStepID);
        }
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(getActivity());
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(getActivity());
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        switch (type) {
            case refresh_homework_step:
                // A refresh_homework_step notification reloads every list except state 1.
                if (mAuditState != 1) {
                    refresh();
                }
                break;
        }
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }
}
