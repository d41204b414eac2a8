/*
 * Shows profit-and-loss results in a RecyclerView. Position 0 is a date header with a date field
 * and a search button, position 1 is a fixed column title row, and each later position shows one
 * ProfitLossDataModel. Header clicks go back to the hosting activity, which must be a ProfitLoss
 * and a FragmentActivity, to pick a date or to load data for the typed date. Tapping a data row
 * whose entry is flagged as having data opens ChipHistory with that entry's balances and card
 * list.
 */
package com.welletia.game24k.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welletia.game24k.R;
import com.welletia.game24k.activity.ChipHistory;
import com.welletia.game24k.activity.ProfitLoss;
import com.welletia.game24k.fragment.DatePickerFragment;
import com.welletia.game24k.model.ProfitLossDataModel;

import java.util.ArrayList;
import java.util.List;

public class ProfitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Must be non-null. Index 0 is never read, because position 1 draws the fixed title instead of
     * calling getItem.
     */
    private List<ProfitLossDataModel> list;
    /**
     * Used for resources and for starting activities; the header also casts it to FragmentActivity
     * and ProfitLoss.
     */
    private Activity context;

    public ProfitAdapter(Activity context, List<ProfitLossDataModel> list) {

        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {

        if (isPositionHeader(position))
            return TYPE_HEADER;

        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The one extra slot is for the header at position 0; the title row has the list's blank
        // first entry.
        return list.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_layout, parent, false);
            return new HeaderViewHolder(v);
        } else if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chiphistory, parent, false);
            return new ItemViewHolder(v);
        }
        return new ItemViewHolder(null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItemViewHolder) {

            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            // Only the profit and game columns are used, so the balance column is hidden in every
            // row, including the title row.
            viewHolder.tvBalance.setVisibility(View.GONE);

            // The title text and colour are set on every bind because holders are recycled and may
            // still carry a data row's colour and background.
            if (position == 1) {

                viewHolder.tvGameCard.setText("Game");
                viewHolder.tvProfit.setText("Profit Loss");
                viewHolder.tvProfit.setTextColor(context.getResources().getColor(R.color.black));
                holder.itemView.setBackgroundResource(R.drawable.bgtop);
            } else {

                // For a list of n entries the last row is at position n, since the count is n + 1.
                // For example, with 4 entries, positions 2 and 3 get plain white and position 4
                // gets bgbottom.
                if (list.size() == 1) {

                    holder.itemView.setBackgroundResource(R.drawable.bg_dialog_white);
                } else if (position == list.size()) {
                    holder.itemView.setBackgroundResource(R.drawable.bgbottom);
                } else {
                    holder.itemView.setBackgroundResource(R.color.white);
                }

                viewHolder.tvGameCard.setText(getItem(position).getgName());
                viewHolder.tvProfit.setText(String.valueOf(getItem(position).getProfitLoss()));

                // "win" and "loss" colour the amount; any other status string shows it in black.
                if (getItem(position).getProfitLossStatus().equals("win")) {
                    viewHolder.tvProfit.setTextColor(context.getResources().getColor(R.color.history));
                } else if (getItem(position).getProfitLossStatus().equals("loss")) {

                    viewHolder.tvProfit.setTextColor(context.getResources().getColor(R.color.bgandar));
                } else {
                    viewHolder.tvProfit.setTextColor(context.getResources().getColor(R.color.black));
                }

                // The listener reads the holder's current adapter position when tapped, not the
                // bound position, so a row that has moved opens the entry now shown there.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only entries whose flag equals "yes" open ChipHistory; taps on other
                        // rows do nothing.
                        if (getItem(holder.getAdapterPosition()).getIsHaveData().equals("yes")) {

                            Intent intent = new Intent(context, ChipHistory.class);
                            intent.putExtra("opening_balance", getItem(holder.getAdapterPosition()).getOpeningBalance());
                            intent.putExtra("closing_balance", getItem(holder.getAdapterPosition()).getClosingBalance());
                            // The cast selects the Serializable overload of putExtra and requires
                            // the model to return an actual ArrayList.
                            intent.putExtra("list", (ArrayList) getItem(holder.getAdapterPosition()).getProfitLossCardModels());
                            context.startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    // Position 0 holds the date header; the list's blank first entry stands for the column title
    // row at position 1.
    private ProfitLossDataModel getItem(int position) {
        // For example, adapter position 2 maps to list index 1.
        return list.get(position - 1);
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_gamecard)
        public TextView tvGameCard;
        @BindView(R.id.tv_profit)
        public TextView tvProfit;
        @BindView(R.id.tvbalance)
        public TextView tvBalance;

        public ItemViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Package access is enough for the binding class in the same package to assign this field.
         */
        @BindView(R.id.ed_date)
        EditText edDate;

        public HeaderViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        /**
         * The date field and the search button both arrive here, and the view id chooses the
         * action.
         */
        @OnClick({R.id.ed_date, R.id.btnsearch})
        public void setonClick(View view) {

            switch (view.getId()) {

                case R.id.ed_date:

                    // The picker receives edDate so it can write the chosen date into it; the app
                    // name string is used as the fragment tag.
                    new DatePickerFragment(edDate).show(((FragmentActivity) context).getSupportFragmentManager(), context.getResources().getString(R.string.app_name));
                    break;

                case R.id.btnsearch:
                    ((ProfitLoss) context).getUserProfitLoss(edDate.getText().toString());
                    break;
            }
        }
    }
}
