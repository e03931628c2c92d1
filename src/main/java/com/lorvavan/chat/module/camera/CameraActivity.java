/*
 * Runs an in-app camera screen that previews through a beauty and filter engine, takes a photo or
 * records a video, and hands the result back to its caller as an activity result. init reads the
 * request extras, builds the engine over the surface view, and wires the capture button, the
 * material loader and the sticker download listener. A captured bitmap goes through a shared
 * bitmap cache to a crop or preview screen. onActivityResult turns that screen's answer into this
 * activity's result and finishes. Download callbacks are posted to a main-looper handler, which
 * refreshes the matching sticker row using the url-to-position map filled while rows are bound.
 */
package com.lorvavan.chat.module.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import common.AppContextHolder;

import app.binding.CameraBaseBinding;
import app.binding.FixImageItemBinding;
import app.binding.StickerItemBinding;
import app.binding.StickerLayoutBinding;

import multitype.MultiTypeAdapter;

import capture.CameraController;
import engine.BeautyEngine;
import engine.FilterEngine;
import engine.ReleaseTask;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.model.BeautyInfo;
import com.lorvavan.chat.module.live.LiveStreamManager;
import com.lorvavan.chat.module.live.MaterialLoader;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.BeautyView;
import com.lorvavan.chat.ui.widgets.LBEToast;
import com.lorvavan.chat.utility.Colors;
import com.lorvavan.chat.utility.BitmapCache;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.FadeAnimatorListener;
import com.lorvavan.chat.utility.FadeUpdateListener;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import binder.BaseBinderAdapter;
import binder.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.Logger;

import render.FilterRenderer;

import app.chat.util.MaterialManager;
import download.FileDownloadEvent;
import download.FileDownloadListener;
import download.DownloadEvent;

import filter.FilterPanel;

/**
 * Camera Activity
 */
public class CameraActivity extends VideoChatActivity<CameraBaseBinding>
        implements View.OnClickListener, BeautyView.BeautyListener, FilterPanel.Listener, FilterEngine.FilterListener {

    /**
     * Built once when the class loads, so AppContextHolder.context must already be set by then; it
     * is also the default for videoFileFolder.
     */
    public static final String VIDEO_CACHE_DIR = AppContextHolder.context.getFilesDir() + "/VideoCache/";
    /**
     * Static, so every instance shares it. When a video request (code 2) ends without RESULT_OK,
     * onActivityResult deletes the file it names and clears it; otherwise it is returned as
     * camera_video_path.
     */
    public static String currentVideoPath = null;
    public final Logger logger = new Logger(getClass().getSimpleName());
    public AnimatorSet animatorSet;
    public BeautyEngine beautyEngine;
    public CameraController cameraController;
    public StickerLayoutBinding filterPanel;
    /**
     * Compared with getLocalPath of each sticker's url to draw the checked state; cleared by
     * tapping the selected sticker again or by tapping the none item.
     */
    @Nullable
    public String selectedStickerPath = null;  // null if no sticker selected
    /**
     * Raw map from a sticker's download url to the adapter position it last had when bound;
     * created in init, filled in StickerItemBinder.bind, and read by the download listener and the
     * handler to refresh one row.
     */
    public HashMap stickerPositions;
    public final ArrayList<VCProto.Material> stickerList = new ArrayList<>();
    public final ArrayList<BeautyInfo> beautyInfoList = new ArrayList<>();
    public boolean needCrop = false;
    public Uri outputUri = null;
    /**
     * 1 turns off the capture button's long press and 2 turns on video mode; any other value,
     * including the default 0, keeps long press with video mode off.
     */
    public int requestType = 0;
    public String videoFileFolder = VIDEO_CACHE_DIR;
    public MultiTypeAdapter stickerAdapter;

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PREVIEW_VIDEO:
                    // Sent once from init with a 3 second delay to hide the hint; onDestroy
                    // removes it if it is still pending.
                    binding.hintView.setVisibility(View.GONE);
                    break;
                case MSG_DOWNLOAD_FINISH:
                    if (stickerAdapter != null) {
                        // The listener posts this only for urls already in stickerPositions, so
                        // the lookup finds the position stored by the last bind of that url.
                        stickerAdapter.notifyItemChanged((int) stickerPositions.get((String) msg.obj));
                    }
                    break;
                case MSG_DOWNLOAD_FAILURE:
                    LBEToast.makeText(AppContextHolder.context, R.string.download_failed_hint, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.camera_layout;
    }

    @Override
    public void init() {
        // Every extra is optional. Without extras the defaults stay: the cache folder, request
        // type 0, no crop and no output uri.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("videoFileFolder")) {
                videoFileFolder = getIntent().getStringExtra("videoFileFolder");
            }
            requestType = getIntent().getExtras().getInt("requestType", 0);
            needCrop = getIntent().getExtras().getBoolean("extra_need_crop", false);
            if (getIntent().getExtras().containsKey("extra_output_uri")) {
                outputUri = getIntent().getExtras().getParcelable("extra_output_uri");
            }
        }
        if (requestType == 2) {
            // For video requests a recorder is built and given the microphone source, then
            // released in finally whether or not setAudioSource throws; any exception is only
            // printed.
            MediaRecorder mediaRecorder = null;
            try {
                mediaRecorder = new MediaRecorder();
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mediaRecorder != null) {
                    mediaRecorder.release();
                }
            }
        }
        // The camera controller comes from the engine, so the engine must exist before the binding
        // and the capture button are wired.
        beautyEngine = new BeautyEngine(binding.surfaceView);
        cameraController = beautyEngine.camera;

        binding.setClickHandler(this);
        binding.setVideoMode(requestType == 2);
        binding.captureButton.setSupportLongPress(requestType != 1);
        binding.captureButton.setCaptureButtonListener(captureButtonListener);

        handler.sendEmptyMessageDelayed(MSG_PREVIEW_VIDEO, 3 * 1000L);

        // Double-checked locking: the outer test skips the lock once the shared loader exists, and
        // the inner test stops two threads from both creating it.
        if (MaterialLoader.instance == null) {
            synchronized (MaterialLoader.class) {
                if (MaterialLoader.instance == null) {
                    MaterialLoader.instance = new MaterialLoader();
                }
            }
        }
        MaterialLoader.instance.observe(this, new MaterialLoadObserver(this));

        LiveStreamManager.instance.removeLocalView();
        // Must exist before the first sticker row binds or a download callback arrives, since both
        // read it directly.
        stickerPositions = new HashMap();
        MaterialManager.getInstance().addListener(stickerDownloadListener);
    }
    public final CaptureButton.Listener captureButtonListener = new CaptureButton.Listener() {
        @Override
        public void onStartRecord() {
            if (beautyEngine != null) {
                // Reset at each recording start; onActivityResult reports it divided by 1000.
                recordedLength = 0;
                beautyEngine.startRecording();
            }
        }

        @Override
        public void onEndRecord() {
        }

        @Override
        public void onZoom(float percentage) {
        }
    };

    public long recordedLength = 0;
    public boolean isBeautyPanelShown() {
        return binding.beautyPanel.getVisibility() == View.VISIBLE;
    }
    /**
     * Ignores calls while a previous toggle is still animating, so rapid taps cannot stack
     * opposite fades. a holds whether the panel was shown at the start, and every animator and
     * listener uses that snapshot.
     */
    public void toggleBeautyPanel() {
        if (animatorSet != null && animatorSet.isRunning()) {
            return;
        }
        animatorSet = new AnimatorSet();
        final boolean a = isBeautyPanelShown();
        List<Animator> animatorList = new ArrayList<>();
        // The panel and the controls get opposite flags, so one group fades in as the other fades
        // out. The 600 and 60 durations are overridden, because setDuration on the set gives every
        // child 300 ms.
        animatorList.add(Colors.fade(binding.beautyPanel, 600, a));
        animatorList.add(Colors.fade(binding.controlsView, 60, !a));
        animatorList.add(Colors.fade(binding.optionsView, 60, !a));
        animatorList.add(Colors.fade(binding.captureButton, 60, !a));
        View[] views = new View[]{binding.controlsView, binding.optionsView, binding.captureButton};
        // Runs from 1 to 0 when opening the panel (a false) and from 0 to 1 when closing it,
        // driving the three control views.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(!a ? 1.0f : 0.0f, !a ? 0.0f : 1.0f);
        valueAnimator.addUpdateListener(new FadeUpdateListener(views));
        valueAnimator.addListener(new FadeAnimatorListener(!a, views));
        valueAnimator.setDuration(300);
        animatorList.add(valueAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            // When opening, the panel is made visible at the start so its fade-in can be seen.
            // When closing, it is set GONE only at the end, after it has faded out.
            public void onAnimationStart(Animator animator) {
                if (!a) {
                    binding.beautyPanel.setVisibility(View.VISIBLE);
                }
            }

            public void onAnimationEnd(Animator animator) {
                if (a) {
                    binding.beautyPanel.setVisibility(View.GONE);
                }
            }
        });
        animatorSet.playTogether(animatorList);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * Each BeautyInfo value is passed to setBeautyValue with a fixed slot index; a null engine
     * makes this do nothing.
     */
    public void applyBeauty(BeautyInfo beautyInfo) {
        if (beautyEngine == null)
            return;

        beautyEngine.setBeautyValue(beautyInfo.getCheek(), 6);
        beautyEngine.setBeautyValue(beautyInfo.getChin(), 7);
        beautyEngine.setBeautyValue(beautyInfo.getDermabrasion(), 3);
        beautyEngine.setBeautyValue(beautyInfo.getEye(), 5);
        beautyEngine.setBeautyValue(beautyInfo.getRosy(), 1);
        beautyEngine.setBeautyValue(beautyInfo.getWhite(), 4);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed sub-screen leaves this activity open; for a video request (code 2)
        // the recorded file is deleted first.
        if (resultCode != RESULT_OK) {
            if (requestCode == 2) {
                new File(currentVideoPath).delete();
                currentVideoPath = null;
            }
            return;
        }

        if (requestCode == 2) {

            Intent ret = new Intent();
            ret.putExtra("camera_result_type", 2);
            ret.putExtra("camera_video_path", currentVideoPath);
            // Integer division truncates, e.g. 12500 becomes 12.
            ret.putExtra("camera_video_length", recordedLength / 1000);
            setResult(RESULT_OK, ret);
        }

        else if (requestCode == 1) {   // image capture happen
            Intent ret = new Intent();
            ret.putExtra("camera_result_type", 1);
            this.setResult(RESULT_OK, ret);
        } else if (requestCode == 4) {
            // A crop result (code 4) returns RESULT_OK with no data intent; the crop screen was
            // given only outputUri.
            setResult(RESULT_OK);
        }
        // Any RESULT_OK ends this activity, including request codes not handled above.
        this.finish();
    }



    @Override
    public void onBackPressed() {
        // Back closes an open beauty panel instead of leaving the screen.
        if (isBeautyPanelShown()) {
            toggleBeautyPanel();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View v) {
        // A tap on the sticker layout's close area, or on the root view, collapses the beauty
        // panel. Other clicks, and any taps while the panel is hidden, do nothing.
        if (v == filterPanel.closeArea) {
            if (isBeautyPanelShown()) {
                toggleBeautyPanel();
            }
        } else {
            if (isBeautyPanelShown() && v == binding.getRoot()) {
                toggleBeautyPanel();

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(MSG_PREVIEW_VIDEO);
        MaterialManager.getInstance().removeListener(stickerDownloadListener);
        // Teardown order: queue the release task on the render thread, wake that thread in case it
        // waits on renderLock so it can run the task, ask it to quit after its pending work, then
        // release the camera.
        BeautyEngine engine = beautyEngine;
        engine.queueEvent(new ReleaseTask(engine));
        synchronized (engine.renderLock) {
            engine.renderLock.notifyAll();
        }
        engine.renderThread.quitSafely();
        engine.camera.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        beautyEngine.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        beautyEngine.onResume();
    }

    @Override
    public void onFilterSelected(int position) {
        // Positions past the end of beautyInfoList are ignored.
        if (beautyInfoList != null && position < beautyInfoList.size()) {
            BeautyInfo beautyInfo = beautyInfoList.get(position);
            if (beautyInfo != null) {
                FilterEngine filterEngine = beautyEngine;
                String downloadUrl = beautyInfo.getFilterMaterial().downloadUrl;
                FilterRenderer renderer = filterEngine.renderer;
                // An empty url switches the filter off. Otherwise the url becomes the filter path
                // and filterChanged tells the renderer to load it. Beauty values are applied in
                // both cases.
                if (TextUtils.isEmpty(downloadUrl)) {
                    renderer.filterEnabled = false;
                } else {
                    renderer.filterPath = downloadUrl;
                    renderer.filterChanged = true;
                    renderer.filterEnabled = true;
                }
                applyBeauty(beautyInfo);
            }
        }
    }

    @Override
    public void onBitmapCaptured(Bitmap bitmap) {
        // CameraPreviewActivity reads the bitmap back under this same key.
        BitmapCache.getInstance().cache.put("camera_bitmap_cache", bitmap);
        // With needCrop the photo goes to the crop screen (request 4); otherwise it goes to the
        // photo preview (request 1, preview_type 1). onActivityResult handles either answer.
        if (needCrop) {
            Intent intent = new Intent(this, ImageCropActivity.class);
            intent.putExtra("extra_output_uri", outputUri);
            this.startActivityForResult(intent, 4);
        } else {
            Intent intent = new Intent(this, CameraPreviewActivity.class);
            intent.putExtra("preview_type", 1);
            this.startActivityForResult(intent, 1);
        }
    }


    public static String getLocalPath(String downloadUrl) {
        // Only urls starting with "http", which includes https, are mapped to MaterialManager's
        // local path; null, empty or already local values come back unchanged.
        if (!TextUtils.isEmpty(downloadUrl) && downloadUrl.startsWith("http")) {
            MaterialManager.getInstance().toLocalPath(downloadUrl);
            return MaterialManager.getInstance().toLocalPath(downloadUrl);
        }
        return downloadUrl;
    }

    public final class StickerItemBinder extends BaseBinderAdapter<VCProto.Material, StickerItemBinding> {
        @Override
        public int getLayoutId() {
            return R.layout.sticker_item;
        }

        @Override
        public int getItemViewType() {
            return 37;
        }

        /**
         * Recomputes the checked, downloaded and downloading state on every bind. It also records
         * this row's position under its url, so a later download event can refresh just this row.
         */
        @Override
        public void bind(@NonNull BaseViewHolder<StickerItemBinding> holder, VCProto.Material item) {
            int position = holder.getAdapterPosition();
            StickerItemBinding binding = holder.binding;
            binding.setChecked(TextUtils.equals(getLocalPath(item.downloadUrl), selectedStickerPath));
            binding.setLoading(false);
            binding.setShowBadge(false);
            binding.setDownloaded(UIHelper.hasDownloaded(item.downloadUrl));

            stickerPositions.put(item.downloadUrl, Integer.valueOf(position));
            binding.setDownloading(MaterialManager.getInstance().isDownloading(item.downloadUrl));

            super.bind(holder, item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A downloaded sticker toggles selection: tapping the selected one clears it,
                    // and tapping another selects its local path.
                    if (UIHelper.hasDownloaded(item.downloadUrl)) {
                        if (TextUtils.equals(getLocalPath(item.downloadUrl), selectedStickerPath)) { // this is the previous selected sticker; clear it
                            selectedStickerPath = null;
                            filterPanel.stickerRecycler.getAdapter().notifyDataSetChanged();
                        } else { // new sticker selected. update
                            selectedStickerPath = getLocalPath(item.downloadUrl);
                            File folder = new File(selectedStickerPath);
                            if (folder.isDirectory()) {
                                File[] stickerFiles = folder.listFiles();
                                for (File f : stickerFiles) {
                                    if (f.getName().endsWith(".sticker") && !f.getName().endsWith("2.sticker")) {
                                        f.getAbsolutePath();
                                    }
                                }
                            }
                        }
                    } else {
                        // Not downloaded: starts a download unless one is already running. With no
                        // network it returns before the refresh below.
                        if (!MaterialManager.getInstance().isDownloading(item.downloadUrl)) {
                            if (!DimenUtils.isNetworkAvailable(App.instance)) {
                                return;
                            }
                            MaterialManager.getInstance().download(item.downloadUrl);
                        }
                    }

                    // Full refresh, so the old and new checked rows and any row that began
                    // downloading all redraw.
                    stickerAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Rows for fixed image items; tapping the camera_sticker_none image clears the sticker
     * selection. selectable is always true here.
     */
    public final class FixImageItemBinder extends BaseBinderAdapter<Integer, FixImageItemBinding> {

        public final int fixImageType;
        public final boolean selectable;

        public FixImageItemBinder(int v) {
            fixImageType = v;
            selectable = true;
        }

        @Override
        public int getLayoutId() {
            return R.layout.fix_image_item;
        }

        @Override
        public int getItemViewType() {
            return 56;
        }

        @Override
        public void bind(@NonNull BaseViewHolder<FixImageItemBinding> holder, Integer item) {
            holder.binding.setFixImageType(fixImageType);
            FixImageItemBinding binding = holder.binding;
            binding.setSelectable(selectable);
            super.bind(holder, item);

            binding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is a drawable resource id; the Integer is unboxed for the comparison.
                    if (item == R.drawable.camera_sticker_none) {
                        selectedStickerPath = null;
                        filterPanel.stickerRecycler.getAdapter().notifyDataSetChanged();
                    }
                }
            });
        }

    }
    /**
     * Adds 9 dp on both the left and right of every item, so neighbouring items sit 18 dp apart.
     */
    public final class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
        public final int margin;

        public ItemSpaceDecoration() {
            margin = DimenUtils.dp2px(App.instance, 9);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.right = outRect.left = margin;
        }
    }

    /**
     * Posts completions and failures to the main-looper handler, but only for urls this screen has
     * bound; events for other urls are dropped.
     */
    public final FileDownloadListener stickerDownloadListener;

    {
        // Registered in onCreate, once stickerPositions exists; onDestroy removes it.
        stickerDownloadListener = new FileDownloadListener() {
            @Override
            public void onComplete(DownloadEvent downloadEvent) {
                FileDownloadEvent fileDownloadEvent = (FileDownloadEvent) downloadEvent;
                String url = fileDownloadEvent.url;
                if (stickerPositions.containsKey(url)) {
                    handler.sendMessage(handler.obtainMessage(MSG_DOWNLOAD_FINISH, url));
                }
            }

            @Override
            public void onError(final DownloadEvent event, Throwable th) {
                FileDownloadEvent fileDownloadEvent = (FileDownloadEvent) event;
                String url = fileDownloadEvent.url;
                if (stickerPositions.containsKey(url)) {
                    handler.sendMessage(handler.obtainMessage(MSG_DOWNLOAD_FAILURE, url));
                }
            }
        };
    }
    private static final int MSG_PREVIEW_VIDEO = 1;
    private static final int MSG_DOWNLOAD_FINISH = 1050;
    private static final int MSG_DOWNLOAD_FAILURE = 1051;

}
