/*
 * Binds the StackUpdate screen. The constructor fills the activity's six EditText fields from the
 * source view and hooks the back and submit views to setClick through debouncing listeners. unbind
 * clears the fields and the listeners. The one-argument constructor reads the decor view, so the
 * content view must be set first, as StackUpdate.onCreate does before ButterKnife.bind. A second
 * unbind throws.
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

public class StackUpdate_ViewBinding implements Unbinder {
  private StackUpdate target;

  private View ivBackView;

  private View btnSubmitView;

  @UiThread
  public StackUpdate_ViewBinding(StackUpdate target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StackUpdate_ViewBinding(final StackUpdate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not an EditText, and the
    // quoted field name appears in that error.
    target.edStacks1 = Utils.findRequiredViewAsType(source, R.id.ed_stacks1, "field 'edStacks1'", EditText.class);
    target.edStacks2 = Utils.findRequiredViewAsType(source, R.id.ed_stacks2, "field 'edStacks2'", EditText.class);
    target.edStacks3 = Utils.findRequiredViewAsType(source, R.id.ed_stacks3, "field 'edStacks3'", EditText.class);
    target.edStacks4 = Utils.findRequiredViewAsType(source, R.id.ed_stacks4, "field 'edStacks4'", EditText.class);
    target.edStacks5 = Utils.findRequiredViewAsType(source, R.id.ed_stacks5, "field 'edStacks5'", EditText.class);
    target.edStacks6 = Utils.findRequiredViewAsType(source, R.id.ed_stacks6, "field 'edStacks6'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'setClick'");
    ivBackView = view;
    // Both click listeners capture target, so unbind has to remove them to release the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnsubmit, "method 'setClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StackUpdate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any later use of them in the activity throws
    // NullPointerException instead of editing views that are no longer bound.
    target.edStacks1 = null;
    target.edStacks2 = null;
    target.edStacks3 = null;
    target.edStacks4 = null;
    target.edStacks5 = null;
    target.edStacks6 = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
