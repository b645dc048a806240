/*
 * Shows member search results as flat rows with no index headers. Each row has an avatar, a name
 * and a chosen icon, using the same member row layout as the indexed pickers.
 */
package open.school.app.adapter.group;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.fresco.renderer.CircleRenderer;

import open.school.app.R;
import open.school.app.bean.group.GroupMemberForAdd;
import open.school.app.holder.group.AddMemberViewHolder;

public class SearchMemberAdapter extends RecyclerAdapterEx<GroupMemberForAdd, AddMemberViewHolder> {
    @Override
    protected void refreshView(int position, AddMemberViewHolder viewHolder) {
        GroupMemberForAdd entity = getItem(position);
        // Joined, non-deleted members are re-marked chosen on every bind, so such a result always
        // shows the selected icon.
        if (!entity.isDelete() && entity.isJoin()){
            entity.setChoose(true);
        }
        if (entity.isChoose()){
            viewHolder.getIvChoose().setImageResource(R.mipmap.group_icon_choose_s);
        }else {
            viewHolder.getIvChoose().setImageResource(R.mipmap.group_icon_choose_n);
        }
        // The avatar is requested 200 pixels wide and drawn as a circle, with the default avatar
        // as the fallback.
        viewHolder.getIvUserLogo().load(entity.getUserLogo() + "?x-oss-process=image/resize,w_200", R.mipmap.ic_avatar_default, new CircleRenderer());
        viewHolder.getTvName().setText(entity.getName());
    }

    @Override
    protected AddMemberViewHolder initViewHolder(View convertView) {
        return new AddMemberViewHolder(convertView);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_group_add_member;
    }
}
