package com.lorvavan.chat.support.glide.config;

import k3.AppGlideModule;

/**
 * GlideModule
 */
public class VideoChatGlideModule extends AppGlideModule {

}
