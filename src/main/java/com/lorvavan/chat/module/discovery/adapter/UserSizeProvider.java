package com.lorvavan.chat.module.discovery.adapter;

import com.lorvavan.chat.App;

/**
 * The size of a user's photo in the two-column user lists: half the screen's width wide, and a
 * third taller than wide.
 */
public class UserSizeProvider {
    private static UserSizeProvider instance;

    public static synchronized UserSizeProvider getInstance() {
        if (instance == null) {
            instance = new UserSizeProvider();
        }
        return instance;
    }

    public int computerUserItemPhotoWidth() {
        return App.instance.getResources().getDisplayMetrics().widthPixels / 2;
    }

    public int computerUserItemPhotoHeight() {
        return computerUserItemPhotoWidth() * 4 / 3;
    }
}
