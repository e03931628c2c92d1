package com.lorvavan.chat.module.show.view;

import android.graphics.Bitmap;

import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * One cell of the show tab's fruit-machine grid: the anchor it shows, its picture's url (the key of
 * its cached file) or, once saved or read back, that file's path, and the decoded picture.
 */
public class FruitSlot {
    public VCProto.MatchAnchorItem item;
    /** The picture's url, or the local file it was decoded from; it also names the slot. */
    public String path;
    public Bitmap bitmap;
}
