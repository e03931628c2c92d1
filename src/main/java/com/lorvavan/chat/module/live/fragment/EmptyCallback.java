/*
 * A do-nothing action whose run returns at once; VideoChatBaseFragment passes it as the completion
 * callback for the report-monitor query.
 */
package com.lorvavan.chat.module.live.fragment;

import app.rx.empty.EmptyAction;

public final class EmptyCallback extends EmptyAction {
    public EmptyCallback() {
        super();
    }

    @Override
    public final void run() throws Exception {
    }
}
