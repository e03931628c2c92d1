package com.lorvavan.chat.support.glide.config;

import com.bumptech.glide.module.AppGlideModule;

/**
 * GlideModule
 */
public class VideoChatGlideModule extends AppGlideModule {

}
