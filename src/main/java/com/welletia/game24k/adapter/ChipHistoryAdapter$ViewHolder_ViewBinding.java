/*
 * Wires the three TextViews of a chip-history row into a ChipHistoryAdapter.ViewHolder when the
 * holder binds its item view, and releases them again on unbind. The constructor must run before
 * the holder's fields are read, and unbind may run only once.
 */
package com.welletia.game24k.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welletia.game24k.R;

public class ChipHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChipHistoryAdapter.ViewHolder target;

  @UiThread
  public ChipHistoryAdapter$ViewHolder_ViewBinding(ChipHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not a
    // TextView.
    target.tvGameCard = Utils.findRequiredViewAsType(source, R.id.tv_gamecard, "field 'tvGameCard'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvbalance, "field 'tvBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChipHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGameCard = null;
    target.tvProfit = null;
    target.tvBalance = null;
  }
}
