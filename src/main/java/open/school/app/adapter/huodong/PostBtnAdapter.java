/*
 * Shows post buttons, each with a name and an image resource taken from a PostBtnBean. Taps are
 * reported to a MultiImageViewsLayout.OnItemClickListener with the row position. The list and
 * listener are fixed at construction and held by reference. getItemCount follows the list's
 * current size, so the caller must notify the adapter after changing the list.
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
import open.school.app.views.MultiImageViewsLayout;

public class PostBtnAdapter extends RecyclerView.Adapter<PostBtnAdapter.ViewHolder> {

    private List<PostBtnBean> lists;
    private MultiImageViewsLayout.OnItemClickListener listener;
    private Context context;

    public PostBtnAdapter(List<PostBtnBean> lists, MultiImageViewsLayout.OnItemClickListener listener) {
        this.lists = lists;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = View.inflate(parent.getContext(), R.layout.item_post_btn, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        PostBtnBean bean = lists.get(position);
        // A null entry still counts in getItemCount and gets a row, but nothing is bound to it. On
        // a recycled holder it keeps the text, icon and click handler of whichever item used that
        // holder before.
        if(bean != null) {
            holder.mName.setText(bean.name);
            // resource is a drawable id passed straight to setImageResource.
            holder.mIv.setImageResource(bean.resource);
            // Without a listener no handler is attached, so the row does not react to taps.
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

    /**
     * Looks up the name text, icon and container once per inflated row, so each bind reuses them.
     */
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
}
