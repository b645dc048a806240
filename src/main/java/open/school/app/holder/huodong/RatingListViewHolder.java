/*
 * Exposes a score label and a platform RatingBar for one rating row, each fetched from the base
 * holder by resource id.
 */
package open.school.app.holder.huodong;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

/**
 * 课程评分
 */

public class RatingListViewHolder extends RecyclerViewHolderEx {
    public RatingListViewHolder(View itemView) {
        super(itemView);
    }

    public TextView getTvScore() {
        return getView(R.id.evaluate_course_tv_score);
    }

    /**
     * The RatingBar is the platform widget, so its rating is set and read through that class.
     */
    public RatingBar getRatingBar() {
        return getView(R.id.evaluate_course_bar);
    }

}
