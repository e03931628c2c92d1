package app.chat.util.service;

import android.util.SparseArray;

import app.chat.util.download.DownloadRunnable;

/** The download tasks a dispatcher runs, by task id. */
public class DownloadThreadPool {

    public final SparseArray<DownloadRunnable> runnablePool = new SparseArray<>();
}
