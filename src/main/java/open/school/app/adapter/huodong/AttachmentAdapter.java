/*
 * Shows each homework attachment as a thumbnail or file-type icon, plus its name and a delete
 * icon. For every row, refreshView picks one of three sources: a non-empty local path comes first,
 * then a URL starting with "http", and then any other URL, which is read as a local cached file
 * path. Image files get a real thumbnail. Every other file gets an icon resource chosen from its
 * name. Clicks on the delete icon go to the base adapter's view-click listener, tagged with the
 * row position.
 */
package open.school.app.adapter.huodong;

import android.text.TextUtils;
import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.fresco.FrescoUtil;

import open.school.app.Const;
import open.school.app.R;
import open.school.app.bean.huodong.Attachment;
import open.school.app.holder.huodong.HomeworkAttachmentViewHolder;
import open.school.app.utils.ChooseFileUtil;
import open.school.app.utils.Utils;

/**
 * 作业附件列表 Adapter
 */
public class AttachmentAdapter extends RecyclerAdapterEx<Attachment, HomeworkAttachmentViewHolder> {

    @Override
    protected void refreshView(int position, HomeworkAttachmentViewHolder viewHolder) {
        // When the path is empty, the URL is read directly, so every attachment needs a non-null
        // URL if it has no local path.
        Attachment attachment = getItem(position);
        if (!TextUtils.isEmpty(attachment.getPath())) {
            // 本地文件
            if (ChooseFileUtil.isImage(attachment.getExtension())) {
                // is image
                String filePath = "file://" + attachment.getPath();
                FrescoUtil.showThumb(viewHolder.getIvImage(), filePath, R.mipmap.file_icon_default, 75);
            } else {
                // not a image
                viewHolder.getIvImage().load(Const.getResPrefix(getContext()) + Utils.getFileIconResId(attachment.getName()));
            }
        } else if (attachment.getUrl().startsWith("http")) {
            // cloud file
            String cloudPath = attachment.getUrl();
            // Remote images are tested on the whole URL instead of an extension field, then loaded
            // with a resize query for width 200, so a full-size image is never fetched for the
            // small cell.
            if (ChooseFileUtil.isImage(attachment.getUrl())) {
                // is image
                viewHolder.getIvImage().load(cloudPath + "?x-oss-process=image/resize,w_200", R.mipmap.file_icon_default);
            } else {
                // not a image
                viewHolder.getIvImage().load(Const.getResPrefix(getContext()) + Utils.getFileIconResId(attachment.getName()));
            }
        } else {
            // local cache file
            String filePath = "file://" + attachment.getUrl();
            if (ChooseFileUtil.isImage(attachment.getUrl())) {
                // is image
                FrescoUtil.showThumb(viewHolder.getIvImage(), filePath, R.mipmap.file_icon_default, 75);
            } else {
                // not a image
                viewHolder.getIvImage().load(Const.getResPrefix(getContext()) + Utils.getFileIconResId(attachment.getName()));
            }
        }
        // The name is set after whichever branch ran, so all three sources show it the same way.
        viewHolder.getTvName().setText(attachment.getName());
        // Only the delete icon is wired here, so a tap elsewhere on the cell reports nothing
        // through this adapter.
        setOnViewClickListener(position, viewHolder.getIvDel());
    }

    @Override
    protected HomeworkAttachmentViewHolder initViewHolder(View convertView) {
        return new HomeworkAttachmentViewHolder(convertView);
    }

    @Override
    protected int getConvertViewResId() {
        // The grid cell layout is shared with the photo chooser, so its ids must match what
        // HomeworkAttachmentViewHolder looks up.
        return R.layout.item_grid_choose_photo;
    }

}
