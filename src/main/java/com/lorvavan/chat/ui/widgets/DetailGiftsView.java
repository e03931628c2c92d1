package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The gifts section of a user's detail page: a title, then one line per kind of gift with how
 * many of it were sent, in the order each kind first appears. With no gifts the section is hidden.
 */
public class DetailGiftsView extends LinearLayout {

    private final TextView titleView;
    private final LinearLayout giftsLayout;

    public DetailGiftsView(Context context) {
        this(context, null);
    }

    public DetailGiftsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        giftsLayout = new LinearLayout(context);
        giftsLayout.setOrientation(VERTICAL);
        addView(titleView);
        addView(giftsLayout);
    }

    public void setTitleRes(int resId) {
        titleView.setText(resId);
    }

    public void setGifts(VCProto.SentGift[] gifts) {
        List<VCProto.SentGift> list = gifts == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(gifts));
        prepareGifts(list);
        showCounts(build(list));
    }

    /** An anchor's received gifts: each id with the count the answer gives, summed per id. */
    public void setGifts(VCProto.ReceivedGift[] gifts) {
        showCounts(mapReceivedGifts(this, gifts));
    }

    /** The received gifts that name a gift, as one count per id in the order each id first appears. */
    public static List<GiftCount> mapReceivedGifts(DetailGiftsView view, VCProto.ReceivedGift[] gifts) {
        Map<String, GiftCount> counts = new LinkedHashMap<>();
        if (gifts != null) {
            for (VCProto.ReceivedGift gift : gifts) {
                if (gift == null || TextUtils.isEmpty(gift.id)) {
                    continue;
                }
                GiftCount count = counts.get(gift.id);
                if (count == null) {
                    count = new GiftCount(gift.id);
                    counts.put(gift.id, count);
                }
                count.count += gift.count;
            }
        }
        return new ArrayList<>(counts.values());
    }

    private void showCounts(List<GiftCount> counts) {
        giftsLayout.removeAllViews();
        for (GiftCount count : counts) {
            TextView line = new TextView(getContext());
            line.setText(getResources().getString(R.string.detail_gift_count, count.id, count.count));
            giftsLayout.addView(line);
        }
        setVisibility(counts.isEmpty() ? GONE : VISIBLE);
    }

    /** Drops, in place, the gifts that name no gift. */
    public static void prepareGifts(List list) {
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            Object gift = it.next();
            if (!(gift instanceof VCProto.SentGift) || TextUtils.isEmpty(((VCProto.SentGift) gift).id)) {
                it.remove();
            }
        }
    }

    /** Counts the gifts of each id, in the order each id first appears. */
    public static List<GiftCount> build(List list) {
        Map<String, GiftCount> counts = new LinkedHashMap<>();
        for (Object gift : list) {
            String id = ((VCProto.SentGift) gift).id;
            GiftCount count = counts.get(id);
            if (count == null) {
                count = new GiftCount(id);
                counts.put(id, count);
            }
            count.count++;
        }
        return new ArrayList<>(counts.values());
    }

    /** One kind of gift and how many of it were sent. */
    public static final class GiftCount {
        public final String id;
        public int count;

        GiftCount(String id) {
            this.id = id;
        }
    }
}
