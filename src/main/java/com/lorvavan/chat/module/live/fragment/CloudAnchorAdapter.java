/*
 * RecyclerView binder adapter for anchor items. Each bound row gets the width given at
 * construction, a click listener that forwards the item, and, when the item has a user, an image,
 * name, country flag, country name and charms count.
 */
package com.lorvavan.chat.module.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binder.BaseBinderAdapter;
import binder.BaseViewHolder;
import model.AnchorItem;
import app.binding.ViewItemCloudAnchorBinding;
import app.notify.ImageLoader;
import app.chat.util.ChatUtils;
import util.Logger;

import co.chatsdk.core.dao.User;

import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.parau.videochat.R;

public final class CloudAnchorAdapter extends BaseBinderAdapter<AnchorItem, ViewItemCloudAnchorBinding> {
   public final OnItemClickListener<AnchorItem> itemClickListener;
   /**
    * Width applied to the root layout params of every row, replacing whatever width the layout
    * declared.
    */
   public final int itemWidth;

   public CloudAnchorAdapter(int itemWidth, OnItemClickListener<AnchorItem> itemClickListener) {
      this.itemWidth = itemWidth;
      this.itemClickListener = itemClickListener;
   }

   @Override
   public final int getLayoutId() {
      return R.layout.view_item_cloud_anchor;
   }

   @Override
   public final int getVariableId() {
      return 0;
   }

   @Override
   public final void onBindItem(BaseViewHolder<ViewItemCloudAnchorBinding> holder, AnchorItem item) {
      super.onBindItem(holder, item);
      ViewItemCloudAnchorBinding itemBinding = holder.binding;
      RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)itemBinding.getRoot().getLayoutParams();
      // Rows without params get new ones; -2 is ViewGroup.LayoutParams.WRAP_CONTENT for the
      // height.
      if (layoutParams == null) {
         layoutParams = new RecyclerView.LayoutParams(this.itemWidth, -2);
      } else {
         layoutParams.width = this.itemWidth;
      }

      itemBinding.getRoot().setLayoutParams(layoutParams);
      // A new listener is set on each bind and replaces the old one, so a recycled row always
      // reports the item it currently shows.
      itemBinding.contentLayout.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            if (CloudAnchorAdapter.this.itemClickListener != null) {
               CloudAnchorAdapter.this.itemClickListener.onItemClick(item);
            }

         }
      });
      User user = item.user;
      if (user != null) {
         String imageUrl;
         // The first album entry takes priority; a null or empty album list falls back to the
         // avatar URL.
         if (user.getAlbums() != null && user.getAlbums().size() > 0) {
            imageUrl = (String)user.getAlbums().get(0);
         } else {
            imageUrl = user.getAvatarURL();
         }

         ImageLoader.loadImage(itemBinding.avatarImage, imageUrl);
         // String.valueOf turns a null name into the text "null" instead of throwing.
         itemBinding.nameText.setText(String.valueOf(user.getName()));
         itemBinding.flagImage.setImageResource(ChatUtils.getCountryFlagRes(user.getCountryCode()));
         // Both the flag resource and the country name come from the same country code.
         itemBinding.countryText.setText(Logger.getCountryName(user.getCountryCode()));
         // charms comes from the item, not the user.
         itemBinding.countText.setText(String.valueOf(item.charms));
      }

   }
}
