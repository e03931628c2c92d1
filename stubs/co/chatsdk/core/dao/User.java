// Stand-in for the chat SDK's greenDAO entity User (table USER: _id, ENTITY_ID, METADATA). The SDK is
// not served by any registry; this is written as greenDAO's generator writes an entity. METADATA
// holds a JSON object with the profile keys name, avatar-url, country-code, lang, device-country,
// and albums (an array of picture URLs) and dateOfBirth, under the names UserProfile reads them.
package co.chatsdk.core.dao;

import co.chatsdk.core.session.NM;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class User {

    public static final String KEY_NAME = "name";
    public static final String KEY_AVATAR_URL = "avatar-url";
    public static final String KEY_COUNTRY_CODE = "country-code";
    public static final String KEY_LANG = "lang";
    public static final String KEY_DEVICE_COUNTRY = "device-country";
    public static final String KEY_ALBUMS = "albums";
    public static final String KEY_DATE_OF_BIRTH = "dateOfBirth";

    private Long id;
    private String entityID;
    private String metadata;

    public User() {
    }

    public User(Long id, String entityID, String metadata) {
        this.id = id;
        this.entityID = entityID;
        this.metadata = metadata;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEntityID() {
        return entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    /** True for the user signed in to the chat SDK. */
    public boolean isMe() {
        User me = NM.currentUser();
        return me != null && entityID != null && entityID.equals(me.getEntityID());
    }

    public String metaStringForKey(String key) {
        JSONObject meta = metaObject();
        return meta.isNull(key) ? null : meta.optString(key, null);
    }

    public void setMetaString(String key, String value) {
        JSONObject meta = metaObject();
        try {
            meta.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        metadata = meta.toString();
    }

    private JSONObject metaObject() {
        if (metadata != null && !metadata.isEmpty()) {
            try {
                return new JSONObject(metadata);
            } catch (JSONException ignored) {
                // a malformed value is replaced on the next write
            }
        }
        return new JSONObject();
    }

    public String getName() {
        return metaStringForKey(KEY_NAME);
    }

    public void setName(String name) {
        setMetaString(KEY_NAME, name);
    }

    public String getAvatarURL() {
        return metaStringForKey(KEY_AVATAR_URL);
    }

    public void setAvatarURL(String url) {
        setMetaString(KEY_AVATAR_URL, url);
    }

    public String getCountryCode() {
        return metaStringForKey(KEY_COUNTRY_CODE);
    }

    public void setCountryCode(String code) {
        setMetaString(KEY_COUNTRY_CODE, code);
    }

    /** The picture URLs of the user's albums, or null when the profile has none. */
    public List<String> getAlbums() {
        JSONArray array = metaObject().optJSONArray(KEY_ALBUMS);
        if (array == null) {
            return null;
        }
        List<String> albums = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            albums.add(array.optString(i));
        }
        return albums;
    }

    public String getDateOfBirth() {
        return metaStringForKey(KEY_DATE_OF_BIRTH);
    }

    public void setLang(String lang) {
        setMetaString(KEY_LANG, lang);
    }

    public void setDeviceCountry(String country) {
        setMetaString(KEY_DEVICE_COUNTRY, country);
    }
}
