/*
 * Attaches a history group row's views to a HistoryAdapter.GameHistoryDataViewHolder and routes
 * taps on the date field and the search button to its setonClick method. The two clicked views are
 * kept in fields so that unbind can remove their listeners. Unbind then nulls both the holder's
 * fields and these references, and a second unbind throws.
 */
package com.welletia.game24k.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welletia.game24k.R;

public class HistoryAdapter$GameHistoryDataViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.GameHistoryDataViewHolder target;

  private View edDateClickView;

  private View btnSearchClickView;

  @UiThread
  public HistoryAdapter$GameHistoryDataViewHolder_ViewBinding(
      final HistoryAdapter.GameHistoryDataViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'image'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.tv_headers, "field 'header'", TextView.class);
    target.tv_viewhistory = Utils.findRequiredViewAsType(source, R.id.tv_viewhistory, "field 'tv_viewhistory'", TextView.class);
    View view;
    // The date field is both stored on the holder and made clickable, so the view is found once
    // and then cast to EditText.
    view = Utils.findRequiredView(source, R.id.ed_date, "field 'edDate' and method 'setonClick'");
    target.edDate = Utils.castView(view, R.id.ed_date, "field 'edDate'", EditText.class);
    edDateClickView = view;
    // The debouncing listener ignores repeated clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap calls setonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setonClick(p0);
      }
    });
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.lldate = Utils.findRequiredViewAsType(source, R.id.lldate, "field 'lldate'", LinearLayout.class);
    target.llheaders = Utils.findRequiredViewAsType(source, R.id.llheaders, "field 'llheaders'", LinearLayout.class);
    // The search button has no holder field; it is only wired for clicks.
    view = Utils.findRequiredView(source, R.id.btnsearch, "method 'setonClick'");
    btnSearchClickView = view;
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
    HistoryAdapter.GameHistoryDataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.header = null;
    target.tv_viewhistory = null;
    target.edDate = null;
    target.divider = null;
    target.lldate = null;
    target.llheaders = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the released holder.
    edDateClickView.setOnClickListener(null);
    edDateClickView = null;
    btnSearchClickView.setOnClickListener(null);
    btnSearchClickView = null;
  }
}
