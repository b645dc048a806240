/*
 * Exposes the views of one row in a school huodong list, each fetched by id through the inherited
 * getView and cast for the binding code. The image getter returns the library's NetworkImageView
 * rather than a plain ImageView. The row layout must therefore declare that class under
 * item_school_huodong_iv_image, or the cast fails.
 */
package open.school.app.holder.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;

import open.school.app.R;

public class SchoolHuodongViewHolder extends RecyclerViewHolderEx {
    public SchoolHuodongViewHolder(View itemView) {
        super(itemView);
    }

    public NetworkImageView getIvImage() {
        return (NetworkImageView) getView(R.id.item_school_huodong_iv_image);
    }

    /**
     * A plain ImageView under its own id, separate from the NetworkImageView that getIvImage
     * returns.
     */
    public ImageView getIvLive() {
        return (ImageView) getView(R.id.item_school_huodong_iv_live);
    }

    public TextView getTvName() {
        return (TextView) getView(R.id.item_school_huodong_tv_name);
    }

    public TextView getTvCategoryName() {
        return (TextView) getView(R.id.item_school_huodong_tv_category_name);
    }

    public TextView getTvTime() {
        return (TextView) getView(R.id.item_school_huodong_tv_time);
    }

    public TextView getTvCount() { return (TextView) getView(R.id.item_school_huodong_tv_count); }

    public TextView getTvProgress() {
        return (TextView) getView(R.id.item_school_huodong_tv_progress);
    }
}
