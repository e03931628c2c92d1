package app.webview;

import android.net.Uri;
import android.text.TextUtils;

import com.lorvavan.chat.App;
import com.lorvavan.chat.utility.LocaleSetter;

import app.session.SessionManager;

/**
 * The address of an app page: the page's URL with who is asking (jid), in which language and from
 * which app version.
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String build(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        String jid = SessionManager.getCurrentJid();
        if (!TextUtils.isEmpty(jid)) {
            builder.appendQueryParameter("jid", jid);
        }
        builder.appendQueryParameter("lang", LocaleSetter.getInstance().getAppLocale().getLanguage());
        builder.appendQueryParameter("pkg", App.instance.getPackageName());
        builder.appendQueryParameter("version_code", "40");
        return builder.build().toString();
    }
}
