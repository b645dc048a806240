/*
 * Shows a paged list of capability assessment items for one set of filters, loaded through the
 * base swipe-refresh list fragment. Each page request sends these filters, the base class's limit
 * and offset, and a timestamp that each successful response replaces. Tapping an item either opens
 * the details screen at once or first runs a separate server check, under request code 101, that
 * must succeed before details open. An after_evaluation_refresh notification reloads the list.
 */
package open.school.app.fragment.index;

import android.content.Intent;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;
import lib.self.network.bean.NetworkListener;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.utils.ToastUtil;

import open.school.app.GlobalNotifier;
import open.school.app.activity.index.CapabilityDetailsActivity;
import open.school.app.adapter.index.teaching.CapabilityAssessmentAdapter;
import open.school.app.bean.ability.AbilityFilterCriteriaWithTimeStamp;
import open.school.app.bean.index.CapabilityAssessmentResponse;
import open.school.app.bean.statistic.CapabilityAssessment;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;

public class CapabilityAssessmentFragment extends BaseSRRecyclerFragment<CapabilityAssessment> {

    /**
     * Filter values sent with every page request; they keep these defaults unless getInstance sets
     * them.
     */
    private int abilityPointID = 0;
    private String areaCode = "";
    private int schoolStageID = 0;
    private int subjectID = 0;

    private int mAreaSubjectGroupId = 0;

    /**
     * Sent as 0 on the first request; each successful response overwrites it, and the next page
     * request sends the new value.
     */
    private Long timeStamp = 0L;
    private String mRoleLevel = "";
    private String mUserRole = "";

    public CapabilityAssessmentFragment() {
    }

    /**
     * Writes the filters straight into the new instance's fields, so they are in place before the
     * lazy first load calls getDataFromNet.
     */
    public static CapabilityAssessmentFragment getInstance(int abilityPointID, String areaCode, int schoolStageID, int subjectID, String roleLevel, String userRole, int areaSubjectGroupId) {
        CapabilityAssessmentFragment fragment = new CapabilityAssessmentFragment();
        fragment.abilityPointID = abilityPointID;
        fragment.areaCode = areaCode;
        fragment.schoolStageID = schoolStageID;
        fragment.subjectID = subjectID;
        fragment.mRoleLevel = roleLevel;
        fragment.mUserRole = userRole;
        fragment.mAreaSubjectGroupId = areaSubjectGroupId;
        return fragment;
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
    public void getDataFromNet() {
        // Request code 0 marks the list request; the base class supplies the limit and offset of
        // the current page.
        exeNetworkRequest(0, NetworkRequestFactory
                .getExpertNoEvaluationPagedList(new AbilityFilterCriteriaWithTimeStamp(abilityPointID, areaCode, mRoleLevel,
                        mUserRole, getLimit(), getOffset(), schoolStageID, subjectID, 0, 0, timeStamp, mAreaSubjectGroupId)));
    }

    @Override
    public IListResponse<CapabilityAssessment> parseNetworkResponse(int what, String result) {
        return JsonParser.parseCapabilityAssessment(result);
    }

    @Override
    public void onNetworkSuccess(int what, Object result) {
        // The base handler gets the same result first; only after it is the timestamp stored or
        // the server's error message shown.
        super.onNetworkSuccess(what, result);
        CapabilityAssessmentResponse response = (CapabilityAssessmentResponse) result;
        // On failure the timestamp keeps its old value, so the next request sends the same one.
        if (response.success) {
            timeStamp = response.instance.getTimeStamp();
        } else {
            showToast(response.errorMsg);
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        // MyCapabilityAssessmentFragment builds the same adapter with 1 instead of 0.
        return new CapabilityAssessmentAdapter(0);
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(getActivity(), "空空如也");
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(getActivity());
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        CapabilityAssessment bean = getItem(position);
        // For current-term, undeleted items, an evaluated item the user owns and any unevaluated
        // item go through the server check. An evaluated item owned by someone else opens
        // directly. Every other item falls to the read-only branch.
        if (UserInfoUtil.isNewestTerm() && !bean.isDelete()) {
            if (bean.getIsEvaluation() == 1) {
                if (bean.isOwnerState()) {
                    checkAbilityStatus(bean, 0);
                } else {
                    // Opens without the check; ownerState and showTaskResult both follow the owner
                    // flag, which is false in this branch.
                    Intent intent = new Intent(getActivity(), CapabilityDetailsActivity.class);
                    intent.putExtra("id", bean.getAbilityPointEvatuationID());
                    intent.putExtra("isEvaluation", 1);
                    intent.putExtra("from", 0);
                    intent.putExtra("ownerState", bean.isOwnerState());
                    intent.putExtra("showTaskResult", bean.isOwnerState());
                    startActivity(intent);
                }
            } else {
                checkAbilityStatus(bean, 0);
            }
        } else {
            //往期状态
            Intent intent = new Intent(getActivity(), CapabilityDetailsActivity.class);
            // For a past-term or deleted item, ownerState is forced to false while showTaskResult
            // follows the owner flag. An owned item from an earlier term therefore opens with
            // ownerState false and showTaskResult true.
            intent.putExtra("id", bean.getAbilityPointEvatuationID());
            intent.putExtra("isEvaluation", 1);
            intent.putExtra("from", 0);
            intent.putExtra("showTaskResult", bean.isOwnerState());
            intent.putExtra("ownerState", false);
            startActivity(intent);
        }
    }

    /**
     * Runs the comment check for the item's evaluation id with its own listener, so the reply
     * skips this fragment's list parsing. Both callers pass 0, so a checked item opens with
     * isEvaluation 0 even when its own flag is 1.
     */
    private void checkAbilityStatus(final CapabilityAssessment bean, final int isEvaluation) {
        exeNetworkRequest(101, NetworkRequestFactory.checkResearcherComment(bean.getAbilityPointEvatuationID()), new NetworkListener() {
            @Override
            public Object onNetworkResponse(int what, NetworkResponse response) {
                return JsonParser.parseStringResponse(response.getText());
            }

            @Override
            public void onNetworkSuccess(int what, Object result) {
                StringResponse response = (StringResponse) result;
                // Only a successful check opens the details, with showTaskResult true. On failure
                // the server's message is shown as a centered toast.
                if (response.success) {
                    Intent intent = new Intent(getActivity(), CapabilityDetailsActivity.class);
                    intent.putExtra("id", bean.getAbilityPointEvatuationID());
                    intent.putExtra("isEvaluation", isEvaluation);
                    intent.putExtra("from", 0);
                    intent.putExtra("ownerState", bean.isOwnerState());
                    intent.putExtra("showTaskResult", true);
                    startActivity(intent);
                } else {
                    ToastUtil.showToastCenter(getActivity(), response.errorMsg);
                }
            }

            @Override
            public void onNetworkError(int what, NetError error) {

            }

            @Override
            public void onNetworkProgress(int what, float progress, long fileSize) {

            }
        });

    }

    private final int KCheckCode = 101;

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object obj) {
        super.onGlobalNotify(type, obj);
        if (type == GlobalNotifier.TNotifyType.after_evaluation_refresh) {
            refresh();
        }
    }
}
