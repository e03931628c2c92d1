/*
 * Supplies images for the show screen in two ways. loadShowImages builds a 3×4 grid of bitmaps,
 * either from at least twelve PNGs already in the cache directory, shuffled, or by rendering the
 * bundled placeholder drawables through Glide and saving them there. fetchFruits requests anchors
 * from the server and filters them, and then loadAnchorImages fetches each anchor's album or
 * avatar image, decoding a local file instead when showPrefs maps the URL to one that still
 * exists. Both paths share a one-element countdown array across their asynchronous loads and
 * report once it reaches zero, while pendingCallbacks marks which fetchFruits request is still
 * current.
 */
package app.notice;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import app.session.SessionManager;
import app.notify.ImageLoader;
import app.notice.model.AnchorSlot;
import app.image.transform.RoundedCornersTransformation;
import app.image.request.GlideRequestBuilder;
import app.analytics.EventLogger;
import util.FileUtils;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.DimenUtils;
import com.bumptech.glide.request.target.SimpleTarget;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * this util class is to load show images
 */
public class ShowImageManager {
    /**
     * Grid PNGs are saved to this directory and the grid reuse check reads it; the path is built
     * from the app instance's external cache directory when the class loads.
     */
    public static final String cacheDir = App.instance.getExternalCacheDir() + "/showImages";
    // placeholder drawables for the 12 grid slots
    public static final int[] fruitResIds = new int[]{
            R.drawable.show0, R.drawable.show1, R.drawable.show2, R.drawable.show3,
            R.drawable.show4, R.drawable.show5, R.drawable.show6, R.drawable.show7,
            R.drawable.show8, R.drawable.show9, R.drawable.show10, R.drawable.show11
    };
    /**
     * 3-column grids
     */
    public static int itemWidth = (DimenUtils.getScreenWidth() - DimenUtils.dp2px(24.0F)) / 3;
    /**
     * Cells keep a 2:3 width to height ratio; for example, a 1080 px screen with dp2px(24) of 72
     * px gives itemWidth (1080 - 72) / 3 = 336 and imageHeight 3 * 336 / 2 = 504.
     */
    public static int imageHeight = (3 * itemWidth) / 2;
    // from server response
    public static int duration = 15;
    // local storage for showImages api cache
    public static SharedPreferences showPrefs = App.instance.getSharedPreferences("showImages", Context.MODE_PRIVATE);

    /**
     * Each fetchFruits call clears this set before adding its own callback, so the set holds at
     * most the latest one, and response handlers use it to tell a current request from one that
     * was replaced.
     */
    public static HashSet<ApiCallback> pendingCallbacks = new HashSet<>();

    /**
     * load background images for the show grid
     *
     * @param context  for glide
     * @param callback receives 3 rows of 4 images
     */
    public static void loadShowImages(final Context context, final ApiCallback<AnchorSlot[][]> callback) {
        // The grid is emitted either directly from cached files or later by whichever
        // loadGridImages target finishes last.
        ObservableOnSubscribe<AnchorSlot[][]> onSubscribe = new ObservableOnSubscribe<AnchorSlot[][]>() {
            @Override
            public void subscribe(ObservableEmitter<AnchorSlot[][]> emitter) throws Exception {
                // delete not exist file path key-value record in prefs
                Map<String, ?> all = showPrefs.getAll();
                if (all != null) {
                    // Drops prefs entries whose value no longer names an existing file, so the
                    // cache lookups in loadImageWithFallback only see paths still on disk.
                    for (Map.Entry<String, ?> entry : all.entrySet()) {
                        // A value that is not a String throws here, and the error consumer below
                        // turns that into callback.onFail.
                        String filePath = (String) entry.getValue();
                        if (!new File(filePath).exists()) {
                            showPrefs.edit().remove(entry.getKey()).apply();
                        }
                    }
                }

                // get all files in default customPath
                File showDir = new File(cacheDir);
                if (showDir.exists()) {
                    File[] images = showDir.listFiles();
                    // Fewer than twelve files cannot fill the grid, so the directory is wiped and
                    // the placeholders are rendered again; a null listing takes the same path.
                    if (images == null || images.length < 12) {
                        // default directory contains less than 12 pictures, delete
                        FileUtils.deleteFile(FileUtils.getFile(cacheDir));

                        loadGridImages(context, emitter);
                    } else { // default directory contains at least 12 pictures
                        // delete the oldest pictures until 60 remain
                        Arrays.sort(images, ShowImageManager::compareByName);
                        int length = images.length;
                        // Pruning only starts above 60 files and removes only files whose prefix
                        // lies in the future or is more than 30 days old, stopping as soon as 60
                        // remain; if too few files qualify, more than 60 stay.
                        if (length > 60) {
                            for (File pictureFile : images) {
                                String filename = pictureFile.getName();
                                String[] names = filename.split("-");
                                // A name without a numeric prefix fails to parse and leaves
                                // namelong at 0, which counts as older than 30 days, so that file
                                // is deleted.
                                String time = "0";
                                long namelong = 0;
                                if (names.length > 0) {
                                    time = names[0];
                                }
                                try {
                                    namelong = Long.valueOf(time);

                                } catch (Exception ele) {
                                    ele.printStackTrace();
                                }

                                if (namelong > System.currentTimeMillis()
                                        || namelong < System.currentTimeMillis() - 60L * 60 * 24 * 30 * 1000) {
                                    pictureFile.delete();
                                    --length;
                                    if (length == 60) {
                                        break;
                                    }
                                    pictureFile.getName();
                                }
                            }
                        }

                        // update list
                        images = showDir.listFiles();
                        List<File> imageList = Arrays.asList(images);
                        // Arrays.asList is backed by the array, so the shuffle reorders it in
                        // place and each load picks a random twelve files.
                        Collections.shuffle(imageList);

                        // successfully load images
                        AnchorSlot[][] showImages = new AnchorSlot[3][];

                        for (int i = 0; i < 3; i++) {
                            showImages[i] = new AnchorSlot[4];

                            for (int j = 0; j < 4; j++) {
                                // Row-major index: row 1, column 2 reads element 6, so the first
                                // twelve shuffled files fill the grid.
                                File pictureFile = imageList.get(i * 4 + j);
                                String filePath = pictureFile.getAbsolutePath();

                                AnchorSlot showImage = new AnchorSlot();
                                showImages[i][j] = showImage;
                                showImage.filePath = filePath;
                                // Decoding happens on the thread where FileUtils.subscribe runs
                                // this body, one full-size file at a time.
                                showImage.bitmap = BitmapFactory.decodeFile(filePath);
                            }
                        }

                        ((io.reactivex.ObservableEmitter) emitter).onNext(showImages);
                    }
                } else { // default directory not exist
                    loadGridImages(context, emitter);
                }
            }
        };

        // The grid goes to callback.onSuccess, and any exception thrown in the subscribe body
        // reaches callback.onFail with its message.
        FileUtils.subscribe(Observable.create(onSubscribe), new Consumer<AnchorSlot[][]>() {
            @Override
            public void accept(AnchorSlot[][] showImages) throws Exception {
                callback.onSuccess(showImages);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callback.onFail(throwable.getMessage());
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Orders files by name, which loadShowImages relies on for its oldest-first pruning scan.
     */
    public static int compareByName(File file, File other) {
        return file.getName().compareTo(other.getName());
    }

    public static void loadGridImages(Context context, ObservableEmitter emitter) {
        // All twelve ShowImageTargets share this one-element array, so every decrement is seen by
        // the others, and the target that reaches 0 emits results.
        int[] countdown = new int[]{12};
        AnchorSlot[][] results = new AnchorSlot[3][];

        for (int i = 0; i < 3; i++) {
            results[i] = new AnchorSlot[4];

            for (int j = 0; j < 4; j++) {
                AnchorSlot showImage = new AnchorSlot();
                results[i][j] = showImage;

                // Cell (i, j) takes placeholder i * 4 + j, so the twelve drawables fill the grid
                // in order, for example cell (2, 3) gets show11.
                int resId = fruitResIds[i * 4 + j];
                int cornerRadius = DimenUtils.dp2px(6.0F);
                int width = itemWidth;
                int height = imageHeight;
                ShowImageTarget target = new ShowImageTarget(showImage, countdown, emitter, results);

                ((GlideRequestBuilder) ImageLoader.with(context)
                        .b()
                        .a(Integer.valueOf(resId))
                        .a_8(ImageLoader.defaultOptions())
                        .a(new RoundedCornersTransformation(cornerRadius, width, height), true))
                        .a(target);
            }
        }
    }

    /**
     * fruitId is sent both as the logged count parameter and to requestFruits; request failures,
     * empty results, pipeline errors and replaced requests all report an empty AnchorSlot[3]
     * through onSuccess rather than onFail.
     */
    public static void fetchFruits(Context context, int fruitId, final ApiCallback<AnchorSlot[]> callback, final String source) {
        // cancel the older pending callbacks
        pendingCallbacks.clear();
        pendingCallbacks.add(callback);

        Map<String, Object> params = EventLogger.newParams();
        params.put("count", fruitId);
        params.put("source", source);
        EventLogger.sendEvent("event_show_request", params);

        ApiProvider.requestFruits(null, fruitId, new ApiCallback() {
            @Override
            public void onFail(String data) {
                // Only the logged reason depends on whether this request is still current; either
                // way the caller gets three empty slots.
                if (pendingCallbacks.contains(callback)) {
                    EventLogger.logShowRequestResult(0, "request_fail", source, false, data);
                } else {
                    EventLogger.logShowRequestResult(0, "manual_finish", source, false, "");
                }

                callback.onSuccess(new AnchorSlot[3]);
            }

            @Override
            public void onSuccess(Object response) {
                VCProto.VideoShowResponse showResponse = (VCProto.VideoShowResponse) response;

                // update duration value
                duration = showResponse.duration;

                // pick fruits
                String message = "pickNewFruits " + showResponse;
                final VCProto.MatchAnchorItem[] successAnchors = showResponse.anchorInfo;
                // requestCount is taken before filtering, so the success log reports how many
                // anchors the server sent, not how many were kept.
                final int requestCount = successAnchors.length;

                if (pendingCallbacks.contains(callback)) {
                    Observable<VCProto.MatchAnchorItem[]> observable;
                    // The filtering runs where FileUtils.subscribe schedules it, and each dropped
                    // anchor is logged with the request source.
                    observable = Observable.just(showResponse).map(received -> {
                        // filter blocked anchors
                        VCProto.MatchAnchorItem[] anchors = filterBlocked(received.anchorInfo, source);

                        //总数
                        int total = anchors.length;

                        // filter the anchor's pullUrl and qcVideoUrl are both empty
                        if (!SessionManager.isSightEnabled()) {
                            ArrayList<VCProto.MatchAnchorItem> urlAnchors = new ArrayList<>();
                            for (VCProto.MatchAnchorItem anchor : anchors) {
                                if (TextUtils.isEmpty(anchor.pullUrl) && TextUtils.isEmpty(anchor.qcVideoUrl)) {
                                    EventLogger.logShowDownloadResult(false, "no_url", anchor.jid, source);
                                } else {
                                    urlAnchors.add(anchor);
                                }
                            }

                            // With sight disabled, only anchors that have a pullUrl or a
                            // qcVideoUrl are kept.
                            anchors = urlAnchors.toArray(new VCProto.MatchAnchorItem[urlAnchors.size()]);
                        }

                        return anchors;
                    });
                    FileUtils.subscribe(observable,
                            new Consumer<VCProto.MatchAnchorItem[]>() {
                                @Override
                                public void accept(VCProto.MatchAnchorItem[] anchors) throws Exception {
                                    // A list emptied by filtering takes the same empty-array path
                                    // as a failed request.
                                    boolean hasResponse = anchors.length > 0;
                                    if (hasResponse) {
                                        EventLogger.logShowRequestResult(requestCount, "", source, true, "");

                                        // load the anchor images
                                        loadAnchorImages(context, anchors, callback, source);
                                    } else {
                                        // response list size 0
                                        EventLogger.logShowRequestResult(0, "request_fail", source,
                                                false, "response size 0");

                                        callback.onSuccess(new AnchorSlot[3]);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    // An error while filtering still completes the request with
                                    // empty slots, so the caller is not left waiting.
                                    callback.onSuccess(new AnchorSlot[3]);
                                }
                            });
                } else {
                    // the request was replaced by a newer one
                    EventLogger.logShowRequestResult(0, "manual_finish", source, false, "");

                    callback.onSuccess(new AnchorSlot[3]);
                }
            }
        });
    }

    /**
     * countdown 为 1 时，触发结束回调
     */
    public static void onImageGroupDone(int[] countdown, String requestSource, AnchorSlot[] results, ApiCallback callback) {
        // Each finished anchor decrements the shared count, and only the call that brings it to
        // zero reports; with three anchors, the third completion, success or failure, calls
        // onSuccess with results.
        if (--countdown[0] == 0) {
            callback.onSuccess(results);
            // Checked after onSuccess: downloads are logged as successes only while this callback
            // is still the pending one, otherwise as manual_finish.
            boolean requestSuccess = pendingCallbacks.contains(callback);
            // One download log per slot that ended up with a bitmap; null slots and slots without
            // a bitmap are skipped.
            for (AnchorSlot slot : results) {
                if (slot == null || slot.bitmap == null) {
                    continue;
                }

                EventLogger.logShowDownloadResult(requestSuccess, requestSuccess ? "" : "manual_finish", "", requestSource);
            }
        }
    }

    public static void loadAnchorImages(final Context context,
                                        final VCProto.MatchAnchorItem[] anchors,
                                        final ApiCallback callback,
                                        final String source) {
        // the images loaded to AnchorSlot[]
        int[] countdown = new int[]{anchors.length};
        final AnchorSlot[] results = new AnchorSlot[3];

        for (int i = 0; i < anchors.length; i++) {
            AnchorSlot slot = new AnchorSlot();

            VCProto.MatchAnchorItem anchor = anchors[i];
            slot.item = anchor;

            ArrayList<String> albumPaths = new ArrayList<>();
            String[] albums = anchor.vcard.albums;
            // The first album entry is tried before the avatar, and either may be missing.
            if (albums != null && albums.length > 0 && !TextUtils.isEmpty(albums[0])) {
                albumPaths.add(albums[0]);
            }

            if (!TextUtils.isEmpty(anchor.vcard.avatarUrl)) {
                albumPaths.add(anchor.vcard.avatarUrl);
            }

            // An anchor with no usable URL counts as done at once, and its results entry stays
            // null.
            if (albumPaths.isEmpty()) {
                // no available url, download fail
                EventLogger.logShowDownloadResult(false, "no_picture", anchor.jid, source);
                // This direct check calls onSuccess without the per-slot download logging that
                // onImageGroupDone does.
                if (--countdown[0] == 0) {
                    callback.onSuccess(results);
                }
                continue;
            }

            // filePath first holds the URL being tried, and it also serves as the showPrefs key
            // for a cached local copy.
            slot.filePath = albumPaths.get(0);
            results[i] = slot;

            // albumPaths is passed as a mutable list so a failed load can drop its head and retry
            // with the next URL.
            loadImageWithFallback(context, callback, source, countdown, results, slot, albumPaths);
        }
    }

    public static void loadImageWithFallback(final Context context,
                                             final ApiCallback<AnchorSlot[]> callback,
                                             final String source,
                                             final int[] countdown,
                                             final AnchorSlot[] results,
                                             final AnchorSlot slot,
                                             final List<String> filePaths) {
        // showPrefs maps an image URL to a local file; an empty result or a missing file falls
        // through to a network load.
        String path = showPrefs.getString(slot.filePath, "");
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            // restore the file path of cached
            ObservableOnSubscribe<Object> onSubscribe = new FileDecodeSubscriber(slot, path);

            // Both the success and the decode-error consumer count the slot through
            // onImageGroupDone, so a cached anchor always decrements the shared count once.
            ResultDispatchConsumer doneConsumer = new ResultDispatchConsumer(countdown, source, results, callback);
            DecodeErrorConsumer errorConsumer = new DecodeErrorConsumer(slot, source, countdown, results, callback);
            FileUtils.subscribe(Observable.create(onSubscribe), doneConsumer, errorConsumer);
        } else {
            String fileUrl = slot.filePath;
            int cornerRadius = DimenUtils.dp2px(6.0F);
            int width = itemWidth;
            int height = imageHeight;

            final SimpleTarget target = new SimpleTarget() {
                @Override
                public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                    Bitmap bitmap = (Bitmap) resource;
                    // The downloaded bitmap goes to SlotBitmapSaveTask, with UploadConsumer and
                    // UploadErrorConsumer receiving the same countdown, results and callback as
                    // the rest of the group.
                    FileUtils.subscribe(Observable.create(new SlotBitmapSaveTask(bitmap, slot)),
                            new UploadConsumer(countdown, source, results, callback),
                            new UploadErrorConsumer(source, countdown, results, callback));
                }

                @Override
                public void onLoadFailed(Drawable placeholder) {
                    // With both album and avatar queued, the album is dropped and the avatar is
                    // tried by a recursive call, which checks the cache first; with one URL left,
                    // the anchor is logged no_picture and counted done.
                    if (filePaths.size() > 1) {
                        // if albums[0] is not available, try avatar
                        String albumUrl = slot.filePath;
                        // Removing from the shared list keeps index 0 equal to the URL stored in
                        // slot.filePath for the next attempt.
                        filePaths.remove(0);
                        slot.filePath = filePaths.get(0);
                        loadImageWithFallback(context, callback, source, countdown, results, slot, filePaths);
                    } else {
                        // no available url, download fail
                        EventLogger.logShowDownloadResult(false, "no_picture", slot.filePath, source);

                        if (--countdown[0] == 0) {
                            callback.onSuccess(results);
                        }
                    }
                }
            };
            GlideRequestBuilder request = ImageLoader.with(context).b();
            request.F = fileUrl;
            request.I = true;
            ((GlideRequestBuilder) request
                    .a_8(ImageLoader.defaultOptions())
                    .a(new RoundedCornersTransformation(cornerRadius, width, height), true))
                    .a(target);
        }
    }

    /**
     * Keeps anchors that have a non-empty jid and are not reported blocked by ApiHelper,
     * preserving their order; every dropped anchor, including one with an empty jid, is logged as
     * blocked.
     */
    public static VCProto.MatchAnchorItem[] filterBlocked(VCProto.MatchAnchorItem[] anchors, String source) {
        VCProto.MatchAnchorItem[] filterAnchors;
        ArrayList<VCProto.MatchAnchorItem> filterList = new ArrayList<>();
        for (VCProto.MatchAnchorItem anchor : anchors) {
            if (!TextUtils.isEmpty(anchor.jid) && !ApiHelper.isBlocked(anchor.jid)) {
                // not blocked
                filterList.add(anchor);
                continue;
            }
            EventLogger.logShowDownloadResult(false, "blocked", anchor.jid, source);
        }
        filterAnchors = filterList.toArray(new VCProto.MatchAnchorItem[filterList.size()]);
        return filterAnchors;
    }

    /**
     * Blurs each column vertically by averaging the rows within the radius, keeping alpha.
     */
    public static Bitmap blurBitmap(Bitmap bitmap, int radius, boolean recycle) {
        Bitmap bit = bitmap;
        // A radius below 1 returns the input bitmap itself, even when recycle is false.
        if (radius < 1) {
            return bitmap;
        }

        // With recycle false the blur works on a mutable copy and leaves the input untouched; with
        // true it writes into the given bitmap, which setPixels requires to be mutable.
        if (!recycle) {
            bit = bitmap.copy(bitmap.getConfig(), true);
        }

        int w = bit.getWidth();
        int h = bit.getHeight();
        int hm = h - 1;
        // The radius is capped at half the last row index; for example, h = 101 gives hm = 100 and
        // a maximum radius of 50.
        int maxRadius = hm / 2;
        if (radius > maxRadius) {
            radius = maxRadius;
        }

        int[] pix = new int[w * h];
        bit.getPixels(pix, 0, w, 0, 0, w, h);

        // per column: alpha of each row and running sums of red, green and blue
        int[] alpha = new int[h];
        int[] rSum = new int[h];
        int[] gSum = new int[h];
        int[] bSum = new int[h];

        // Each column is handled on its own: running sums make rSum[y] the red total of rows 0 to
        // y, so any window total is a single subtraction.
        for (int x = 0; x < w; x++) {
            alpha[0] = pix[x] & 0xff000000;
            rSum[0] = pix[x] >> 16 & 0xff;
            gSum[0] = pix[x] >> 8 & 0xff;
            bSum[0] = pix[x] & 0xff;
            for (int y = 1; y < h; y++) {
                int p = pix[y * w + x];
                alpha[y] = p & 0xff000000;
                int prev = y - 1;
                rSum[y] = (p >> 16 & 0xff) + rSum[prev];
                gSum[y] = (p >> 8 & 0xff) + gSum[prev];
                bSum[y] = (p & 0xff) + bSum[prev];
            }

            for (int y = 0; y < h; y++) {
                int top = y - radius;
                int bottom = y + radius;
                if (top < 0) {
                    top = 0;
                }
                if (bottom > hm) {
                    bottom = hm;
                }
                // For y = 10 and radius 2, top is 8 and bottom is 12, so count is 4 and red
                // becomes (rSum[12] - rSum[8]) / 4, the mean of rows 9 to 12.
                int count = bottom - top;
                int red = (rSum[bottom] - rSum[top]) / count << 16;
                int green = (gSum[bottom] - gSum[top]) / count << 8;
                // Alpha comes unchanged from the pixel's own row, and the averaged red, green and
                // blue are packed back into ARGB in place.
                pix[y * w + x] = (bSum[bottom] - bSum[top]) / count | (alpha[y] | red | green);
            }
        }

        // Writes the blurred pixels into the bitmap that is returned, which is the copy when
        // recycle is false.
        bit.setPixels(pix, 0, w, 0, 0, w, h);
        return bit;
    }
}
