/*
 * Binds GameHistoryActivity's two card RecyclerViews, four TextViews and two side ImageViews to
 * their layout views and sends back-view clicks to onClick through a debouncing listener. unbind()
 * reverses every assignment and detaches the listener.
 */
package com.welletia.game24k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welletia.game24k.R;

public class GameHistoryActivity_ViewBinding implements Unbinder {
  private GameHistoryActivity target;

  /**
   * Kept so unbind() can remove the back view's click listener.
   */
  private View view2131165301;

  @UiThread
  public GameHistoryActivity_ViewBinding(GameHistoryActivity target) {
    // Searches from the window's decor view, so the activity must have called setContentView
    // first; onCreate calls ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameHistoryActivity_ViewBinding(final GameHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is missing from the layout, so these fields are set
    // before init() uses them.
    target.rvBahar = Utils.findRequiredViewAsType(source, R.id.rv_bahar, "field 'rvBahar'", RecyclerView.class);
    target.rvAndar = Utils.findRequiredViewAsType(source, R.id.rv_andar, "field 'rvAndar'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDateGame = Utils.findRequiredViewAsType(source, R.id.tv_date_game, "field 'tvDateGame'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvGameno = Utils.findRequiredViewAsType(source, R.id.tv_gameno, "field 'tvGameno'", TextView.class);
    target.ivBahar = Utils.findRequiredViewAsType(source, R.id.iv_bahar, "field 'ivBahar'", ImageView.class);
    target.ivAndar = Utils.findRequiredViewAsType(source, R.id.iv_andar, "field 'ivAndar'", ImageView.class);
    // Wired to the same onClick method, which only goes back.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131165301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameHistoryActivity target = this.target;
    // A second unbind() throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views after unbinding.
    target.rvBahar = null;
    target.rvAndar = null;
    target.tvName = null;
    target.tvDateGame = null;
    target.tvBalance = null;
    target.tvGameno = null;
    target.ivBahar = null;
    target.ivAndar = null;

    // Detached before the reference is dropped so the view no longer calls into the activity.
    view2131165301.setOnClickListener(null);
    view2131165301 = null;
  }
}
