/*
 * Drives an expandable RecyclerView of game history: each GameHistoryDataModel is a group row and
 * its card items are child rows. The base adapter maps flat positions to groups and children and
 * calls the bind methods here. Group rows get rounded backgrounds by flat position, and the first
 * one doubles as a date-search bar. Taps leave through the hosting context: view-history opens
 * GameHistoryActivity, the date field opens a DatePickerFragment, and search calls
 * History.getGameHistory. For those casts to succeed, the context must be a FragmentActivity that
 * is also a History.
 */
package com.welletia.game24k.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welletia.game24k.R;
import com.welletia.game24k.activity.GameHistoryActivity;
import com.welletia.game24k.activity.History;
import com.welletia.game24k.fragment.DatePickerFragment;
import com.welletia.game24k.model.GameHistoryDataModel;
import com.welletia.game24k.util.Helper;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public class HistoryAdapter extends ExpandableRecyclerViewAdapter<HistoryAdapter.GameHistoryDataViewHolder, HistoryAdapter.GameHistoryCardViewHolder> {

    private Context context;
    /**
     * This is the same list handed to the base adapter, so group indexes here match the adapter's
     * groups.
     */
    private List<GameHistoryDataModel> list;

    public HistoryAdapter(Context context, @NonNull List<GameHistoryDataModel> groups) {
        super(groups);
        this.context = context;
        this.list = groups;
    }

    @NonNull
    @Override
    public GameHistoryDataViewHolder onCreateGroupViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_layout, parent, false);
        return new GameHistoryDataViewHolder(view);
    }

    @NonNull
    @Override
    public GameHistoryCardViewHolder onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gamehistory_layout, parent, false);
        return new GameHistoryCardViewHolder(view);
    }

    @Override
    public void onBindGroupViewHolder(GameHistoryDataViewHolder holder, final int flatPosition, final ExpandableGroup group) {
        // A divider follows each group row except the last flat row, or when there is only one
        // group; with 3 collapsed groups, flat positions 0 and 1 show it and position 2 hides it.
        if (flatPosition != getItemCount() - 1 && list.size() != 1) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
        // Both visibilities are reset on every bind because a recycled holder may come from
        // position 0, where they are swapped.
        holder.lldate.setVisibility(View.GONE);
        holder.llheaders.setVisibility(View.VISIBLE);
        holder.header.setText(((GameHistoryDataModel) group).getgName());

        // Flat position 0 replaces the title bar with the date bar, so the first group's name is
        // set but hidden.
        if (flatPosition == 0) {
            holder.lldate.setVisibility(View.VISIBLE);
            holder.llheaders.setVisibility(View.GONE);

            holder.itemView.setBackgroundResource(R.drawable.bgtop);
        } else {

            if (flatPosition == getItemCount() - 1) {
                holder.itemView.setBackgroundResource(R.drawable.bgbottom);
            } else {
                holder.itemView.setBackgroundResource(R.color.white);
            }

        }
        // This runs last so that it overrides the top or bottom drawable when the whole adapter
        // has a single row.
        if (list.size() == 0 || getItemCount() == 1) {
            holder.itemView.setBackgroundResource(R.drawable.bg_dialog_white);
        }

        // The expand arrow is hidden for groups without cards.
        if (((GameHistoryDataModel) group).getGameHistoryCardModels().size() == 0) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
        }

        // A new listener is set on each bind so it captures the current group; the group's gid
        // travels as the game_details extra.
        holder.tv_viewhistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GameHistoryActivity.class);
                intent.putExtra("game_details", ((GameHistoryDataModel) group).getGid());
                context.startActivity(intent);
            }
        });

    }

    /**
     * Group row holder. Its expand and collapse overrides only rotate the arrow image.
     */
    public class GameHistoryDataViewHolder extends GroupViewHolder {
        @BindView(R.id.iv_history)
        public ImageView image;
        @BindView(R.id.tv_headers)
        public TextView header;
        @BindView(R.id.tv_viewhistory)
        public TextView tv_viewhistory;
        @BindView(R.id.ed_date)
        public EditText edDate;
        @BindView(R.id.divider)
        public View divider;

        @BindView(R.id.lldate)
        public LinearLayout lldate;
        @BindView(R.id.llheaders)
        public LinearLayout llheaders;

        public GameHistoryDataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void expand() {
            animateExpand();
        }

        @Override
        public void collapse() {
            animateCollapse();
        }

        private void animateExpand() {
            // Rotates the arrow to 90 degrees over 400 ms on a hardware layer; the end listener
            // adds nothing beyond the default.
            AdditiveAnimator.animate(image)
                    .setDuration(400)
                    .addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    })
                    .withLayer()
                    .rotation(90f)
                    .start();
        }

        private void animateCollapse() {
            // Returns the arrow to 0 degrees with the same 400 ms timing.
            AdditiveAnimator.animate(image)
                    .setDuration(400)
                    .addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    })
                    .withLayer()
                    .rotation(0f)
                    .start();
        }

        @OnClick({R.id.ed_date, R.id.btnsearch})
        public void setonClick(View view) {
            switch (view.getId()) {
                case R.id.ed_date:
                    // The picker is handed the edDate view and shown with the app name as its
                    // fragment tag.
                    DatePickerFragment fragment = new DatePickerFragment(edDate);
                    fragment.show(((FragmentActivity) context).getSupportFragmentManager(), context.getResources().getString(R.string.app_name));
                    break;
                // The date text is passed as it stands, possibly empty, to the hosting History
                // activity.
                case R.id.btnsearch:
                    ((History) context).getGameHistory(edDate.getText().toString());
                    break;
            }
        }
    }

    public class GameHistoryCardViewHolder extends ChildViewHolder {

        @BindView(R.id.iv_card)
        public ImageView iv_card;
        @BindView(R.id.tv_headers)
        public TextView tv_headers;
        @BindView(R.id.divider)
        public View divider;

        public GameHistoryCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindChildViewHolder(GameHistoryCardViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // Nothing is bound when flatPosition is 0. Otherwise the child is read from the group's
        // items by childIndex, and Helper.getsmallcard turns its card number into a drawable
        // resource id.
        if (flatPosition != 0) {
            holder.iv_card.setImageResource(Helper.getsmallcard(((GameHistoryDataModel) group).getItems().get(childIndex).getCardNumber()));
            holder.tv_headers.setText(((GameHistoryDataModel) group).getItems().get(childIndex).getChipChal());
            // getIsWinLoss must not be null; any other value keeps the text colour the recycled
            // view already had.
            if (((GameHistoryDataModel) group).getItems().get(childIndex).getIsWinLoss().equals("win")) {
                holder.tv_headers.setTextColor(context.getResources().getColor(R.color.history));
            } else if (((GameHistoryDataModel) group).getItems().get(childIndex).getIsWinLoss().equals("loss")) {
                holder.tv_headers.setTextColor(context.getResources().getColor(R.color.bgandar));
            }

        }

    }

    /**
     * Indexes the group list directly, so position is a group index, not a flat adapter position.
     */
    public GameHistoryDataModel getItem(int position) {
        return list.get(position);
    }

}
