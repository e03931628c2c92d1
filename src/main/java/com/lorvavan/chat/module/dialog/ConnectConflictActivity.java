package com.lorvavan.chat.module.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lorvavan.chat.module.login.LoginActivity;
import com.parau.videochat.R;

/**
 * Shown when the chat server closed this session because the account signed in elsewhere: its
 * button goes to the login screen.
 */
public class ConnectConflictActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ConnectConflictActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage(R.string.connection_conflict)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    LoginActivity.start(this, "connection_conflict");
                    finish();
                })
                .show();
    }
}
