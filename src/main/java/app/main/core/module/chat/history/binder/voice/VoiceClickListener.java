package app.main.core.module.chat.history.binder.voice;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import java.io.File;

import com.lorvavan.chat.utility.AudioPlayer;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.Message;

import app.chat.message.UserSession;
import app.main.core.module.chat.history.binder.message.model.VoiceMessage;

/**
 * A tap on a voice message plays it through the chat's one player (its file while it is there,
 * else its address), or stops it when it is the one playing. A received one is marked played, in
 * the row and in the stored message.
 */
public class VoiceClickListener implements View.OnClickListener {

    public final VoiceMessage message;
    public final View unreadView;

    public VoiceClickListener(VoiceMessage message, View unreadView) {
        this.message = message;
        this.unreadView = unreadView;
    }

    @Override
    public void onClick(View view) {
        AudioPlayer player = UserSession.getInstance().getAudioPlayer();
        if (TextUtils.isEmpty(message.resourcesPath) && TextUtils.isEmpty(message.audioUrl)) {
            return;
        }
        Uri uri = TextUtils.isEmpty(message.resourcesPath) ? Uri.parse(message.audioUrl)
                : Uri.fromFile(new File(message.resourcesPath));
        if (uri.equals(player.uri)) {
            player.stop();
            return;
        }
        player.play(view.getContext(), uri, false);
        if (unreadView != null && !message.played) {
            message.played = true;
            unreadView.setVisibility(View.GONE);
            Message stored = message.fetchMessage();
            if (stored != null) {
                stored.setIsPlayed_sns(1);
                DaoCore.updateEntity(stored);
            }
        }
    }
}
