/*
 * Binds downloaded activities to rows that show a cover image, a name, an attachment count with
 * total size, and a check icon. Each bind loads the image through loadHuodongPic and builds the
 * summary text from getFileNumber and getFileSize. It then applies the list-wide mShowChoose flag
 * to the check icon.
 */
package open.school.app.adapter.mine.download;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.fresco.NetworkImageView;
import lib.self.fresco.renderer.CornerRenderer;
import lib.self.utils.FileUtil;

import open.school.app.R;
import open.school.app.bean.mine.database.ActivityInfo;
import open.school.app.holder.mine.download.HuodongDownloadViewHolder;

/**
 * 下载--活动详情
 *
 */
public class HuodongDownloadAdapter extends RecyclerAdapterEx<ActivityInfo, HuodongDownloadViewHolder> {

    private boolean mShowChoose;

    @Override
    protected void refreshView(int i, HuodongDownloadViewHolder holder) {
        ActivityInfo model = getItem(i);
        if(model.isChoose()){
            holder.getIvChoose().setImageResource(R.mipmap.group_icon_choose_s);
        }else{
            holder.getIvChoose().setImageResource(R.mipmap.group_icon_choose_n);
        }
        // The image is loaded again on every bind, so a reused holder gets this activity's
        // picture; loadHuodongPic passes a placeholder mipmap and a corner renderer.
        loadHuodongPic(holder.getIvImage(), model.getImageUrl());
        holder.getTvName().setText(model.getName());
        int fileNumber = model.getFileNumber();
        String fileSize = FileUtil.formatFileSize(model.getFileSize());
        // With 3 files the text reads "已下载 3 个附件 " followed by the formatted size; a count of 0 is
        // printed as is.
        holder.getTvSize().setText("已下载 " + fileNumber + " 个附件 " + fileSize);
        if(mShowChoose){
            showView(holder.getIvChoose());
        }else {
            goneView(holder.getIvChoose());
        }
    }

    @Override
    protected HuodongDownloadViewHolder initViewHolder(View view) {
        return new HuodongDownloadViewHolder(view);
    }

    // getter/setter方法--------------------------------------------------------------------
    public void setShowChoose(boolean showChoose) {
        mShowChoose = showChoose;
    }
    public boolean isShowChoose() {
        return mShowChoose;
    }

    public void loadHuodongPic(NetworkImageView networkImageView, String uri){
        networkImageView.load(uri, R.mipmap.ic_huodong_placeholder, new CornerRenderer(24));
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_download_huodong;
    }
}
