/*
 * Shows topic image URLs in a pager. A tap closes the hosting screen, and a long press opens
 * SaveImageActivity for the image on that page. The host Activity comes from setActivity; until it
 * is set, taps do nothing.
 */
package open.school.app.adapter.circle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import lib.self.adapter.PagerAdapterEx;

import open.school.app.R;
import open.school.app.activity.popup.SaveImageActivity;
import open.school.app.image.holder.PreviewImageViewHolder;

/**
 * 话题图片预览
 */

public class PreviewTopicImageAdapter extends PagerAdapterEx<String, PreviewImageViewHolder> {

    /**
     * Used only to finish the screen on tap, and may be null.
     */
    private Activity mActivity;

    @Override
    protected void refreshView(int position, PreviewImageViewHolder holder) {
        String imageUrl = getItem(position);
        holder.getImage().load(imageUrl);
        holder.getImage().setOnViewTapListener((view, x, y) -> {
            if (mActivity != null) {
                mActivity.finish();
            }
        });
        // The URL is passed under the 'image_url' key. FLAG_ACTIVITY_NEW_TASK lets the start
        // succeed even when getContext() is not an Activity. Returning true consumes the long
        // press.
        holder.getImage().setOnLongClickListener(v -> {
            Intent intent = new Intent(getContext(), SaveImageActivity.class);
            intent.putExtra("image_url", getItem(position));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
            return true;
        });
    }

    @Override
    protected PreviewImageViewHolder initViewHolder(View view) {
        return new PreviewImageViewHolder(view);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public int getConvertViewResId() {
        return R.layout.item_pager_preview_image;
    }

}
