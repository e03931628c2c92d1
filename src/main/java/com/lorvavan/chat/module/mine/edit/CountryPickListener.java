/*
 * Handles a tap on a country row: it returns the tapped entry under "country" with RESULT_OK,
 * unless the entry contains the country the screen was opened with.
 */
package com.lorvavan.chat.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

public final class CountryPickListener implements View.OnClickListener {

    public final SelectCountryActivity.CountryHolder holder;

    public final String country;

    public CountryPickListener(SelectCountryActivity.CountryHolder holder, String country) {
        this.holder = holder;
        this.country = country;
    }

    @Override
    public void onClick(View v) {

        // Example: with "Name" preselected, tapping "ab|Name" contains it, so nothing happens and
        // the screen stays open; with nothing preselected every tap returns.
        if (TextUtils.isEmpty(holder.activity.selectedCountry)
                || !country.contains(holder.activity.selectedCountry)) {
            Intent intent = new Intent();
            intent.putExtra("country", country);
            holder.activity.setResult(Activity.RESULT_OK, intent);
            holder.activity.finish();
        }
    }
}
