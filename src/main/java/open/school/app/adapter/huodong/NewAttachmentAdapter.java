/*
 * Shows attachment thumbnails in a grid while an activity is being published. For each item it
 * picks a source: a local path, a network URL, or a URL field that holds a local file path. Row
 * layouts rotate among three by position through getItemViewType and getConvertViewResId.
 */
package open.school.app.adapter.huodong;

import android.text.TextUtils;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.fresco.FrescoUtil;

import open.school.app.R;
import open.school.app.bean.huodong.Attachment;
import open.school.app.holder.circle.ChoosePhotoViewHolder;

/**
 * 发表活动时 图片列表
 */
public class NewAttachmentAdapter extends MultiRecyclerAdapterEx<Attachment, ChoosePhotoViewHolder> {

    @Override
    protected void refreshView(int position, ChoosePhotoViewHolder holder, int viewType) {
        Attachment item = getItem(position);
        //item.getPath() 这是获取相册图片的方式， item.getUrl() 这是获取网络图片的方式
        if (!TextUtils.isEmpty(item.getPath())) {
            String path = "file://" + item.getPath();
            FrescoUtil.showThumb(holder.getIvImage(), path, R.mipmap.publish_icon_add_new, 150, 150);
        } else {
            // Reached only when path is empty. url must then be non-null or startsWith throws. Any
            // url beginning with "http", including "https", loads through the image view's own
            // loader.
            if (item.getUrl().startsWith("http")) {
                String path = item.getUrl();
                holder.getIvImage().load(path, R.mipmap.publish_icon_add_new);
            } else {
                // A url without an http prefix is treated as a local file path, like path above.
                String path = "file://" + item.getUrl();
                FrescoUtil.showThumb(holder.getIvImage(), path, R.mipmap.publish_icon_add_new, 150, 150);
            }
        }
    }

    @Override
    protected ChoosePhotoViewHolder initViewHolder(View view, int viewType) {
        return new ChoosePhotoViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 3, 6 give type 0; 1, 4, 7 give type 1; 2, 5, 8 give type 2.
        return (position % 3);
    }

    @Override
    public int getConvertViewResId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.item_grid_photo_one;
            case 1:
                return R.layout.item_grid_photo_two;
            case 2:
                return R.layout.item_grid_photo_three;
        }
        // Reached only for a view type outside 0 to 2, which getItemViewType never returns for
        // non-negative positions. It falls back to the first layout.
        return R.layout.item_grid_photo_one;
    }
}
