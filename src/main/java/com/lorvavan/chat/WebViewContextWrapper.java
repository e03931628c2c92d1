package com.lorvavan.chat;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The base context of the ":webview" process, which runs only web pages: it hands every call on to
 * the context it wraps.
 */
final class WebViewContextWrapper extends ContextWrapper {

    WebViewContextWrapper(Context base) {
        super(base);
    }
}
