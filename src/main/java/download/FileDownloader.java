package download;

import android.text.TextUtils;

import com.lorvavan.chat.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the app's assets (gift animations, emoji and sticker packages) into the files folder,
 * one file per address, and unpacks a ".zip" package into a folder beside it. Listeners hear the
 * progress, the success and the failure of every download, on the download thread.
 */
public final class FileDownloader {

    /** Registered listeners; callers add and remove them holding the FileDownloader class lock. */
    public static final List<FileDownloadListener> listeners = new ArrayList<>();

    private static final FileDownloader INSTANCE = new FileDownloader();

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Set<String> downloading = ConcurrentHashMap.newKeySet();

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    /** The local file an address downloads to: <files>/download/<md5 of the address>[.ext]. */
    public String toLocalPath(String url) {
        String name = md5(url);
        String last = lastSegment(url);
        int dot = last.lastIndexOf('.');
        if (dot > 0 && last.length() - dot <= 5) {
            name += last.substring(dot);
        }
        return new File(new File(App.instance.getFilesDir(), "download"), name).getPath();
    }

    /** The folder a package unpacks into (its local path without ".zip"). */
    public String getPackagePath(String packageUrl) {
        if (TextUtils.isEmpty(packageUrl)) {
            return null;
        }
        String path = toLocalPath(packageUrl);
        return path.endsWith(".zip") ? path.substring(0, path.length() - 4) : path + "_files";
    }

    public boolean isDownloading(String url) {
        return downloading.contains(url);
    }

    public boolean isDownloaded(String url) {
        return !TextUtils.isEmpty(url) && new File(toLocalPath(url)).exists();
    }

    /**
     * Downloads the address unless it is being downloaded; one already on disk reports success
     * at once.
     */
    public void download(final String url) {
        if (TextUtils.isEmpty(url) || !downloading.add(url)) {
            return;
        }
        executor.execute(() -> {
            File file = new File(toLocalPath(url));
            try {
                if (!file.exists()) {
                    fetch(url, file);
                }
                if (file.getName().endsWith(".zip")) {
                    unzip(file, new File(getPackagePath(url)));
                }
                downloading.remove(url);
                FileDownloadEvent event = new FileDownloadEvent(DownloadEvent.SUCCESS, url, file.getPath());
                for (FileDownloadListener listener : snapshot()) {
                    listener.onDownloadSuccess(event);
                    listener.onEvent(event);
                }
            } catch (IOException e) {
                downloading.remove(url);
                file.delete();
                FileDownloadEvent event = new FileDownloadEvent(DownloadEvent.FAILURE, url, file.getPath());
                for (FileDownloadListener listener : snapshot()) {
                    listener.onDownloadFailed(event, e);
                    listener.onEvent(event);
                }
            }
        });
    }

    private void fetch(String url, File file) throws IOException {
        File part = new File(file.getPath() + ".part");
        file.getParentFile().mkdirs();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            int total = (int) body.contentLength();
            int done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    FileDownloadEvent event = new FileDownloadEvent(DownloadEvent.PROGRESS, url, file.getPath());
                    for (FileDownloadListener listener : snapshot()) {
                        listener.onDownloadProgress(event, done, total);
                        listener.onEvent(event);
                    }
                }
            }
        }
        if (!part.renameTo(file)) {
            throw new IOException("cannot write " + file);
        }
    }

    private static void unzip(File zip, File dir) throws IOException {
        dir.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File target = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    private static List<FileDownloadListener> snapshot() {
        synchronized (FileDownloader.class) {
            return new ArrayList<>(listeners);
        }
    }

    private static String lastSegment(String url) {
        String path = android.net.Uri.parse(url).getLastPathSegment();
        return path == null ? "" : path;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(text.hashCode());
        }
    }
}
