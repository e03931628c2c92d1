package app.activity.config;

import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * Snapshot of the response's status, gift id and dialog header resource, copied at construction.
 */
public class ActivityState implements ActivityInfo {

    public int status;
    public String giftId;// 领取的礼物id
    public String dialogTitleUrl;// 礼物弹窗头部资源

    public ActivityState(VCProto.ActivityResponse response) {
        String id = response.id;
        status = response.status;
        giftId = response.giftId;
        dialogTitleUrl = response.dialogTitleUrl;
    }
}
