/*
 * Holds the camera page's sticker categories and beauty presets. Both lists start empty rather
 * than null, and each setter replaces the list reference itself.
 */
package com.lorvavan.chat.model;

import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.List;

/** What the camera page loads: its sticker categories and its beauty presets. */
public class MaterialResourceInfo {

    private List<VCProto.MaterialCategory> stickerData = new ArrayList<>();
    private List<BeautyInfo> beautyInfoData = new ArrayList<>();

    public List<VCProto.MaterialCategory> getStickerData() {
        return stickerData;
    }

    /**
     * A null argument is stored as given, so the getter then returns null.
     */
    public void setStickerData(List<VCProto.MaterialCategory> stickerData) {
        this.stickerData = stickerData;
    }

    public List<BeautyInfo> getBeautyInfoData() {
        return beautyInfoData;
    }

    public void setBeautyInfoData(List<BeautyInfo> beautyInfoData) {
        this.beautyInfoData = beautyInfoData;
    }
}
