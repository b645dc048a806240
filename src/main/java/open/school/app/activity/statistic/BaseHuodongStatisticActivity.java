/*
 * Shows a paged, pull-to-refresh list of activity statistics for lower-level areas. getDataFromNet
 * sends one request built from the term id and the base class's limit and offset.
 * parseNetworkResponse turns the returned JSON into list items, and AreaHuodongAdapter draws the
 * rows. CommonHuodongStatisticActivity extends this class and adds a header on top of the same
 * list.
 */
package open.school.app.activity.statistic;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.activity.base.BaseSRRecyclerActivity;
import open.school.app.adapter.statistic.AreaHuodongAdapter;
import open.school.app.bean.statistic.huodong.LowerAreaHuodongStatistic;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.utils.Utils;

public class BaseHuodongStatisticActivity extends BaseSRRecyclerActivity<LowerAreaHuodongStatistic> {

    /**
     * Passed as the term id of every request; nothing in this class changes it from 0.
     */
    private int mTermId = 0;

    @Override
    public void getDataFromNet() {
        // Request code 0; parseNetworkResponse ignores the code.
        exeNetworkRequest(0, NetworkRequestFactory.getActivityStatisticsByAreaCode(mTermId, getLimit(), getOffset()));
    }

    @Override
    public IListResponse<LowerAreaHuodongStatistic> parseNetworkResponse(int what, String json) {
        return JsonParser.parseHuodongStatistics(json);
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new AreaHuodongAdapter();
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(this);
    }
}
