package com.lorvavan.chat.module.chat.footer.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import java.util.List;

import app.chat.message.material.MaterialGroup;
import app.chat.message.material.MaterialItem;
import app.chat.util.ChatUtils;

/**
 * The chat footer's sticker panel: the stickers of main info's emoji categories on one page, with
 * the price of a sticker message above them; a tap hands the sticker to the listener, which sends
 * it.
 */
public class EmojisView extends LinearLayout {

    /** Gets the sticker the user tapped, to send. */
    public interface ICoinsEnoughSendEmojiListener {
        void onMaterialSelected(VCProto.Material material);
    }

    private final TextView priceText;
    private final EmojiPageView page;
    private ICoinsEnoughSendEmojiListener listener;
    private String root;

    public EmojisView(Context context) {
        this(context, null);
    }

    public EmojisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        priceText = new TextView(context);
        priceText.setVisibility(GONE);
        addView(priceText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        page = new EmojiPageView(context, item -> {
            if (listener != null) {
                listener.onMaterialSelected(item.material);
            }
        });
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        reload();
    }

    /** Reads the stickers of main info's emoji categories again, in the categories' order. */
    public void reload() {
        MaterialGroup.Builder all = new MaterialGroup.Builder();
        for (MaterialGroup group : ChatUtils.getEmojiCategories()) {
            for (List<MaterialItem> items : group.productList) {
                all.productList.add(items);
            }
        }
        page.bindData(all.build());
    }

    public void setOnStickerClickListener(ICoinsEnoughSendEmojiListener listener) {
        this.listener = listener;
    }

    /** The coins a sticker message costs; nothing is shown for a free one. */
    public void setEmojisPrice(int price) {
        priceText.setText(getContext().getString(R.string.sticker_price, price));
        priceText.setVisibility(price > 0 ? VISIBLE : GONE);
    }

    /** Where the chat was opened from (for the footer's logs). */
    public void setRoot(String root) {
        this.root = root;
    }
}
