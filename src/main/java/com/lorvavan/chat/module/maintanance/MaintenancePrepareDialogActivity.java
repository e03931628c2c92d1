/*
 * Shows a PrepareDialogFragment with the title and description from its intent extras, in a
 * standalone activity launched from the application context. startPrepareDialog is skipped while
 * MaintenanceState.prepareShowing is true. onDestroy resets that flag under the state's lock, and
 * nothing in this class sets it to true. The prepare flag is separate from the maintenance flag,
 * so one dialog does not block the other.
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

import maintenance.MaintenanceState;
import maintenance.PrepareDialogFragment;

public class MaintenancePrepareDialogActivity extends AppCompatActivity {

    @Override
    public final void attachBaseContext(Context newBase) {
        // From API 24 the base context is localized with appLocale, or with currentLocale when
        // appLocale is null; below that the base context is passed through unchanged.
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
        setContentView(R.layout.activity_maintanance_prepare_dialog);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String desc = intent.getStringExtra("desc");
        PrepareDialogFragment prepareDialogFragment = new PrepareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        prepareDialogFragment.setArguments(bundle);
        // An exception from show is caught and ignored; the activity then remains open without its
        // dialog.
        try{
            prepareDialogFragment.show(getSupportFragmentManager(), PrepareDialogFragment.class.getName());
        }catch (Exception e){
        }
    }

    public static void startPrepareDialog(String title, String desc) {
        // A repeat request while prepareShowing is set returns at once and its text is discarded.
        if (MaintenanceState.getInstance().prepareShowing.get()) {
            return;
        }
        Intent dialogIntent = new Intent(App.instance, MaintenancePrepareDialogActivity.class);
        // The caller is App.instance, which is not an activity, so the launch needs
        // FLAG_ACTIVITY_NEW_TASK.
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dialogIntent.putExtra("title", title);
        dialogIntent.putExtra("desc", desc);
        App.instance.startActivity(dialogIntent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MaintenanceState state = MaintenanceState.getInstance();
        // Resetting prepareShowing under the state object's monitor lets the next
        // startPrepareDialog call through.
        synchronized (state) {
            state.prepareShowing.set(false);
        }
    }
}
