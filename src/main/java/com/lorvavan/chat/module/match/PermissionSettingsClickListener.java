/*
 * Closes the match screen's permission dialog and opens this app's system settings page, where the
 * user can grant the permission by hand.
 */
package com.lorvavan.chat.module.match;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class PermissionSettingsClickListener implements View.OnClickListener {

    public final MatchFragment fragment;

    public PermissionSettingsClickListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MatchFragment matchFragment = (MatchFragment) this.fragment;
        matchFragment.dismissPermissionDialog();
        Intent intent = new Intent(
                "android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI built from the activity's package name targets this app's own details
        // page. getActivity() must be non-null here or this throws.
        intent.setData(Uri.fromParts("package",
                matchFragment.getActivity().getPackageName(), (String) null));
        // The launch is guarded because a device may have no activity for the settings action. Any
        // failure is only printed.
        try {
            matchFragment.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
