package com.lorvavan.chat.module.chat.footer.sticker;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.message.material.MaterialGroup;
import app.chat.message.material.MaterialItem;

import com.bumptech.glide.Glide;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One emoji category of the call's emoji panel: its emojis in a grid of four columns (a tap sends
 * the emoji), covered by an unlock button while the category is paid and not unlocked.
 */
public class EmojiPageView extends FrameLayout {

    private final OnItemClickListener<MaterialItem> clickListener;
    private final List<MaterialItem> items = new ArrayList<>();
    private final RecyclerView grid;
    private final TextView unlockButton;
    private OnItemClickListener<VCProto.MaterialCategory> unlockClickListener;
    private VCProto.MaterialCategory category;

    public EmojiPageView(Context context, OnItemClickListener<MaterialItem> clickListener) {
        super(context);
        this.clickListener = clickListener;
        grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 4));
        grid.setAdapter(new EmojiAdapter());
        addView(grid, new LayoutParams(-1, -1));
        unlockButton = new TextView(context);
        unlockButton.setText(R.string.unlock);
        unlockButton.setGravity(Gravity.CENTER);
        unlockButton.setVisibility(GONE);
        unlockButton.setOnClickListener(v -> {
            if (unlockClickListener != null) {
                unlockClickListener.onItemClick(category);
            }
        });
        addView(unlockButton, new LayoutParams(-1, -1));
    }

    /** Shows the group's emojis, page after page; a group with an item not free is locked. */
    public void bindData(MaterialGroup group) {
        category = group.category;
        items.clear();
        boolean locked = false;
        for (List<MaterialItem> page : group.productList) {
            for (MaterialItem item : page) {
                items.add(item);
                locked |= !item.free;
            }
        }
        unlockButton.setVisibility(locked ? VISIBLE : GONE);
        grid.getAdapter().notifyDataSetChanged();
    }

    public void setOnUnlockClickListener(OnItemClickListener<VCProto.MaterialCategory> listener) {
        unlockClickListener = listener;
    }

    private final class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            int size = parent.getResources().getDimensionPixelSize(R.dimen.video_emoji_animator_icon_size);
            image.setLayoutParams(new RecyclerView.LayoutParams(-1, size));
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MaterialItem item = items.get(position);
            String picture = TextUtils.isEmpty(item.imagePath) ? item.material.thumbUrl : item.imagePath;
            Glide.with(holder.itemView).load(picture).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(v -> {
                if (clickListener != null) {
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
