package com.lorvavan.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;
import farside.ChatServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import prefs.AppPreferences;

/**
 * The app's start (not a test: surefire's default patterns don't match its name). It starts the
 * backend and chat stand-ins on this machine, points the app's server-config setting at the
 * backend (which names the chat server in that config), starts the launcher of the manifest in the
 * application Robolectric booted from it, and lets the screens run their own flow: each activity a
 * screen starts is started in turn. It then prints the screen reached and its visible texts.
 *
 *     mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** How long the flow may run, and how long a screen that is not the launcher must stay quiet. */
    static final long LIMIT_MILLIS = 120_000;
    static final long QUIET_MILLIS = 3_000;

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start();
        ChatServer chat = new ChatServer(BackendServer.DOMAIN, 0);
        try {
            backend.useChatServer(chat);
            AppPreferences.getInstance().putString("api_config_url", backend.configUrl());
            // frames come with the clock: the app's looping animations must not keep an idle running
            ShadowChoreographer.setPaused(true);

            Application app = ApplicationProvider.getApplicationContext();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launch == null) {
                throw new IllegalStateException("the manifest names no launcher activity");
            }
            Class<? extends Activity> launcher = activityClass(launch);
            ActivityController<? extends Activity> current = Robolectric.buildActivity(launcher, launch).setup();

            long start = System.currentTimeMillis();
            long lastStart = start;
            while (System.currentTimeMillis() - start < LIMIT_MILLIS) {
                // the screens' own flow: answers from background threads and timers on the main looper
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    current = Robolectric.buildActivity(activityClass(next), next).setup();
                    lastStart = System.currentTimeMillis();
                    continue;
                }
                Activity shown = current.get();
                boolean settled = !shown.isFinishing() && shown.getClass() != launcher;
                if (settled && System.currentTimeMillis() - lastStart > QUIET_MILLIS) {
                    break;
                }
                Thread.sleep(50);
            }

            Activity reached = current.get();
            System.out.println("Screen reached: " + reached.getClass().getName());
            printTexts(reached.getWindow().getDecorView());
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.getWindow() != null) {
                    System.out.println("Dialog:");
                    printTexts(dialog.getWindow().getDecorView());
                }
            }
        } finally {
            chat.close();
            backend.stop();
        }
    }

    static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /** Each shown text of the view tree, in layout order. */
    static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
