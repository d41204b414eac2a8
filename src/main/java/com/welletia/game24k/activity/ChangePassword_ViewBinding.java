/*
 * Binds ChangePassword's two EditText fields to their layout views and sends clicks on the back
 * and submit views to its onClick through debouncing listeners. unbind() clears the fields and
 * detaches the listeners.
 */
package com.welletia.game24k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welletia.game24k.R;

public class ChangePassword_ViewBinding implements Unbinder {
  private ChangePassword target;

  /**
   * Kept so unbind() can remove the back view's click listener.
   */
  private View view2131165301;

  private View view2131165226;

  @UiThread
  public ChangePassword_ViewBinding(ChangePassword target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassword_ViewBinding(final ChangePassword target, View source) {
    this.target = target;

    View view;
    // "Required" lookups fail when the id is missing from the layout, rather than leaving the
    // field null.
    target.edNewPass = Utils.findRequiredViewAsType(source, R.id.ed_newpass, "field 'edNewPass'", EditText.class);
    target.edRePass = Utils.findRequiredViewAsType(source, R.id.ed_repass, "field 'edRePass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131165301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnsubmit, "method 'onClick'");
    view2131165226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassword target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edNewPass = null;
    target.edRePass = null;

    view2131165301.setOnClickListener(null);
    view2131165301 = null;
    view2131165226.setOnClickListener(null);
    view2131165226 = null;
  }
}
