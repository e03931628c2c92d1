/*
 * Reacts to the like button on a match card. It plays the heart animation and hides the action
 * row. When the adapter has a visibility controller, it also logs a like event and swipes the top
 * card out programmatically. Unliking does nothing.
 */
package com.lorvavan.chat.module.match;

import android.view.View;
import com.lorvavan.chat.ui.widgets.like.LikeButton;
import app.client.core.ui.widget.like.LikeButtonListener;
import java.util.Map;
import app.analytics.EventLogger;

public final class CardLikeListener implements LikeButtonListener {

    public final MatchCardAdapter holder;
    public final MatchCardAdapter.CardViewHolder listener;

    public CardLikeListener(MatchCardAdapter holder, MatchCardAdapter.CardViewHolder listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onLiked(LikeButton likeButton) {
        MatchCardAdapter.CardViewHolder viewHolder = this.listener;
        viewHolder.heartAnimView.startByDelay(700, 200);
        viewHolder.actionLayout.changeVisibility(View.GONE, 850, 150);
        
        MatchCardAdapter matchCardAdapter = this.holder;
        MatchCardAdapter.CardAdapterListener adapterListener = matchCardAdapter.visibilityController;
        // The controller is cast to MatchFragmentHost, so any other CardAdapterListener
        // implementation throws ClassCastException here. With no controller, only the visual
        // feedback above runs.
        if (adapterListener != null) {
            MatchFragment.MatchFragmentHost matchFragmentHost = 
                    (MatchFragment.MatchFragmentHost) adapterListener;
            MatchFragment fragment = matchFragmentHost.fragment;
            // An empty target jid is logged when the fragment has no top card.
            String targetJid = fragment.getTopAnchorItem() != null
                    ? fragment.getTopAnchorItem().jid : "";
            Map<String, Object> logParams = EventLogger.createBaseParams();
            logParams.put("target_jid", targetJid);
            EventLogger.sendEvent("event_card_like_click", logParams);
            
            // Swiping is locked first so the user cannot drag the card while the scripted
            // swipe-out runs.
            fragment.binding.swipeCardView.lockSwipe(true);
            // The exit motion is shaped by SwipeInterpolator, which holds the card still for the
            // first fifth of the animation.
            fragment.binding.swipeCardView.swipeOut(1, 500, new SwipeInterpolator(), 700);
        }
    }

    @Override
    public void onUnliked(LikeButton likeButton) {}
}
