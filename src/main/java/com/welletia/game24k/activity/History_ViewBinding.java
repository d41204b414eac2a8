/*
 * Binds a History activity to its layout with ButterKnife. The constructor stores the RecyclerView
 * in rvHistory and routes debounced clicks on the back icon to setonClick. unbind releases both
 * and may succeed only once.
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

public class History_ViewBinding implements Unbinder {
  private History target;

  private View view2131165301;

  @UiThread
  public History_ViewBinding(History target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public History_ViewBinding(final History target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks rv_history or if that view is not a RecyclerView.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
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
    History target = this.target;
    // A second unbind finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;

    // Removing the listener drops the view's reference to the activity that the listener captures.
    view2131165301.setOnClickListener(null);
    view2131165301 = null;
  }
}
