package com.lorvavan.chat.module.activities.pages;

import android.util.Patterns;

/**
 * Tells a web address from other text, e.g. a page title that is only the page's own address.
 */
public class UrlUtils {
    public static boolean isLegalHttpUrl(String text) {
        return text != null && Patterns.WEB_URL.matcher(text).matches();
    }
}
