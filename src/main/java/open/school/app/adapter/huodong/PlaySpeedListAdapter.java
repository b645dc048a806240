/*
 * Lists playback-speed labels as plain strings and reports taps, with the row position, to an
 * optional listener. The list and the listener are fixed at construction. getItemCount reads the
 * list size on each call, so changes made to the list by the caller show only after the adapter is
 * notified.
 */
package open.school.app.adapter.huodong;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import open.school.app.R;

public class PlaySpeedListAdapter extends RecyclerView.Adapter<PlaySpeedListAdapter.ViewHolder> {

    /**
     * Held by reference, so later edits the caller makes to this list are seen at the next count
     * or bind.
     */
    private List<String> lists;
    private OnItemClickListener listener;
    private Context context;

    public PlaySpeedListAdapter(List<String> lists, OnItemClickListener listener) {
        this.lists = lists;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = View.inflate(parent.getContext(), R.layout.item_play_speed_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String s = lists.get(position);
        holder.mName.setText(s);
        // With a null listener no click handler is attached, so rows do nothing when tapped.
        if(listener != null) {
            holder.mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the row container and the position captured at bind time, not the
                    // clicked view argument.
                    listener.onItemClick(holder.mLayout, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView mName;
        LinearLayout mLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.tv_name);
            // The container with id view is the click target and is the view handed to the
            // listener.
            mLayout = itemView.findViewById(R.id.view);
        }
    }

    /**
     * Receives the tapped row container and the row's index in the list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
