package com.lorvavan.chat.module.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.chat.content.AbsMessageFragment;
import com.parau.videochat.R;

import app.binding.ActivityMessageChatBinding;

/**
 * The chat screen with one peer (extra "TARGET_JID"; "SOURCE" and "root" say where it was opened
 * from): it hosts the chat fragment that {@link AbsMessageFragment#createChatFragment} picks for
 * that peer, which reads the extras itself.
 */
public class MessageChatActivity extends VideoChatActivity<ActivityMessageChatBinding> {

    public static final int DEFAULT_FLAG = 0;

    public static void start(Context context, String targetJid, String source, String root) {
        context.startActivity(new Intent(context, MessageChatActivity.class)
                .putExtra("TARGET_JID", targetJid)
                .putExtra("SOURCE", source)
                .putExtra("root", root)
                .addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void startChat(Context context, String targetJid, String source) {
        start(context, targetJid, source, null);
    }

    public static void startChatFromMatchSuccess(Context context, String targetJid, String root) {
        start(context, targetJid, "MatchSuccessView", root);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_chat;
    }

    @Override
    public void initViews() {
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.chat_content, AbsMessageFragment.createChatFragment(getIntent().getStringExtra("TARGET_JID")))
                    .commit();
        }
    }
}
