/*
 * Refreshes list rows when the files behind them download. A DownloadListener kept in
 * MaterialManager's static listener list gets progress, success and failure callbacks; for URLs
 * present in positionMap it posts a message to a main-looper Handler, and handleMessage looks the
 * URL up again and calls notifyItemChanged on that row, adding a toast on failure. The listener is
 * registered in onAttachedToRecyclerView and again when the RecyclerView attaches to a window;
 * detaching either removes it, drops pending messages and clears the map. Nothing in this class
 * fills positionMap, so its URL-to-position entries must come from outside.
 */
package com.lorvavan.chat.module.live.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import multitype.MultiTypeAdapter;

import com.lorvavan.chat.App;
import com.lorvavan.chat.ui.widgets.LBEToast;
import com.lorvavan.chat.utility.Marker;
import com.parau.videochat.R;

import java.util.HashMap;

import download.DownloadEvent;
import download.FileDownloadEvent;
import download.FileDownloadListener;
import app.chat.util.MaterialManager;

public final class GiftDownloadAdapter extends MultiTypeAdapter implements Marker, Handler.Callback {
    /**
     * Raw map from download URL string to adapter position; handleMessage casts values to Integer,
     * so only Integer positions may be stored.
     */
    public final HashMap positionMap = new HashMap();
    public final AttachStateListener attachListener = new AttachStateListener();
    public final DownloadListener downloadListener = new DownloadListener();
    /**
     * Created in onAttachedToRecyclerView; releaseListeners calls methods on it, so that method
     * must not run before the adapter is attached.
     */
    public Handler uiHandler;
    public RecyclerView recyclerView;

    public final void releaseListeners() {
        MaterialManager instance = MaterialManager.getInstance();
        FileDownloadListener listener = this.downloadListener;
        if (listener != null) {
            // Every add and remove on the shared static list in this file locks
            // MaterialManager.class, so they do not interleave.
            synchronized (MaterialManager.class) {
                MaterialManager.listeners.remove(listener);
            }
        }
        Handler handler = this.uiHandler;
        // Queued refreshes are dropped before the map is cleared, so none of them runs against
        // positions that no longer apply.
        handler.removeMessages(1049);
        handler.removeMessages(1050);
        handler.removeMessages(1051);
        this.positionMap.clear();
    }

    // 1049 progress and 1050 success refresh the item; 1051 failure also shows a toast
    @Override
    public final boolean handleMessage(Message message) {
        int i = message.what;
        HashMap hashMap = this.positionMap;
        switch (i) {
            case 1049:
            case 1050:
                // A URL unmapped by releaseListeners after the message was posted yields no
                // refresh.
                Integer position = (Integer) hashMap.get(message.obj);
                // A missing entry becomes -1, which fails the range check; the upper bound also
                // skips a position beyond the current item count.
                int intValue = position != null ? position : -1;
                if (intValue >= 0 && intValue < getItemCount()) {
                    notifyItemChanged(intValue);
                }
                return true;
            case 1051:
                Integer position2 = (Integer) hashMap.get(message.obj);
                int intValue2 = position2 != null ? position2 : -1;
                if (intValue2 >= 0 && intValue2 < getItemCount()) {
                    notifyItemChanged(intValue2);
                }
                // The toast is shown even when the failed URL no longer maps to a row.
                LBEToast.makeText(App.instance, R.string.download_failed_hint, Toast.LENGTH_SHORT).show();
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView2) {
        this.recyclerView = recyclerView2;
        // A new Handler on each attach, bound to the main looper so notifyItemChanged runs on the
        // UI thread, with this adapter handling its messages.
        this.uiHandler = new Handler(Looper.getMainLooper(), this);
        MaterialManager instance = MaterialManager.getInstance();
        FileDownloadListener listener = this.downloadListener;
        if (listener != null) {
            synchronized (MaterialManager.class) {
                MaterialManager.listeners.add(listener);
            }
        }
        // Lets listener registration follow the RecyclerView's window attach state as well as the
        // adapter's attachment.
        recyclerView2.addOnAttachStateChangeListener(this.attachListener);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView2) {
        recyclerView2.removeOnAttachStateChangeListener(this.attachListener);
        this.recyclerView = null;
        releaseListeners();
    }

    public final class AttachStateListener implements View.OnAttachStateChangeListener {
        @Override
        public final void onViewAttachedToWindow(View view) {
            MaterialManager.getInstance();
            FileDownloadListener listener = GiftDownloadAdapter.this.downloadListener;
            synchronized (MaterialManager.class) {
                // Removing first means the add that already happened in onAttachedToRecyclerView
                // does not leave the listener registered twice.
                MaterialManager.listeners.remove(listener);
                MaterialManager.listeners.add(listener);
            }
        }

        @Override
        public final void onViewDetachedFromWindow(View view) {
            GiftDownloadAdapter giftDownloadAdapter = GiftDownloadAdapter.this;
            // This also clears positionMap, so after the view attaches again no row refreshes
            // until entries are put back.
            giftDownloadAdapter.releaseListeners();
        }
    }

    public final class DownloadListener implements FileDownloadListener {
        @Override
        public final void onDownloadProgress(DownloadEvent downloadEvent, int i, int i2) {
            GiftDownloadAdapter giftDownloadAdapter = GiftDownloadAdapter.this;
            HashMap hashMap = giftDownloadAdapter.positionMap;
            // Assumes every event passed here is a FileDownloadEvent; the URL becomes both the map
            // key and the message object.
            String str = ((FileDownloadEvent) downloadEvent).url;
            // Events for URLs not in the map stop here and never reach the handler.
            if (hashMap.containsKey(str)) {
                Handler handler = giftDownloadAdapter.uiHandler;
                handler.sendMessage(handler.obtainMessage(1049, str));
            }
        }

        @Override
        public final void onDownloadSuccess(DownloadEvent downloadEvent) {
            GiftDownloadAdapter giftDownloadAdapter = GiftDownloadAdapter.this;
            HashMap hashMap = giftDownloadAdapter.positionMap;
            String str = ((FileDownloadEvent) downloadEvent).url;
            if (hashMap.containsKey(str)) {
                Handler handler = giftDownloadAdapter.uiHandler;
                handler.sendMessage(handler.obtainMessage(1050, str));
            }
        }

        @Override
        public final void onDownloadFailed(DownloadEvent downloadEvent, Throwable th) {
            GiftDownloadAdapter giftDownloadAdapter = GiftDownloadAdapter.this;
            HashMap hashMap = giftDownloadAdapter.positionMap;
            String str = ((FileDownloadEvent) downloadEvent).url;
            if (hashMap.containsKey(str)) {
                Handler handler = giftDownloadAdapter.uiHandler;
                handler.sendMessage(handler.obtainMessage(1051, str));
            }
        }
    }
}
