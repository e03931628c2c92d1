/*
 * Turns the emoji material categories from LiveHelper into display items. Each category becomes a
 * category item that holds its materials as icon-bearing material items. Materials are sorted by
 * priority and categories by categoryId, both ascending. Icons are PNG URLs built from the
 * category's resolved package path plus the material name, and each nested comparator orders by
 * one int field through subtraction.
 */
package com.lorvavan.chat.module.live;

import android.text.TextUtils;

import ac.ListUtils;

import com.lorvavan.chat.model.MaterialType;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import ve.ImageFormat;
import ve.ImageUrlUtils;
import ve.PackageCache;

/**
 * 材料列表构建工具
 */
public final class MaterialListBuilder {

    public static ArrayList buildMaterialCategories() {
        ArrayList categories = LiveHelper.getMaterialCategories(MaterialType.EMOJI);
        ArrayList result = new ArrayList();
        // An empty source returns a fresh empty list rather than null.
        if (categories.isEmpty()) {
            return result;
        }

        for (VCProto.MaterialCategory category : (ArrayList<VCProto.MaterialCategory>) categories) {
            le.MaterialCategoryItem.Builder entry = new le.MaterialCategoryItem.Builder();
            entry.category = category;

            ArrayList materialItems = new ArrayList();
            // A null category, or one without materials, still yields an entry with an empty list;
            // a null category also leaves categoryId unset on the builder.
            if (category != null && category.materials != null) {
                // Resolved once per category and shared by all of its materials.
                String path = PackageCache.getInstance().resolvePath(category.packageUrl);
                for (VCProto.Material material : category.materials) {
                    materialItems.add(buildMaterialItem(category, path, material));
                }
                Collections.sort(materialItems, new MaterialOrderComparator());
            }

            entry.materials = ListUtils.unmodifiableList(materialItems);
            if (category != null) {
                entry.categoryId = category.categoryId;
            }
            result.add(new le.MaterialCategoryItem(entry));
        }

        Collections.sort(result, new CategoryOrderComparator());
        return result;
    }

    public static le.MaterialItem buildMaterialItem(VCProto.MaterialCategory category, String path, VCProto.Material material) {
        le.MaterialItem.Builder builder = new le.MaterialItem.Builder();

        String icon = null;
        // Without a path or a name the icon stays null, for example when PackageCache resolves
        // nothing for the package URL.
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(material.name)) {
            icon = ImageUrlUtils.toUrl(ImageUrlUtils.join(path, material.name), ImageFormat.PNG);
        }
        builder.icon = icon;
        builder.type = 2;
        builder.priority = material.priority;
        builder.material = material;

        return new le.MaterialItem(builder);
    }

    public static final class CategoryOrderComparator implements Comparator {

        public CategoryOrderComparator() {
        }

        @Override
        public final int compare(Object obj, Object obj2) {
            // Subtraction gives ascending categoryId: ids 5 and 2 yield 3, so the category with id
            // 2 sorts first.
            return ((le.MaterialCategoryItem) obj).categoryId - ((le.MaterialCategoryItem) obj2).categoryId;
        }
    }

    public static final class MaterialOrderComparator implements Comparator {

        public MaterialOrderComparator() {
        }

        @Override
        public final int compare(Object obj, Object obj2) {
            // Lower priority values come first; equal priorities return 0, and Collections.sort
            // keeps their input order.
            return ((le.MaterialItem) obj).priority - ((le.MaterialItem) obj2).priority;
        }
    }

    public static final class PropPriorityComparator implements Comparator {

        public PropPriorityComparator() {
        }

        @Override
        public final int compare(Object obj, Object obj2) {
            return ((VCProto.VPBProp) obj).priority - ((VCProto.VPBProp) obj2).priority;
        }
    }

    public static final class ResourceIndexComparator implements Comparator {

        public ResourceIndexComparator() {
        }

        @Override
        public final int compare(Object obj, Object obj2) {
            return ((le.IndexedItem) obj).index - ((le.IndexedItem) obj2).index;
        }
    }

}
