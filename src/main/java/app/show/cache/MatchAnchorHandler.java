/*
 * Turns an anchor item array into show slots and starts their image loads. For each item it builds
 * a FruitSlot whose candidate URLs are the first album picture and then the avatar, sets the
 * slot's path to the first candidate, stores it in a three-entry buffer and calls
 * ShowImageLoader.loadItemImage with the shared counter and buffer. An empty array logs a failed
 * request and hands the callback an empty three-slot array.
 */
package app.show.cache;

import android.content.Context;
import android.text.TextUtils;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.show.view.FruitSlot;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.ArrayList;

import app.analytics.EventLogger;

import io.reactivex.functions.Consumer;

public final class MatchAnchorHandler implements Consumer {
    public MatchAnchorHandler(int eventId, Context context, ApiCallback callback, String tag) {
        this.eventId = eventId;
        this.tag = tag;
        this.context = context;
        this.callback = callback;
    }

    public final int eventId;
    public final String tag;
    public final Context context;
    public final ApiCallback callback;

    @Override
    public void accept(Object o) {
        String tag = this.tag;
        Context context = this.context;
        ApiCallback callback = this.callback;
        VCProto.MatchAnchorItem[] anchorItems = (VCProto.MatchAnchorItem[]) o;
        if (anchorItems.length > 0) {
            EventLogger.logShowRequestResult(this.eventId, "", tag, true, "");
            String cacheDir = ShowImageLoader.cacheDir;
            // One-element array starting at the item count, so the loads it is passed to can count
            // it down together.
            int[] spins = new int[]{anchorItems.length};

            FruitSlot[] buffer = new FruitSlot[3];
            for (int i = 0; i < anchorItems.length; i++) {
                FruitSlot slot = new FruitSlot();
                VCProto.MatchAnchorItem item = anchorItems[i];
                slot.item = item;
                // Prefer the first album picture, then the avatar
                ArrayList urls = new ArrayList<>();
                String[] albums = item.vcard.albums;
                if (albums != null && albums.length > 0 && !TextUtils.isEmpty(albums[0])) {
                    urls.add(albums[0]);
                }

                if (!TextUtils.isEmpty(item.vcard.avatarUrl)) {
                    urls.add(item.vcard.avatarUrl);
                }

                slot.path = urls.isEmpty() ? null : (String) urls.get(0);
                buffer[i] = slot;
                // All slots share spins and buffer, so a completed load can see the whole set.
                ShowImageLoader.loadItemImage(context, callback, slot, tag, urls, spins, buffer);
            }
        } else {
            // The empty case logs 0 instead of eventId and still reports through onSuccess, not a
            // failure callback.
            EventLogger.logShowRequestResult(0, "request_fail", tag, false, "response size 0");
            callback.onSuccess(new FruitSlot[3]);
        }
    }
}
