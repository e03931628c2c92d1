/*
 * Handles a tap on a row of the multi-choice city screen. A one-part row is added straight to the
 * chosen-city view. A row with more parts opens the single-choice list for that row's prefix, and
 * the pick comes back through the screen's onActivityResult.
 */
package com.lorvavan.chat.module.mine.edit;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

public final class CityRowClickListener implements View.OnClickListener {

    public final SelectCitiesActivity.ProvinceRowHolder holder;

    /**
     * The row text split on "_"; its length picks the branch in onClick.
     */
    public final String[] parts;

    public final String province;

    public CityRowClickListener(SelectCitiesActivity.ProvinceRowHolder holder, String[] parts, String province) {
        this.holder = holder;
        this.parts = parts;
        this.province = province;
    }

    @Override
    public void onClick(View v) {
        if (parts.length == 1) {
            String lastCity = parts[0];
            int requestCode = SelectCitiesActivity.REQUEST_CODE;
            holder.activity.binding.cityView.addCity(lastCity);
        } else {
            ComponentActivity activity = holder.activity;
            Intent intent = new Intent(activity, SelectCityActivity.class);
            intent.putExtra("province", province);
            activity.startActivityForResult(intent, 0);
        }
    }
}
