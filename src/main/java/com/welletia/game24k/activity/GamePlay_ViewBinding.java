/*
 * Connects a GamePlay activity to its layout through ButterKnife. The constructor looks up 35
 * views by ID and stores each one in a field of the activity. It then attaches click listeners to
 * seven more views, and all seven forward to the activity's single onClick method. Each of those
 * seven views is also kept in a field here so that unbind can detach its listener later. unbind
 * clears the activity's view fields and those listeners, and it can succeed only once per
 * instance.
 */
package com.welletia.game24k.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welletia.game24k.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public class GamePlay_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, which relies on that null to detect a
   * second call.
   */
  private GamePlay target;

  /**
   * Holds the settings-menu view so unbind can remove its listener; the six fields below do the
   * same for the other clickable views.
   */
  private View view2131165309;

  private View view2131165256;

  private View view2131165303;

  private View view2131165244;

  private View view2131165245;

  private View view2131165253;

  private View view2131165252;

  /**
   * Searches from the window's decor view, so the lookups cover the whole content tree. The
   * activity must already have called setContentView, or the required lookups find nothing and
   * throw.
   */
  @UiThread
  public GamePlay_ViewBinding(GamePlay target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. If an ID is missing from the layout, or the view is not of the
   * stated class, ButterKnife throws an IllegalStateException naming the quoted field, so the
   * layout and these calls must change together.
   */
  @UiThread
  public GamePlay_ViewBinding(final GamePlay target, View source) {
    this.target = target;

    // One local is reused for each clickable view; it only has to live long enough to attach the
    // listener and copy the view into its field.
    View view;
    target.llWelcome = Utils.findRequiredViewAsType(source, R.id.ll_welcome, "field 'llWelcome'", LinearLayout.class);
    target.llCoin = Utils.findRequiredViewAsType(source, R.id.ll_selectcoin, "field 'llCoin'", LinearLayout.class);
    target.llSelectCard = Utils.findRequiredViewAsType(source, R.id.ll_selectcard, "field 'llSelectCard'", LinearLayout.class);
    target.llCong = Utils.findRequiredViewAsType(source, R.id.ll_dialog_cong, "field 'llCong'", LinearLayout.class);
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", RelativeLayout.class);
    target.rlCardDisable = Utils.findRequiredViewAsType(source, R.id.rl_card_disable, "field 'rlCardDisable'", RelativeLayout.class);
    target.rvBahar = Utils.findRequiredViewAsType(source, R.id.rv_bahar, "field 'rvBahar'", RecyclerView.class);
    target.rvAndar = Utils.findRequiredViewAsType(source, R.id.rv_andar, "field 'rvAndar'", RecyclerView.class);
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    target.stackView = Utils.findRequiredViewAsType(source, R.id.stackview, "field 'stackView'", CardStackView.class);
    target.dialogtvBalance = Utils.findRequiredViewAsType(source, R.id.dialog_tv_balance, "field 'dialogtvBalance'", TextView.class);
    target.tvDialogCong = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cong, "field 'tvDialogCong'", TextView.class);
    target.tvWinlossDialogCong = Utils.findRequiredViewAsType(source, R.id.tv_winloss_dialog_cong, "field 'tvWinlossDialogCong'", TextView.class);
    target.tvCoinDialogCong = Utils.findRequiredViewAsType(source, R.id.tv_coin_dialog_cong, "field 'tvCoinDialogCong'", TextView.class);
    target.tvCardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tvCardnum'", TextView.class);
    target.tvGameno = Utils.findRequiredViewAsType(source, R.id.tv_gameno, "field 'tvGameno'", TextView.class);
    target.tvGameTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvGameTime'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDateGame = Utils.findRequiredViewAsType(source, R.id.tv_date_game, "field 'tvDateGame'", TextView.class);
    target.dialogBtnCard = Utils.findRequiredViewAsType(source, R.id.dialog_llselectcard_btn_card, "field 'dialogBtnCard'", Button.class);
    target.dialogBtnChall = Utils.findRequiredViewAsType(source, R.id.dialog_llselectcard_btn_chall, "field 'dialogBtnChall'", Button.class);
    target.dialogbtnselectCard = Utils.findRequiredViewAsType(source, R.id.dialog_llselectcoin_btn_select_card, "field 'dialogbtnselectCard'", Button.class);
    target.dialogbtnStack1 = Utils.findRequiredViewAsType(source, R.id.dialog_btn_stack1, "field 'dialogbtnStack1'", RadioButton.class);
    target.dialogbtnStack2 = Utils.findRequiredViewAsType(source, R.id.dialog_btn_stack2, "field 'dialogbtnStack2'", RadioButton.class);
    target.dialogbtnStack3 = Utils.findRequiredViewAsType(source, R.id.dialog_btn_stack3, "field 'dialogbtnStack3'", RadioButton.class);
    target.dialogbtnStack4 = Utils.findRequiredViewAsType(source, R.id.dialog_btn_stack4, "field 'dialogbtnStack4'", RadioButton.class);
    target.dialogbtnStack5 = Utils.findRequiredViewAsType(source, R.id.dialog_btn_stack5, "field 'dialogbtnStack5'", RadioButton.class);
    target.dialogbtnStack6 = Utils.findRequiredViewAsType(source, R.id.dialog_btn_stack6, "field 'dialogbtnStack6'", RadioButton.class);
    target.dialogrgStack1 = Utils.findRequiredViewAsType(source, R.id.dialog_rg_stack1, "field 'dialogrgStack1'", RadioGroup.class);
    target.dialogrgStack2 = Utils.findRequiredViewAsType(source, R.id.dialog_rg_stack2, "field 'dialogrgStack2'", RadioGroup.class);
    target.ivCoinDialogCong = Utils.findRequiredViewAsType(source, R.id.iv_coin_dialog_cong, "field 'ivCoinDialogCong'", ImageView.class);
    target.ivCardDialogCong = Utils.findRequiredViewAsType(source, R.id.iv_card_dialog_cong, "field 'ivCardDialogCong'", ImageView.class);
    target.ivBahar = Utils.findRequiredViewAsType(source, R.id.iv_bahar, "field 'ivBahar'", ImageView.class);
    target.ivAndar = Utils.findRequiredViewAsType(source, R.id.iv_andar, "field 'ivAndar'", ImageView.class);
    // From here on, clicks on all seven views call the same target.onClick with the clicked view,
    // so that method has to tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_settingmenu, "method 'onClick'");
    view2131165309 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // current one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_llselectcard_btn_continue, "method 'onClick'");
    view2131165256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_balance, "method 'onClick'");
    view2131165303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_btn_minus, "method 'onClick'");
    view2131165244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_btn_plus, "method 'onClick'");
    view2131165245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_coin_btn_submit, "method 'onClick'");
    view2131165253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Adding or removing a clickable view here needs a matching holder field above and a matching
    // pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.dialog_coin_btn_cancel, "method 'onClick'");
    view2131165252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run at most once, because a second call finds target already null and throws. CallSuper
   * means a subclass overriding this has to call it, so these references are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    GamePlay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the instance counts as unbound from this point on.
    this.target = null;

    // Nulling these fields drops the activity's references to its views, so GamePlay code that
    // touches them after unbind will meet null.
    target.llWelcome = null;
    target.llCoin = null;
    target.llSelectCard = null;
    target.llCong = null;
    target.llDialog = null;
    target.rlCardDisable = null;
    target.rvBahar = null;
    target.rvAndar = null;
    target.rvCard = null;
    target.stackView = null;
    target.dialogtvBalance = null;
    target.tvDialogCong = null;
    target.tvWinlossDialogCong = null;
    target.tvCoinDialogCong = null;
    target.tvCardnum = null;
    target.tvGameno = null;
    target.tvGameTime = null;
    target.tvBalance = null;
    target.tvName = null;
    target.tvDateGame = null;
    target.dialogBtnCard = null;
    target.dialogBtnChall = null;
    target.dialogbtnselectCard = null;
    target.dialogbtnStack1 = null;
    target.dialogbtnStack2 = null;
    target.dialogbtnStack3 = null;
    target.dialogbtnStack4 = null;
    target.dialogbtnStack5 = null;
    target.dialogbtnStack6 = null;
    target.dialogrgStack1 = null;
    target.dialogrgStack2 = null;
    target.ivCoinDialogCong = null;
    target.ivCardDialogCong = null;
    target.ivBahar = null;
    target.ivAndar = null;

    // Detaching each listener breaks the link from the view back to the anonymous listener, which
    // captures the activity; the holder field is then nulled as well.
    view2131165309.setOnClickListener(null);
    view2131165309 = null;
    view2131165256.setOnClickListener(null);
    view2131165256 = null;
    view2131165303.setOnClickListener(null);
    view2131165303 = null;
    view2131165244.setOnClickListener(null);
    view2131165244 = null;
    view2131165245.setOnClickListener(null);
    view2131165245 = null;
    view2131165253.setOnClickListener(null);
    view2131165253 = null;
    view2131165252.setOnClickListener(null);
    view2131165252 = null;
  }
}
