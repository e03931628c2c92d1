/*
 * Turns loaded records into history items in input order. Records with a null or empty id string
 * are skipped. Each kept record gets its user looked up by that id and starts unselected.
 */
package videohistory;

import android.text.TextUtils;

import lookup.IdHelper;

import co.chatsdk.core.dao.VideoHistoryInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

public final class ItemMapper implements Function {

    public final VideoHistoryFragment fragment;

    public ItemMapper(VideoHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        List<VideoHistoryInfo> infos = (List<VideoHistoryInfo>) o;
        List<HistoryItem> items = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            VideoHistoryInfo info = infos.get(i);
            // For example, three records where one has an empty id yield two items.
            if (info == null || info.getJId() == null || TextUtils.isEmpty(info.getJId())) continue;
            HistoryItem item = new HistoryItem();
            item.info = infos.get(i);
            item.selected = false;
            // This lookup runs on the io thread, because the map runs upstream of observeOn.
            item.user = IdHelper.findUser(item.info.getJId());
            items.add(item);
        }
        return items;
    }

}
