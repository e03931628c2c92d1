/*
 * Holds the state of the fill-user-info page and builds the URL that the page loads. The page
 * config, SKU and payment channel come in through public fields, and buildPageUrl joins them with
 * the session's user id, app locale and country into one query string. UserInfoUpdateTask later
 * writes the page's reported result into mandatory and message.
 */
package app.payment.userinfo;

import android.os.Bundle;
import android.text.TextUtils;

import java.net.URLEncoder;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.session.SessionManager;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.LocaleSetter;

public final class FillUserInfoViewModel extends ViewModel {

    public final MutableLiveData<String> resultData = new MutableLiveData<>();

    public Bundle extras;

    public String sku;
    public String channelName;
    public String channelType;

    public VCProto.FillUserInfoPageConfig pageConfig;

    public String message;
    @Nullable
    public final String buildPageUrl() throws Exception {
        if (pageConfig == null) {
            return null;
        }
        String url = pageConfig.url;
        String sku = this.sku;
        String channelName = this.channelName;
        String channelType = this.channelType;
        if (!TextUtils.isEmpty(url)) {
            StringBuilder buildUrl = new StringBuilder();
            buildUrl.append(url);
            buildUrl.append("?plat=android");
            buildUrl.append("&");
            buildUrl.append("jid");
            buildUrl.append("=");
            buildUrl.append(SessionManager.getCurrentJid());
            buildUrl.append("&lang=");
            buildUrl.append(LocaleSetter.getInstance().getAppLocale().getLanguage());
            buildUrl.append("&country=");
            buildUrl.append(DimenUtils.getCountry());
            buildUrl.append("&packageName=");
            buildUrl.append("com.parau.videochat");
            buildUrl.append("&versionCode=");
            buildUrl.append(40);
            buildUrl.append("&sku=");
            buildUrl.append(URLEncoder.encode(String.valueOf(sku), "UTF-8"));
            buildUrl.append("&channelName=");
            buildUrl.append(URLEncoder.encode(String.valueOf(channelName), "UTF-8"));
            buildUrl.append("&channelType=");
            buildUrl.append(URLEncoder.encode(String.valueOf(channelType), "UTF-8"));
            buildUrl.append("&isMandatory=");
            buildUrl.append(pageConfig != null && pageConfig.isMandatory);
            return buildUrl.toString();
        }
        return null;
    }


    public boolean mandatory;
}
