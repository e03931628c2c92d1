/*
 * On a load error, returns the shared manager to idle: loading goes false and the pending source
 * and jid are dropped, so no waiting request stays stored.
 */
package com.lorvavan.chat.module.live;

/**
 * 加载出错时重置主播列表的加载状态
 */
public final class ErrorResetConsumer extends app.rx.empty.EmptyErrorConsumer {

    public final CloudAnchorDialogManager manager;

    public ErrorResetConsumer(CloudAnchorDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        CloudAnchorDialogManager manager = this.manager;
        manager.loading.set(false);
        manager.pendingJid = null;
        manager.pendingSource = null;
    }

}
