package com.lorvavan.chat.module.show.view;

import android.graphics.Bitmap;

import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * One cell of the show tab's fruit-machine grid: the anchor it shows, the picture url it was
 * given (also the key of its cached file), the decoded picture, and the saved copy with its path.
 */
public class FruitSlot {
    public VCProto.MatchAnchorItem item;
    /** The picture's url, or the local file it was decoded from; it also names the slot. */
    public String path;
    public Bitmap bitmap;
    /** The saved copy of the picture and the file it was saved to. */
    public Bitmap local;
    public String remote;
}
