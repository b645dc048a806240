/*
 * Lists terms the user can switch to. The term whose id matches temp_term_id in SpConfig is drawn
 * in c_0bc292, and all others in white. A tap saves the term id to SpConfig and its assessment and
 * current-term flags to SpUser. It then publishes refresh_home through GlobalNotifier and shows a
 * toast. The tap does not recolor the rows; colors change only when rows are bound again, for
 * example after setTermLists.
 */
package open.school.app.adapter.index;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lib.self.utils.ToastUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.bean.index.Term;
import open.school.app.sp.SpConfig;
import open.school.app.sp.SpUser;

public class SwitchTermListAdapter extends RecyclerView.Adapter<SwitchTermListAdapter.ViewHolder> {

    /**
     * This empty list is replaced by the constructor argument.
     */
    private List<Term> termLists = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder and used for the color lookup and the toast. A
     * holder is always created before it is bound, so context is set by the time onBindViewHolder
     * uses it.
     */
    private Context context;

    public SwitchTermListAdapter(List<Term> termLists){
        this.termLists = termLists;
    }

    /**
     * Replaces the list and rebinds every row, which also redraws the highlight for the current
     * term.
     */
    public void setTermLists(List<Term> termLists) {
        this.termLists = termLists;
        notifyDataSetChanged();
    }

    public List<Term> getTermLists() {
        return termLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = View.inflate(parent.getContext(), R.layout.item_term_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Term term = termLists.get(position);
        if (null != term){
            holder.mName.setText(term.getTermName());
            // Compares the saved term id with this term's id. Only a match gets the highlight
            // color.
            if (SpConfig.getInstance().getInt("temp_term_id") == term.getTermID()){
                holder.mName.setTextColor(context.getResources().getColor(R.color.c_0bc292));
            }else {
                holder.mName.setTextColor(Color.WHITE);
            }
            holder.mName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The three values are saved before refresh_home is published, so code
                    // reacting to that event reads the new term.
                    SpConfig.getInstance().save("temp_term_id", term.getTermID());
                    SpUser.getInstance().save("is_has_plan_category", term.isAssessment());
                    SpUser.getInstance().save("is_current_type", term.isCurrentTerm());
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_home);
                    ToastUtil.showToast(context,"切换学期成功");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return termLists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView mName;
        View line;
        public ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.tv_term_name);
            line = itemView.findViewById(R.id.line);
        }
    }
}
