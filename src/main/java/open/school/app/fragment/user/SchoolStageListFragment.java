/*
 * Heads the selection chain by listing the school stages from the shared teaching info base list.
 * Tapping a stage highlights it and publishes choose_school_stage_position with the index, which
 * the grade and subject lists use to reload their own rows. A teaching_info_base_list notice
 * refills this list from the same shared list.
 */
package open.school.app.fragment.user;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.adapter.user.SchoolStageAdapter;
import open.school.app.bean.common.SchoolStageAndSubject;
import open.school.app.fragment.base.BaseRecyclerFragment;
import open.school.app.utils.DataUtil;

public class SchoolStageListFragment extends BaseRecyclerFragment<SchoolStageAndSubject> {

    private SchoolStageAdapter mAdapter;
    private int mChoosePosition;

    @Override
    public int getContentViewId() {
        return R.layout.recyclerview_white;
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new SchoolStageAdapter();
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        mAdapter = (SchoolStageAdapter) getAdapter();
    }

    @Override
    public void onItemClick(View v, int position) {
        mChoosePosition = position;
        mAdapter.setChoosePosition(mChoosePosition);
        invalidate();
        // Published after the local redraw. Listeners receive this position as an Integer and use
        // it to index the same base list, so it must stay a valid row index.
        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.choose_school_stage_position, mChoosePosition);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object object) {
        switch (type) {
            case teaching_info_base_list:
                setData(DataUtil.getTeachingInfoBaseList());
                invalidate();
                break;

        }
    }
}
