/*
 * Copies the status, gift id and dialog title URL of an activity response into final fields; a
 * null response throws NullPointerException.
 */
package app.activity;

import com.lorvavan.chat.protocol.nano.VCProto;

public class ActivityInfo implements EntryBaseState {
    public final String dialogTitleUrl;
    public final int status;

    public final String giftId;

    public ActivityInfo(VCProto.ActivityResponse activityResponse) {
        String id = activityResponse.id;
        this.status = activityResponse.status;
        this.giftId = activityResponse.giftId;
        this.dialogTitleUrl = activityResponse.dialogTitleUrl;
    }
}
