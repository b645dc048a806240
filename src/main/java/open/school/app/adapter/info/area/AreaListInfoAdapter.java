/*
 * Binds each area record to one list row, showing the area name and its managers' real names, or
 * "无" when the area has no managers. The base adapter supplies items and calls refreshView for
 * each position, while initViewHolder and getConvertViewResId tell it how to wrap and inflate the
 * row layout.
 */
package open.school.app.adapter.info.area;

import android.view.View;

import java.util.List;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.info.area.AreaListInfo;
import open.school.app.bean.info.area.AreaManagerInfo;
import open.school.app.holder.area.AreaListInfoViewHolder;

public class AreaListInfoAdapter extends RecyclerAdapterEx<AreaListInfo
        , AreaListInfoViewHolder> {

    @Override
    protected void refreshView(int position, AreaListInfoViewHolder viewHolder) {
        AreaListInfo info = getItem(position);
        viewHolder.getTvAreaName().setText(info.getAreaName());

        String areaManagerName = "";
        List<AreaManagerInfo> areaManagerInfoList = info.getManageList();
        if (!areaManagerInfoList.isEmpty()) {
            // Every name is followed by one space, so managers "A" and "B" give "A B " with a
            // trailing space.
            for (int i = 0; i < areaManagerInfoList.size(); i++) {
                areaManagerName += areaManagerInfoList.get(i).getRealName() + " ";
            }
        } else {
            areaManagerName += "无";
        }

        viewHolder.getTvAreaManagerName().setText(areaManagerName);
    }

    @Override
    protected AreaListInfoViewHolder initViewHolder(View view) {
        return new AreaListInfoViewHolder(view);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_area_list_info;
    }

}
