/*
 * Finds the three text views of a profit row and stores them on its holder; unbind clears them and
 * throws if it is called a second time.
 */
package com.welletia.game24k.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welletia.game24k.R;

public class ProfitAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ProfitAdapter.ItemViewHolder target;

  @UiThread
  public ProfitAdapter$ItemViewHolder_ViewBinding(ProfitAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not a TextView, so the layout must contain
    // tvbalance even though the adapter hides it in every row.
    target.tvGameCard = Utils.findRequiredViewAsType(source, R.id.tv_gamecard, "field 'tvGameCard'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvbalance, "field 'tvBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGameCard = null;
    target.tvProfit = null;
    target.tvBalance = null;
  }
}
