/*
 * Lists schools' published plan schemes from getSchemeByPageAndType and loads lazily; the list is
 * filtered by an audit state that arrives through GlobalNotifier. Each page request sends the
 * filter, the limit, the offset, the stored timestamp and mSchemeType. A plan_select_type
 * notification replaces the filter, resets the timestamp and refreshes. Tapping a row in audit
 * state 0, 2 or 3 first asks getPlanSchemeIsAudited whether the detail may open, showing a loading
 * dialog meanwhile; other rows open the detail at once. A refused check shows the server's message
 * in a one-button dialog that reloads the list.
 */
package open.school.app.fragment.planandsummary;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;
import lib.self.network.bean.NetworkListener;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;

import open.school.app.GlobalNotifier;
import open.school.app.adapter.index.plansummary.PublishedSchoolListAdapter;
import open.school.app.bean.index.PlanAndSummary;
import open.school.app.dialog.BaseDialog;
import open.school.app.dialog.GlobalDialog;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;
import open.school.app.network.response.index.plansummary.PublishedSchoolListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.Utils;

/**
 * 已发布学校
 */

public class PublishedSchoolListFragment extends BaseSRRecyclerFragment<PlanAndSummary> {

    /**
     * Zero until the first successful list response (and again after a filter change), then the
     * server's timestamp for each later page.
     */
    private long mTimeStamp;
    /**
     * Not sent with list requests; it is only passed as the last argument when opening the detail
     * screen.
     */
    private int mType = 0;
    private int mSchemeType = 1;
    /**
     * Request code for the audit check, kept apart from code 0 used by the list requests.
     */
    private final int mRequestSchemeAuditState = 101;
    /**
     * Audit-state filter sent as the first request argument; stays -1 until a plan_select_type
     * notification replaces it.
     */
    private int auditState = -1;

    public static PublishedSchoolListFragment getPublishedSchoolListFragment(int schemeType, int type) {
        PublishedSchoolListFragment fragment = new PublishedSchoolListFragment();
        fragment.mSchemeType = schemeType;
        fragment.mType = type;
        return fragment;
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0,
                NetworkRequestFactory.getSchemeByPageAndType(auditState, getLimit(),
                        getOffset(), mTimeStamp, 0, mSchemeType));
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
    public IListResponse<PlanAndSummary> parseNetworkResponse(int requestCode, String text) {
        return JsonParser.parsePublishedSchoolList(text);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        super.onNetworkSuccess(requestCode, result);
        PublishedSchoolListResponse response = (PublishedSchoolListResponse) result;
        if (response.isSuccess()) {
            mTimeStamp = response.getInstance().getTimeStamp();
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new PublishedSchoolListAdapter();
    }

    @Override
    public void onItemClick(View view, final int position) {
        final PlanAndSummary data = getItem(position);
        // Only these three audit states go through the server check. A row in state 1, for
        // example, takes the else branch and opens the detail directly.
        if (data.getAuditState() == 0 || data.getAuditState() == 2 || data.getAuditState() == 3) {
            showLoadingDialog();
            // Passes its own listener, so this reply is parsed as a StringResponse and handled
            // here rather than as a list page.
            exeNetworkRequest(mRequestSchemeAuditState,
                    NetworkRequestFactory.getPlanSchemeIsAudited(
                            data.getSchemeID(),
                            data.getAuditState()), new NetworkListener() {
                        @Override
                        public Object onNetworkResponse(int requestCode, NetworkResponse response) {
                            return JsonParser.parseStringResponse(response.getText());
                        }

                        @Override
                        public void onNetworkSuccess(int requestCode, Object result) {
                            // The loading dialog is closed here on success and in onNetworkError
                            // below on failure.
                            dismissLoadingDialog();
                            StringResponse response = (StringResponse) result;
                            if (response.success) {
                                ActivityUtil.startNewPlanSchemeDetail(getContext(), data.getSchemeID(), mSchemeType, mType);
                            } else {
                                // The server's errorMsg is shown as is, and the list is only
                                // reloaded when button 2 of the dialog is pressed.
                                showNoticeDialog(response.errorMsg);
                            }
                        }

                        @Override
                        public void onNetworkError(int requestCode, NetError error) {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onNetworkProgress(int requestCode, float progress, long totalSize) {

                        }
                    });
        } else {
            ActivityUtil.startNewPlanSchemeDetail(getContext(), data.getSchemeID(), mSchemeType, mType);
        }

    }

    public void showNoticeDialog(String msg) {
        final GlobalDialog dialog = DialogUtil.getSingleButtonDialog(getActivity(), msg, "确定");
        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(int button) {
                // Only button value 2 refreshes the list and closes the dialog; any other value
                // leaves the dialog open.
                if (button == 2) {
                    refresh();
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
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
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object object) {
        super.onGlobalNotify(type, object);
        if (type == GlobalNotifier.TNotifyType.plan_select_type) {
            // The payload must be an Integer; the cast unboxes it, so a null payload would throw a
            // NullPointerException.
            auditState = (int) object;
            // The new filter reloads the list from the first page.
            mTimeStamp = 0;
            refresh();
        }
    }
}
