/*
 * Shows a chip-history list passed in by the launching intent, with the opening and closing
 * balances from intent extras in two header text views. The list is shown in a vertical
 * RecyclerView through ChipHistoryAdapter. The only action is going back.
 */
package com.welletia.game24k.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welletia.game24k.R;
import com.welletia.game24k.adapter.ChipHistoryAdapter;
import com.welletia.game24k.model.ProfitLossCardModel;
import com.welletia.game24k.util.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChipHistory extends AppCompatActivity {
    ChipHistoryAdapter adapter;
    @BindView(R.id.tvOpeningBalance)
    public TextView tvOpeningBalance;
    @BindView(R.id.tvClosingBalance)
    public TextView tvClosingBalance;
    @BindView(R.id.rv_chiphistory)
    RecyclerView rvChipHistory;
    List<ProfitLossCardModel> list = new ArrayList<ProfitLossCardModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chip_history);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        init();
    }

    private void init() {
        // Expects the "list" extra to be a serialized ArrayList; if it is absent the value is null
        // and the add below throws.
        list = (ArrayList<ProfitLossCardModel>) getIntent().getSerializableExtra("list");
        tvOpeningBalance.setText(getIntent().getStringExtra("opening_balance"));
        tvClosingBalance.setText(getIntent().getStringExtra("closing_balance"));

        // Inserts an empty model at index 0, so the adapter sees it first and the passed entries
        // shift down by one; for example, 3 entries become 4 items.
        list.add(0,new ProfitLossCardModel());

        adapter = new ChipHistoryAdapter(this, list);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvChipHistory.setLayoutManager(mLayoutManager);
        rvChipHistory.addItemDecoration(new DividerItemDecoration(2, getResources().getColor(R.color.edlogin), Color.TRANSPARENT, false));
        rvChipHistory.setItemAnimator(new DefaultItemAnimator());
        rvChipHistory.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back})
    public void setonClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
