/*
 * Binds TitleActivity's title-bar views and click handlers. The constructor finds each view by id
 * in a source view and assigns it to the activity's fields. It wires the left and right images to
 * leftClickEvent and rightClickEvent through debounced listeners. unbind clears the fields and
 * listeners, and it may run only once.
 */
package com.bokecc.sdk.mobile.push.example.base.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bokecc.sdk.mobile.push.example.R;

public class TitleActivity_ViewBinding implements Unbinder {
  private TitleActivity target;

  private View leftImageView;

  private View rightImageView;

  @UiThread
  public TitleActivity_ViewBinding(TitleActivity target) {
    // With no source given, it searches the whole window from the decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitleActivity_ViewBinding(final TitleActivity target, View source) {
    this.target = target;

    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.id_title_content_layout, "field 'mContentLayout'", FrameLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.id_title_tool_bar, "field 'mTitleBar'", Toolbar.class);
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'mTitleTxt'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_title_left_image, "field 'mTitleLeftImage' and method 'leftClickEvent'");
    target.mTitleLeftImage = Utils.castView(view, R.id.id_title_left_image, "field 'mTitleLeftImage'", ImageView.class);
    // Kept so that unbind can detach this listener later.
    leftImageView = view;
    // The anonymous listener captures the activity, so it holds a reference to the activity until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClickEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_title_right_image, "field 'mTitleRightImage' and method 'rightClickEvent'");
    target.mTitleRightImage = Utils.castView(view, R.id.id_title_right_image, "field 'mTitleRightImage'", ImageView.class);
    rightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClickEvent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
    target.mTitleBar = null;
    target.mTitleTxt = null;
    target.mTitleLeftImage = null;
    target.mTitleRightImage = null;

    // Removing the listeners releases the captured activity from views that may outlive it.
    leftImageView.setOnClickListener(null);
    leftImageView = null;
    rightImageView.setOnClickListener(null);
    rightImageView = null;
  }
}
