package com.lorvavan.chat.module.camera;

import android.content.res.Resources;

import com.lorvavan.chat.App;
import com.lorvavan.chat.model.BeautyInfo;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The camera's materials: the stickers shipped in the app's assets (one folder per kind, one file
 * per sticker), and the beauty presets of the camera and the call: the app's default preset, whose
 * face values are the beauty_* integers and which applies no filter file.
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

    /** A list to collect the camera's materials into. */
    public static ArrayList<VCProto.Material> loadMaterials() {
        return new ArrayList<>();
    }

    /** The materials shipped in assets/<kind>: each file one material, named by the file. */
    public static ArrayList<VCProto.Material> findMaterials(String kind) throws IOException {
        ArrayList<VCProto.Material> materials = new ArrayList<>();
        String[] files = App.instance.getAssets().list(kind);
        if (files != null) {
            for (String file : files) {
                VCProto.Material material = new VCProto.Material();
                int dot = file.lastIndexOf('.');
                material.id = kind + "/" + file;
                material.name = dot > 0 ? file.substring(0, dot) : file;
                material.thumbUrl = material.downloadUrl = "file:///android_asset/" + kind + "/" + file;
                materials.add(material);
            }
        }
        return materials;
    }

    /** Adds the found materials to the list. */
    public static void collectMaterials(List<VCProto.Material> found, List<VCProto.Material> into) {
        into.addAll(found);
    }
}
