package app.activity.config;

import com.lorvavan.chat.protocol.nano.VCProto;

import app.activity.ui.entry.EntryData;
import app.activity.ui.entry.EntryInfo;
import app.activity.ui.entry.EntrySource;

/**
 * Snapshot of the response's status, gift id and dialog header resource, copied at construction,
 * with what its entries show: the main entry's icon and page from the response's main entry info.
 */
public class ActivityState implements EntrySource {

    public int status;
    public String giftId;// 领取的礼物id
    public String dialogTitleUrl;// 礼物弹窗头部资源
    public String imageUrl;
    public final EntryData entryData = new EntryData();
    public final EntryInfo info = new EntryInfo();

    public ActivityState(VCProto.ActivityResponse response) {
        String id = response.id;
        status = response.status;
        giftId = response.giftId;
        dialogTitleUrl = response.dialogTitleUrl;
        imageUrl = dialogTitleUrl;
        entryData.id = id;
        if (response.mainEntryInfo != null) {
            entryData.iconUrl = response.mainEntryInfo.iconUrl;
            entryData.firstIconUrl = response.mainEntryInfo.iconUrl;
            entryData.pageUrl = response.mainEntryInfo.url;
            entryData.resultPageUrl = response.mainEntryInfo.url;
            info.iconUrl = response.mainEntryInfo.iconUrl;
        }
    }

    @Override
    public EntryData getEntryData() {
        return entryData;
    }

    /** The main entry shows while the response names its page. */
    @Override
    public boolean isVisible() {
        return !entryData.pageUrl.isEmpty();
    }

    @Override
    public EntryInfo getInfo() {
        return info;
    }

    @Override
    public boolean isReady() {
        return !info.iconUrl.isEmpty();
    }
}
