/*
 * Plain RecyclerView adapter that renders a list of evaluation-standard strings. Each entry is
 * split into a title and a content text view. setAttachments swaps the list and redraws every row.
 */
package open.school.app.adapter.ability;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import open.school.app.R;

public class StandardListAdapter extends RecyclerView.Adapter<StandardListAdapter.ViewHolder> {

    private Context context;
    private List<String> standardList;

    public StandardListAdapter(Context context, List<String> standardList) {
        this.context = context;
        this.standardList = standardList;
    }


    /**
     * Stores the given list reference without copying it and refreshes all rows. The list must not
     * be null, since getItemCount reads its size.
     */
    public void setAttachments(List<String> standardList) {
        this.standardList = standardList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout parameters on the item's root in the XML are not
        // resolved against the RecyclerView.
        return new StandardListAdapter.ViewHolder(View.inflate(context, R.layout.item_standard_list, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each entry is "title:content"
        String evaluate = standardList.get(position);
        // Splits at every colon: "Clarity:Well organized" gives the title "Clarity" and the
        // content "Well organized". With more colons only the first two pieces are shown, and with
        // none only the title is set.
        String[] evaluates=evaluate.split(":");
        if(!TextUtils.isEmpty(evaluates[0])){
            holder.mStandardTitle.setText(evaluates[0]);
        }
        if(evaluates.length>1&&!TextUtils.isEmpty(evaluates[1])){
            holder.mStandardContent.setText(evaluates[1]);
        }
    }


    @Override
    public int getItemCount() {
        return standardList.size();
    }

    /**
     * Looks up the title and content views once per inflated row, so binding only sets their text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mStandardTitle;
        TextView mStandardContent;

        public ViewHolder(View itemView) {
            super(itemView);
            mStandardTitle = (TextView) itemView.findViewById(R.id.standard_title);
            mStandardContent = (TextView) itemView.findViewById(R.id.standard_content);
        }
    }
}
