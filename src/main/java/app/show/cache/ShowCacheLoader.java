/*
 * Supplies the 3x4 show grid, from the file cache when it can and from ShowImageLoader otherwise.
 * It first drops prefs entries whose saved file no longer exists. With at least 12 cached files it
 * may prune stale files, shuffles what is left, decodes 12 of them into three rows of four slots
 * and emits the grid. With fewer files it deletes the cache directory and calls loadShowImages
 * with the same emitter; with no directory it calls loadShowImages directly.
 */
package app.show.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;

import com.lorvavan.chat.module.show.view.FruitSlot;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.compare.FileOrderComparator;
import util.FileUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ShowCacheLoader implements ObservableOnSubscribe<FruitSlot[][]> {
    public ShowCacheLoader(Context context) {
        this.context = context;
    }

    public final Context context;

    @Override
    public void subscribe(ObservableEmitter<FruitSlot[][]> emitter) throws Exception {
        SharedPreferences prefs = ShowImageLoader.prefs;
        Map allEntries = prefs.getAll();
        if (allEntries != null) {
            // Drop entries whose cached file is gone
            for (Map.Entry entry : (Set<Map.Entry>) allEntries.entrySet()) {
                String local = (String) entry.getValue();
                // Values are local file paths, as written by BitmapSaver under a slot's earlier
                // path.
                if (!new File(local).exists()) {
                    prefs.edit().remove((String) entry.getKey()).apply();
                }
            }
        }

        String cacheDirPath = ShowImageLoader.cacheDir;
        File cacheDir = new File(cacheDirPath);
        boolean exists = cacheDir.exists();
        Context context = this.context;
        if (exists) {
            File[] files = cacheDir.listFiles();
            // Twelve files are needed to fill three rows of four; with fewer, the cache is
            // discarded instead of partly used.
            if (files != null && files.length >= 12) {
                Arrays.sort(files, new FileOrderComparator(2));
                int remaining = files.length;
                // Pruning runs only above 60 files and deletes only files whose name prefix is in
                // the future or older than 30 days (2,592,000,000 ms), stopping once 60 remain.
                // Example: 65 files with 10 stale deletes the first 5 stale in sorted order; with
                // only 3 stale, 62 remain.
                if (remaining > 60) {
                    // File names start with their creation time; delete out-of-range ones until 60 remain
                    for (File file : files) {
                        String[] parts = file.getName().split("-");
                        String cacheDateStr = parts.length > 0 ? parts[0] : "0";
                        long cacheDate;
                        try {
                            cacheDate = Long.valueOf(cacheDateStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // An unparsable prefix becomes 0, which counts as older than 30 days,
                            // so such files are deleted.
                            cacheDate = 0L;
                        }
                        if (cacheDate > System.currentTimeMillis()
                                || cacheDate < System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000) {
                            file.delete();
                            if (--remaining == 60) {
                                break;
                            }
                        }
                    }
                }

                // The directory is listed again after deletions; pruning stops at 60, so at least
                // 12 files remain for the grid.
                List list = Arrays.asList(cacheDir.listFiles());
                Collections.shuffle(list);
                FruitSlot[][] buffer = new FruitSlot[3][];
                for (int row = 0; row < 3; row++) {
                    buffer[row] = new FruitSlot[4];
                    for (int column = 0; column < 4; column++) {
                        // row * 4 + column walks the first 12 shuffled files; row 2, column 3
                        // takes index 11.
                        String path = ((File) list.get(row * 4 + column)).getAbsolutePath();
                        buffer[row][column] = new FruitSlot();
                        FruitSlot slot = buffer[row][column];
                        slot.path = path;
                        // decodeFile returns null for a file it cannot decode, leaving the slot
                        // with a path but no bitmap.
                        slot.bitmap = BitmapFactory.decodeFile(path);
                    }
                }

                emitter.onNext(buffer);
            } else {
                FileUtils.delete(FileUtils.fileOf(cacheDirPath));
                ShowImageLoader.loadShowImages(context, emitter);
            }
        } else {
            ShowImageLoader.loadShowImages(context, emitter);
        }
    }
}
