/*
 * Handles a tap on a match message: a VIP user goes straight into a chat with the message's
 * target, anyone else goes to the VIP subscription screen. The holder and message are captured at
 * bind time. Any exception raised while starting either screen is logged rather than thrown, so a
 * bad tap cannot crash the list.
 */
package app.chat.items;

import util.Logger;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import binder.BaseViewHolder;
import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.utility.UIHelper;

import app.chat.model.ChatMessage;

import app.session.BalanceManager;

public final class MatchClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final ChatMessage message;

    public MatchClickListener(BaseViewHolder holder, ChatMessage message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        try {
            // VIP status is checked on every tap, so a change between bind and click is honoured.
            if (BalanceManager.getInstance().isVip()) {
                Context context = holder.itemView.getContext();
                String targetJid = message.targetJid;
                Intent chatIntent = new Intent(context, MessageChatActivity.class);
                chatIntent.putExtra("TARGET_JID", targetJid);
                chatIntent.putExtra("SOURCE", "MatchSuccessView");
                chatIntent.putExtra("root", "like_me_official");
                context.startActivity(chatIntent);
            } else {
                NewVipSubActivity.start(holder.itemView.getContext(), "official", UIHelper.getRoot(v.getContext()));
            }
        } catch (Exception e) {
            Logger.w(e);
        }
    }

}
