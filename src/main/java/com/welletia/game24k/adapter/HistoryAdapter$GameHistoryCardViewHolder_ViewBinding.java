/*
 * Attaches the card image, header text and divider of an expanded history row to a
 * HistoryAdapter.GameHistoryCardViewHolder, and clears them on unbind.
 */
package com.welletia.game24k.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welletia.game24k.R;

public class HistoryAdapter$GameHistoryCardViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.GameHistoryCardViewHolder target;

  @UiThread
  public HistoryAdapter$GameHistoryCardViewHolder_ViewBinding(
      HistoryAdapter.GameHistoryCardViewHolder target, View source) {
    this.target = target;

    target.iv_card = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv_card'", ImageView.class);
    target.tv_headers = Utils.findRequiredViewAsType(source, R.id.tv_headers, "field 'tv_headers'", TextView.class);
    // The divider is looked up as a plain View, so any view type with that id is accepted; iv_card
    // and tv_headers must be present with matching types or the lookup throws.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.GameHistoryCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_card = null;
    target.tv_headers = null;
    target.divider = null;
  }
}
