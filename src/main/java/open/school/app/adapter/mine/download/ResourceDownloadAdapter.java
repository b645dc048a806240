/*
 * Fills rows for downloaded resource files. For the item at position i it sets a selected or
 * unselected check image, shows the text after the last dot as a label and the text before it as
 * the name, and shows the size via FileUtil.formatFileSize. mShowChoose then decides the check
 * icon's visibility.
 */
package open.school.app.adapter.mine.download;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.utils.FileUtil;

import open.school.app.R;
import open.school.app.bean.mine.database.ResourceDownload;
import open.school.app.holder.mine.download.AnnouncementDownloadViewHolder;

public class ResourceDownloadAdapter extends RecyclerAdapterEx<ResourceDownload, AnnouncementDownloadViewHolder> {

    private boolean mShowChoose;
    @Override
    protected void refreshView(int i, AnnouncementDownloadViewHolder announcementDownloadViewHolder) {
        ResourceDownload model = getItem(i);
        // isChoose only picks the image; whether the icon is visible at all is decided below by
        // mShowChoose.
        if(model.isChoose()){
            announcementDownloadViewHolder.getIvChoose().setImageResource(R.mipmap.group_icon_choose_s);
        }else{
            announcementDownloadViewHolder.getIvChoose().setImageResource(R.mipmap.group_icon_choose_n);
        }
        String modelname = model.getName();
        int pointIndex = modelname.lastIndexOf(".");
        // For "lesson.mp4" pointIndex is 6, giving the label "mp4" and the name "lesson".
        announcementDownloadViewHolder.getTvLabel().setText(modelname.substring(pointIndex + 1));
        // With no dot, pointIndex is -1 and the whole name is shown.
        announcementDownloadViewHolder.getTvName().setText(pointIndex < 0 ? modelname : modelname.substring(0, pointIndex));
        announcementDownloadViewHolder.getTvSize().setText(FileUtil.formatFileSize(model.getSize()));
        // The same flag applies to every row, so selection mode is on or off for the whole list at
        // once.
        if(mShowChoose){
            showView(announcementDownloadViewHolder.getIvChoose());
        }else{
            goneView(announcementDownloadViewHolder.getIvChoose());
        }
    }

    @Override
    protected AnnouncementDownloadViewHolder initViewHolder(View view) {
        return new AnnouncementDownloadViewHolder(view);
    }

    // getter/setter方法-------------------------------------------------------------
    public boolean isShowChoose() {
        return mShowChoose;
    }
    /**
     * Only stores the flag; rows update on their next refreshView.
     */
    public void setShowChoose(boolean showChoose) {
        mShowChoose = showChoose;
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_download_plan_scheme;
    }
}
