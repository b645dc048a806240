/*
 * Lets the user pick one string from a list shown in a full-screen, focusable popup. The
 * constructor binds the title and the RecyclerView and attaches a private adapter that reads this
 * popup's own choice list. setChoices refills that list, stores the listener and refreshes the
 * adapter. A tap closes the popup, then passes the tapped position to the listener.
 */
package com.bokecc.sdk.mobile.push.example.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bokecc.sdk.mobile.push.example.R;
import com.bokecc.sdk.mobile.push.example.base.adapter.SingleViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A title over a list of choices; a tap on a choice closes the popup and reports its position.
 */
public class SingleChoosePopup extends PopupWindow {

    TextView mTitle;
    RecyclerView mGroup;

    /**
     * This popup owns its choice list. setChoices copies the caller's items in, so later changes
     * to the caller's list do not show until setChoices is called again.
     */
    private final List<String> mChoices = new ArrayList<>();
    private OnChooseListener mListener;

    public SingleChoosePopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.push_popup_single_choose, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ButterKnife.bind(this, getContentView());
        mGroup.setLayoutManager(new LinearLayoutManager(context));
        mGroup.setAdapter(new ChoiceAdapter());
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setChoices(List<String> choices, OnChooseListener listener) {
        mChoices.clear();
        mChoices.addAll(choices);
        mListener = listener;
        // The adapter was set in the constructor, so getAdapter is non-null here. The full refresh
        // redraws every row.
        mGroup.getAdapter().notifyDataSetChanged();
    }

    public interface OnChooseListener {
        void onChoose(int position);
    }

    private class ChoiceAdapter extends RecyclerView.Adapter<SingleViewHolder> {

        @NonNull
        @Override
        public SingleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SingleViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.push_item_single_choose, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final SingleViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mChoices.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is tapped, not captured at bind time, so
                    // it stays correct if rows moved after binding. NO_POSITION means the holder
                    // no longer maps to a row; then the popup just closes and the listener is not
                    // called.
                    int chosen = holder.getAdapterPosition();
                    dismiss();
                    if (mListener != null && chosen != RecyclerView.NO_POSITION) {
                        mListener.onChoose(chosen);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mChoices.size();
        }
    }
}
