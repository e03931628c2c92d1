/*
 * Rx mapping function that ignores its input and builds a MaterialResourceInfo from the beauty
 * list plus a single sticker category named "local resource". That category first holds the
 * locally stored materials, extended with those found for "sticker", and then the materials of
 * every type-0 category in the session's main info, sorted by priority. A heart icon is rendered
 * into the cache directory the first time the local category is built.
 */
package com.lorvavan.chat.module.live;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import common.AppContextHolder;
import com.lorvavan.chat.model.MaterialResourceInfo;
import com.lorvavan.chat.module.camera.CameraMaterialStore;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;
import app.config.AppConstants;
import io.reactivex.functions.Function;
import app.session.SessionManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class MaterialInfoMapper implements Function {
    public MaterialInfoMapper() {
    }
    @Override
    public final Object apply(Object o) throws Exception {
        ArrayList beautyInfo = CameraMaterialStore.getBeautyList();
        // 加预定义素材
        VCProto.Material[] materials = null;
        // Any failure here leaves materials null, and then the local category holds only session materials.
        try {
            // The loaded list is passed to collectMaterials together with the "sticker" results,
            // then copied into an array of the list's final size.
            ArrayList<VCProto.Material> materialList = CameraMaterialStore.loadMaterials();
            CameraMaterialStore.collectMaterials(
                    CameraMaterialStore.findMaterials("sticker"),
                    materialList);
            materials = new VCProto.Material[materialList.size()];
            int i = 0;
            for (VCProto.Material material : materialList) {
                materials[i++] = material;
            }
        } catch (Exception e) {
            materials = null;
        }

        VCProto.MaterialCategory localCategory = null;
        // The length test holds for any array, so only the null check matters: an empty local list
        // still builds the category and its icon.
        if (materials != null && materials.length >= 0) {
            // The icon is decoded from R.raw.ic_heart and written as PNG once; later calls find
            // the file and reuse it. Quality 80 has no effect because PNG is lossless.
            File icon = new File(AppContextHolder.context.getCacheDir() + "/ic_heart");
            if (!icon.exists()) {
                String iconPath = icon.getAbsolutePath();
                Bitmap bitmap = BitmapFactory.decodeResource(
                        AppContextHolder.context.getResources(), R.raw.ic_heart);
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                int quality = 80;
                OutputStream stream = null;
                try {
                    File file = new File(iconPath);
                    file.getParentFile().mkdirs();
                    stream = new FileOutputStream(file);
                    bitmap.compress(format, quality, stream);
                } catch (FileNotFoundException e) {
                    // A failure to open the file is only printed; the category below still points
                    // at this path, which then may not exist.
                    e.printStackTrace();
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            localCategory = new VCProto.MaterialCategory();
            localCategory.categoryName = "local resource";
            localCategory.categoryIcon = icon.getAbsolutePath();
            localCategory.materials = materials;
            localCategory.categoryId = AppConstants.TYPE_NONE;
            localCategory.categoryType = 0;
        }

        List<VCProto.Material> materialList = new ArrayList<>();
        if (localCategory != null) {
            // Local materials are placed first, ahead of all session materials.
            materialList.addAll(Arrays.asList(localCategory.materials));
        }
        VCProto.MaterialCategory[] materialCategories = null;
        // Without main info in the session, the result holds only local materials.
        if (SessionManager.getInstance().getMainInfoCopy() != null) {
            materialCategories = SessionManager.getInstance().getMainInfoCopy().materialCategories;
        }
        if (materialCategories != null) {
            List<VCProto.Material> dynamicMaterialList = new ArrayList<>();
            for (int i = 0; i < materialCategories.length; i++) {
                VCProto.MaterialCategory category = materialCategories[i];
                // Only categories with categoryType 0 contribute, and their materials are pooled
                // before sorting, so category boundaries are lost: priorities 5 and 2 from one
                // category and 3 from another end up as 2, 3, 5.
                if (category.categoryType == 0) {
                    dynamicMaterialList.addAll(Arrays.asList(category.materials));
                }
            }
            Collections.sort(dynamicMaterialList, new MaterialPriorityComparator());
            if (dynamicMaterialList.size() > 0) {
                materialList.addAll(dynamicMaterialList);
            }
        }
        VCProto.Material[] mergedMaterials = new VCProto.Material[materialList.size()];
        for (int i = 0; i < materialList.size(); i++) {
            mergedMaterials[i] = materialList.get(i);
        }
        // When local loading failed, a category without an icon is created here, so the result
        // always holds exactly one category.
        if (localCategory == null) {
            localCategory = new VCProto.MaterialCategory();
            localCategory.categoryName = "local resource";
            localCategory.categoryId = AppConstants.TYPE_NONE;
            localCategory.categoryType = 0;
        }
        // Replaces the local-only array with the merged local-then-session array.
        localCategory.materials = mergedMaterials;
        ArrayList<VCProto.MaterialCategory> infoList = new ArrayList<>();
        infoList.add(localCategory);

        MaterialResourceInfo dataInfo=new MaterialResourceInfo();
        dataInfo.setStickerData(infoList);
        dataInfo.setBeautyInfoData(beautyInfo);

        return dataInfo;
    }
}
