/*
 * Searchable country picker. A "country" extra is shown on the confirm button and stops that
 * country being picked again; with none, the confirm area is hidden. The list holds region entries
 * shaped as two characters plus "|", cached in a static field so later openings reuse it. Typing
 * filters by the name after that prefix, and tapping a row returns it through CountryPickListener.
 */
package com.lorvavan.chat.module.mine.edit;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.ActivitySelectCountryBinding;

import com.lorvavan.chat.base.VideoChatActivity;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.List;

import region.Logger;

import adapter.BaseHolder;
import adapter.HolderFactory;

public class SelectCountryActivity extends VideoChatActivity<ActivitySelectCountryBinding> {

    public static final int REQUEST_CODE = 0;

    public ArrayList countries;
    public String selectedCountry;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_country;
    }

    /**
     * Drops the three-character prefix and matches case-insensitively from the start of the name:
     * "ab|Name" matches "na" but not "am". Empty or null text restores the full list.
     */
    public final void filterCountries(String text) {
        if (TextUtils.isEmpty(text)) {
            binding.countryList.setData(countries);
        } else {
            ArrayList<Object> result = new ArrayList<>();
            for (Object obj : countries) {
                String country = (String) obj;
                String countryInLanguage = country.toLowerCase().substring(3);
                if (countryInLanguage.startsWith(text.toLowerCase())) {
                    result.add(country);
                }
            }
            binding.countryList.setData(result);
        }
    }

    @Override
    public final void init() {

        selectedCountry = getIntent().getStringExtra("country");
        if (TextUtils.isEmpty(selectedCountry)) { // 尚未选择
            binding.confirmLayout.setVisibility(View.GONE);
        } else {
            binding.confirmButton.setText(selectedCountry);
        }

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.searchInput.setDrawable();
                filterCountries(s.toString().trim());
            }
        });

        binding.countryList.init(new HolderFactory() {
            @Override
            public boolean matches(Object item) {
                return true;
            }

            @Override
            public BaseHolder createHolder(ViewGroup viewGroup) {
                return new CountryHolder(viewGroup);
            }
        });

        // Built only while the static cache is null, keeping region order.
        if (Logger.countries == null) {
            Logger.countries = new ArrayList<>();
            for(String language : (List<String>) Logger.regions){
                if (language.charAt(2)=='|'){
                    Logger.countries.add(language);
                }
            }
        }
        // Shares the cached list; filtering makes new lists, so the cache itself is never changed
        // here.
        countries = Logger.countries;
        filterCountries(null);
    }

    public final class CountryHolder extends BaseHolder {

        // outer activity, read by the country click listener
        final SelectCountryActivity activity = SelectCountryActivity.this;

        public CountryHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public final void bindItem(int position, Object item) {
            String country = (String) item;
            // Rows show only the name after "|", while a tap returns the whole entry.
            itemView.setOnClickListener(new CountryPickListener(this, country));
            ((TextView) itemView.findViewById(R.id.tv_country)).setText(country.split("\\|")[1]);
        }
    }
}
