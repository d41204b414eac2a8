/*
 * Feeds a CardStackView from a list of Integer values and can push the top card off to the left
 * with its own animation. The count and items come from cardList instead of the ArrayAdapter's own
 * storage, which the constructor leaves empty, so cardList alone decides what the stack holds.
 * getView reuses a recycled row when one is given and keeps a holder for the row's card image in
 * its tag.
 */
package com.welletia.game24k.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.welletia.game24k.R;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.SwipeDirection;
import com.yuyakaido.android.cardstackview.internal.CardContainerView;

import java.util.List;

public class CardStackAdapter extends ArrayAdapter {

    public List<Integer> cardList;
    private Context context ;
    private CardStackView mCardView;
    private LayoutInflater inflater;

    public CardStackAdapter(@NonNull Context context, int resource, List<Integer> cardList, CardStackView mCardView) {
        super(context, resource);
        this.context = context;
        this.cardList = cardList;
        this.mCardView = mCardView;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return cardList.size();
    }

    @Override
    public Object getItem(int position) {
        return cardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        View view = convertView;
        // Only a new row is inflated and given a holder; a recycled convertView already carries
        // one in its tag.
        if (view == null) {
            view = inflater.inflate(R.layout.card_stack_layout, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        return view;
    }
    /**
     * Slides the top card by x pixels along X over 600 ms while swiping it left. A negative x
     * moves it left; y is not used.
     */
    public void addanim(int x,int y){
        CardContainerView top = mCardView.getTopView();


        ViewGroup target = mCardView.getTopView().getOverlayContainer();
        // The slide always starts from 0, so the card begins at its resting place whatever
        // translation it had before.
        ObjectAnimator animX = ObjectAnimator.ofPropertyValuesHolder(top, PropertyValuesHolder.ofFloat("translationX", 0.0f, x));

        animX.setStartDelay(0);
        animX.setDuration(600);
        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.playTogether(animX);

        // With zero duration, the overlay container jumps from transparent to fully opaque as soon
        // as the swipe starts.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(target, "alpha", 0.0f, 1.0f);
        alphaAnim.setDuration(0);
        AnimatorSet animSetXY2 = new AnimatorSet();
        animSetXY2.playTogether(alphaAnim);

        // Raising the stack above its sibling views keeps the sliding card from being drawn under
        // them.
        mCardView.bringToFront();
        // The first set drives the card and the second drives its overlay during the left swipe.
        mCardView.swipe(SwipeDirection.LEFT,animSetXY , animSetXY2);
    }
    private class ViewHolder {
        ImageView ivCard;

        public ViewHolder(View view) {
            ivCard = view.findViewById(R.id.iv_card);

        }
    }
}
