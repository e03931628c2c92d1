// Stand-in for the Adjust attribution SDK (see AdjustConfig).
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
