/*
 * A vertical list that inflates one row per Attachment and keeps the rows matched to the list by
 * index. setDataList rebuilds every row and wires the row's name and download views to one click
 * lambda that carries its position. updateChildView fills a row from the attachment at the same
 * index. The local-copy check in that method decides whether the download button shows. The child
 * index, the list index and the position passed to the listener are always the same number.
 */
package open.school.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import open.school.app.R;
import open.school.app.bean.huodong.Attachment;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.Utils;

/**
 * 附件列表：每个附件一行（图标、名称、下载按钮）；已下载到本地的附件不显示下载按钮
 * <p>
 * 点击名称或下载按钮时回调OnItemClickListener，view为被点击的控件，position为附件位置
 */
public class AttachmentsLayout extends LinearLayout {
    private List<Attachment> mDataList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public AttachmentsLayout(Context context) {
        this(context, null);
    }

    public AttachmentsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public Attachment getItem(int position) {
        return mDataList.get(position);
    }

    /**
     * Rebuilds one row per attachment.
     */
    public void setDataList(List<Attachment> dataList) {
        // The caller's list is kept by reference, not copied. Later changes to it show only after
        // updateChildView or updateViews. A null list becomes an empty one, which leaves no rows.
        mDataList = dataList == null ? new ArrayList<>() : dataList;
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < mDataList.size(); i++) {
            // With attachToRoot false, inflate returns the row itself. addView then appends it, so
            // the row's child index equals i.
            View child = inflater.inflate(R.layout.layout_attachments_item, this, false);
            // Captured per row so each click reports its own index. The listener is read when the
            // click happens, so setting it after setDataList still works.
            final int position = i;
            OnClickListener l = v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            };
            child.findViewById(R.id.item_attachment_tv_name).setOnClickListener(l);
            child.findViewById(R.id.item_attachment_iv_download).setOnClickListener(l);
            addView(child);
            updateChildView(i);
        }
    }

    /**
     * Redraws one row, e.g. after its file was downloaded.
     */
    public void updateChildView(int position) {
        // The index is checked against both the rows and the list, because the caller's list can
        // change size without the rows being rebuilt.
        if (position < 0 || position >= getChildCount() || position >= mDataList.size()) {
            return;
        }
        View child = getChildAt(position);
        Attachment attachment = mDataList.get(position);
        ImageView ivIcon = child.findViewById(R.id.item_attachment_iv_icon);
        TextView tvName = child.findViewById(R.id.item_attachment_tv_name);
        View ivDownload = child.findViewById(R.id.item_attachment_iv_download);
        String name = attachment.getName() == null ? "" : attachment.getName();
        ivIcon.setImageResource(Utils.getAttachmentIconResId(name));
        tvName.setText(name);
        ivDownload.setVisibility(isDownloaded(attachment) ? GONE : VISIBLE);
    }

    /**
     * Redraws every row, e.g. after downloads were deleted elsewhere.
     */
    public void updateViews() {
        for (int i = 0; i < getChildCount(); i++) {
            updateChildView(i);
        }
    }

    private boolean isDownloaded(Attachment attachment) {
        // The local copy is looked for at the cache path for the attachment id, with the name
        // appended directly. Each redraw runs one file-system check per row.
        String path = CacheUtil.getAnnouncementPath(getContext(), attachment.getAttachmentId()) + attachment.getName();
        return new File(path).exists();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
