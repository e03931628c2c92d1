/*
 * Handles a tap on a row of the single-choice city list. It returns the tapped city to the caller
 * under the "city" extra with RESULT_OK, then closes the list screen.
 */
package com.lorvavan.chat.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class CityPickListener implements View.OnClickListener {

    public final SelectCityActivity.CityHolder holder;

    public final String city;

    public CityPickListener(SelectCityActivity.CityHolder holder, String city) {
        this.holder = holder;
        this.city = city;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("city", city);
        holder.activity.setResult(Activity.RESULT_OK, intent);
        holder.activity.finish();
    }
}
