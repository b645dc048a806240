/*
 * Binds picked photos into a recycler grid whose rows cycle through three item layouts by
 * position. Each cell shows a thumbnail from the local file when one is set, otherwise from the
 * remote path, with the add icon as the placeholder while loading.
 */
package open.school.app.adapter;

import android.text.TextUtils;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.fresco.FrescoUtil;

import open.school.app.R;
import open.school.app.bean.circle.ChoosePhoto;
import open.school.app.holder.circle.ChoosePhotoViewHolder;

public class ChoosePhotoAdapter extends MultiRecyclerAdapterEx<ChoosePhoto,ChoosePhotoViewHolder>{
    @Override
    protected void refreshView(int position, ChoosePhotoViewHolder viewHolder, int itemViewType) {
        ChoosePhoto choosePhoto=getItem(position);
        // A non-empty local path wins over the remote path; it gets a file URI prefix so the image
        // library reads it from disk.
        if(!TextUtils.isEmpty(choosePhoto.getLocalPath())){
            FrescoUtil.showThumb(viewHolder.getIvImage(),"file://"+choosePhoto.getLocalPath(),R.mipmap.publish_icon_add_new,150);
        }else{
            // Remote paths starting with "http" go through the holder's own loader; any other
            // remote path is treated as a file path as well.
            if(choosePhoto.getRemotePath().startsWith("http")){
                viewHolder.getIvImage().load(choosePhoto.getRemotePath(),R.mipmap.publish_icon_add_new);
            }else{
                FrescoUtil.showThumb(viewHolder.getIvImage(),"file://"+choosePhoto.getRemotePath(),R.mipmap.publish_icon_add_new,150);
            }
        }

    }

    /**
     * Positions cycle 0, 1, 2: position 4 gives 4 % 3 = 1, which getConvertViewResId maps to
     * item_grid_photo_two, while 0 falls to item_grid_photo_one.
     */
    @Override
    public int getItemViewType(int position) {
        return position%3;
    }

    @Override
    protected ChoosePhotoViewHolder initViewHolder(View convertView, int viewType) {
        return new ChoosePhotoViewHolder(convertView);
    }

    @Override
    public int getConvertViewResId(int itemViewType) {
        return itemViewType==1?R.layout.item_grid_photo_two:itemViewType==2?R.layout.item_grid_photo_three:R.layout.item_grid_photo_one;
    }
}
