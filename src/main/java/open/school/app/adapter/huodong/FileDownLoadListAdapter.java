/*
 * Shows a plain list of attachment names, each row with a download icon, and sends taps to one
 * callback. The adapter keeps a reference to the list passed in. setAttachments swaps that list
 * and forces a full redraw. Each bind attaches two click listeners that report the attachment, the
 * tapped view, its position and a type code. The whole row reports type 1 and the download icon
 * reports type 2.
 */
package open.school.app.adapter.huodong;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import open.school.app.R;
import open.school.app.bean.huodong.Attachment;

public class FileDownLoadListAdapter extends RecyclerView.Adapter<FileDownLoadListAdapter.ViewHolder> {

    private Context context;
    /**
     * The list reference is kept, so getItemCount and binding see later changes to that list; it
     * must not be null.
     */
    private List<Attachment> attachments;
    /**
     * May be null, in which case taps do nothing.
     */
    OnFileAdapterClickListener listener;

    public FileDownLoadListAdapter(Context context, List<Attachment> attachments, OnFileAdapterClickListener listener) {
        this.context = context;
        this.attachments = attachments;
        this.listener = listener;
    }

    /**
     * Any list change, even a single item, goes through a full notifyDataSetChanged.
     */
    public void setAttachments(List<Attachment> attachments){
        this.attachments=attachments;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item layout's root layout params are not applied
        // against the RecyclerView.
        return new ViewHolder(View.inflate(context, R.layout.item_file_download_list, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The attachment and position are captured as final values, so each listener reports the
        // values from this bind.
        final Attachment attachment = attachments.get(position);
        holder.mTvFileName.setText(attachment.name);
        // A tap on the whole row reports type 1.
        holder.view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onFileAdapterClick(attachment, v, position, 1);
                        }
                    }
                }
        );
        // A tap on the download icon reports type 2; as a child of the row it receives its own tap
        // instead of the row.
        holder.mIvDownload.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onFileAdapterClick(attachment, v, position, 2);
                        }
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    /**
     * Holds the row root plus the two views, found once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvFileName;
        ImageView mIvDownload;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mTvFileName = itemView.findViewById(R.id.tv_file_name);
            mIvDownload = view.findViewById(R.id.iv_file_download);
        }

    }


    public interface OnFileAdapterClickListener {
        //type--1:点击item,2:点击下载图标
        void onFileAdapterClick(Attachment attachment, View v, int position, int type);
    }
}
