/*
 * Feeds an indexed member picker for choosing a new group leader, inflating index headers and
 * member rows from their own layouts. A member row shows a round avatar, the name, and a chosen
 * icon. Members flagged as joined and not deleted are shown as chosen.
 */
package open.school.app.adapter.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import lib.self.fresco.renderer.CircleRenderer;

import me.yokeyword.indexablerv.IndexableAdapter;

import open.school.app.R;
import open.school.app.bean.group.GroupMemberForAdd;
import open.school.app.holder.group.AddMemberIndexViewHolder;
import open.school.app.holder.group.AddMemberViewHolder;

public class ResetGroupLeaderAdapter extends IndexableAdapter<GroupMemberForAdd> {
    /**
     * Built from the constructor's context and shared by both holder factories.
     */
    private LayoutInflater mInflater;

    public ResetGroupLeaderAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // The view is inflated against the parent with false so it gets the parent's layout
        // params, and the list attaches it later.
        View view = mInflater.inflate(R.layout.item_list_group_add_member_index, parent, false);
        return new AddMemberIndexViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_list_group_add_member, parent, false);
        return new AddMemberViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        AddMemberIndexViewHolder viewHolder = (AddMemberIndexViewHolder) holder;
        viewHolder.getTvIndex().setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, GroupMemberForAdd entity) {
        AddMemberViewHolder viewHolder = (AddMemberViewHolder) holder;
        // Join stays set, so each rebind forces a joined, non-deleted member back to chosen.
        // Setting delete is the only way such a member shows the unchosen icon.
        if (!entity.isDelete() && entity.isJoin()){
            entity.setChoose(true);
        }
        if (entity.isChoose()){
            viewHolder.getIvChoose().setImageResource(R.mipmap.group_icon_choose_s);
        }else {
            viewHolder.getIvChoose().setImageResource(R.mipmap.group_icon_choose_n);
        }
        // Loads the avatar resized to 200 pixels wide as a circle, with the default avatar as the
        // fallback.
        viewHolder.getIvUserLogo().load(entity.getUserLogo() + "?x-oss-process=image/resize,w_200", R.mipmap.ic_avatar_default, new CircleRenderer());
        viewHolder.getTvName().setText(entity.getName());
    }
}
