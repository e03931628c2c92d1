/*
 * Exposes two methods to page JavaScript in the fill-user-info WebView. One forwards analytics
 * events; the other hands the page's result to the activity on its UI thread. destroy drops the
 * callback, after which result calls from the page do nothing.
 */
package app.payment.userinfo;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import app.analytics.EventLogger;
import params.EventParams;
import app.webview.JavascriptBridge;

import com.lorvavan.chat.module.billing.ui.userInfo.FillUserInfoActivity;

import java.util.HashMap;
import java.util.Map;

public final class JsBridge implements JavascriptBridge {

    public UserInfoCallback activity;

    public JsBridge(UserInfoCallback activity) {
        this.activity = activity;
    }

    @Override
    public final void destroy() {
        activity = null;
    }

    @JavascriptInterface
    public void logEvent(String eventName, String param) {
        Map<String, Object> eventMap = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(param)) {
                // Parses key:value pairs separated by semicolons. Any piece that does not split
                // into exactly two parts is skipped, so a:1;b;c:2:3 yields only a=1. Parse errors
                // are swallowed and the event is still tracked.
                String[] params = param.split(";");
                if (params.length > 0) {
                    for (String p : params) {
                        String[] split = p.split(":");
                        if (split.length == 2) {
                            eventMap.put(split[0], split[1]);
                        }
                    }
                }
            }
        }catch (Exception e) {
            //ignore
        }
        EventParams eventParams = EventLogger.createBaseParams();
        eventParams.putAll(eventMap);
        EventLogger.getTracker().track(eventName, eventParams);
    }

    @JavascriptInterface
    public void updateUserInfoResult(boolean result, String message){
        UserInfoCallback callback = this.activity;
        if(callback!=null){
            FillUserInfoActivity activity = (FillUserInfoActivity) callback;
            // JavaScript interface calls do not arrive on the main thread, so the update is posted
            // to the UI thread. The callback must be a FillUserInfoActivity for this cast to
            // succeed.
            activity.runOnUiThread(new UserInfoUpdateTask(activity, result, message));
        }
    }
}
