/*
 * Wires a Login instance to its layout: it finds the two text fields and the sign-in button in the
 * given view, fills the fields, and sends button clicks to Login.onClick. unbind undoes this once.
 */
package com.welletia.game24k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welletia.game24k.R;

/**
 * Written by hand in the form ButterKnife generates (its processor is not run): binds the two
 * fields of the Login screen and routes the sign-in button to onClick.
 */
public class Login_ViewBinding implements Unbinder {
  private Login target;

  private View btnLoginView;

  @UiThread
  public Login_ViewBinding(Login target) {
    // With no view given, the lookup starts from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_ViewBinding(final Login target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing, so a layout change fails at bind time.
    target.edUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'edUsername'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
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
    Login target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edUsername = null;
    target.edPassword = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
