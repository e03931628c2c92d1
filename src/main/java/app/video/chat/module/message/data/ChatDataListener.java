package app.video.chat.module.message.data;

import app.main.core.module.chat.history.binder.message.CallEvent;

/** The chat screen's list, as a row's menu changes it. */
public interface ChatDataListener {

    void deleteMessage(CallEvent message);

    void refreshMessage(CallEvent message);
}
