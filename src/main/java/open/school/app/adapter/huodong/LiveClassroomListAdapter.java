/*
 * Lists live classrooms with the step name, activity name, lecturer, time range, a cover picture
 * and state marks. The cover cycles through three fixed images by position, not by content, so the
 * same classroom can show a different picture after the list changes. An ended tag and a
 * live-state icon come from the classroom's activity and live state codes.
 */
package open.school.app.adapter.huodong;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.huodong.LiveClassroom;
import open.school.app.holder.huodong.LiveClassroomListViewHolder;

/**
 * 直播教室
 */
public class LiveClassroomListAdapter extends RecyclerAdapterEx<LiveClassroom, LiveClassroomListViewHolder> {

    @Override
    protected void refreshView(int position, LiveClassroomListViewHolder viewHolder) {
        LiveClassroom classroom = getItem(position);
        viewHolder.getTvStepName().setText(classroom.getStepName());
        viewHolder.getTvActivityName().setText(classroom.getName());
        // The lecturer is prefixed with a fixed label and two spaces.
        viewHolder.getTvLecturer().setText("主讲人  " + classroom.getLecturer());
        viewHolder.getTvLiveTime().setText(classroom.getTimeRange());


        // Picture index is position modulo 3; for example position 4 gives 1 and uses the second
        // picture, and position 6 wraps back to the first.
        int index=position%3;
        if (index==0){
            viewHolder.getIvPic().setImageResource(R.mipmap.item_live_classroom_iv_pic_one);
        }else if (index==1){
            viewHolder.getIvPic().setImageResource(R.mipmap.item_live_calssroom_iv_pic_two);
        }else {
            viewHolder.getIvPic().setImageResource(R.mipmap.item_live_calssroom_iv_pic_three);
        }

        // Only activity state 2 shows the ending tag; every other value hides it with goneView.
        if (classroom.getActivityState() == 2) {
            showView(viewHolder.getEndingTag());
        } else {
            goneView(viewHolder.getEndingTag());
        }

        // Live state 1 shows the in-progress icon, 2 the not-started icon, and any other value the
        // finished icon.
        int state = classroom.getLiveState();
        if (state == 1) {
            viewHolder.getIvLiveState().setImageResource(R.mipmap.ic_live_classromm_starting);
        } else if (state == 2) {
            viewHolder.getIvLiveState().setImageResource(R.mipmap.icon_live_classroom_state_not_start);
        } else {
            viewHolder.getIvLiveState().setImageResource(R.mipmap.icon_live_classroom_state_finished);
        }
    }

    @Override
    protected LiveClassroomListViewHolder initViewHolder(View convertView) {
        return new LiveClassroomListViewHolder(convertView);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_live_classroom;
    }

}
