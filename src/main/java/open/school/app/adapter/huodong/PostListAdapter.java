/*
 * Shows post entries, each with a name and an image resource taken from a PostBtnBean. Taps are
 * reported to this adapter's own OnItemClickListener with the row position. The list and listener
 * are fixed at construction and held by reference. getItemCount follows the list's current size,
 * so the caller must notify the adapter after changing the list.
 */
package open.school.app.adapter.huodong;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import open.school.app.R;
import open.school.app.bean.huodong.PostBtnBean;

public class PostListAdapter extends RecyclerView.Adapter<PostListAdapter.ViewHolder> {

    private List<PostBtnBean> lists;
    private Context context;
    private OnItemClickListener listener;

    public PostListAdapter(List<PostBtnBean> lists, OnItemClickListener listener) {
        this.lists = lists;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = View.inflate(parent.getContext(), R.layout.item_post_list, null);
        return new ViewHolder(view);
    }




    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        PostBtnBean bean = lists.get(position);
        // A null entry still occupies a row but is left unbound. A recycled holder then shows
        // whatever the previous item bound to it.
        if(bean != null) {
            holder.mName.setText(bean.name);
            // resource is a drawable id passed straight to setImageResource.
            holder.mIv.setImageResource(bean.resource);
            // Without a listener no handler is attached, so taps do nothing.
            if(listener != null) {
                holder.mLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener receives the row container and the position captured at
                        // this bind.
                        listener.onItemClick(holder.mLayout, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView mName;
        ImageView mIv;
        LinearLayout mLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.tv_name);
            mIv = itemView.findViewById(R.id.iv_tag);
            mLayout = itemView.findViewById(R.id.view);
        }
    }

    /**
     * Callback receiving the tapped row container and its index in the list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
