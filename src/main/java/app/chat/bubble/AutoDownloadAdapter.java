/*
 * Refreshes list items as their downloads progress, finish or fail. A listener registered with
 * MaterialManager turns events for file ids in pendingPositions into main-looper messages: 1049
 * for progress, 1050 for completion and 1051 for an error. handleMessage then notifies the stored
 * position, and an error also shows a toast. onAttach must run before any event or clearDownloads,
 * because it creates the handler.
 */
package app.chat.bubble;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.App;
import com.parau.videochat.R;

import app.notify.ImageLoader;
import app.video.chat.module.util.DownloadListener;
import app.video.chat.module.util.DownloadTask;
import app.video.chat.module.util.DownloadingFileModel;
import app.chat.util.MaterialManager;
import app.video.chat.tools.AttachCallbacks;
import app.video.chat.ui.widget.recycler.multitype.MultiTypeAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AutoDownloadAdapter extends MultiTypeAdapter implements AttachCallbacks, Handler.Callback {
    public Handler handler;
    public RecyclerView recyclerView;
    /**
     * Synchronized map from file id to the adapter position to refresh; only ids present here
     * produce messages, so clearing it silences further updates.
     */
    public Map<String, Integer> pendingPositions = Collections.synchronizedMap(new HashMap<String, Integer>());

    public View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // Removing before adding avoids a second registration when onAttach has already added
            // the same listener.
            MaterialManager.getInstance().removeListener(downloadListener);
            MaterialManager.getInstance().addListener(downloadListener);
        }

        // Losing the window tears down the same state as onDetach: the listener, queued messages
        // and tracked positions. Coming back to the window registers the listener again.
        @Override
        public void onViewDetachedFromWindow(View v) {
            clearDownloads();
        }
    };

    public DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onComplete(DownloadTask task) {
            if (pendingPositions.containsKey(((DownloadingFileModel) task).fileId)) {
                // The message carries the file id as obj, so the position is looked up when the
                // message is handled rather than when the event fired.
                Message message = handler.obtainMessage(1050, ((DownloadingFileModel) task).fileId);
                handler.sendMessage(message);
            }
        }

        @Override
        public void onProgress(DownloadTask task, int progress, int total) {
            if (pendingPositions.containsKey(((DownloadingFileModel) task).fileId)) {
                Message message = handler.obtainMessage(1049, ((DownloadingFileModel) task).fileId);
                handler.sendMessage(message);
            }
        }

        @Override
        public void onError(DownloadTask task, Throwable e) {
            if (pendingPositions.containsKey(((DownloadingFileModel) task).fileId)) {
                Message message = handler.obtainMessage(1051, ((DownloadingFileModel) task).fileId);
                handler.sendMessage(message);
            }
        }
    };

    @Override
    public void onAttach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The handler is bound to the main looper, so notifyItemChanged always runs on the UI
        // thread, whichever thread reports the download.
        handler = new Handler(Looper.getMainLooper(), this);
        MaterialManager.getInstance().addListener(downloadListener);
        recyclerView.addOnAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetach(RecyclerView recyclerView) {
        recyclerView.removeOnAttachStateChangeListener(attachListener);
        this.recyclerView = null;
        clearDownloads();
    }

    public final void onDownloadMessage(Message message) {
        Integer position = pendingPositions.get(message.obj);

        // The position is checked against getItemCount, so a stale entry, for example position 5
        // in a list of 3 items, is skipped instead of being notified out of range.
        if (position != null && position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1049:
            case 1050:
                onDownloadMessage(msg);
                return true;
            case 1051:
                onDownloadMessage(msg);
                // An error refreshes the item the same way as progress does, then shows a short
                // toast using the application instance as context.
                ImageLoader.makeToast(App.instance, R.string.download_failed_hint, Toast.LENGTH_SHORT).show();
                return true;
            default:
                return false;
        }
    }

    public final void clearDownloads() {
        MaterialManager.getInstance().removeListener(downloadListener);
        handler.removeMessages(1049);
        handler.removeMessages(1050);
        handler.removeMessages(1051);
        pendingPositions.clear();
    }
}
