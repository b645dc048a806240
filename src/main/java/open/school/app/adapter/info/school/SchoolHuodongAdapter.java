/*
 * Binds one activity card per item: a rounded cover image with a placeholder, an optional category
 * tag, a begin-to-end date range, the member count, the name, and a live badge. The name is
 * wrapped by ActivityUtil.createActivityTitle when getAccessPermission is positive. The category
 * tag and the live badge are explicitly shown or hidden in both branches, so a recycled card
 * reflects the current item.
 */
package open.school.app.adapter.info.school;

import android.text.TextUtils;
import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.fresco.renderer.CornerRenderer;
import lib.self.utils.TimeUtil;

import open.school.app.R;
import open.school.app.bean.info.SchoolHuodong;
import open.school.app.holder.school.SchoolHuodongViewHolder;
import open.school.app.utils.ActivityUtil;

public class SchoolHuodongAdapter extends RecyclerAdapterEx<SchoolHuodong
        , SchoolHuodongViewHolder> {

    /**
     * Separator placed between the formatted begin and end dates.
     */
    private final String KTo = " ~ ";

    @Override
    protected void refreshView(int position, SchoolHuodongViewHolder viewHolder) {
        SchoolHuodong info = getItem(position);

        viewHolder.getIvImage().load(info.getImageUrl(), R.mipmap.ic_huodong_placeholder
                , new CornerRenderer(24));

        if (TextUtils.isEmpty(info.getFirstCategoryName())) {
            goneView(viewHolder.getTvCategoryName());
        } else {
            showView(viewHolder.getTvCategoryName());
            viewHolder.getTvCategoryName().setText(info.getFirstCategoryName());
        }

        // Both ends go through TimeUtil.dateToYMDDigital, and the result is shown as "begin ~ end"
        // in a single view.
        viewHolder.getTvTime().setText(TimeUtil.dateToYMDDigital(info.getBeginTime())
                + KTo
                + TimeUtil.dateToYMDDigital(info.getEndTime()));

        viewHolder.getTvCount().setText(info.getMemberCount() + "");
        if (info.getAccessPermission() > 0) {
            viewHolder.getTvName().setText(ActivityUtil.createActivityTitle(info.getName()));
        } else {
            viewHolder.getTvName().setText(info.getName());
        }

        // The live badge appears only for items where isLiveActivity is true.
        if (info.isLiveActivity()) {
            showView(viewHolder.getIvLive());
        } else {
            goneView(viewHolder.getIvLive());
        }
    }

    @Override
    protected SchoolHuodongViewHolder initViewHolder(View view) {
        return new SchoolHuodongViewHolder(view);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_school_huodong;
    }

}
