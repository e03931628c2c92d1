/*
 * Converts the loaded list of VideoHistoryInfo records into HistoryItems for the adapter. It keeps
 * the input order and builds each item unselected through the fragment, which also looks up the
 * record's user by jid.
 */
package app.video.history;

import android.text.TextUtils;

import co.chatsdk.core.dao.VideoHistoryInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

// Maps loaded VideoHistoryInfo rows to HistoryItems, skipping rows without a jid
public class HistoryItemMapper implements Function {
    public final VideoHistoryFragment fragment;

    public HistoryItemMapper(VideoHistoryFragment videoHistoryFragment) {
        this.fragment = videoHistoryFragment;
    }

    @Override
    public Object apply(Object value) throws Exception {
        List<VideoHistoryInfo> list = (List<VideoHistoryInfo>) value;
        ArrayList resultList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            VideoHistoryInfo vhinfo = list.get(i);
            // A null record, or a record with a null or empty jid, is skipped, so the result can
            // be shorter than the input. For example, 3 records with one empty jid give 2 items.
            if (vhinfo == null || vhinfo.getJId() == null || TextUtils.isEmpty(vhinfo.getJId())){
                continue;
            }
            HistoryItem item =
                VideoHistoryFragment.buildHistoryItem(
                    fragment,
                    list.get(i),
                    false);
            resultList.add(item);
        }

        return resultList;
    }
}
