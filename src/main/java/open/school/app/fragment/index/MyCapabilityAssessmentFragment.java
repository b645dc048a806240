/*
 * Shows a paged list of capability assessment items filtered by term, school stage and subject,
 * using the same adapter and item model as CapabilityAssessmentFragment. Each page request sends
 * these filters, the base limit and offset, and the timestamp from the last successful response.
 * Tapping a current, undeleted item runs a server check before opening details; other items open
 * read-only at once. An after_evaluation_refresh notification reloads the list.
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
import open.school.app.bean.index.CapabilityAssessmentResponse;
import open.school.app.bean.statistic.CapabilityAssessment;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;

public class MyCapabilityAssessmentFragment extends BaseSRRecyclerFragment<CapabilityAssessment> {

    /**
     * Nothing in this class assigns these, so every request sends 0 for each.
     */
    private int mTermId = 0;
    private int schoolStageID = 0;
    private int subjectID = 0;

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    /**
     * Sent as 0 on the first request, then replaced by each successful response for the next page.
     */
    private long timeStamp;

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory
                .getExpertHaveEvaluationPagedList(mTermId, getLimit(), getOffset(), schoolStageID, subjectID, timeStamp));
    }

    @Override
    public IListResponse<CapabilityAssessment> parseNetworkResponse(int what, String result) {
        return JsonParser.parseCapabilityAssessment(result);
    }

    @Override
    public void onNetworkSuccess(int what, Object result) {
        super.onNetworkSuccess(what, result);
        CapabilityAssessmentResponse response = (CapabilityAssessmentResponse) result;
        // A failed response leaves the timestamp unchanged and, unlike
        // CapabilityAssessmentFragment, shows no toast here.
        if (response.success) {
            timeStamp = response.getInstance().getTimeStamp();
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new CapabilityAssessmentAdapter(1);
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
        // The evaluation flag and ownership are not consulted here: every current-term, undeleted
        // item goes through the check.
        if (UserInfoUtil.isNewestTerm() && !bean.isDelete()) {
            checkAbilityStatus(bean, 0);
        } else {
            //往期状态
            Intent intent = new Intent(getActivity(), CapabilityDetailsActivity.class);
            intent.putExtra("id", bean.getAbilityPointEvatuationID());
            intent.putExtra("isEvaluation", 1);
            intent.putExtra("from", 0);
            intent.putExtra("ownerState", false);
            intent.putExtra("showTaskResult", true);
            startActivity(intent);
        }
    }

    /**
     * Uses request code 101 with its own listener. Its reply is parsed as a plain string response
     * rather than as a list page.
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
                // On success the details open with ownerState true whatever the item's owner flag.
                // On failure the server's message appears as a centered toast and nothing opens.
                if (response.success) {
                    Intent intent = new Intent(getActivity(), CapabilityDetailsActivity.class);
                    intent.putExtra("id", bean.getAbilityPointEvatuationID());
                    intent.putExtra("isEvaluation", isEvaluation);
                    intent.putExtra("from", 0);
                    intent.putExtra("ownerState", true);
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
        // Other notification types are left to the base class.
        if (type == GlobalNotifier.TNotifyType.after_evaluation_refresh) {
            refresh();
        }
    }
}
