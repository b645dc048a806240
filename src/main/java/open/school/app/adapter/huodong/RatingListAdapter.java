/*
 * Lists course-type evaluation rows, each a name beside a RatingBar showing the stored score. When
 * rating is enabled, a change to a bar writes the new score back into the list item and then calls
 * the optional OnAfterRatingListener with the position. The first constructor enables rating and
 * sets a listener. The second takes the flag and leaves the listener null, so changes are only
 * written into the list.
 */
package open.school.app.adapter.huodong;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import open.school.app.R;
import open.school.app.bean.huodong.EvaluateCourseType;
import open.school.app.interfaces.OnAfterRatingListener;

/**
 * 活动评价适配器
 */
public class RatingListAdapter extends RecyclerView.Adapter<RatingListAdapter.ViewHolder> {

    /**
     * Public and held by reference, so the caller can read the edited scores back from this same
     * list.
     */
    public List<EvaluateCourseType> mLists;
    private Context context;
    private OnAfterRatingListener mListener;
    /**
     * Defaults to true. Only the second constructor can turn it off.
     */
    private boolean canRating = true;

    public RatingListAdapter(Context context, List<EvaluateCourseType> lists, OnAfterRatingListener listener) {
        this.context = context;
        mLists = lists;
        mListener = listener;
    }

    public RatingListAdapter(Context context, List<EvaluateCourseType> lists, boolean canRating) {
        this.context = context;
        mLists = lists;
        this.canRating = canRating;
    }

    @Override
    public RatingListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        return new ViewHolder(View.inflate(context, R.layout.item_rating_list, null));
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final EvaluateCourseType bean = mLists.get(position);
        holder.mTvName.setText(bean.getCourseTypeName());
        // The old listener is cleared before the rating is set; otherwise the previous row's listener
        // would fire and write this score into that row.
        holder.mCourseBar.setOnRatingBarChangeListener(null);
        holder.mCourseBar.setRating(bean.getScore());
        if(canRating) {
            // Indicator mode off lets the user change the bar.
            holder.mCourseBar.setIsIndicator(false);
            holder.mCourseBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                    // v is the new rating and b, the user-change flag, is ignored. The score is
                    // written to the item at the bind-time position before the listener is told.
                    mLists.get(position).setScore(v);
                    if(mListener != null) {
                        mListener.OnAfterRating(position);
                    }
                }
            });
        } else {
            // Display-only mode attaches no listener, so the scores in the list stay as given.
            holder.mCourseBar.setIsIndicator(true);
        }
    }

    /**
     * Caches the course name text and rating bar found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RatingBar mCourseBar;
        TextView mTvName;
        public ViewHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.evaluate_course_tv_score);
            mCourseBar = (RatingBar) itemView.findViewById(R.id.evaluate_course_bar);
        }
    }
}
