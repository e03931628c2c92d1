/*
 * Builds one Glide request from optional settings and loads it into an ImageView. Each non-null
 * argument adds an option, a null disk cache strategy becomes ALL, and the result loads as a
 * Drawable. When isContextValid rejects the view's context, no request is made and the placeholder
 * is set directly.
 */
package com.lorvavan.chat.support.mvvm.bindingadapter;

import com.bumptech.glide.util.Preconditions;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.lorvavan.chat.support.mvvm.utility.ImageSize;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import com.bumptech.glide.load.resource.gif.GifOptions;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageViewBindingAdapter extends ViewBindingAdapter {

    public static void setIamge(ImageView imageView, int resid) {
        imageView.setImageResource(resid);
    }

    /**
     * Forwards to loadImageInternal with the url as the Glide model.
     */
    public static void loadImage(ImageView imageView,
                                 String url,
                                 Drawable placeholder,
                                 Transformation<Bitmap>[] transformations,
                                 ImageSize size,
                                 Priority priority,
                                 DecodeFormat decodePreference,
                                 DiskCacheStrategy diskCacheStrategy,
                                 RequestListener loadState) {
        loadImageInternal(imageView, url, placeholder, transformations, size,
                priority, decodePreference, diskCacheStrategy, loadState);
    }

    private static void loadImageInternal(ImageView imageView,
                                          Object model,
                                          Drawable placeholder,
                                          Transformation<Bitmap>[] transformations,
                                          ImageSize size,
                                          Priority priority,
                                          DecodeFormat decodePreference,
                                          DiskCacheStrategy diskCacheStrategy,
                                          RequestListener loadState) {
        if (isContextValid(imageView.getContext())) {

            // Each setter returns an options object, so the variable is reassigned to keep the
            // accumulated settings.
            BaseRequestOptions requestOptions = new RequestOptions();

            if (placeholder != null) {
                requestOptions = ((RequestOptions) requestOptions).placeholder(placeholder);
            }

            if (transformations != null) {
                // The transformations run in array order as one MultiTransformation.
                requestOptions = ((RequestOptions) requestOptions).transform(new MultiTransformation<>(transformations));
            }

            if (size != null) {
                DownsampleStrategy downSampler = size.getDownsampler();
                // ImageSize must supply a downsampler; checkNotNull throws NullPointerException
                // otherwise, before any request starts.
                Preconditions.checkNotNull(downSampler);
                requestOptions = requestOptions.set(DownsampleStrategy.OPTION, downSampler);
            }

            if (priority != null) {
                requestOptions = requestOptions.priority(priority);
            }

            if (decodePreference != null) {
                // The format is set for both still-image and GIF decoding, so e.g. RGB_565 applies
                // to animated images too.
                requestOptions = requestOptions.set(Downsampler.DECODE_FORMAT, decodePreference);
                requestOptions = requestOptions.set(GifOptions.DECODE_FORMAT, decodePreference);
            }

            // A null strategy defaults to ALL, caching both the source data and the transformed
            // result on disk.
            if (diskCacheStrategy == null) {
                diskCacheStrategy = DiskCacheStrategy.ALL;
            }
            requestOptions = ((RequestOptions) requestOptions).diskCacheStrategy(diskCacheStrategy);

            RequestManager requestManager = Glide.with(imageView.getContext());
            // Requesting a Drawable lets the same call handle still images and animated GIFs.
            requestManager.as(Drawable.class)
                    .load(model)
                    .apply((RequestOptions) requestOptions)
                    .into(imageView);

        } else {
            // Shows the placeholder instead; a null placeholder clears the view.
            imageView.setImageDrawable(placeholder);
        }
    }

}
