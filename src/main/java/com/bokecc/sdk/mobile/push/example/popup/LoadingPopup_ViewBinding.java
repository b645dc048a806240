/*
 * Looks up a LoadingPopup's tip TextView and DotsTextView in a source view and stores them on the
 * popup. unbind nulls both fields and drops the target, so a repeated unbind throws
 * IllegalStateException.
 */
package com.bokecc.sdk.mobile.push.example.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bokecc.sdk.mobile.push.example.R;
import com.bokecc.sdk.mobile.push.example.view.DotsTextView;

public class LoadingPopup_ViewBinding implements Unbinder {
  private LoadingPopup target;

  public LoadingPopup_ViewBinding(LoadingPopup target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has another view type.
    target.mTip = Utils.findRequiredViewAsType(source, R.id.id_loading_tip, "field 'mTip'", TextView.class);
    target.mDots = Utils.findRequiredViewAsType(source, R.id.id_loading_dots, "field 'mDots'", DotsTextView.class);
  }

  @Override
  public void unbind() {
    LoadingPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTip = null;
    target.mDots = null;
  }
}
