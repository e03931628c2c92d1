package com.lorvavan.chat.module.live;

import android.opengl.GLES11Ext;

import glfilter.GlAdjustFilter;
import glfilter.GlFilter;
import glfilter.GlFilterGroup;

public final class LiveFilterGroup extends GlFilterGroup {

    public final GlAdjustFilter filter;

    public LiveFilterGroup() {
        GlFilter filter1 = new GlFilter();
        filter = new GlAdjustFilter();
        GlFilter filter2 = new TextureMatrixFilter();

        int[] targets = filter1.textureTargets;
        // The head filter samples an external OES texture; targetsChanged is set only when the
        // target actually changes.
        if (targets[0] != GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
            targets[0] = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
            filter1.targetsChanged = true;
        }

        // The adjust filter starts disabled, with intensity preset to 20.
        filter.intensity = 20.0F;
        filter.enabled = false;

        // Chains head, then adjust, then matrix filter; only the head is added to the group, and
        // the rest are reached through successors.
        GlFilter[] filters = {filter1, filter, filter2};
        GlFilter lastFilter = null;
        for (GlFilter filter : filters) {
            if (lastFilter != null) {
                lastFilter.successors.put(filter, 0);
            }
            lastFilter = filter;
        }
        addFilter(filter1);
    }
}
