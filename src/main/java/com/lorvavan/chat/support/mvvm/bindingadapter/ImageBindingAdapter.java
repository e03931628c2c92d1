/*
 * Static helpers that load images into ImageViews with Glide, mostly for chat pictures. Received
 * and sent pictures use mirrored placeholder and mask drawables chosen by layout direction.
 * Received pictures can also be blurred, tinted and resized to the fixed message dimensions before
 * masking.
 */
package com.lorvavan.chat.support.mvvm.bindingadapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorvavan.chat.App;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import androidx.databinding.adapters.ViewBindingAdapter;

import jp.wasabeef.glide.transformations.MaskTransformation;

import com.bumptech.glide.load.MultiTransformation;

import app.glide.transform.FastBlurTransformation;
import app.glide.transform.ResizeTransformation;
import app.glide.transform.TintTransformation;

public class ImageBindingAdapter extends ViewBindingAdapter {

    public static void setImageViewResource(ImageView imageView, int resid) {
        imageView.setImageResource(resid);
    }

    /**
     * Received pictures use default_image in left-to-right layouts and default_image_rtl in
     * right-to-left ones; the sent helpers swap the two.
     */
    public static int getReceiverPicturePlaceHolder() {
        return DimenUtils.isRtl() ? R.mipmap.default_image_rtl : R.mipmap.default_image;
    }

    private static int getSendPicturePlaceHolder() {
        return DimenUtils.isRtl() ? R.mipmap.default_image : R.mipmap.default_image_rtl;
    }

    private static MultiTransformation<Bitmap> getReceiverThumbnailTransFormation(boolean blur) {
        // The mask uses the same drawable as the received placeholder, so the loaded picture takes
        // its shape.
        int placeHolder = DimenUtils.isRtl() ? R.mipmap.default_image_rtl : R.mipmap.default_image;
        if (blur) {
            int color = App.instance.getResources().getColor(R.color.black_alpha_30);
            Resources res = App.instance.getResources();
            int width = res.getDimensionPixelSize(R.dimen.message_image_fixed_width);
            int height = res.getDimensionPixelSize(R.dimen.message_image_fixed_height);
            // Order matters. The picture is center-cropped, blurred with
            // FastBlurTransformation(20, 4), tinted with the black_alpha_30 color, resized to the
            // fixed message width and height, and only then cut to the mask, so the mask applies
            // at the final size.
            return new MultiTransformation<>(
                    new CenterCrop(),
                    new FastBlurTransformation(20, 4),
                    new TintTransformation(color),
                    new ResizeTransformation(width, height),
                    new MaskTransformation(placeHolder)); // transformation队列的使用
        } else {
            // Without blur only crop and mask apply, and the picture keeps its loaded size.
            return new MultiTransformation<>(new CenterCrop(), new MaskTransformation(placeHolder));
        }
    }

    private static MultiTransformation<Bitmap> getSendThumbnailTransFormation() {
        if (DimenUtils.isRtl()) {
            return new MultiTransformation<>(new CenterCrop(), new MaskTransformation(R.mipmap.default_image));
        } else {
            return new MultiTransformation<>(new CenterCrop(), new MaskTransformation(R.mipmap.default_image_rtl));
        }
    }

    /**
     * Loads with only the bg_avatar placeholder and no transformation.
     */
    public static void loadCircleImage(ImageView imageView, String url) {
        if (imageView.getContext() != null) {
            Glide.with(imageView.getContext())
                    .load(url)
                    .placeholder(R.drawable.bg_avatar)
                    .into(imageView);
        }
    }

    public static void loadCategoryIcon(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void loadEmojiCategoryIcon(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void receiverPicture(ImageView imageView, String url, boolean blur) {
        if (imageView.getContext() != null) {
            // The application context keeps the request independent of the view's activity
            // lifecycle.
            Glide.with(imageView.getContext().getApplicationContext())
                    .load(url)
                    .placeholder(getReceiverPicturePlaceHolder())
                    .transform(getReceiverThumbnailTransFormation(blur))
                    .into(imageView);
        }
    }

    /**
     * Unlike receiverPicture, this has no context null check and binds the request to the view's
     * own context.
     */
    public static void sendPicture(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(getSendPicturePlaceHolder())
                .transform(getSendThumbnailTransFormation())
                .into(imageView);
    }

}
