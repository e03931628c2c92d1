// Stand-in for the ThinkingData analytics SDK: no analytics server is reached here (see
// ThinkingAnalyticsSDK).
package cn.thinkingdata.android;

import android.content.Context;

import java.util.TimeZone;

/**
 * Carries the context, app id, server URL and time zone handed to the analytics instance.
 */
public class TDConfig {
    final Context context;
    final String appId;
    final String serverUrl;
    TimeZone timeZone = TimeZone.getDefault();

    private TDConfig(Context context, String appId, String serverUrl) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        return new TDConfig(context, appId, serverUrl);
    }

    public void setDefaultTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }
}
