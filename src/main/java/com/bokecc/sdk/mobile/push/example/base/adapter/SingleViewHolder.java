/*
 * RecyclerView holder that binds this holder's annotated view fields to the item view as soon as
 * it is constructed.
 */
package com.bokecc.sdk.mobile.push.example.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class SingleViewHolder extends RecyclerView.ViewHolder {

    public SingleViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
