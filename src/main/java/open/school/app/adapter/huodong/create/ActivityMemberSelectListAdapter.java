/*
 * Shows the member-selection modes as rows, each with a Chinese label and a check marker. Each
 * bean's type code is turned into its label, and row taps are reported by position to a
 * MultiImageViewsLayout.OnItemClickListener. The adapter keeps the caller's list reference, so the
 * caller must notify the adapter after changing that list. This class only reads each bean's
 * checked flag and never changes it.
 */
package open.school.app.adapter.huodong.create;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import open.school.app.R;
import open.school.app.bean.huodong.create.ActivityMemberSelectBean;
import open.school.app.views.MultiImageViewsLayout;

public class ActivityMemberSelectListAdapter  extends RecyclerView.Adapter<ActivityMemberSelectListAdapter.ViewHolder> {
    /**
     * Used to inflate each row layout.
     */
    private Context context;
    private List<ActivityMemberSelectBean> mLists;
    /**
     * Called with the tapped layout view and the row position.
     */
    MultiImageViewsLayout.OnItemClickListener listener;

    public ActivityMemberSelectListAdapter(Context context,List<ActivityMemberSelectBean> list, MultiImageViewsLayout.OnItemClickListener listener){
        this.context = context;
        this.mLists = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the RecyclerView's layout params are not
        // applied to the row's root.
        return new ViewHolder(View.inflate(context, R.layout.item_activity_member_select,null));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ActivityMemberSelectBean selectBean = mLists.get(position);
        // A null entry skips binding entirely, so the row keeps whatever text, state and listener
        // it had from an earlier bind.
        if (selectBean != null){
            String name = "";
            // A switch on a String compares with equals, and a null value would throw, so
            // getType() must not return null for a non-null bean.
            switch (selectBean.getType()){
                case "select_by_people":
                    name = "按人";
                    break;
                case "select_by_area":
                    name = "按区域";
                    break;
                case "select_by_school":
                    name = "按学校";
                    break;
                case "select_by_group":
                    name = "按组";
                    break;
                case "select_by_subject":
                    name = "按学段学科";
                    break;
                case "all_school_join":
                    name = "全校参与";
                    break;
                // Unknown type codes leave the label empty.
                default:
                    break;
            }
            holder.mTvName.setText(name);
            // The tag is set on every bind, both selected and unselected, so a reused row shows
            // the bean's current checked state.
            holder.mIvSelectTag.setSelected(selectBean.isChecked());
            holder.mLayoutMember.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound.
                    listener.onItemClick(v,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvName;
        LinearLayout mLayoutMember;
        ImageView mIvSelectTag;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_select_name);
            mLayoutMember = itemView.findViewById(R.id.layout_member);
            mIvSelectTag = itemView.findViewById(R.id.iv_select_tag);
        }
    }
}
