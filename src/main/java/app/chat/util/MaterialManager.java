/*
 * Downloads material files by url into the local paths GiftNameFormatter gives, on one background
 * thread, so fetches run one after another. download claims a url in the in-flight set, and fetch
 * streams the body to a ".part" file. The part file is then either renamed into place or, when the
 * url's last path segment ends in ".zip", unpacked into a folder at that path. Listeners on the
 * shared static list hear progress, success or failure on that same thread.
 */
package app.chat.util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.download.ResponseCodeException;
import app.util.gift.GiftNameFormatter;
import download.FileDownloadEvent;
import download.FileDownloadListener;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's material downloader: gift animations, props, stickers and the emoji and sticker
 * packages of main info's material categories. Each url is fetched once, one at a time, into the
 * file GiftNameFormatter keeps it in; a zip package is unpacked into a folder of that name. The
 * listeners hear progress, the file saved, or the failure, on the downloader's thread.
 */
public final class MaterialManager {
    private static final MaterialManager INSTANCE = new MaterialManager();
    /**
     * This single-thread executor is what puts the downloads in a queue; any other work given to
     * it waits behind them.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Work scheduled here shares the download thread, so it runs between fetches and never
     * alongside one.
     */
    private static final Scheduler SCHEDULER = Schedulers.from(EXECUTOR);

    /** Guarded by MaterialManager.class; the download lists add and remove themselves under it. */
    public static final ArrayList<FileDownloadListener> listeners = new ArrayList<>();

    /**
     * Holds the urls that are queued or being fetched; fetch takes a url out before it tells any
     * listener, whatever the outcome.
     */
    private final HashSet<String> downloading = new HashSet<>();
    private final OkHttpClient client = new OkHttpClient();

    public static MaterialManager getInstance() {
        return INSTANCE;
    }

    /** The thread the downloads (and the material syncs that start them) run on. */
    public static Scheduler getScheduler() {
        return SCHEDULER;
    }

    public File getMaterialDir() {
        return GiftNameFormatter.getDirectory();
    }

    public String toLocalPath(String url) {
        return GiftNameFormatter.getLocalPath(url);
    }

    /** The folder a material package's files are unpacked into. */
    public String getPackagePath(String packageUrl) {
        // A package folder and a plain file follow one path rule, so a zip's folder sits where its
        // file would be.
        return toLocalPath(packageUrl);
    }

    public void addListener(FileDownloadListener listener) {
        // This is the same lock copyListeners takes, so adding a listener never races with a
        // snapshot.
        synchronized (MaterialManager.class) {
            listeners.add(listener);
        }
    }

    public void removeListener(FileDownloadListener listener) {
        synchronized (MaterialManager.class) {
            listeners.remove(listener);
        }
    }

    public boolean isDownloading(String url) {
        synchronized (downloading) {
            return downloading.contains(url);
        }
    }

    public void startDownload(String url) {
        download(url);
    }

    /**
     * preload and startDownload are plain download calls; neither gets another queue or another
     * priority.
     */
    public void preload(String url) {
        download(url);
    }

    /**
     * Fetches url unless it is being fetched; one already kept is reported saved at once, so a
     * caller waiting for it goes on.
     */
    public void download(final String url) {
        // A null or empty url is ignored, and no listener hears of it.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        synchronized (downloading) {
            // add returns false for a url that is already queued, so a second call is dropped and
            // relies on the first fetch's callbacks.
            if (!downloading.add(url)) {
                return;
            }
        }
        EXECUTOR.execute(() -> fetch(url));
    }

    private void fetch(String url) {
        // The event carries the url and the target path to every callback for this fetch.
        File target = new File(toLocalPath(url));
        FileDownloadEvent event = new FileDownloadEvent(url, target.getAbsolutePath());
        // Bytes go to a sibling file first, so .../a.png is written as .../a.png.part, and the
        // target only appears once it is complete.
        File part = new File(target.getPath() + ".part");
        try {
            // A folder left by an unpacked package counts as kept, just as a plain file does.
            if (!target.exists()) {
                target.getParentFile().mkdirs();
                Request request = new Request.Builder().url(url).build();
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        // A status outside 2xx carries its code and both header maps into the
                        // failure callbacks.
                        throw new ResponseCodeException(response.code(), request.headers().toMultimap(),
                                response.headers().toMultimap());
                    }
                    save(event, response.body(), part);
                }
                String name = Uri.parse(url).getLastPathSegment();
                // The check uses the url's path, not the content type; for .../pack.zip?v=1 the
                // last segment is "pack.zip", so the package is unpacked.
                if (name != null && name.endsWith(".zip")) {
                    try {
                        unzip(part, target);
                    } catch (IOException | RuntimeException e) {
                        // The partly unpacked folder is removed, so a later fetch does not find it
                        // and skip a broken package.
                        deleteAll(target);
                        throw e;
                    }
                    // The zip is not kept; only its unpacked folder stays.
                    part.delete();
                } else if (!part.renameTo(target)) {
                    // A failed rename throws, so the catch deletes the part file and reports a
                    // failure.
                    throw new IOException("cannot keep " + target);
                }
            }
            // The url is freed before the callbacks run, so a listener that calls download again
            // for it starts a new fetch instead of being dropped.
            finish(url);
            for (FileDownloadListener listener : copyListeners()) {
                listener.onDownloadSuccess(event);
            }
        } catch (Exception e) {
            part.delete();
            finish(url);
            for (FileDownloadListener listener : copyListeners()) {
                listener.onDownloadFailed(event, e);
            }
        }
    }

    private void save(FileDownloadEvent event, ResponseBody body, File part) throws IOException {
        // contentLength is -1 when the server sends no length, so total is then -1 and listeners
        // get progress with no known end.
        int total = (int) body.contentLength();
        int done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
                done += read;
                for (FileDownloadListener listener : copyListeners()) {
                    // Progress is reported after each write of up to 8192 bytes, so a large file
                    // brings many calls.
                    listener.onDownloadProgress(event, done, total);
                }
            }
        }
    }

    private static void unzip(File zip, File folder) throws IOException {
        byte[] buffer = new byte[8192];
        String base = folder.getCanonicalPath();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File file = new File(folder, entry.getName());
                String path = file.getCanonicalPath();
                // An entry whose resolved path leaves the folder, such as "../x.png", fails the
                // whole package; the separator in the check keeps a sibling folder "pack2" from
                // passing for "pack".
                if (!path.equals(base) && !path.startsWith(base + File.separator)) {
                    throw new IOException("entry outside " + folder + ": " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // A file entry may come without an entry for its folder, so the parent is created
                // here.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    // The stream's read stops at the end of the current entry, so each file gets
                    // only its own bytes.
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        }
    }

    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because a folder that still holds files cannot be deleted;
                // listFiles gives null for a plain file, which is then deleted at once.
                deleteAll(child);
            }
        }
        file.delete();
    }

    private void finish(String url) {
        synchronized (downloading) {
            downloading.remove(url);
        }
    }

    private static List<FileDownloadListener> copyListeners() {
        synchronized (MaterialManager.class) {
            // The snapshot lets callbacks run without the lock, and a listener may remove itself
            // during a callback.
            return new ArrayList<>(listeners);
        }
    }
}
