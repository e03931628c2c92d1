/*
 * Opens the detail screen for a tapped match card. It first logs a click event carrying the
 * current user's jid and the card's jid. It then launches UserDetailActivity for that jid with
 * source, root and fromCard extras, sliding it in from the bottom.
 */
package com.lorvavan.chat.module.match;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.analytics.EventLogger;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;
import params.EventParams;
import app.session.SessionManager;

public final class CardClickListener implements View.OnClickListener {

    public final MatchCardAdapter holder;
    public final VCProto.MatchAnchorItem item;

    public CardClickListener(MatchCardAdapter holder, VCProto.MatchAnchorItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        VCProto.MatchAnchorItem anchorItem = this.item;
        String jid = anchorItem.jid;
        EventParams params = EventLogger.createBaseParams();
        params.put("user_jid", SessionManager.getCurrentJid());
        params.put("target_jid", jid);
        EventLogger.sendEvent("event_home_page_card_click", params);
        // The adapter's context is cast to Activity, so the adapter must hold an Activity context
        // or this throws ClassCastException.
        Activity activity = (Activity) holder.context;
        Intent intent = new Intent(activity, UserDetailActivity.class);
        intent.putExtra("jid", anchorItem.jid);
        intent.putExtra("source", "match_card");
        intent.putExtra("root", "discovery");
        intent.putExtra("fromCard", true);
        // Request code 1 is how the launching activity tells this detail screen's result apart in
        // onActivityResult.
        activity.startActivityForResult(intent, 1);
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
    }
}
