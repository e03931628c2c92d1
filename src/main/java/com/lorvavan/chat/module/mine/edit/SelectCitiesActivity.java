/*
 * Multi-choice city picker for one province. init reads the "country" extra as
 * "<province>_<name>", preloads cities passed as a JSON string array into the chosen-city view,
 * and builds a sorted row list from the region table. One-part rows add themselves to the chosen
 * view on tap. Rows holding a trailing prefix open SelectCityActivity, whose result is added in
 * onActivityResult. Confirm returns the chosen cities as a JSON string under "cities".
 */
package com.lorvavan.chat.module.mine.edit;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.LiveMessageHandler;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import region.Logger;

import com.alibaba.fastjson.JSON;

import adapter.BaseHolder;
import adapter.HolderFactory;

import com.alibaba.fastjson.parser.JSONLexer;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONScanner;
import com.alibaba.fastjson.parser.ParserConfig;

/*
 * Multiple choices
 */
public class SelectCitiesActivity extends VideoChatActivity<LiveMessageHandler> {

    public static final int REQUEST_CODE = 0;

    /**
     * Full sorted row list from init; filterCities always starts from it, so clearing the search
     * restores every row.
     */
    public ArrayList cities;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_cities;
    }

    /**
     * Empty or null text shows the whole list. Rows holding "_" are matched after their first
     * three characters, others from the start, both case-insensitively; e.g. "AB_Name_" is matched
     * as "name_", so "na" keeps it.
     */
    public final void filterCities(String text) {
        if (TextUtils.isEmpty(text)) {
            binding.cityList.setData(cities);
        } else {
            ArrayList<Object> result = new ArrayList<>();
            for (Object obj : cities) {
                String city = (String) obj;
                String cityInLanguage;
                if (city.contains("_")) {
                    cityInLanguage = city.toLowerCase().substring(3);
                    if (cityInLanguage.startsWith(text.toLowerCase())) {
                        result.add(city);
                    }
                } else {
                    cityInLanguage = city;
                    if (cityInLanguage.toLowerCase().startsWith(text.toLowerCase())) {
                        result.add(city);
                    }
                }
            }
            binding.cityList.setData(result);
        }
    }

    @Override
    public final void init() {
        //省的代码
        String provinceCode = getIntent().getStringExtra("country");
        String cityStr = getIntent().getStringExtra("cities");
        // With fewer than two "_" parts init stops here, leaving no rows, search or confirm
        // handler.
        String[] countryArray = provinceCode.split("_");
        if (countryArray.length < 2) {
            return;
        }
        // decode the previously chosen cities
        List<String> cityCodes;
        // A missing extra leaves cityCodes null, so nothing is preloaded.
        if (cityStr == null) {
            cityCodes = null;
        } else {
            ParserConfig config = ParserConfig.global;
            JSONScanner scanner = new JSONScanner(cityStr, JSON.DEFAULT_PARSER_FEATURE);
            DefaultJSONParser parser = new DefaultJSONParser(cityStr, scanner, config);
            JSONLexer lexer = parser.lexer;
            // token 8: no list to decode
            if (lexer.token() == 8) {
                lexer.nextToken();
                cityCodes = null;
            } else {
                cityCodes = new ArrayList<>();
                // Decodes each array element as a String into cityCodes, then resolves pending
                // references before the parser is closed.
                parser.parseArray(String.class, cityCodes, null);
                parser.handleResovleTask(cityCodes);
            }
            parser.close();
        }
        if (cityCodes != null) {
            for (String cityCode : cityCodes) {
                binding.cityView.addCity(cityCode);
            }
        }
        String province = countryArray[0];
        String cityOrProvinceName = countryArray[1];
        // Enabled from the start, so an unchanged selection can also be returned.
        binding.toolbar.setConfirmEnabled(true);
        binding.toolbar.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Serialised as a JSON array, the same form init decodes from the "cities" extra.
                String cities = JSON.toJSONString(binding.cityView.getCities());
                Intent data = new Intent();
                data.putExtra("cities", cities);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        binding.titleText.setText(cityOrProvinceName + ":");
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
                filterCities(s.toString().trim());
            }
        });

        // One row type: every item gets a ProvinceRowHolder.
        binding.cityList.init(new HolderFactory() {
            @Override
            public boolean matches(Object item) {
                return true;
            }

            @Override
            public BaseHolder createHolder(ViewGroup viewGroup) {
                return new ProvinceRowHolder(viewGroup);
            }
        });
        // collect the cities of the province
        ArrayList<String> resultCities = new ArrayList<>();
        // Walks the region table in order. An entry starting with "<province>_" that has exactly
        // two "_" parts adds its text after "|". If a later entry starts with "<province>_<last
        // added>_", the last row becomes that prefix, e.g. "AB_Name_", which still splits into two
        // parts and so gets an arrow and opens the sub-list.
        for (String item : (List<String>) Logger.regions) {
            if (resultCities.size() > 0) {
                String subStr = province + "_" + resultCities.get(resultCities.size() - 1) + "_";
                if (item.startsWith(subStr)) {
                    resultCities.set(resultCities.size() - 1, subStr);
                }
            }
            if (item.startsWith(province + "_") && item.split("_").length == 2) {
                resultCities.add(item.split("\\|")[1]);
            }
        }
        // Sorted before the first display; filtering keeps this order.
        Collections.sort(resultCities);
        cities = resultCities;
        filterCities(null);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Adds the city from the single-choice list; the request code is not checked, and a
        // cancelled pick adds nothing.
        if (resultCode == RESULT_OK) {
            String city = data.getStringExtra("city");
            binding.cityView.addCity(city);
        }
    }

    public final class ProvinceRowHolder extends BaseHolder {

        // outer activity, read by the row click listener
        final SelectCitiesActivity activity = SelectCitiesActivity.this;

        public ProvinceRowHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public final void bindItem(int position, Object item) {
            String provinceOrCity = (String) item;
            String[] provinceOrCityArray = provinceOrCity.split("_");
            // The split parts decide on tap whether the row adds a city or opens the sub-list, and
            // the whole string serves as that list's prefix.
            itemView.setOnClickListener(new CityRowClickListener(this, provinceOrCityArray, provinceOrCity));
            TextView nameTv = itemView.findViewById(R.id.tv_country);
            // One part: a plain row with its name and no arrow; otherwise the second part is shown
            // with a 20dp arrow on the right.
            if (provinceOrCityArray.length == 1) {
                nameTv.setText(provinceOrCityArray[0]);
                nameTv.setCompoundDrawables(null, null, null, null);
            } else {
                nameTv.setText(provinceOrCityArray[1]);
                Drawable arrow = getResources().getDrawable(2131230917);
                int arrowSize = DimenUtils.dpToPx(20.0F);
                arrow.setBounds(0, 0, arrowSize, arrowSize);
                nameTv.setCompoundDrawables(null, null, arrow, null);
            }
        }
    }
}
