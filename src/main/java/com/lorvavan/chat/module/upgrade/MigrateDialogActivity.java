package com.lorvavan.chat.module.upgrade;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import java.net.URISyntaxException;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lorvavan.chat.module.upgrade.migrate.MigrateViewModel;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.analytics.EventLogger;

/**
 * Asks the user to move to the app the server names: until that app is installed its button opens
 * the download page; once it is, the account's migration code goes to the clipboard
 * ({@link MigrateViewModel}) and the button opens the app with it. The dialog can't be put off.
 */
public class MigrateDialogActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 0x12;

    /** The first scheme the server gives, an intent URI that opens the app; else its launch intent. */
    public String intentUri;
    public String packageName;
    public MigrateViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packageName = getIntent().getStringExtra("packageName");
        String[] schemes = getIntent().getStringArrayExtra("schemes");
        intentUri = schemes != null && schemes.length > 0 ? schemes[0] : null;
        String downloadUrl = getIntent().getStringExtra("downloadUrl");

        viewModel = new ViewModelProvider(this).get(MigrateViewModel.class);
        viewModel.init(this, packageName);
        if (packageName != null && getPackageManager().getLaunchIntentForPackage(packageName) != null) {
            viewModel.installed.setValue(true);
            viewModel.requestMigrateCode();
        }

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(getIntent().getStringExtra("appName"))
                .setMessage(getIntent().getStringExtra("description"))
                .setCancelable(false)
                .setPositiveButton(R.string.download, null)
                .create();
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
                if (Boolean.TRUE.equals(viewModel.installed.getValue())) {
                    openMigratedApp();
                } else {
                    UIHelper.openUrl(this, downloadUrl);
                }
            });
            viewModel.installed.observe(this, installed ->
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(installed ? R.string.open : R.string.download));
        });
        dialog.show();
    }

    /**
     * Opens the app the user moves to (its scheme, else its launch intent), handing it the
     * migration message the clipboard holds as Base64 text (null when it can't be decoded).
     */
    private void openMigratedApp() {
        EventLogger.logEvent("event_upgrade_force_dialog_remove_click");
        String message = null;
        try {
            Intent activityIntent = null;
            if (!TextUtils.isEmpty(intentUri)) {
                try {
                    activityIntent = Intent.parseUri(intentUri, 0);
                } catch (URISyntaxException e) {
                }
            }
            if (activityIntent == null) {
                activityIntent = getPackageManager().getLaunchIntentForPackage(packageName);
            }
            if (activityIntent == null) {
                // The app is no longer installed: the button goes back to the download page.
                viewModel.installed.setValue(false);
                return;
            }
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager.hasPrimaryClip()) {
                try {
                    String clipContent = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
                    message = new String(Base64.decode(clipContent.getBytes("UTF-8"), Base64.DEFAULT));
                } catch (Exception e) {
                }
            }
            activityIntent.putExtra("migrateJson", message);
            // The activity starts only when some activity can handle the intent.
            if (activityIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(activityIntent);
            }
        } catch (Exception e) {
        }
    }
}
