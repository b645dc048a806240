/*
 * Finds a SingleChoosePopup's title TextView and RecyclerView group in a source view and assigns
 * them to the popup's fields; no click listeners are attached. unbind drops both references and
 * the target, so a repeated unbind throws.
 */
package com.bokecc.sdk.mobile.push.example.popup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bokecc.sdk.mobile.push.example.R;

public class SingleChoosePopup_ViewBinding implements Unbinder {
  private SingleChoosePopup target;

  public SingleChoosePopup_ViewBinding(SingleChoosePopup target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_single_choose_title, "field 'mTitle'", TextView.class);
    // The view must be an androidx RecyclerView for the type check to pass.
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.id_single_choose_group, "field 'mGroup'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SingleChoosePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mGroup = null;
  }
}
