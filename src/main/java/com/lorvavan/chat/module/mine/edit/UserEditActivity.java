/*
 * Hosts a UserEditFragment built from this activity's extras, relaying saved state and permission
 * results to whichever fragment is current. When user info is updated, init runs again, so a new
 * fragment with the same extras replaces the current one.
 */
package com.lorvavan.chat.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import profile.UserEditFragment;

import com.lorvavan.chat.module.mine.BaseFragmentActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.PermissionUtils;

public class UserEditActivity extends BaseFragmentActivity {

    public static final int REQUEST_CODE = 0;

    /** Opens the editor for a result: RESULT_OK once a field was saved. */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UserEditActivity.class), REQUEST_CODE);
    }

    @Override
    public final void init() {
        UserEditFragment fragment = new UserEditFragment();
        fragment.setArguments(this.extras);
        showFragment(fragment);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarded after super; skipped when no fragment is shown yet.
        if (this.currentFragment != null) {
            this.currentFragment.onSaveInstanceState(outState);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (this.currentFragment != null) {
            this.currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // Besides the fragment, the outcome also goes to PermissionUtils, with no extra callback.
        PermissionUtils.handleResult(this, PermissionUtils.buildResult(permissions, grantResults), null);
    }

    @Override
    public final void onUserInfoUpdated(VCProto.UserInfo userInfo) {
        init();
    }

}
