package com.video.chat.util.browser;

import android.app.Activity;
import android.net.Uri;

/**
 * Opens a page itself when no browser on the device can show it as a custom tab.
 */
public interface CustomTabsCallback {
    void onTabOpened(Activity activity, Uri uri);
}
