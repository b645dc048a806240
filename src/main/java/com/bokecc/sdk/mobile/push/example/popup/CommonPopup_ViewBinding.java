/*
 * Finds a CommonPopup's tip text, OK button and cancel button in a source view, stores them on the
 * popup, and sends debounced clicks on the two buttons to the popup's ok and cancel methods.
 * unbind reverses all of this exactly once. The target field marks whether bindings are live, so a
 * second unbind throws instead of touching cleared views.
 */
package com.bokecc.sdk.mobile.push.example.popup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bokecc.sdk.mobile.push.example.R;

public class CommonPopup_ViewBinding implements Unbinder {
  private CommonPopup target;

  /**
   * Holds the OK button view so unbind can detach its click listener.
   */
  private View view7f080071;

  private View view7f080070;

  public CommonPopup_ViewBinding(final CommonPopup target, View source) {
    this.target = target;

    View view;
    target.mTip = Utils.findRequiredViewAsType(source, R.id.id_choose_dialog_tip, "field 'mTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_choose_dialog_ok, "field 'mOk' and method 'ok'");
    target.mOk = Utils.castView(view, R.id.id_choose_dialog_ok, "field 'mOk'", Button.class);
    view7f080071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_choose_dialog_cancel, "field 'mCancel' and method 'cancel'");
    target.mCancel = Utils.castView(view, R.id.id_choose_dialog_cancel, "field 'mCancel'", Button.class);
    view7f080070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    CommonPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTip = null;
    target.mOk = null;
    target.mCancel = null;

    // Listeners are removed through the held views, because the target's button fields were
    // already nulled above.
    view7f080071.setOnClickListener(null);
    view7f080071 = null;
    view7f080070.setOnClickListener(null);
    view7f080070 = null;
  }
}
