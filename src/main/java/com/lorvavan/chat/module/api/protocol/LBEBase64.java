package com.lorvavan.chat.module.api.protocol;

import android.util.Base64;

/**
 * Base64 of the config blobs: the text form of an encrypted BackUp.RemoteConfig.
 */
public final class LBEBase64 {
    private LBEBase64() {
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
