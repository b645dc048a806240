/*
 * Shows suggestion types as a single-choice list, with a selected or unselected icon on each row.
 * The adapter holds the caller's list itself rather than a copy, and taps store the selection on
 * each Dictionary item. getLists therefore lets the caller read which type was picked.
 */
package open.school.app.adapter.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import open.school.app.R;
import open.school.app.bean.user.Dictionary;

public class SuggestTypeListAdapter extends RecyclerView.Adapter<SuggestTypeListAdapter.ViewHolder> {

    private List<Dictionary> lists;

    public SuggestTypeListAdapter(List<Dictionary> lists) {
        this.lists = lists;
    }

    public List<Dictionary> getLists() {
        return lists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the root layout params from the XML are not
        // applied.
        return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_suggest_type_list, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Dictionary dictionary = lists.get(position);
        // Null entries still count in getItemCount but are left unbound.
        if (dictionary != null) {
            holder.name.setText(dictionary.getDicName());
            if (dictionary.isSelect()) {
                holder.imageView.setImageResource(R.mipmap.group_icon_choose_s);
            } else {
                holder.imageView.setImageResource(R.mipmap.group_icon_choose_n);
            }
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every item first makes the choice exclusive. This also clears the
                    // tapped item, so the negation below then marks it selected, and a tap cannot
                    // deselect it while it is still in the list.
                    for (Dictionary dictionary : lists) {
                        dictionary.setSelect(false);
                    }

                    lists.get(position).setSelect(!dictionary.isSelect());
                    // Every row is refreshed so the icon of the previously selected row is reset
                    // too.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView imageView;
        TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            name = itemView.findViewById(R.id.name);
            imageView = itemView.findViewById(R.id.suggest_select);
        }
    }
}
