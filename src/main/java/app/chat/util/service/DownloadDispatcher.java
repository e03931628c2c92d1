package app.chat.util.service;

import com.lorvavan.chat.module.download.model.DownloadingFileModel;

import app.chat.util.DownloadCallback;

/** Runs download tasks in its pool and knows which files it tracks. */
public class DownloadDispatcher implements DownloadCallback {

    public final DownloadThreadPool threadPool = new DownloadThreadPool();

    /** True when a task of this pool downloads the model's file. */
    public boolean isTracked(DownloadingFileModel model) {
        return threadPool.runnablePool.get(model.id) != null;
    }
}
