// Stand-in for the Adjust attribution SDK (see AdjustConfig): an install's attribution.
package com.adjust.sdk;

public class AdjustAttribution {
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
}
