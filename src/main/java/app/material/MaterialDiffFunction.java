/*
 * Pairs each new category with a cached one of the same categoryId by a nested scan, and counts it
 * as changed when no cached one matches or the package urls differ. The changed ones come back in
 * the order of the new array, and only those with a url start a download.
 */
package app.material;

import android.text.TextUtils;

import com.lorvavan.chat.protocol.nano.VCProto.MaterialCategory;

import java.util.ArrayList;
import java.util.List;

import app.chat.util.MaterialManager;
import io.reactivex.functions.Function;

/**
 * Finds the material categories of a new main info that are new or whose package changed against
 * the cached main info, and has the material manager download each such package.
 */
public final class MaterialDiffFunction implements Function<Object, List<MaterialCategory>> {
    public final MaterialManager manager;
    public final MaterialCategory[] newCategories;
    public final MaterialCategory[] oldCategories;

    public MaterialDiffFunction(MaterialManager manager, MaterialCategory[] newCategories, MaterialCategory[] oldCategories) {
        this.manager = manager;
        this.newCategories = newCategories;
        this.oldCategories = oldCategories;
    }

    @Override
    public List<MaterialCategory> apply(Object scheduler) {
        List<MaterialCategory> changed = new ArrayList<>();
        if (newCategories == null) {
            return changed;
        }
        for (MaterialCategory category : newCategories) {
            MaterialCategory old = null;
            // A null cached array leaves every new category unmatched, so all of them count as
            // changed.
            if (oldCategories != null) {
                for (MaterialCategory candidate : oldCategories) {
                    // The scan does not stop at a match, so when cached ids repeat, the last
                    // cached one wins.
                    if (candidate.categoryId == category.categoryId) {
                        old = candidate;
                    }
                }
            }
            // TextUtils.equals treats two nulls as equal: old url null and new null is unchanged,
            // while old url set and new null is changed.
            if (old == null || !TextUtils.equals(old.packageUrl, category.packageUrl)) {
                changed.add(category);
                if (!TextUtils.isEmpty(category.packageUrl)) {
                    manager.download(category.packageUrl);
                }
            }
        }
        return changed;
    }
}
