package app.chat.util.download;

import com.lorvavan.chat.module.download.model.DownloadingFileModel;

/** One download task: its file, and whether it is at work. */
public class DownloadRunnable {

    public final DownloadingFileModel model;
    public volatile boolean alive;

    public DownloadRunnable(DownloadingFileModel model) {
        this.model = model;
    }

    public boolean isAlive() {
        return alive;
    }
}
