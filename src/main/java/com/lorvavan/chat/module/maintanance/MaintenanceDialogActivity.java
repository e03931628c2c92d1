/*
 * Shows a MaintenanceDialogFragment, built from a title and description passed as intent extras,
 * inside its own activity, which can be launched from the application context.
 * startMaintenanceDialog does nothing while MaintenanceState's maintenanceShowing flag is set.
 * onDestroy clears that flag under the state object's lock, and this class never sets it to true.
 */
package com.lorvavan.chat.module.maintanance;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvavan.chat.App;
import com.lorvavan.chat.utility.LocaleSetter;
import com.parau.videochat.R;

import java.util.Locale;

import maintenance.MaintenanceDialogFragment;
import maintenance.MaintenanceState;

public class MaintenanceDialogActivity extends AppCompatActivity {

    @Override
    public final void attachBaseContext(Context newBase) {
        // On API 24 and later the base context is wrapped with the app locale, falling back to
        // currentLocale when no app locale is chosen; older versions keep the base context as
        // given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = LocaleSetter.getInstance().appLocale;
            if (locale == null) {
                locale = LocaleSetter.getInstance().currentLocale;
            }
            super.attachBaseContext(LocaleSetter.createLocalizedContext(newBase, locale));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintanance_dialog);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String desc = intent.getStringExtra("desc");
        MaintenanceDialogFragment maintenanceDialogFragment = new MaintenanceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        maintenanceDialogFragment.setArguments(bundle);
        // Any exception thrown by show is swallowed, which leaves the activity open with no dialog
        // in it.
        try{
            maintenanceDialogFragment.show(getSupportFragmentManager(), MaintenanceDialogFragment.class.getName());
        }catch (Exception e){
        }
    }

    public static void startMaintenanceDialog(String title, String desc) {
        // While maintenanceShowing is true a second request is dropped, so the title and
        // description of that request are lost rather than queued.
        if (MaintenanceState.getInstance().maintenanceShowing.get()) {
            return;
        }
        Intent dialogIntent = new Intent(App.instance, MaintenanceDialogActivity.class);
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dialogIntent.putExtra("title", title);
        dialogIntent.putExtra("desc", desc);
        App.instance.startActivity(dialogIntent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MaintenanceState state = MaintenanceState.getInstance();
        // Clears the flag while holding the shared state's monitor, so a later
        // startMaintenanceDialog call can launch again.
        synchronized (state) {
            state.maintenanceShowing.set(false);
        }
    }
}
