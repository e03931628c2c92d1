/*
 * Single-choice list of the region entries that start with the "province" extra, each shown by its
 * text after "|". Tapping a row returns that text to the caller as "city".
 */
package com.lorvavan.chat.module.mine.edit;

import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.MatchState;

import com.lorvavan.chat.base.VideoChatActivity;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.List;

import region.Logger;

import adapter.BaseHolder;
import adapter.HolderFactory;

/*
 * Single choice
 */
public class SelectCityActivity extends VideoChatActivity<MatchState> {

    public static final int REQUEST_CODE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public final void init() {
        String provinceOrMunicipal = getIntent().getStringExtra("province");
        binding.list.init(new HolderFactory() {
            @Override
            public boolean matches(Object item) {
                return true;
            }

            @Override
            public BaseHolder createHolder(ViewGroup viewGroup) {
                return new CityHolder(viewGroup);
            }
        });
        ArrayList<Object> cities = new ArrayList<>();
        for (String itemStr : (List<String>) Logger.regions) {
            // A plain prefix match, e.g. prefix "AB_Name_" keeps "AB_Name_1|X" and lists it as
            // "X".
            if (itemStr.startsWith(provinceOrMunicipal)) {
                cities.add(itemStr.split("\\|")[1]);
            }
        }
        binding.list.setData(cities);
    }

    public final class CityHolder extends BaseHolder {

        // outer activity, read by the city click listener
        final SelectCityActivity activity = SelectCityActivity.this;

        public CityHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public final void bindItem(int position, Object object) {
            String city = (String) object;
            // Each bind replaces the listener, so a recycled holder returns the city it currently
            // shows.
            itemView.setOnClickListener(new CityPickListener(this, city));
            ((TextView) itemView.findViewById(R.id.tv_country)).setText(city);
        }
    }
}
