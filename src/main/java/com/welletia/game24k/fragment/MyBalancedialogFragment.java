/*
 * Shows a dialog whose layout holds two panels, a balance summary and a game-start panel, and
 * makes only one of them visible. The constructor stores the theme, the list of balance values and
 * the mode flag. onCreate then inflates the layout, binds the annotated views, and picks the
 * panel. It also sets cancelability by mode: the game panel cannot be dismissed by the user, while
 * the balance panel can.
 */
package com.welletia.game24k.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welletia.game24k.R;

import java.util.List;

public class MyBalancedialogFragment extends Dialog {

    @BindView(R.id.tvfreechips)
    TextView tvFreeChips;

    @BindView(R.id.tvprofit)
    TextView tvProfit;

    @BindView(R.id.tvbalance)
    TextView tvBalance;

    @BindView(R.id.ll_balance_dialog)
    LinearLayout llbalance;

    @BindView(R.id.ll_gameStart)
    LinearLayout llGame;


    private boolean isGame;

    private Context context;

    private List<String> list;

    /**
     * When isGame is false, balance must hold at least three entries, read as free chips, profit
     * and balance at indexes 0, 1 and 2; when it is true, the list is not read.
     */
    public MyBalancedialogFragment(@NonNull Context context, int themeResId, List<String> balance, boolean isGame) {
        super(context, themeResId);
        this.context=context;
        this.list=balance;
        this.isGame=isGame;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.fragment_mybalancedialog);
        // Fills the @BindView fields from the views just inflated, so it has to come after
        // setContentView and before any of those fields are used.
        ButterKnife.bind(this);

        if(isGame){
            llbalance.setVisibility(View.GONE);
            llGame.setVisibility(View.VISIBLE);
            // With cancelable set to false, the back key and touches outside the dialog do not
            // close it, so the game panel stays open until the code dismisses it.
            setCancelable(false);
        }else {
            llGame.setVisibility(View.GONE);
            llbalance.setVisibility(View.VISIBLE);
            setCancelable(true);
            // A list with fewer than three items throws IndexOutOfBoundsException at one of these
            // three lines.
            tvFreeChips.setText(list.get(0));
            tvProfit.setText(list.get(1));
            tvBalance.setText(list.get(2));
        }
    }
}
