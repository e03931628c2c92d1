/*
 * Shows a country picker list and returns the chosen entry to the caller. start() launches it for
 * a result with the current country language. init builds the list from CountryRegions with a
 * click handler that puts the name, code and language into the result extras, and scrolls the list
 * to the entry whose language matched.
 */
package com.lorvavan.chat.module.login.accountkit;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.PhoneBindingCountrysLayoutBinding;
import app.phone.binding.CountryAdapter;
import app.phone.binding.CountryRegions;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import java.util.ArrayList;

public class SelectCountryActivity extends VideoChatActivity<PhoneBindingCountrysLayoutBinding> {
    /**
     * Value 0x11 (17); the launching activity receives the result under this code.
     */
    private static final int REQUEST_CODE = 0x11;

    public static void start(FragmentActivity fa, String countryLang) {
        Intent intent = new Intent(fa, SelectCountryActivity.class);
        intent.putExtra("CountryLang", countryLang);
        fa.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.phone_binding_countrys_layout;
    }

    @Override
    public final void init() {
        UIHelper.fixStatusBar(binding.toolbar);

        binding.toolbar.setTargetName(getString(R.string.select_country_and_region));
        // May be null when the caller passed none; CountryRegions then decides which entry, if
        // any, is selected.
        String currentCountryLang = getIntent().getStringExtra("CountryLang");
        CountryRegions loader = new CountryRegions(currentCountryLang);
        binding.countryList.setLayoutManager(new LinearLayoutManager(this));
        // The map's values are copied into a new list, and the adapter shows them in that order.
        CountryAdapter adapter = new CountryAdapter(new ArrayList<>(loader.regionsByLang.values()), this, item -> {
            // Returns the picked country to the caller with RESULT_OK and closes the picker.
            CountryRegions.CountryRegion countryRegion = (CountryRegions.CountryRegion) item;
            Intent intent = new Intent();
            intent.putExtra("extra_item_name", countryRegion.countryName);
            intent.putExtra("country_code", countryRegion.countryCode);
            intent.putExtra("countryLang", countryRegion.countryLang);
            setResult(RESULT_OK, intent);
            finish();
        });
        binding.countryList.setAdapter(adapter);

        // Position 0 is the header, which is used when nothing is selected.
        int selectPosition = 0;
        if (loader.selectedRegion != null) {
            // A region missing from the list gives indexOf -1, so the sum is 0 and the list stays
            // at the header; a match at index 3 gives position 4.
            ArrayList arr = new ArrayList<>(loader.regionsByLang.values());
            // This is an adapter position. The adapter puts a header row at position 0, ahead
            // of the data, so the data index is shifted by one.
            selectPosition = arr.indexOf(loader.selectedRegion) + 1;
        }
        binding.countryList.scrollToPosition(selectPosition);
    }

}
