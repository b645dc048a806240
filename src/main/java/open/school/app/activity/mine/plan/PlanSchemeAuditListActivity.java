/*
 * Shows the review records of one plan scheme as a tree list. The scheme id comes from the
 * launching intent's scheme_id extra, or 0 if absent, and is sent with the one list request. The
 * response JSON is parsed into records that PlanSchemeAuditAdapter renders.
 */
package open.school.app.activity.mine.plan;

import android.view.View;

import lib.self.adapter.recycler.MultiTreeRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.activity.base.BaseSRTreeRecyclerActivity;
import open.school.app.adapter.mine.PlanSchemeAuditAdapter;
import open.school.app.bean.mine.PlanSchemeAudit;
import open.school.app.bean.mine.PlanSchemeAuditRecords;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.utils.Utils;

/**
 * 学校规划方案审阅列表界面
 */
public class PlanSchemeAuditListActivity extends BaseSRTreeRecyclerActivity<PlanSchemeAuditRecords, PlanSchemeAudit> {

    /**
     * Id of the scheme whose review records are shown; set once in initData.
     */
    private int mSchemeId;

    @Override
    public void initData() {
        mSchemeId = getIntent().getIntExtra("scheme_id", 0);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("审阅记录");
    }

    @Override
    public void getDataFromNet() {
        // Request code 0 is the only request made, so parseNetworkResponse does not branch on the
        // code.
        exeNetworkRequest(0, NetworkRequestFactory.getPlanSchemeAuditList(mSchemeId));
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(this);
    }

    @Override
    public IListResponse<PlanSchemeAuditRecords> parseNetworkResponse(int requestCode, String data) {
        return JsonParser.parsePlanSchemeAuditList(data);
    }

    @Override
    public int getLimit() {
        // A limit of 10000 is handed to the base class for each load.
        return 10000;
    }

    @Override
    public MultiTreeRecyclerAdapterEx initAdapter() {
        return new PlanSchemeAuditAdapter();
    }
}
