/*
 * Holds the sticker's url, its resId and its text.
 */
package app.main.core.module.chat.history.binder.message.model;

import app.main.core.module.chat.history.binder.message.CallEvent;

/**
 * A sticker row (type 6).
 */
public class StickerMessage extends CallEvent {

    public String url;
    public String resId;
    public String text;
}
