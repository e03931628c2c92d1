/*
 * Holds the process-wide translation flag and the current user id, and applies translation state
 * changes. The single instance is created lazily and reads the flag and jid at creation. It then
 * follows preference changes to the flag and logs an analytics event on each change.
 * updateTranslateStatus tells the dispatcher's listeners and saves the stored message.
 */
package app.chat.message;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.session.SessionManager;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.main.core.module.chat.history.binder.message.model.TranslationState;
import co.chatsdk.core.dao.DaoCore;
import prefs.AppPreferences;

import java.util.Iterator;
import java.util.Map;
import app.analytics.EventLogger;

public final class TranslationSettings implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static volatile TranslationSettings instance;
    public boolean translateEnabled;
    /**
     * Read once at creation, so it keeps the jid of that moment for the life of the instance.
     */
    public final String currentUserId;

    public TranslationSettings() {
        AppPreferences.getInstance().registerOnSharedPreferenceChangeListener(this);
        this.translateEnabled = AppPreferences.getInstance().getBoolean("is_open_translate");
        this.currentUserId = SessionManager.getCurrentJid();
    }

    public static TranslationSettings getInstance() {
        // Double-checked locking on a volatile field creates one instance even if threads race
        // here.
        if (instance == null) {
            synchronized (TranslationSettings.class) {
                if (instance == null) {
                    instance = new TranslationSettings();
                }
            }
        }
        return instance;
    }

    public static void updateTranslateStatus(ChatTranslation textMessage, TranslationState translateStatus) {
        textMessage.translationState = translateStatus;
        Iterator it = UserSession.getInstance().getDispatcher().listeners.iterator();
        while (it.hasNext()) {
            ((Fruit) it.next()).onMessageUpdated(textMessage);
        }
        // A model with no stored message is updated only in memory and at the listeners.
        if (textMessage.fetchMessage() != null) {
            DaoCore.daoSession.getMessageDao().update(textMessage.fetchMessage());
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        if (TextUtils.equals(str, "is_open_translate")) {
            this.translateEnabled = sharedPreferences.getBoolean(str, false);
            // Each change of this key is logged as on or off, after the flag is updated.
            Map<String, Object> logParams = EventLogger.createBaseParams();
            logParams.put("af_status", this.translateEnabled ? "on" : "off");
            EventLogger.sendEvent("event_chatroom_use_translate", logParams);
        }
    }
}
