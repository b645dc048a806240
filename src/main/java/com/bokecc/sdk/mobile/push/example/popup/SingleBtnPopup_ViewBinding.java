/*
 * Binds a SingleBtnPopup's tip text and its single OK button from a source view, and sends
 * debounced OK clicks to the popup's ok method. It reads the same tip and OK ids as CommonPopup's
 * binding but has no cancel button. unbind undoes the binding once.
 */
package com.bokecc.sdk.mobile.push.example.popup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bokecc.sdk.mobile.push.example.R;

public class SingleBtnPopup_ViewBinding implements Unbinder {
  private SingleBtnPopup target;

  private View view7f080071;

  public SingleBtnPopup_ViewBinding(final SingleBtnPopup target, View source) {
    this.target = target;

    View view;
    target.mTip = Utils.findRequiredViewAsType(source, R.id.id_choose_dialog_tip, "field 'mTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_choose_dialog_ok, "field 'mOk' and method 'ok'");
    target.mOk = Utils.castView(view, R.id.id_choose_dialog_ok, "field 'mOk'", Button.class);
    // Kept so unbind can remove the click listener after the target's mOk field is cleared.
    view7f080071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
  }

  @Override
  public void unbind() {
    SingleBtnPopup target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTip = null;
    target.mOk = null;

    view7f080071.setOnClickListener(null);
    view7f080071 = null;
  }
}
