/*
 * Callback contract that receives each message model delivered as an event.
 */
package com.lorvavan.chat.module.live.view;

import app.message.MessageModel;

public interface MessageListener {
    void onEvent(MessageModel model);
}
