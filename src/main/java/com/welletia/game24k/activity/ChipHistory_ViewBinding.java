/*
 * Binds ChipHistory's RecyclerView and two balance TextViews to their layout views and sends
 * back-view clicks to setonClick through a debouncing listener. unbind() clears all of them.
 */
package com.welletia.game24k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welletia.game24k.R;

public class ChipHistory_ViewBinding implements Unbinder {
  private ChipHistory target;

  /**
   * Held so unbind() can detach the back view's listener.
   */
  private View view2131165301;

  @UiThread
  public ChipHistory_ViewBinding(ChipHistory target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChipHistory_ViewBinding(final ChipHistory target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from the inflated layout.
    target.rvChipHistory = Utils.findRequiredViewAsType(source, R.id.rv_chiphistory, "field 'rvChipHistory'", RecyclerView.class);
    target.tvOpeningBalance = Utils.findRequiredViewAsType(source, R.id.tvOpeningBalance, "field 'tvOpeningBalance'", TextView.class);
    target.tvClosingBalance = Utils.findRequiredViewAsType(source, R.id.tvClosingBalance, "field 'tvClosingBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'setonClick'");
    view2131165301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChipHistory target = this.target;
    // Guards against a second unbind(); target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChipHistory = null;
    target.tvOpeningBalance = null;
    target.tvClosingBalance = null;

    view2131165301.setOnClickListener(null);
    view2131165301 = null;
  }
}
