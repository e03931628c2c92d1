/*
 * Orders materials by ascending priority, so lower priority values come first when session
 * materials are sorted.
 */
package com.lorvavan.chat.module.live;

import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.Comparator;

public final class MaterialPriorityComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        VCProto.Material material1 = (VCProto.Material) o1;
        VCProto.Material material2 = (VCProto.Material) o2;
        try {
            // For example, priorities 2 and 5 give -3, placing the first material ahead of the
            // second.
            return material1.priority - material2.priority;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
