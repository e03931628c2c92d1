package com.lorvavan.chat.module.live.present;

import chat.ThreadHelper;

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

        // The order matters. The thread is bound to the session tag first, then the presenter
        // starts receiving dispatcher events, and only then does that tag become the current
        // session.
        ThreadHelper.bindThread(thread, presenter.sessionTag);
        UserSession.getInstance().getDispatcher().listeners.add(presenter);
        UserSession.getInstance().currentSessionTag = presenter.sessionTag;
    }
}
