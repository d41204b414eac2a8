/*
 * Shows GameEntity cards in a RecyclerView in one of two modes, chosen by isCard. With isCard
 * false, the cross depends on the row index, selected cards are tinted, and a card flips the first
 * time a higher position binds. In that mode a click flips the card and reports to OnCardClick,
 * and a long press reports as well. With isCard true, a row shows the entity's cross flag and coin
 * text, and a click asks the hosting GamePlay to open its dialog. insert and update only send
 * notifications; the caller changes the shared list itself.
 */
package com.welletia.game24k.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welletia.game24k.R;
import com.welletia.game24k.activity.BaseApplication;
import com.welletia.game24k.activity.GamePlay;
import com.welletia.game24k.database.GameEntity;
import com.welletia.game24k.util.GlideApp;
import com.welletia.game24k.util.Helper;
import com.welletia.game24k.util.OnCardClick;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    private Activity context;
    /**
     * Highest position that has flipped so far. Only rows bound beyond it animate, and it is never
     * reset.
     */
    private int lastPosition=0;
    private List<GameEntity> CardList;
    private boolean isCard;
    private RecyclerView recyclerView;
    /**
     * Must be set through setOnCardClick before any click or long press in non-card mode, since
     * those handlers call it directly.
     */
    private OnCardClick onCardClick;

    public CardAdapter(Activity context, List<GameEntity> CardList, RecyclerView recyclerView, boolean isCard) {
        this.context = context;
        this.CardList = CardList;
        this.isCard = isCard;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return CardList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_layout, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Integer drawableid = getItem(position);
        // Listeners are installed again on every bind because they capture this bind's position.
        applyClickEvents(holder, position);
        if (!isCard) {
            setAnimation(holder, position);
        }else {
            if (CardList.get(position).isCardCross()){
                holder.ivCross.setVisibility(View.VISIBLE);
            }else {
                holder.ivCross.setVisibility(View.GONE);
            }

            // getCoin must not be null. The text "0" hides the coin badge, and any other text is
            // shown as it is.
            if (CardList.get(position).getCoin().equals("0")) {
                holder.tvCoin.setVisibility(View.GONE);
            }else {
                holder.tvCoin.setText(CardList.get(position).getCoin());
                holder.tvCoin.setVisibility(View.VISIBLE);
            }

            GlideApp.with(context)
                    .load(drawableid)
                    .thumbnail(0.5f)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .dontAnimate()
                    .into(holder.ivCard);
        }
    }

    private void setAnimation(ViewHolder holder, int position) {
        holder.tvCoin.setVisibility(View.GONE);
        // In this mode the cross depends only on the row index: rows 0 to 23 have none, and row 24
        // and later show it.
        if (position>= 24){
            holder.ivCross.setVisibility(View.VISIBLE);
        }else {
            holder.ivCross.setVisibility(View.GONE);
        }

        // Selected cards get the overlay colour drawn over the image. Other cards get the
        // transparent colour, which clears an old tint when a holder is reused.
        if (CardList.get(position).isSelected()){
            holder.ivCard.setColorFilter(context.getResources().getColor(R.color.overlay), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }else {
            holder.ivCard.setColorFilter(context.getResources().getColor(R.color.transparent), android.graphics.PorterDuff.Mode.SRC_ATOP);

        }

        // Example: binding rows 0, 1 and 2 in order leaves row 0 unflipped, because 0 is not
        // greater than the initial 0. Rows 1 and 2 then flip, leaving lastPosition at 2, and
        // scrolling back to row 1 takes the else branch.
        if (position > lastPosition) {
            // Flip the card: turn it halfway, swap in the face image, then finish the turn
            holder.ivCard.setRotationY(180f);
            // Starting at 180 degrees and adding 90 reaches 270, where the card is edge-on and the
            // image is swapped; the second 90 ends at 360.
            AdditiveAnimator.animate(holder.ivCard).setDuration(100).withLayer()
                    .rotationYBy(90)
                    .addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (holder.getAdapterPosition() == getItemCount() - 1) {
                                final int[] arr = new int[2];
                                holder.ivCard.getLocationOnScreen(arr);
                                final int x = arr[0];
                                final int y = arr[1];
                            }
                        // Loading through the application instance ties this request to the app's
                        // lifecycle instead of the activity's.
                        GlideApp.with(BaseApplication.getInstance())
                                .load(getItem(position))
                                .thumbnail(0.5f)
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                .dontAnimate()
                                .into(holder.ivCard);
                        }
                    }).then().rotationYBy(90).start();
            lastPosition = position;
        } else {
                GlideApp.with(context)
                        .load(getItem(position))
                        .thumbnail(0.5f)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .dontAnimate()
                        .into(holder.ivCard);
        }
    }

    public void setOnCardClick(OnCardClick onCardClick) {
        this.onCardClick = onCardClick;
    }


    private void applyClickEvents(final ViewHolder holder, final int position) {
        if (!isCard) {
            // Returning false leaves the long press unconsumed, so Android also delivers the
            // normal click on release, which flips the card and calls OnClick as well.
            holder.ivCard.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    onCardClick.OnLongClick(position, CardList.get(position));

                    return false;
                }
            });
        }
        holder.ivCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!isCard) {
                    holder.ivCard.setRotationY(180f);
                    AdditiveAnimator flipAnimator = AdditiveAnimator.animate(holder.ivCard).setDuration(100).withLayer()
                            .rotationYBy(90)
                            .addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);

                                    GlideApp.with(context)
                                            .load(getItem(position))
                                            .thumbnail(0.5f)
                                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                            .dontAnimate()
                                            .into(holder.ivCard);
                                }
                            }).then().rotationYBy(90);
                    flipAnimator.start();
                    // The listener is told at once, while the two 100 ms turns are still running.
                    onCardClick.OnClick(position, CardList.get(position));
                } else {
                    // The activity must be a GamePlay. Dialog 1 opens with the card's 1-based
                    // number only when no card is selected, this card is not crossed, cardnum is
                    // below 49 and currentTime exceeds 10 whole seconds. toSeconds truncates, so
                    // 10999 ms gives 10 and is refused, while 11000 ms passes.
                    if (!((GamePlay)context).cardSelected && !CardList.get(position).isCardCross()
                    && ((GamePlay) context).cardnum < 49
                    && TimeUnit.MILLISECONDS.toSeconds(((GamePlay) context).currentTime) > 10) {
                        ((GamePlay) context).dismissdialg();
                        ((GamePlay) context).showdialog(1, new String[]{String.valueOf(position + 1)});
                    }

                }
            }
        });
    }

    private Integer getItem(int i) {
        return Helper.getcard(CardList.get(i).getCard_color(), CardList.get(i).getCard_number());
    }

    /**
     * Call this after the item is already in CardList. Every row from position to the end is
     * rebound so its captured position is correct again; with 10 items and an insert at 3, rows 3
     * to 9 are rebound.
     */
    public void insert(int position) {
        notifyItemInserted(position);
        notifyItemRangeChanged(position, CardList.size() - position);
    }

    /**
     * Writes the coin text into the shared entity and rebinds that row; in card mode the badge
     * then shows unless the text is "0".
     */
    public void update(int position, String str) {
        CardList.get(position).setCoin(str);
        notifyItemChanged(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when something is inserted before it.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_card)
        public ImageView ivCard;

        @BindView(R.id.iv_cross)
        public ImageView ivCross;

        @BindView(R.id.tv_coin)
        public TextView tvCoin;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
