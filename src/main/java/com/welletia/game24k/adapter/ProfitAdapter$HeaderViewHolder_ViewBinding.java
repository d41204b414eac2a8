/*
 * Connects a profit header row's views to its holder. It finds the date field, stores it on the
 * holder, and sends clicks on both the date field and the search button to the holder's
 * setonClick. unbind undoes all of this and may run only once for each binding object.
 */
package com.welletia.game24k.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welletia.game24k.R;

public class ProfitAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ProfitAdapter.HeaderViewHolder target;

  /**
   * Keeps the ed_date view so unbind can remove its click listener.
   */
  private View view2131165265;

  private View view2131165225;

  @UiThread
  public ProfitAdapter$HeaderViewHolder_ViewBinding(final ProfitAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no ed_date view; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ed_date, "field 'edDate' and method 'setonClick'");
    target.edDate = Utils.castView(view, R.id.ed_date, "field 'edDate'", EditText.class);
    view2131165265 = view;
    // The debouncing listener ignores taps that arrive in quick succession, so one burst of taps
    // makes a single setonClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setonClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnsearch, "method 'setonClick'");
    view2131165225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setonClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail on the null check above, before the
    // views are touched again.
    this.target = null;

    target.edDate = null;

    view2131165265.setOnClickListener(null);
    view2131165265 = null;
    view2131165225.setOnClickListener(null);
    view2131165225 = null;
  }
}
