/*
 * Holds one process-wide BlockDialog and shows or drops it according to
 * SessionManager.isBlocked(). show reuses the cached dialog or builds one. dismiss disposes its
 * countdown, closes the window and clears the cache, so the next show rebuilds it with current
 * block data.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.session.SessionManager;

import java.util.ArrayList;

public final class BlockDialogManager {
    public BlockDialog dialog;
    public static BlockDialogManager instance;
    public final ArrayList listeners = new ArrayList();

    public static BlockDialogManager getInstance() {
        // Lazy singleton: the second null check inside the class lock keeps two racing threads
        // from both creating an instance.
        if (instance == null) {
            synchronized (BlockDialogManager.class) {
                if (instance == null) {
                    instance = new BlockDialogManager();
                }
            }
        }
        return instance;
    }

    public final void show(Context context) {
        // When the account is not blocked, calling show closes any block dialog still up.
        if (SessionManager.isBlocked()) {
            if (dialog == null) {
                dialog = new BlockDialog(context);
            }
            BlockDialog dl = dialog;
            Dialog blockDialog = dl.dialog;
            if (blockDialog != null) {
                // Any exception from showing or resizing is swallowed, and the cached dialog is
                // dropped so the next show builds a fresh one.
                try {
                    blockDialog.setCancelable(false);
                    blockDialog.show();
                    dl.applyFullScreen();
                } catch (Exception e) {
                    // ignore crash
                    dismiss();
                }
            }
        } else {
            dismiss();
        }
    }

    public final void dismiss() {
        final BlockDialog dl = this.dialog;
        if (dl != null) {
            io.reactivex.observers.DisposableObserver countdownSubscription = dl.countdownSubscription;
            if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
                dl.countdownSubscription.dispose();
            }

            AlertDialog alertDialog = dl.dialog;
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            this.dialog = null;
        }
    }

    /**
     * listeners is a raw ArrayList, and remove matches by equals and does nothing when the
     * listener is absent.
     */
    public final void removeListener(ManagerListener listener) {
        listeners.remove(listener);
    }

    public interface ManagerListener {
        void onClosed();
    }

}
