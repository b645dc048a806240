/*
 * Lists attachment names, each with a delete icon. A tap on the icon reports the icon view and the
 * row position to the listener. setAttachments replaces the backing list and rebinds every row.
 */
package open.school.app.adapter.huodong.create;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import open.school.app.R;
import open.school.app.bean.huodong.Attachment;
import open.school.app.views.MultiImageViewsLayout;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    private Context context;
    private List<Attachment> attachments;
    MultiImageViewsLayout.OnItemClickListener listener;
    public VideoListAdapter(Context context,List<Attachment> attachments, MultiImageViewsLayout.OnItemClickListener listener){
        this.context = context;
        this.attachments = attachments;
        this.listener = listener;
    }

    /**
     * getItemCount reads this list's size, so the new list must not be null. notifyDataSetChanged
     * then redraws every row from it.
     */
    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row's root layout params are not resolved against
        // the RecyclerView.
        return new ViewHolder(View.inflate(context, R.layout.item_video_list,null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Attachment attachment = attachments.get(position);
        holder.mVideoName.setText(attachment.name);
        // Only the delete icon is clickable here, not the name.
        holder.mFileDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps on the delete icon do nothing.
                if (listener != null){
                    // The position sent is the one from this bind. Changes made through
                    // setAttachments rebind all rows, so each row's position is refreshed.
                    listener.onItemClick(holder.mFileDelete,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mVideoName;
        ImageView mFileDelete;
        public ViewHolder(View itemView) {
            super(itemView);
            mVideoName = itemView.findViewById(R.id.tv_video_name);
            mFileDelete = itemView.findViewById(R.id.iv_file_delete);
        }
    }
}
