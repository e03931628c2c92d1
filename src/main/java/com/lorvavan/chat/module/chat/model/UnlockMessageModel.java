/*
 * An immutable value that carries one paid message's identifiers, price and media link between
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order: three strings, one int, then two strings. If they differ, reading back shifts values into
 * the wrong fields.
 */
package com.lorvavan.chat.module.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A paid message to unlock: the message, who sent it, the chat it is in, its price in coins, its
 * kind ("private_img" or "private_video") and the media it opens.
 */
public class UnlockMessageModel implements Parcelable {

    public final String messageId;
    public final String ownerJid;
    public final String targetJid;
    public final int price;
    public final String category;
    public final String url;

    public UnlockMessageModel(String messageId, String ownerJid, String targetJid, int price, String category, String url) {
        this.messageId = messageId;
        this.ownerJid = ownerJid;
        this.targetJid = targetJid;
        this.price = price;
        this.category = category;
        this.url = url;
    }

    protected UnlockMessageModel(Parcel in) {
        // Java evaluates the arguments left to right, so the reads follow the write order below
        // exactly.
        this(in.readString(), in.readString(), in.readString(), in.readInt(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeString(ownerJid);
        dest.writeString(targetJid);
        dest.writeInt(price);
        dest.writeString(category);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * The static CREATOR field Android uses to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<UnlockMessageModel> CREATOR = new Creator<UnlockMessageModel>() {
        @Override
        public UnlockMessageModel createFromParcel(Parcel in) {
            return new UnlockMessageModel(in);
        }

        @Override
        public UnlockMessageModel[] newArray(int size) {
            return new UnlockMessageModel[size];
        }
    };
}
