/*
 * Binds one school of an area to a row, showing the school name and the manager's real name.
 */
package open.school.app.adapter.info.area;

import android.text.TextUtils;
import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.info.area.SchoolListInfo;
import open.school.app.holder.area.AreaSchoolListInfoViewHolder;

public class AreaSchoolListInfoAdapter extends RecyclerAdapterEx<SchoolListInfo
        , AreaSchoolListInfoViewHolder> {

    @Override
    protected void refreshView(int position, AreaSchoolListInfoViewHolder viewHolder) {
        SchoolListInfo info = getItem(position);
        viewHolder.getTvSchoolName().setText(info.getSchoolName());

        // TextUtils.isEmpty treats both null and "" as empty, so either case shows "无" instead of
        // a blank field.
        if (TextUtils.isEmpty(info.getRealName())) {
            viewHolder.getTvSchoolManagerName().setText("无");
        } else {
            viewHolder.getTvSchoolManagerName().setText(info.getRealName());
        }
    }

    @Override
    protected AreaSchoolListInfoViewHolder initViewHolder(View view) {
        return new AreaSchoolListInfoViewHolder(view);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_school_list_info;
    }

}
