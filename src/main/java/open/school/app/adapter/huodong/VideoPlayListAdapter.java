/*
 * Lists video attachments by name with a play state. The item flagged as playing shows 播放中, a
 * different tag image and its own text color, while other rows show 播放. Taps are reported to an
 * optional listener with the position. setAttachments swaps in a new list and rebinds every row;
 * to change which item is playing in the same list, the caller must update the flags and notify
 * the adapter.
 */
package open.school.app.adapter.huodong;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import open.school.app.R;
import open.school.app.bean.huodong.Attachment;
import open.school.app.views.MultiImageViewsLayout;

public class VideoPlayListAdapter extends RecyclerView.Adapter<VideoPlayListAdapter.ViewHolder> {

    private Context context;
    private List<Attachment> attachments;
    /**
     * May be null. It is checked only when a row is tapped.
     */
    MultiImageViewsLayout.OnItemClickListener listener;

    public VideoPlayListAdapter(Context context, List<Attachment> attachments, MultiImageViewsLayout.OnItemClickListener listener) {
        this.context = context;
        this.attachments = attachments;
        this.listener = listener;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
        // notifyDataSetChanged rebinds all rows, with no per-item diff.
        notifyDataSetChanged();
    }

    @Override
    public VideoPlayListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.item_video_play_list, null));
    }


    @Override
    public void onBindViewHolder(final VideoPlayListAdapter.ViewHolder holder, final int position) {
        Attachment attachment = attachments.get(position);
        holder.mVideoName.setText(attachment.name);
        // Both branches set the text, image and color, so a recycled row never keeps the other
        // state's look.
        if(attachment.isPlaying()) {
            holder.mPlayState.setText("播放中");
            holder.mPlayTag.setImageResource(R.drawable.bg_mine_page_avatar);
            holder.mPlayState.setTextColor(Color.parseColor("#ffff4158"));
        } else {
            holder.mPlayState.setText("播放");
            holder.mPlayTag.setImageResource(R.mipmap.ic_evaluation_play_tag);
            holder.mPlayState.setTextColor(Color.parseColor("#ff3d3d3d"));
        }
        // The handler is attached on every bind. With a null listener, taps reach it and do
        // nothing.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    // The listener receives the whole row view and the position captured at this
                    // bind.
                    listener.onItemClick(holder.view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mVideoName, mPlayState;
        ImageView mPlayTag;
        View view;
        public ViewHolder(View itemView) {
            super(itemView);
            // The whole row is kept as the click target and is the view handed to the listener.
            view = itemView;
            mVideoName = (TextView) itemView.findViewById(R.id.tv_video_name);
            mPlayTag = (ImageView) itemView.findViewById(R.id.iv_play_tag);
            mPlayState = (TextView) itemView.findViewById(R.id.tv_play_state);
        }
    }
}
