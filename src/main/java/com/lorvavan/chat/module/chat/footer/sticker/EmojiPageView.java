/*
 * Shows all the emojis of one MaterialGroup as a four-column grid and routes each tap to one of
 * two listeners. bindData flattens the group's pages into the single items list and remembers the
 * category. The inner adapter reads both at bind time, so the notifyDataSetChanged in bindData
 * redraws every cell against the new category. Each cell loads a local file when the item has an
 * image path and the material's thumb URL otherwise, and it is dimmed and sent to the unlock
 * listener while ChatUtils reports the category locked.
 */
package com.lorvavan.chat.module.chat.footer.sticker;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.chat.message.material.MaterialGroup;
import app.chat.message.material.MaterialItem;
import app.chat.util.ChatUtils;

/**
 * One emoji category of an emoji panel: its emojis in a grid. A tap sends an emoji through the
 * click listener; while the category is locked (it has a price not paid yet) a tap asks to unlock
 * the category instead.
 */
public class EmojiPageView extends RecyclerView {

    /**
     * Set at construction; it receives the tapped item when the category is not locked.
     */
    private final OnItemClickListener<MaterialItem> clickListener;
    /**
     * Optional; with none set, a tap on a locked emoji does nothing.
     */
    private OnItemClickListener<VCProto.MaterialCategory> unlockListener;
    /**
     * Holds the items of all pages in one list. It is cleared on each bindData, so items never
     * pile up across calls.
     */
    private final List<MaterialItem> items = new ArrayList<>();
    private VCProto.MaterialCategory category;

    public EmojiPageView(Context context, OnItemClickListener<MaterialItem> clickListener) {
        super(context);
        this.clickListener = clickListener;
        setLayoutManager(new GridLayoutManager(context, 4));
        setAdapter(new EmojiAdapter());
    }

    /** Shows a category's emojis, page after page. */
    public void bindData(MaterialGroup group) {
        category = group.category;
        items.clear();
        // Pages are appended in order: pages of 8 and 3 items give positions 0 to 10, with the
        // second page starting at 8.
        for (List<MaterialItem> page : group.productList) {
            items.addAll(page);
        }
        getAdapter().notifyDataSetChanged();
    }

    public void setOnUnlockClickListener(OnItemClickListener<VCProto.MaterialCategory> listener) {
        unlockListener = listener;
    }

    private final class EmojiAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // Each cell takes the full column width and a fixed height of 56 dp.
            image.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(56.0F)));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // An empty anonymous subclass, because ViewHolder is abstract and the cell needs no
            // extra fields.
            return new ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            MaterialItem item = items.get(position);
            ImageView image = (ImageView) holder.itemView;
            // An empty or null imagePath falls back to the material's thumbUrl.
            Object picture = !TextUtils.isEmpty(item.imagePath) ? new File(item.imagePath) : item.material.thumbUrl;
            Glide.with(image).load(picture).placeholder(R.color.gray_e4).into(image);
            // Worked out on each bind, so a change in lock state shows once the adapter is
            // notified again; with no category bound, the cells count as unlocked.
            boolean locked = category != null && ChatUtils.isCategoryLocked(category);
            image.setAlpha(locked ? 0.5F : 1.0F);
            // The lambda captures this bind's item and locked flag, so a recycled holder gets a
            // fresh listener on each bind.
            image.setOnClickListener(v -> {
                if (locked) {
                    if (unlockListener != null) {
                        unlockListener.onItemClick(category);
                    }
                } else if (clickListener != null) {
                    clickListener.onItemClick(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
