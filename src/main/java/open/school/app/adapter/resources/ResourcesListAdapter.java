/*
 * Binds each ResourcesData item into an item_resources_list row held by ResourcesListViewHolder.
 * The base RecyclerAdapterEx takes the layout from getConvertViewResId, wraps each view with
 * initViewHolder, and calls refreshView with a position. refreshView picks an icon from the file
 * extension, sets the title, and shows or hides the classify label, the type badge and the
 * teaching badge based on the item's fields.
 */
package open.school.app.adapter.resources;

import android.text.TextUtils;
import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.utils.TextUtil;

import open.school.app.R;
import open.school.app.bean.resources.ResourcesData;
import open.school.app.holder.resources.ResourcesListViewHolder;
import open.school.app.utils.Utils;

public class ResourcesListAdapter extends RecyclerAdapterEx<ResourcesData, ResourcesListViewHolder> {

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_resources_list;
    }

    @Override
    protected ResourcesListViewHolder initViewHolder(View v) {
        return new ResourcesListViewHolder(v);
    }

    @Override
    protected void refreshView(int pos, ResourcesListViewHolder holder) {
        final ResourcesData mData = getItem(pos);

        // The icon resource is looked up from the extension with Utils.getResourcesIconResId, and
        // only when an extension is present.
        if (!TextUtils.isEmpty(mData.getExtension())) {
            holder.getIvPic().setImageResource(Utils.getResourcesIconResId(mData.getExtension()));
        }

        holder.getTvTitle().setText(mData.getResourceName());

        final String tag = mData.getResourceClassifyName();

        if (!TextUtils.isEmpty(tag)) {
            showView(holder.getTvLabel());
            // The classify name is shortened by TextUtil.ellipsisText with a limit of 5 before it
            // is shown.
            holder.getTvLabel().setText(TextUtil.ellipsisText(tag, 5));
        } else {
            goneView(holder.getTvLabel());
        }

        final String typeName = mData.getResourceTypeName();

        if (!TextUtils.isEmpty(typeName)) {
            showView(holder.getTvFamousTeacher());
        } else {
            goneView(holder.getTvFamousTeacher());
        }

        // The teacher name gets the tighter limit of 4 only when the label, the type badge and the
        // research-training flag are all present. For example, a non-empty tag and type name with
        // isResearchTraining false use the limit of 7.
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(typeName) && mData.isResearchTraining()) {
            holder.getTvTeacherName().setText(TextUtil.ellipsisText(mData.getRealName(), 4));
        } else {
            holder.getTvTeacherName().setText(TextUtil.ellipsisText(mData.getRealName(), 7));
        }

        if (mData.isResearchTraining()) {
            showView(holder.getTvTeaching());
        } else {
            goneView(holder.getTvTeaching());
        }

    }

}
