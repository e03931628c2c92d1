/*
 * Builds the region choices from the session's main info, keyed by country language, and remembers
 * the region whose language matches the one passed in.
 */
package com.lorvavan.chat.module.login.accountkit;

import android.text.TextUtils;

import app.session.SessionManager;

import com.lorvavan.chat.protocol.nano.VCProto;

import params.EventParams;

public final class CountryRegionLoader {

    public final EventParams regionsByLang;
    public CountryRegionLoader.CountryRegion selectedRegion;

    public CountryRegionLoader() {
        regionsByLang = new EventParams<>();
        loadRegions(null);
    }

    public CountryRegionLoader(String currentCountryLang) {
        regionsByLang = new EventParams<>();
        loadRegions(currentCountryLang);
    }

    /**
     * With a null language, only a region whose countryLang is also null matches, because
     * TextUtils.equals treats two nulls as equal.
     */
    public final void loadRegions(String currentCountryLang) {
        VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfoCopy();
        // Without main info or binding data, nothing is added and selectedRegion stays null.
        if (mainInfoResponse != null && mainInfoResponse.phoneBindingInfo != null) {
            VCProto.PhoneBindingData data = mainInfoResponse.phoneBindingInfo;
            for (VCProto.CountryRegion item : data.countryRegions) {
                CountryRegion currentRegion = new CountryRegion(item.countryName, item.countryCode, item.countryLang);
                regionsByLang.put(item.countryLang, currentRegion);
                // If several entries share the language, the last one becomes the selection.
                if (TextUtils.equals(currentCountryLang, item.countryLang)) {
                    selectedRegion = currentRegion;
                }
            }
        }
    }


    public final class CountryRegion {
        public final String countryName;
        public final String countryCode;
        public final String countryLang;

        public CountryRegion(String name, String region, String lang) {
            this.countryName = name;
            this.countryCode = region;
            this.countryLang = lang;
        }
    }
}
