package com.lorvavan.chat.module.chat.footer.sticker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.chat.message.material.MaterialGroup;
import app.chat.message.material.MaterialItem;
import app.chat.util.ChatUtils;

/**
 * The chat footer's sticker panel: the stickers of main info's emoji categories in a grid, with
 * the price of a sticker message above them; a tap hands the sticker to the listener, which sends
 * it.
 */
public class EmojisView extends LinearLayout {

    /** Gets the sticker the user tapped, to send. */
    public interface ICoinsEnoughSendEmojiListener {
        void onMaterialSelected(VCProto.Material material);
    }

    private final TextView priceText;
    private final RecyclerView grid;
    private final List<MaterialItem> items = new ArrayList<>();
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
        grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 4));
        grid.setAdapter(new StickerAdapter());
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        reload();
    }

    /** Reads the stickers of main info's emoji categories again, in the categories' order. */
    public void reload() {
        items.clear();
        for (MaterialGroup group : ChatUtils.getEmojiCategories()) {
            for (List<MaterialItem> page : group.productList) {
                items.addAll(page);
            }
        }
        grid.getAdapter().notifyDataSetChanged();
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

    private final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            int size = DimenUtils.dp2px(64.0F);
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MaterialItem item = items.get(position);
            ImageView image = (ImageView) holder.itemView;
            Object picture = !TextUtils.isEmpty(item.imagePath) ? new File(item.imagePath) : item.material.thumbUrl;
            Glide.with(image).load(picture).into(image);
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMaterialSelected(item.material);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
