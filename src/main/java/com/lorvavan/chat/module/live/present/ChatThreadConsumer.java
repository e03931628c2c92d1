/*
 * Receives the chat Thread emitted by an RxJava stream and stores it in the presenter's session
 * tag. It then adds the presenter to the UserSession dispatcher's listeners and makes that tag the
 * session's current thread.
 */
package com.lorvavan.chat.module.live.present;


import app.chat.message.UserSession;

import io.reactivex.functions.Consumer;

/**
 * 接收聊天线程，绑定到当前会话并注册presenter
 */
public final class ChatThreadConsumer implements Consumer {

    public final VideoChatPresenter presenter;

    public ChatThreadConsumer(VideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        co.chatsdk.core.dao.Thread thread = (co.chatsdk.core.dao.Thread) obj;

        VideoChatPresenter presenter = this.presenter;

        presenter.sessionTag.thread = thread;
        UserSession.getInstance().getDispatcher().listeners.add(presenter);
        // The tag becomes current only after its thread field is filled, so readers of
        // currentThread see the new thread.
        UserSession.getInstance().currentThread = presenter.sessionTag;
    }
}
