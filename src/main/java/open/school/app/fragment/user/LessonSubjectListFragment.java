/*
 * Works like the grade list but for subjects. A choose_school_stage_position notice swaps in that
 * stage's subjects and clears the highlight. Tapping a row highlights it and publishes
 * choose_subject_position with the tapped index.
 */
package open.school.app.fragment.user;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.adapter.user.LessonSubjectAdapter;
import open.school.app.bean.common.Subject;
import open.school.app.fragment.base.BaseRecyclerFragment;
import open.school.app.utils.DataUtil;

public class LessonSubjectListFragment extends BaseRecyclerFragment<Subject> {

    private LessonSubjectAdapter mAdapter;
    private int mChoosePosition;

    @Override
    public int getContentViewId() {
        return R.layout.recyclerview_white;
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new LessonSubjectAdapter();
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        // This cast is valid only because initAdapter returns a LessonSubjectAdapter, and it must
        // follow super.setViewsValue so the adapter already exists.
        mAdapter = (LessonSubjectAdapter) getAdapter();
    }

    @Override
    public void onItemClick(View v, int position) {
        mChoosePosition = position;
        mAdapter.setChoosePosition(mChoosePosition);
        invalidate();
        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.choose_subject_position, position);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object object) {
        switch (type) {
            case choose_school_stage_position:
                // The notice payload is the stage index boxed as an Integer, used directly to
                // index the teaching info base list, so an out-of-range index throws.
                setData(DataUtil.getTeachingInfoBaseList().get((Integer) object).getSubjects());
                // clear the selection when the school stage changes
                mAdapter.setChoosePosition(-1);
                // Redraws after the reset so the previous stage's highlight does not linger on the
                // new rows.
                invalidate();
                break;
        }
    }
}
