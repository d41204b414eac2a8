/*
 * Wires a ProfitLoss instance to its layout: it fills rvProfitLoss from the given view and sends
 * back arrow clicks to setonClick. unbind clears both once.
 */
package com.welletia.game24k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welletia.game24k.R;

/**
 * Written by hand in the form ButterKnife generates (its processor is not run): binds the back
 * button and the profit and loss list of a ProfitLoss activity.
 */
public class ProfitLoss_ViewBinding implements Unbinder {
  private ProfitLoss target;

  /**
   * Holds the back arrow so unbind can take its listener off.
   */
  private View view2131165301;

  @UiThread
  public ProfitLoss_ViewBinding(ProfitLoss target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitLoss_ViewBinding(final ProfitLoss target, View source) {
    this.target = target;

    View view;
    target.rvProfitLoss = Utils.findRequiredViewAsType(source, R.id.rv_profitloss, "field 'rvProfitLoss'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'setonClick'");
    view2131165301 = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable it
    // posts, so a quick double tap goes back once.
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
    ProfitLoss target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProfitLoss = null;

    view2131165301.setOnClickListener(null);
    view2131165301 = null;
  }
}
