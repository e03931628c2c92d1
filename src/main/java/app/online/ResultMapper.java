/*
 * RxJava Function whose taskType picks how input is mapped using payload. Task 0 writes the first
 * status of an online-status response into a single OnlineUser and returns a Boolean. Task 1
 * filters a VideoShowResponse's anchor items and returns the kept ones as an array. Any other
 * value hands the payload view and the received gifts to DetailGiftsView.mapReceivedGifts. Payload
 * and input must have the types cast for the chosen task.
 */
package app.online;

import android.text.TextUtils;

import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.DetailGiftsView;

import java.util.ArrayList;
import java.util.List;

import app.analytics.EventLogger;

import app.session.SessionManager;

import app.show.cache.ShowImageLoader;

import io.reactivex.functions.Function;

/**
 * 数据结果转换处理
 */
public final class ResultMapper implements Function {
    public final int taskType;
    public final Object payload;

    public ResultMapper(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object input) {
        switch (taskType) {
            case 0: {
                OnlineUser user = (OnlineUser) payload;
                VCProto.GetMultiOnlineStatusResponse response = (VCProto.GetMultiOnlineStatusResponse) input;
                if (response == null || response.status != 1
                        || response.onlineStatusInfo == null
                        || response.onlineStatusInfo.length == 0) {
                    return false;
                }

                // Only the first entry is used, and its jid is not compared with the user's.
                VCProto.OnlineStatusInfo onLineStatus = response.onlineStatusInfo[0];
                if (onLineStatus == null) {
                    return false;
                }

                user.setOnlineStatus(onLineStatus.onlineStatus);
                return true;
            }

            case 1: {
                String where = (String) payload;
                VCProto.VideoShowResponse response = (VCProto.VideoShowResponse) input;
                // anchorInfo must not be null, since the loop reads it directly.
                VCProto.MatchAnchorItem[] originItems = response.anchorInfo;
                String cacheDir = ShowImageLoader.cacheDir;

                // filter blocked items
                List<VCProto.MatchAnchorItem> items = new ArrayList<>();
                for (VCProto.MatchAnchorItem item : originItems) {
                    // An item with an empty jid counts as blocked; each dropped item is logged
                    // with the where tag.
                    boolean blocked = TextUtils.isEmpty(item.jid) || ApiHelper.isBlocked(item.jid);
                    if (blocked) {
                        EventLogger.logShowDownloadResult("blocked", item.jid, where, false);
                        continue;
                    }
                    items.add(item);
                }
                VCProto.MatchAnchorItem[] result = items.toArray(new VCProto.MatchAnchorItem[items.size()]);

                // filter items without valid url
                int originLength = result.length;
                // The URL filter applies only when sight is disabled and keeps an item if either
                // pullUrl or qcVideoUrl is set; e.g. three items, one blocked and one with neither
                // URL, return one item.
                if (!SessionManager.isSightEnabled()) {
                    ArrayList<VCProto.MatchAnchorItem> validResult = new ArrayList<>();
                    for (VCProto.MatchAnchorItem item : result) {
                        if (TextUtils.isEmpty(item.pullUrl) && TextUtils.isEmpty(item.qcVideoUrl)) {
                            EventLogger.logShowDownloadResult("no_url", item.jid, where, false);
                            continue;
                        }
                        validResult.add(item);
                    }
                    result = validResult.toArray(new VCProto.MatchAnchorItem[validResult.size()]);
                }
                int filteredLength = result.length;
                return result;
            }

            default: {
                DetailGiftsView gifts = (DetailGiftsView) payload;
                VCProto.ReceivedGift[] receivedGifts = (VCProto.ReceivedGift[]) input;
                return DetailGiftsView.mapReceivedGifts(gifts, receivedGifts);
            }
        }
    }
}
