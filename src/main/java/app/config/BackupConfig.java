/*
 * Holds the server config that Gson reads from JSON: the API and tracking URLs, the domain and
 * port maps, the cache switch and the config's source. Each field is bound to its JSON key by
 * @SerializedName, so renaming a Java field keeps the mapping, but changing an annotation's value
 * breaks it.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class BackupConfig {
    @SerializedName("CCApiUrl") public final String ccApiUrl;
    @SerializedName("TrackUrl") public final String trackUrl;
    @SerializedName("domainMap") public final Map<String, String> domainMap;
    @SerializedName("portMap") public final Map<String, Integer> portMap;
    /**
     * JSON key "isCache" maps to cacheEnabled.
     */
    @SerializedName("isCache") public final boolean cacheEnabled;
    @SerializedName("source") public final String source;

    /**
     * The maps are assigned as given, without copying, so changes the caller later makes to them
     * show through this object.
     */
    public BackupConfig(
            final String ccApiUrl,
            final String trackUrl,
            final Map<String, String> domainMap,
            final Map<String, Integer> portMap,
            final boolean cacheEnabled,
            final String source) {

        this.ccApiUrl = ccApiUrl;
        this.trackUrl = trackUrl;
        this.domainMap = domainMap;
        this.portMap = portMap;
        this.cacheEnabled = cacheEnabled;
        this.source = source;
    }

    @Override
    public String toString() {
        // Returns only Object's default form, so no field values appear in logs.
        return super.toString();
    }
}
