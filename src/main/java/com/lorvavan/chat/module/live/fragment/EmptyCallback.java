package com.lorvavan.chat.module.live.fragment;

import rxutil.FileUtils;

/**
 * No-op action passed last to the report-monitor subscription.
 */
public final class EmptyCallback extends FileUtils {
    public EmptyCallback() {
        super(0);
    }

    @Override
    public final void run() throws Exception {
    }
}
