/*
 * Callbacks for resend, tap and long-press actions on a chat message row, with the row's view
 * where given.
 */
package app.chat.action;

import android.view.View;

import app.main.core.module.chat.history.binder.message.CallEvent;

public interface MessageActionListener {
    void onResend(CallEvent message);
    void onClick(CallEvent message, View view);
    void onLongClick(CallEvent message, View view);
}
