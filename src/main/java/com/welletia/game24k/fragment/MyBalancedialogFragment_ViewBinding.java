/*
 * Fills the view fields of MyBalancedialogFragment by finding each view by id and casting it to
 * the field's type. The constructor does the lookups, and unbind later sets the same five fields
 * back to null. After unbind, the binding keeps no reference to the dialog, and calling unbind a
 * second time throws.
 */
package com.welletia.game24k.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welletia.game24k.R;

public class MyBalancedialogFragment_ViewBinding implements Unbinder {
  private MyBalancedialogFragment target;

  @UiThread
  public MyBalancedialogFragment_ViewBinding(MyBalancedialogFragment target) {
    // With no source view given, the lookup searches the decor view of the dialog's window, so the
    // content has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBalancedialogFragment_ViewBinding(MyBalancedialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in the error message.
    target.llbalance = Utils.findRequiredViewAsType(source, R.id.ll_balance_dialog, "field 'llbalance'", LinearLayout.class);
    target.llGame = Utils.findRequiredViewAsType(source, R.id.ll_gameStart, "field 'llGame'", LinearLayout.class);
    target.tvFreeChips = Utils.findRequiredViewAsType(source, R.id.tvfreechips, "field 'tvFreeChips'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tvprofit, "field 'tvProfit'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvbalance, "field 'tvBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBalancedialogFragment target = this.target;
    // A null target means unbind has already run once, so a repeated call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a later call fails at the check
    // above.
    this.target = null;

    target.llbalance = null;
    target.llGame = null;
    target.tvFreeChips = null;
    target.tvProfit = null;
    target.tvBalance = null;
  }
}
