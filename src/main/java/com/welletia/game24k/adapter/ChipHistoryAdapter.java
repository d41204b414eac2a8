/*
 * Shows a chip profit/loss history in a RecyclerView, one row per ProfitLossCardModel in the
 * supplied list. Position 0 is drawn as a header row with fixed column titles, so the list element
 * at index 0 is never displayed and every later position reads its element directly. Row
 * backgrounds give the table rounded top and bottom ends, and the profit column is coloured by the
 * win/loss flag. The list is held by reference, so later changes to it show up after the adapter
 * is notified.
 */
package com.welletia.game24k.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welletia.game24k.R;
import com.welletia.game24k.model.ProfitLossCardModel;

import java.util.List;

public class ChipHistoryAdapter extends RecyclerView.Adapter<ChipHistoryAdapter.ViewHolder> {

    private Context context;
    private List<ProfitLossCardModel> list;

    public ChipHistoryAdapter(Context context, List<ProfitLossCardModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chiphistory, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Header row: the title texts replace whatever data the recycled view showed, and the
        // profit colour is reset to black because data rows recolour it.
        if (position == 0) {
            holder.tvGameCard.setText("Game Card");
            holder.tvProfit.setText("P/L");
            holder.tvProfit.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvBalance.setText("Balance");
            holder.itemView.setBackgroundResource(R.drawable.bgtop);


        } else {


            if (list.size() == 0) {
                holder.itemView.setBackgroundResource(R.drawable.bg_dialog_white);
            } else {
                // The last index gets the bottom-rounded drawable; for a list of 5, position 4
                // uses bgbottom and positions 1 to 3 are plain white.
                if (position == list.size() - 1) {
                    holder.itemView.setBackgroundResource(R.drawable.bgbottom);
                } else {
                    holder.itemView.setBackgroundResource(R.color.white);
                }
            }


            holder.tvGameCard.setText(getItem(position).getCardNumber());
            holder.tvProfit.setText(getItem(position).getChips());
            holder.tvBalance.setText(getItem(position).getBalance());
            // getIsWinloss must not be null here; a value other than "win" or "loss" leaves the
            // profit text colour as it was from the view's last use.
            if (getItem(position).getIsWinloss().equals("win")) {
                holder.tvProfit.setTextColor(context.getResources().getColor(R.color.history));
            } else if (getItem(position).getIsWinloss().equals("loss")) {
                holder.tvProfit.setTextColor(context.getResources().getColor(R.color.bgandar));

            }


        }
    }

    private ProfitLossCardModel getItem(int position) {
        return list.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_gamecard)
        public TextView tvGameCard;
        @BindView(R.id.tv_profit)
        public TextView tvProfit;
        @BindView(R.id.tvbalance)
        public TextView tvBalance;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
