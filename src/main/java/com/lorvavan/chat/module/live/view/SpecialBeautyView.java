/*
 * Lets the user tune six face-beauty filters of the live stream with sliders and keeps the chosen
 * levels in AppPreferences. While a slider is dragged, its progress is divided by 100 and sent to
 * LiveStreamManager under a fixed filter index. When the drag is released, the level is logged and
 * saved. The default action sets all six levels either to resource-defined values or to zero,
 * depending on a stored flag, and pushes them to the stream, the sliders and preferences.
 * updateBeauty restores the saved levels to the stream and sliders without writing them back.
 */
package com.lorvavan.chat.module.live.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import prefs.AppPreferences;
import app.binding.VideoBeautyBinding;
import app.analytics.EventLogger;
import com.lorvavan.chat.module.live.LiveStreamManager;

public class SpecialBeautyView extends AbsWidgetView<VCProto.Material, VideoBeautyBinding> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public SpecialBeautyView(Context context) {
        super(context);
    }

    public SpecialBeautyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialBeautyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_beauty;
    }

    private void defaultBeauty() {
        // When the stored automatic-beauty flag is set, each level comes from an integer resource;
        // otherwise every level is reset to 0.
        boolean isDefault = AppPreferences.getInstance().getBoolean("is_automatic_beauty");

        int beauty_rosy = isDefault ? getResources().getInteger(R.integer.beauty_rosy) : 0;
        int beauty_cheek = isDefault ? getResources().getInteger(R.integer.beauty_cheek) : 0;
        int beauty_chin = isDefault ? getResources().getInteger(R.integer.beauty_chin) : 0;
        int beauty_derma = isDefault ? getResources().getInteger(R.integer.beauty_derma) : 0;
        int beauty_eye = isDefault ? getResources().getInteger(R.integer.beauty_eye) : 0;
        int beauty_white = isDefault ? getResources().getInteger(R.integer.beauty_white) : 0;

        // The stream, the sliders and the stored preferences are all updated, so all three agree
        // after a reset.
        updateBeautyParam(beauty_rosy, beauty_cheek, beauty_chin, beauty_derma, beauty_eye, beauty_white);
        updateBeautyProgressUI(beauty_rosy, beauty_cheek, beauty_chin, beauty_derma, beauty_eye, beauty_white);
        // This write is needed because setting progress in code never calls onStopTrackingTouch,
        // which is the only other place the levels are saved.
        updateBeautySp(beauty_rosy, beauty_cheek, beauty_chin, beauty_derma, beauty_eye, beauty_white);
    }

    private void updateBeautyParam(int beauty_rosy, int beauty_cheek, int beauty_chin, int beauty_derma, int beauty_eye, int beauty_white) {
        // The filter index for each slider matches the one used in onProgressChanged; a progress
        // of 50 becomes a strength of 0.5.
        LiveStreamManager.instance.setFilterValue(6, beauty_cheek / 100.0f);
        LiveStreamManager.instance.setFilterValue(7, beauty_chin / 100.0f);
        LiveStreamManager.instance.setFilterValue(3, beauty_derma / 100.0f);
        LiveStreamManager.instance.setFilterValue(5, beauty_eye / 100.0f);
        LiveStreamManager.instance.setFilterValue(1, beauty_rosy / 100.0f);
        LiveStreamManager.instance.setFilterValue(4, beauty_white / 100.0f);

    }

    private void updateBeautyProgressUI(int beauty_rosy, int beauty_cheek, int beauty_chin, int beauty_derma, int beauty_eye, int beauty_white) {
        // SeekBar.setProgress(int, boolean) only exists from API 24 onward, so older devices set
        // the value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Once initView has registered the listeners, each changed value also fires
            // onProgressChanged, which sends the same strength to the stream again.
            binding.beautyLayout.rosySeekBar.setProgress(beauty_rosy, true);
            binding.beautyLayout.eyeSeekBar.setProgress(beauty_eye, true);
            binding.beautyLayout.chinSeekBar.setProgress(beauty_chin, true);
            binding.beautyLayout.cheekSeekBar.setProgress(beauty_cheek, true);
            binding.beautyLayout.dermaSeekBar.setProgress(beauty_derma, true);
            binding.beautyLayout.whiteSeekBar.setProgress(beauty_white, true);
        } else {
            binding.beautyLayout.rosySeekBar.setProgress(beauty_rosy);
            binding.beautyLayout.eyeSeekBar.setProgress(beauty_eye);
            binding.beautyLayout.chinSeekBar.setProgress(beauty_chin);
            binding.beautyLayout.cheekSeekBar.setProgress(beauty_cheek);
            binding.beautyLayout.dermaSeekBar.setProgress(beauty_derma);
            binding.beautyLayout.whiteSeekBar.setProgress(beauty_white);
        }
    }

    private void updateBeautySp(int beauty_rosy, int beauty_cheek, int beauty_chin, int beauty_derma, int beauty_eye, int beauty_white) {
        AppPreferences.getInstance().putInt("beauty_rosy", beauty_rosy);
        AppPreferences.getInstance().putInt("beauty_cheek", beauty_cheek);
        AppPreferences.getInstance().putInt("beauty_chin", beauty_chin);
        AppPreferences.getInstance().putInt("beauty_derma", beauty_derma);
        AppPreferences.getInstance().putInt("beauty_eye", beauty_eye);
        AppPreferences.getInstance().putInt("beauty_white", beauty_white);
    }

    @Override
    public void initView() {
        // All six sliders share this view as their listener; the callbacks tell them apart by
        // comparing the SeekBar instance.
        binding.touchView.setOnClickListener(this);
        binding.beautyLayout.defaultText.setOnClickListener(this);
        binding.beautyLayout.eyeSeekBar.setOnSeekBarChangeListener(this);
        binding.beautyLayout.chinSeekBar.setOnSeekBarChangeListener(this);
        binding.beautyLayout.cheekSeekBar.setOnSeekBarChangeListener(this);
        binding.beautyLayout.dermaSeekBar.setOnSeekBarChangeListener(this);
        binding.beautyLayout.whiteSeekBar.setOnSeekBarChangeListener(this);
        binding.beautyLayout.rosySeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The tv_default id resets all levels, and the v_touch id hides the panel.
        if (id == R.id.tv_default) {
            defaultBeauty();
        } else if (id == R.id.v_touch) {
            hideView();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so programmatic changes from updateBeautyProgressUI also reach
        // the stream, not just the user's drags.
        float value = progress / 100.0f;
        if (seekBar == binding.beautyLayout.cheekSeekBar) {
            // Applying each move right away gives live feedback while dragging; nothing is saved
            // here.
            LiveStreamManager.instance.setFilterValue(6, value);
        } else if (seekBar == binding.beautyLayout.chinSeekBar) {
            LiveStreamManager.instance.setFilterValue(7, value);
        } else if (seekBar == binding.beautyLayout.dermaSeekBar) {
            LiveStreamManager.instance.setFilterValue(3, value);
        } else if (seekBar == binding.beautyLayout.eyeSeekBar) {
            LiveStreamManager.instance.setFilterValue(5, value);
        } else if (seekBar == binding.beautyLayout.rosySeekBar) {
            LiveStreamManager.instance.setFilterValue(1, value);
        } else if (seekBar == binding.beautyLayout.whiteSeekBar) {
            LiveStreamManager.instance.setFilterValue(4, value);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Logging and saving wait until release, so a drag leads to one event and one write rather
        // than one per step.
        if (seekBar == binding.beautyLayout.cheekSeekBar) {
            EventLogger.logBeautyChange("Cheek", seekBar.getProgress());
            // The preference keys match those read in updateBeauty and written in updateBeautySp,
            // so the saved level is what a later restore applies.
            AppPreferences.getInstance().putInt("beauty_cheek", seekBar.getProgress());
        } else if (seekBar == binding.beautyLayout.chinSeekBar) {
            EventLogger.logBeautyChange("chin", seekBar.getProgress());
            AppPreferences.getInstance().putInt("beauty_chin", seekBar.getProgress());
        } else if (seekBar == binding.beautyLayout.dermaSeekBar) {
            EventLogger.logBeautyChange("Dermabrasion", seekBar.getProgress());
            AppPreferences.getInstance().putInt("beauty_derma", seekBar.getProgress());
        } else if (seekBar == binding.beautyLayout.eyeSeekBar) {
            EventLogger.logBeautyChange("Eye", seekBar.getProgress());
            AppPreferences.getInstance().putInt("beauty_eye", seekBar.getProgress());
        } else if (seekBar == binding.beautyLayout.rosySeekBar) {
            EventLogger.logBeautyChange("Rosy", seekBar.getProgress());
            AppPreferences.getInstance().putInt("beauty_rosy", seekBar.getProgress());
        } else if (seekBar == binding.beautyLayout.whiteSeekBar) {
            EventLogger.logBeautyChange("White", seekBar.getProgress());
            AppPreferences.getInstance().putInt("beauty_white", seekBar.getProgress());
        }
    }

    public void updateBeauty(){
        // Reads the six saved levels and applies them to the stream first, then to the sliders.
        // Preferences are not rewritten here because they are the source of these values.
        updateBeautyParam(AppPreferences.getInstance().getInt("beauty_rosy"), AppPreferences.getInstance().getInt("beauty_cheek")
                , AppPreferences.getInstance().getInt("beauty_chin"), AppPreferences.getInstance().getInt("beauty_derma"), AppPreferences.getInstance().getInt("beauty_eye"), AppPreferences.getInstance().getInt("beauty_white"));
        // Setting the sliders here fires onProgressChanged for any value that changes, which
        // repeats the same filter values already applied above.
        updateBeautyProgressUI(AppPreferences.getInstance().getInt("beauty_rosy"), AppPreferences.getInstance().getInt("beauty_cheek")
                , AppPreferences.getInstance().getInt("beauty_chin"), AppPreferences.getInstance().getInt("beauty_derma"), AppPreferences.getInstance().getInt("beauty_eye"), AppPreferences.getInstance().getInt("beauty_white"));
    }
}
