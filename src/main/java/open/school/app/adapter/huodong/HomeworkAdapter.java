/*
 * Shows each submitted homework with the author's round avatar, name, time, title, comment count
 * and a recommended badge. The base RecyclerAdapterEx supplies items and the click plumbing; this
 * class only binds fields and picks the layout. Only taps on the avatar are reported, together
 * with the row position.
 */
package open.school.app.adapter.huodong;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.fresco.renderer.CircleRenderer;
import lib.self.utils.TimeUtil;

import open.school.app.R;
import open.school.app.bean.huodong.NewHomework;
import open.school.app.holder.huodong.HomeworkViewHolder;

/**
 * 作业列表 Adapter
 */
public class HomeworkAdapter extends RecyclerAdapterEx<NewHomework, HomeworkViewHolder> {

    @Override
    protected void refreshView(int position, HomeworkViewHolder viewHolder) {
        NewHomework homework = getItem(position);
        // The avatar URL gets a width-200 resize query and is drawn through CircleRenderer, with a
        // default avatar as the placeholder.
        viewHolder.getIvLogo().load(homework.getUserLogo() + "?x-oss-process=image/resize,w_200", R.mipmap.ic_avatar_default, new CircleRenderer());
        viewHolder.getTvName().setText(homework.getRealName());
        // The creation time is formatted as a digital date with hour and minute through TimeUtil.
        viewHolder.getTvTime().setText(TimeUtil.dateToYMDHMDigital(homework.getCreateTime()));
        viewHolder.getTvTitle().setText(homework.getTitle());
        // The count is concatenated with an empty string so setText gets text, not an int that
        // could be read as a resource id.
        viewHolder.getTvCommentCount().setText(""+homework.getCommentCount());
        // The badge uses goneView when it is off, so no space is kept for it.
        if (homework.isRecommend()) {
            showView(viewHolder.getIvRecommended());
        } else {
            goneView(viewHolder.getIvRecommended());
        }

        // Only the avatar is wired, so row taps elsewhere produce no callback here.
        setOnViewClickListener(position, viewHolder.getIvLogo());
    }

    @Override
    protected HomeworkViewHolder initViewHolder(View convertView) {
        return new HomeworkViewHolder(convertView);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_homework;
    }

}
