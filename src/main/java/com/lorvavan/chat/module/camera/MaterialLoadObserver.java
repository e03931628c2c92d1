package com.lorvavan.chat.module.camera;

import androidx.lifecycle.Observer;

import app.data.resource.Resource;

import com.lorvavan.chat.model.MaterialResourceInfo;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.Collections;

/**
 * The camera page's materials arrived: the stickers of every category fill the sticker list (and
 * its grid, once shown) and the beauty presets the preset list. Loading and failure change nothing.
 */
public final class MaterialLoadObserver implements Observer<Resource<MaterialResourceInfo>> {

    public final CameraActivity activity;

    public MaterialLoadObserver(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Resource<MaterialResourceInfo> resource) {
        if (resource == null || resource.status != Resource.Status.SUCCESS || resource.data == null) {
            return;
        }
        activity.stickerList.clear();
        for (VCProto.MaterialCategory category : resource.data.getStickerData()) {
            if (category.materials != null) {
                Collections.addAll(activity.stickerList, category.materials);
            }
        }
        activity.beautyInfoList.clear();
        activity.beautyInfoList.addAll(resource.data.getBeautyInfoData());
        if (activity.stickerAdapter != null) {
            activity.stickerAdapter.notifyDataSetChanged();
        }
    }
}
