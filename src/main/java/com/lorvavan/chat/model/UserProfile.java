package com.lorvavan.chat.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import co.chatsdk.core.dao.User;
import co.chatsdk.core.types.AnchorVideoInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app shows of a user: jid, name, avatar, country, album pictures, birthday, talent and
 * the extra line, plus the anchor's intro video when one is known. It is made from a chat-SDK user
 * or from a user's stored metadata (JSON with the same field names).
 */
public class UserProfile implements Parcelable {
    public String jid;
    public String name;
    public String avatarUrl;
    public String countryCode;
    public List<String> albums = new ArrayList<>();
    public String dateOfBirth;
    public String talent;
    public String ext1;
    public AnchorVideoInfo video;

    /** The profile of a chat-SDK user, or null for none. */
    public static UserProfile convert(User user) {
        if (user == null) {
            return null;
        }
        UserProfile profile = new UserProfile();
        profile.jid = user.getEntityID();
        profile.name = user.getName();
        profile.avatarUrl = user.getAvatarURL();
        profile.countryCode = user.getCountryCode();
        if (user.getAlbums() != null) {
            profile.albums.addAll(user.getAlbums());
        }
        profile.dateOfBirth = user.getDateOfBirth();
        return profile;
    }

    /** The profile stored for a jid as metadata JSON; fields the JSON lacks stay empty. */
    public static UserProfile convert(String jid, String metadata) {
        UserProfile profile = new UserProfile();
        profile.jid = jid;
        if (TextUtils.isEmpty(metadata)) {
            return profile;
        }
        try {
            JSONObject json = new JSONObject(metadata);
            profile.name = json.optString("name", null);
            profile.avatarUrl = json.optString(User.KEY_AVATAR_URL, null);
            profile.countryCode = json.optString(User.KEY_COUNTRY_CODE, null);
            profile.dateOfBirth = json.optString("dateOfBirth", null);
            profile.talent = json.optString("talent", null);
            profile.ext1 = json.optString("ext1", null);
            JSONArray albums = json.optJSONArray("albums");
            if (albums != null) {
                for (int i = 0; i < albums.length(); i++) {
                    profile.albums.add(albums.optString(i));
                }
            }
        } catch (JSONException ignored) {
            // Metadata that is not JSON leaves only the jid.
        }
        return profile;
    }

    public String getJId() {
        return jid;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public List<String> getAlbums() {
        return albums;
    }

    public String getTalent() {
        return talent;
    }

    public String getExt1() {
        return ext1;
    }

    public AnchorVideoInfo getVideo() {
        return video;
    }

    public Birthday getBirthday() {
        return Birthday.parseFormatedString(dateOfBirth);
    }

    /** A birth date, from "yyyy-MM-dd" (month 1 to 12). */
    public static final class Birthday {
        public final int year;
        public final int month;
        public final int day;

        public Birthday(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        /** The date of a "yyyy-MM-dd" text, or null when it is not one. */
        public static Birthday parseFormatedString(String text) {
            if (TextUtils.isEmpty(text)) {
                return null;
            }
            String[] parts = text.trim().split("-");
            if (parts.length != 3) {
                return null;
            }
            try {
                return new Birthday(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2].substring(0, Math.min(2, parts[2].length()))));
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    public UserProfile() {
    }

    protected UserProfile(Parcel in) {
        jid = in.readString();
        name = in.readString();
        avatarUrl = in.readString();
        countryCode = in.readString();
        in.readStringList(albums);
        dateOfBirth = in.readString();
        talent = in.readString();
        ext1 = in.readString();
        video = in.readParcelable(AnchorVideoInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jid);
        dest.writeString(name);
        dest.writeString(avatarUrl);
        dest.writeString(countryCode);
        dest.writeStringList(albums);
        dest.writeString(dateOfBirth);
        dest.writeString(talent);
        dest.writeString(ext1);
        dest.writeParcelable(video, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };
}
