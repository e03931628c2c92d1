package com.lorvavan.chat.module.camera;

import android.content.res.Resources;

import com.lorvavan.chat.App;
import com.lorvavan.chat.model.BeautyInfo;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import java.util.ArrayList;

/**
 * The camera's and the call's beauty presets: the app's default preset, whose face values are the
 * beauty_* integers and which applies no filter file.
 */
public final class CameraMaterialStore {

    private CameraMaterialStore() {
    }

    public static ArrayList<BeautyInfo> getBeautyList() {
        Resources resources = App.instance.getResources();
        BeautyInfo preset = new BeautyInfo();
        preset.name = "default";
        preset.cheek = resources.getInteger(R.integer.beauty_cheek);
        preset.chin = resources.getInteger(R.integer.beauty_chin);
        preset.dermabrasion = resources.getInteger(R.integer.beauty_derma);
        preset.eye = resources.getInteger(R.integer.beauty_eye);
        preset.rosy = resources.getInteger(R.integer.beauty_rosy);
        preset.white = resources.getInteger(R.integer.beauty_white);
        preset.filterMaterial = new VCProto.Material();
        ArrayList<BeautyInfo> presets = new ArrayList<>();
        presets.add(preset);
        return presets;
    }
}
