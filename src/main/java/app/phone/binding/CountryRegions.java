/*
 * Builds a lookup of country regions, keyed by language, from the phone binding data in a copy of
 * the session's main info. It can also remember the region whose language equals a given value.
 * Loading runs from the constructor. If there is no main info or no binding data, the map stays
 * empty and selectedRegion stays null.
 */
package app.phone.binding;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.lorvavan.chat.protocol.nano.VCProto;

import app.session.SessionManager;

import java.util.Map;

/**
 * Country regions meta data
 */
public class CountryRegions {

    public class CountryRegion {
        public String countryName, countryCode, countryLang;

        public CountryRegion(String countryName, String countryCode, String countryLang) {
            this.countryName = countryName;
            this.countryCode = countryCode;
            this.countryLang = countryLang;
        }
    }

    /**
     * A later region with the same countryLang replaces the earlier entry.
     */
    public Map<String, CountryRegion> regionsByLang = new ArrayMap<>();

    public CountryRegion selectedRegion;


    public CountryRegions() {
        // With null, selectedRegion is set only for a region whose countryLang is also null.
        this(null);
    }

    public CountryRegions(String selectedCountryLang) {
        loadRegions(selectedCountryLang);
    }

    /**
     * Adds to the existing map without clearing it, so a second call merges and overwrites entries
     * by language.
     */
    public final void loadRegions(String selectedCountryLang) {
        VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfoCopy();
        if (mainInfoResponse == null) return;

        VCProto.PhoneBindingData phoneBindingInfo = mainInfoResponse.phoneBindingInfo;
        if (phoneBindingInfo == null) return;

        for (VCProto.CountryRegion region : phoneBindingInfo.countryRegions) {
            CountryRegion countryRegion = new CountryRegion(region.countryName,
                    region.countryCode, region.countryLang);
            regionsByLang.put(region.countryLang, countryRegion);

            // If several regions share the language, the last one in the list becomes
            // selectedRegion.
            if (TextUtils.equals(selectedCountryLang, region.countryLang)) {
                selectedRegion = countryRegion;
            }
        }
    }

}
