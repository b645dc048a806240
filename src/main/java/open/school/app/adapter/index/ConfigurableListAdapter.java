/*
 * Shows home-page shortcut entries, each with a name and an icon resource taken from a
 * HomeConfigurableBean. A tap anywhere on a row is sent to the adapter's own
 * ConfigurableOnItemClickListener with the row view, the bean and the position. The adapter keeps
 * the caller's list reference and never replaces it.
 */
package open.school.app.adapter.index;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import open.school.app.R;
import open.school.app.bean.index.HomeConfigurableBean;

public class ConfigurableListAdapter extends RecyclerView.Adapter<ConfigurableListAdapter.ViewHolder> {
    private Context context;
    private List<HomeConfigurableBean> configurableList;
    ConfigurableOnItemClickListener listener;
    public ConfigurableListAdapter(Context context,List<HomeConfigurableBean> configurableList,ConfigurableOnItemClickListener listener){
        this.context = context;
        this.configurableList = configurableList;
        this.listener = listener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row's root layout params are not resolved against
        // the RecyclerView.
        return new ViewHolder(View.inflate(context, R.layout.item_configurable_list,null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final HomeConfigurableBean item = configurableList.get(position);
        holder.mName.setText(item.name);
        // resourceId is used directly as a drawable resource, so it must be a valid id.
        holder.mIvTag.setImageResource(item.resourceId);
        // The whole row view is the click target, not just the name or the icon.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when no listener was given.
                if (listener != null){
                    listener.onConfigurableItemClick(holder.mView,item,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return configurableList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View mView;
        TextView mName;
        ImageView mIvTag;
        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            mName = itemView.findViewById(R.id.tv_name);
            mIvTag = itemView.findViewById(R.id.iv_tag);
        }
    }

    /**
     * Gets the tapped row view, the bean bound to that row and its bound position.
     */
    public interface ConfigurableOnItemClickListener{
        void onConfigurableItemClick(View v,HomeConfigurableBean item,int position);
    }
}
