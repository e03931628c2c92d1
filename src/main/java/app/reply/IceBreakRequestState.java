/*
 * Ice-break request counters, stored as JSON under query_ice_break_info; a time of -1 means no
 * such request has been recorded.
 */
package app.reply;

import com.google.gson.annotations.SerializedName;

public final class IceBreakRequestState {
    @SerializedName("requestCount")
    public int requestCount = 0;

    @SerializedName("latestQueryRequestTime")
    public long latestQueryRequestTime = -1;

    @SerializedName("latestAddRequestTime")
    public long latestAddRequestTime = -1;
}
