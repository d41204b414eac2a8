/*
 * Wires six views of the Setting screen to its setClick handler. The constructor finds each view
 * by id in the source view, keeps a reference to it and installs a debouncing click listener that
 * passes the clicked view on. unbind removes those listeners and drops every reference. The
 * one-argument constructor uses the activity's decor view as the source, so it must run after the
 * content view is set. unbind may run only once; a second call throws because target is already
 * null.
 */
package com.welletia.game24k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welletia.game24k.R;

public class Setting_ViewBinding implements Unbinder {
  private Setting target;

  /**
   * Each View field keeps a found view so unbind can later remove the listener it was given.
   */
  private View ivBackView;

  private View llPassView;

  private View llHistoryView;

  private View llProfitlossView;

  private View llStackupdateView;

  private View llLogoutView;

  @UiThread
  public Setting_ViewBinding(Setting target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Setting_ViewBinding(final Setting target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id, and the quoted text names the
    // binding in that error. All six views go to the same setClick, which has to tell them apart
    // by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'setClick'");
    ivBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
    // finished dispatching on the main thread, so a rapid double tap reaches setClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pass, "method 'setClick'");
    llPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history, "method 'setClick'");
    llHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profitloss, "method 'setClick'");
    llProfitlossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stackupdate, "method 'setClick'");
    llStackupdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'setClick'");
    llLogoutView = view;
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
    Setting target = this.target;
    // Copying target into a local and nulling the field first makes a second unbind fail at once
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each anonymous listener captures target, so clearing the listeners stops the views from
    // keeping the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llPassView.setOnClickListener(null);
    llPassView = null;
    llHistoryView.setOnClickListener(null);
    llHistoryView = null;
    llProfitlossView.setOnClickListener(null);
    llProfitlossView = null;
    llStackupdateView.setOnClickListener(null);
    llStackupdateView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
  }
}
