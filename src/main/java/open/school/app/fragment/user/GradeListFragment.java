/*
 * Shows the grades of one school stage in a white recycler list and keeps it in step with the
 * stage picker. A choose_school_stage_position notice refills the list with that stage's grades
 * and clears any highlighted row. Tapping a row highlights it and publishes choose_grade_position
 * with the tapped index.
 */
package open.school.app.fragment.user;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.adapter.user.GradeAdapter;
import open.school.app.bean.user.Grade;
import open.school.app.fragment.base.BaseRecyclerFragment;
import open.school.app.utils.DataUtil;

public class GradeListFragment extends BaseRecyclerFragment<Grade> {

    private GradeAdapter mAdapter;
    private int mChoosePosition;

    @Override
    public int getContentViewId() {
        return R.layout.recyclerview_white;
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new GradeAdapter();
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        // The cast holds because initAdapter builds a GradeAdapter. mAdapter stays null until this
        // runs, so the click and notify handlers rely on it having run first.
        mAdapter = (GradeAdapter) getAdapter();
    }

    @Override
    public void onItemClick(View v, int position) {
        mChoosePosition = position;
        mAdapter.setChoosePosition(mChoosePosition);
        invalidate();
        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.choose_grade_position, position);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object object) {
        switch (type) {
            case choose_school_stage_position:
                // The payload is the stage index boxed as an Integer and used straight as an index
                // into the shared base list, so an index past its end throws.
                setData(DataUtil.getTeachingInfoBaseList().get((Integer) object).getGrades());
                // clear the selection when the school stage changes
                mAdapter.setChoosePosition(-1);
                invalidate();
                break;
        }
    }

}
