/*
 * Binds the camera screen's layout to a CameraActivity and a video-mode flag, and routes three
 * button clicks to it. Setters mark bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings takes a snapshot of the mask, clears it, then runs only the steps whose
 * bits are set: the tips text and the three click listeners. Clicks arrive through onClick with a
 * source id of 1, 2 or 3 and act on whatever activity is set when the click happens. Those actions
 * open the sticker panel, switch to the next camera, or finish the activity.
 */
package app.binding;

import android.app.Activity;
import android.hardware.Camera;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.OnClickListener;
import capture.CameraController;
import com.lorvavan.chat.module.camera.CameraActivity;
import com.lorvavan.chat.module.camera.CameraState;
import com.lorvavan.chat.module.camera.CaptureButton;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

import multitype.MultiTypeAdapter;

public final class CameraBinding extends CameraBaseBinding implements OnClickListener.ClickHandler {

    /**
     * View ids mapped to their slots in the array that mapBindings fills. Slots 0 to 4 are absent
     * from this map; the constructor reads them by index and clears their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_view, 5);
        sViewsWithIds.put(R.id.captureButton, 6);
        sViewsWithIds.put(R.id.layer, 7);
        sViewsWithIds.put(R.id.hint_view, 8);
        sViewsWithIds.put(R.id.beauty_panel, 9);
        sViewsWithIds.put(R.id.controls_view, 10);
        sViewsWithIds.put(R.id.options_view, 11);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4. Bit
     * 0x1 marks a new activity, 0x2 a new video mode and 0x4 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public final ImageView thumbnail;
    public final OnClickListener closeListener;
    public final OnClickListener stickerListener;
    public final OnClickListener switchCameraListener;

    /**
     * The array has 12 slots, matching indexes 0 to 11 read by the private constructor.
     */
    public CameraBinding(View view, androidx.databinding.DataBindingComponent __internalComponent) {
        this(__internalComponent, view, ViewDataBinding.mapBindings(__internalComponent, view, 12, null, sViewsWithIds));
    }

    private CameraBinding(androidx.databinding.DataBindingComponent __internalComponent, View view, Object[] bindings) {
        super(__internalComponent, view, (ImageView)bindings[2], (SurfaceView)bindings[5], (CaptureButton)bindings[6], (ImageView)bindings[1], (FrameLayout)bindings[7]
                , (TextView)bindings[3]
        );
        this.switchCameraButton.setTag(null);
        this.stickerButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.thumbnail = (ImageView) bindings[4];
        this.thumbnail.setTag(null);
        this.tipsText.setTag(null);
        this.hintView = (View) bindings[8];
        this.beautyPanel = (View) bindings[9];
        this.controlsView = (View) bindings[10];
        this.optionsView = (View) bindings[11];
        setRootTag(view);
        // Each listener carries the source id that onClick switches on: 1 opens stickers, 2
        // switches camera, 3 closes. The ids here must stay in step with the cases there.
        switchCameraListener = new OnClickListener(this, 2);
        stickerListener = new OnClickListener(this, 1);
        closeListener = new OnClickListener(this, 3);
        // Sets the full-rebind bit, so the first executeBindings both attaches the listeners and
        // sets the tips text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 or 0x2 bit is dropped. Nothing is
                // lost, because bit 0x4 alone passes both masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from setActivity, even though executeBindings
            // applies nothing for that bit alone.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller knows the variable was not taken. A null value
        // for id 32 fails when it is unboxed into the boolean parameter.
        if (21 == variableId) {
            setActivity((CameraActivity) variable);
        }
        else if (32 == variableId) {
            setVideoMode((Boolean) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final void setActivity(CameraActivity Activity) {
        // No step in executeBindings reads this field. onClick reads it on each click, so a new
        // activity takes effect without the listeners being rebound.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    /** The screen's click handler takes the clicks on the root, which close the beauty panel. */
    @Override
    public final void setClickHandler(View.OnClickListener clickHandler) {
        getRoot().setOnClickListener(clickHandler);
    }

    @Override
    public final void setVideoMode(boolean VideoMode) {
        this.videoMode = VideoMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Stays null unless bit 0x2 or 0x4 is set, and it reaches setText only in that same case.
        String videoModeThumbAgeRangeJavaLangStringMViewR3Id = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared under the lock. A setter that runs during binding
            // therefore sets a fresh bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        boolean videoMode = this.videoMode;
        // Mask 0x6 covers video mode and full rebind. Example: after setVideoMode(true) the flags
        // are 0x2. Then 0x2 & 0x6 is nonzero, so camera_tips_video is chosen, while 0x2 & 0x4 is
        // zero and the listeners are left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            if (videoMode) {
                videoModeThumbAgeRangeJavaLangStringMViewR3Id = tipsText.getResources().getString(R.string.camera_tips_video);
            } else {
                videoModeThumbAgeRangeJavaLangStringMViewR3Id = tipsText.getResources().getString(R.string.camera_tips_image);
            }
            if((dirtyFlags & 0x6L) != 0) {
                if (videoMode) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // Listeners are attached only on a full rebind. They read the activity at click time, so a
        // property change alone never needs to attach them again.
        if ((dirtyFlags & 0x4L) != 0) {
            switchCameraButton.setOnClickListener(switchCameraListener);
            stickerButton.setOnClickListener(stickerListener);
            thumbnail.setOnClickListener(closeListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(tipsText, videoModeThumbAgeRangeJavaLangStringMViewR3Id);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId) {
        switch(sourceId) {
            case 1: {
                CameraActivity Activity = activity;
                boolean WActivityNull = (Activity) != (null);
                if (WActivityNull) {
                    // While the beauty panel is shown, this click does nothing.
                    if (!Activity.isBeautyPanelShown()) {
                        // the sticker panel is inflated the first time it is shown
                        if (Activity.filterPanel == null) {
                            // Inflated with no parent and attached to the layer further down, once
                            // its adapter and recycler are set up.
                            Activity.filterPanel = (StickerLayoutBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(Activity), R.layout.sticker_layout, null, false);
                            Activity.stickerAdapter = new MultiTypeAdapter(Activity.stickerList);
                            // The adapter draws Material items with StickerItemBinder and Integer
                            // items with FixImageItemBinder, sized from 56 dp converted to pixels.
                            Activity.stickerAdapter.register(VCProto.Material.class, Activity.new StickerItemBinder());
                            Activity.stickerAdapter.register(Integer.class, Activity.new FixImageItemBinder(DimenUtils.dpToPx(Activity, 56)));
                            Activity.filterPanel.stickerRecycler.addItemDecoration(Activity.new ItemSpaceDecoration());
                            Activity.filterPanel.stickerRecycler.setAdapter(Activity.stickerAdapter);
                            // Taps on the panel's close area go to the activity as its click
                            // listener.
                            Activity.filterPanel.closeArea.setOnClickListener(Activity);
                            Activity.filterPanel.headerView.setVisibility(View.GONE);
                            // A width of -1 is MATCH_PARENT and a height of -2 is WRAP_CONTENT, so
                            // the panel spans the layer's width.
                            Activity.binding.layer.addView(Activity.filterPanel.getRoot(), new ViewGroup.LayoutParams(-1, -2));
                        }
                        // Runs on every opening, after the one-time setup above.
                        Activity.toggleBeautyPanel();
                    }
                }
                break;
            }
            case 2: {
                CameraActivity Activity = activity;
                boolean WActivityNull = (Activity) != (null);
                if (WActivityNull) {
                    CameraController controller = Activity.cameraController;
                    // The current camera is closed before the state moves on, so the close acts on
                    // the camera that is open now.
                    controller.closeCamera();
                    // advance to the next camera and reload its facing and orientation
                    CameraState state = controller.state;
                    // Wraps around the camera count. Example: with 2 cameras and cameraId 1, next
                    // is (1+1)%2 = 0; from 0 it goes to 1.
                    int next = (state.cameraId + 1) % state.cameraCount;
                    int cameraId = 0;
                    if (next < state.cameraCount) {
                        cameraId = next;
                    }
                    state.cameraId = cameraId;
                    // getCameraInfo fills info for the chosen id. Facing and orientation are
                    // copied into the controller's state before the camera is reopened.
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    Camera.getCameraInfo(cameraId, info);
                    state.facing = info.facing;
                    state.orientation = info.orientation;
                    controller.openCamera();
                }
                break;
            }
            case 3: {
                Activity Activity = activity;
                boolean WActivityNull = (Activity) != (null);
                if (WActivityNull) {
                    // A null activity makes this click a no-op, as in the other two cases.
                    Activity.finish();
                }
                break;
            }
        }
    }
}
