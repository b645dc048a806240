/*
 * Lets the user pick one group from a list passed in by the caller and returns the chosen index.
 * The starting selection comes from the intent, with -1 meaning none. A tap updates both the
 * adapter highlight and the confirm color. Confirm sends the index back as the result, but only
 * when the list is not empty.
 */
package open.school.app.activity.announcement;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.util.res.ResLoader;

import open.school.app.R;
import open.school.app.activity.base.BaseRecyclerActivity;
import open.school.app.adapter.announcement.SimpleGroupAdapter;
import open.school.app.bean.announcement.SimpleGroupInfo;

public class SimpleGroupListActivity extends BaseRecyclerActivity<SimpleGroupInfo> {

    /**
     * Holds the index returned to the caller, and -1 when nothing is chosen. When there are
     * several groups, confirming without a tap returns -1.
     */
    private int mSelectPosition;
    private SimpleGroupAdapter mAdapter;

    private ArrayList<SimpleGroupInfo> mGroupList;

    private TextView mTvConfirm;
    private LinearLayout mLayoutTip;

    @Override
    public int getContentViewId() {
        return R.layout.activity_simple_group_list;
    }

    @Override
    public void initData() {
        mGroupList = (ArrayList<SimpleGroupInfo>) getIntent().getSerializableExtra("all_list");
        mSelectPosition = getIntent().getIntExtra("position", -1);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("选择小组");
        mTvConfirm = getTitleBar().addTextViewRight("确定",
                ResLoader.getColor(R.color.c_d6), v -> {
                    // With an empty list no result is set before finishing, so the caller gets a
                    // cancelled result and ignores it.
                    if (mGroupList.size() >= 1) {
                        Intent intent = new Intent();
                        intent.putExtra("position", mSelectPosition);
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
    }

    @Override
    public void findViews() {
        super.findViews();
        mLayoutTip = findViewById(R.id.simple_group_layout_tip);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // With exactly one group the tip is shown, confirm is enabled at once and that group
        // is selected when no position was passed in.
        if (mGroupList.size() == 1) {
            if (mSelectPosition == -1) {
                mSelectPosition = 0;
            }
            showView(mLayoutTip);
            mTvConfirm.setTextColor(ResLoader.getColor(R.color.c_00bb72));
        } else {
            goneView(mLayoutTip);
            mTvConfirm.setTextColor(ResLoader.getColor(R.color.c_d6));
        }
        setData(mGroupList);

        // The adapter needs the selection set before invalidate, so the chosen row is highlighted
        // on first display.
        mAdapter.setSelectPosition(mSelectPosition);
        invalidate();
    }

    @Override
    public void onItemClick(View v, int position) {
        // Tapping the selected row again does nothing, so it cannot be deselected.
        if (mSelectPosition == position) {
            return;
        }
        mSelectPosition = position;
        mAdapter.setSelectPosition(mSelectPosition);

        mTvConfirm.setTextColor(ResLoader.getColor(R.color.c_00bb72));
        invalidate();
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        // The reference is kept so the selection can be pushed to the adapter on later taps.
        return mAdapter = new SimpleGroupAdapter();
    }
}
