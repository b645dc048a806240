/*
 * Renders one area resource per row: an icon chosen from the file extension, the resource name, an
 * optional classification label, a teacher view tied to the resource type name, and the area name
 * shown in the school-name field. The label and teacher views are shown or hidden in both
 * branches, so a recycled row always matches the current item.
 */
package open.school.app.adapter.info.area;

import android.text.TextUtils;
import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.info.area.ResourcesListInfo;
import open.school.app.holder.area.AreaResourcesListViewHolder;
import open.school.app.utils.Utils;

public class AreaResourcesListAdapter extends RecyclerAdapterEx<ResourcesListInfo
        , AreaResourcesListViewHolder> {

    @Override
    protected void refreshView(int position, AreaResourcesListViewHolder viewHolder) {
        ResourcesListInfo info = getItem(position);

        // Utils.getResourcesIconResId maps the extension to a drawable, and it is only called with
        // a non-empty extension.
        if (!TextUtils.isEmpty(info.getExtension())) {
            viewHolder.getIvPic().setImageResource(Utils.getResourcesIconResId(info.getExtension()));
        }

        viewHolder.getTvTitle().setText(info.getResourceName());

        String label = info.getResourceClassifyName();
        if (!TextUtils.isEmpty(label)) {
            showView(viewHolder.getTvLabel());
            viewHolder.getTvLabel().setText(label);
        } else {
            goneView(viewHolder.getTvLabel());
        }

        // Only the teacher view's visibility depends on the resource type name. Its text is not
        // set here.
        if (!TextUtils.isEmpty(info.getResourceTypeName())) {
            showView(viewHolder.getTvTeacher());
        } else {
            goneView(viewHolder.getTvTeacher());
        }

        viewHolder.getTvSchoolName().setText(info.getAreaName());
    }

    @Override
    protected AreaResourcesListViewHolder initViewHolder(View view) {
        return new AreaResourcesListViewHolder(view);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_area_resources_list;
    }

}
