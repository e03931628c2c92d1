/*
 * Keeps SKU items grouped by placement number in skusByPlacement. rebuildCache builds that map
 * from the IAB SKUs in the main-info response, merges it with the items already held, gives it to
 * the listener and writes it as JSON to the disk cache. loadCachedSkus reads that JSON back,
 * falling back to a bundled asset file. onMainInfoLoaded triggers a rebuild and then an inventory
 * query. Any listener is cast to GooglePayChannel.
 */
package app.purchase.sku;

import android.text.TextUtils;

import com.lorvavan.chat.App;
import com.lorvavan.chat.model.DeviceInfoCache;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.protocol.nano.VCProto;

import app.billing.googlepay.GooglePayChannel;
import prefs.AppPreferences;
import app.session.SessionManager;
import app.notify.ImageLoader;
import app.purchase.placement.Placement;
import com.lorvavan.chat.utility.DiskCache;
import com.lorvavan.chat.utility.ResultCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.CompletableEmitter;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SkuCache {

    public final SkuCacheListener listener;

    /**
     * @param listener {@link SkuCacheListener} for callbacks.
     */
    public SkuCache(SkuCacheListener listener) {
        this.listener = listener;
    }

    /**
     * Starts a main-info fetch with no callback, then requests payment channels for the saved
     * currency.
     */
    public static void initialize() throws Exception {
        SessionManager.getInstance().fetchMainInfo((ResultCallback) null);

        String currency = AppPreferences.getInstance().getString("gp_currency");
        PaymentChannelManager.getInstance().getPaymentChannel(currency);
    }


    // Returns all cached SKUs regardless of the requested type.
    public Map getSkus(String type) throws Exception {
        // Reads from the disk cache each time rather than returning skusByPlacement.
        return loadCachedSkus();
    }


    /**
     * Flattens skusByPlacement; a sku that appears in several placements keeps whichever item is
     * copied last.
     */
    public Map<String, SkuItem> getSkuItems() {
        HashMap<String, SkuItem> items = new HashMap<>();
        Collection<Map<String, SkuItem>> values = skusByPlacement.values();
        for (Map<String, SkuItem> value : values) {
            items.putAll(value);
        }
        return items;
    }

    public Map<String, VCProto.IabSku> getIabSkus() {
        HashMap<String, VCProto.IabSku> iabSkuHashMap = new HashMap<>();

        // The cast holds because getIabSkusByPlacement always builds a HashMap.
        HashMap<Placement, Map<String, VCProto.IabSku>> placementMapHashMap = (HashMap<Placement, Map<String, VCProto.IabSku>>) getIabSkusByPlacement();

        if (!placementMapHashMap.isEmpty()) {
            Collection<Map<String, VCProto.IabSku>> value = placementMapHashMap.values();
            for (Map<String, VCProto.IabSku> stringIabSkuMap : value) {
                iabSkuHashMap.putAll(stringIabSkuMap);
            }
        }

        return iabSkuHashMap;
    }

    public Set<Disposable> subscriptions = new HashSet<>();

    public Map<Placement, Map<String, VCProto.IabSku>> getIabSkusByPlacement() {
        HashMap<Placement, Map<String, VCProto.IabSku>> placementMapHashMap = new HashMap<>();

        // Works on a copy of main info. A null response or an empty sku array yields an empty map.
        VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfoCopy();

        if (mainInfoResponse == null) {
            return placementMapHashMap;
        }

        VCProto.IabSku[] iabSkus = mainInfoResponse.iabSkus;
        if (iabSkus == null || iabSkus.length <= 0) {
            return placementMapHashMap;
        }

        for (VCProto.IabSku iabSku : iabSkus) {
            int code = iabSku.placement;
            // Looks up the Placement by number, e.g. 1 gives COINS_STORE. A number missing from
            // Placement.map gives null and that sku is dropped.
            Placement placement = Placement.map.get(code);
            // skip unknown placements
            if (placement == null) {
                continue;
            }

            // Creates the group for a placement on its first sku. Later skus with the same sku
            // name in that placement replace earlier ones.
            Map<String, VCProto.IabSku> iabSkuHashMap = placementMapHashMap.get(placement);
            if (iabSkuHashMap == null) {
                iabSkuHashMap = new HashMap<>();
            }

            iabSkuHashMap.put(iabSku.sku, iabSku);
            placementMapHashMap.put(placement, iabSkuHashMap);
        }

        return placementMapHashMap;
    }

    public final void rebuildCache() {
        HashMap<Placement, Map<String, VCProto.IabSku>> placementMapHashMap = (HashMap<Placement, Map<String, VCProto.IabSku>>) getIabSkusByPlacement();

        // With nothing to build, the listener still receives the current skusByPlacement
        // unchanged, and nothing is written to disk.
        if (placementMapHashMap.isEmpty()) {
            if (listener != null) {
                Map<Integer, Map<String, SkuItem>> skusByPlacement = this.skusByPlacement;
                ((GooglePayChannel) listener).handleSkuDetails(skusByPlacement);
            }
            return;
        }

        // build placement && skuItem
        Map<String, SkuItem> itemsCache = getSkuItems();
        HashMap<Integer, Map<String, SkuItem>> newItemsCacheByPlacement = new HashMap<>();
        Set<Placement> placements = placementMapHashMap.keySet();
        for (Placement placement : placements) {
            Map<String, VCProto.IabSku> iabSkuMap = placementMapHashMap.get(placement);
            HashMap<String, SkuItem> itemHashMap = new HashMap<>();
            Collection<VCProto.IabSku> values = iabSkuMap.values();
            for (VCProto.IabSku iabSku : values) {
                SkuItem cachedSkuItem = SkuItem.parse(iabSku);
                String sku = iabSku.sku;
                SkuItem item = itemsCache.get(sku);
                SkuItem skuItem = cachedSkuItem.mergeCachedSku(item);
                itemHashMap.put(iabSku.sku, skuItem);
            }
            // Keyed by the placement number, the same Integer key loadCachedSkus parses back.
            newItemsCacheByPlacement.put(placement.value, itemHashMap);
        }

        // Replaces the whole content, so placements missing from this main info are dropped.
        skusByPlacement.clear();
        skusByPlacement.putAll(newItemsCacheByPlacement);

        if (listener != null) {
            Map<Integer, Map<String, SkuItem>> skusByPlacement = this.skusByPlacement;
            ((GooglePayChannel) listener).handleSkuDetails(skusByPlacement);
        }

        DiskCache cacheStore = DiskCache.getInstance();
        // Written under the key that loadCachedSkus reads, so the next load sees this rebuild.
        cacheStore.putBytes("cache_key_bsi", JSON.toJSON(skusByPlacement).toString().getBytes());
    }

    /**
     * A non-empty map replaces the content and is then merged by rebuildCache; an empty map
     * changes nothing. The map is raw, so its entry types are not checked here.
     */
    public void updateSkus(Map allSkus) throws Exception {
        if (!allSkus.isEmpty()) {
            skusByPlacement.clear();
            skusByPlacement.putAll(allSkus);
            rebuildCache();
        }
    }

    public void onMainInfoLoaded(VCProto.MainInfoResponse mainInfoResponse) {
        // Only a status-1 response rebuilds the cache.
        if (mainInfoResponse == null || mainInfoResponse.status != 1) {
            return;
        }

        rebuildCache();

        // The inventory query runs after the rebuild, so the listener already holds the new map.
        if (listener != null) {
            ((GooglePayChannel) listener).queryInventory();
        }

    }

    public Map<Integer, Map<String, SkuItem>> loadCachedSkus() {
        try {
            DiskCache cacheStore = DiskCache.getInstance();

            byte[] bytes = cacheStore.getBytes("cache_key_bsi");
            String json = null;
            // Two bytes or fewer count as empty, e.g. the 2-byte "{}" falls back to the bundled
            // asset.
            if (bytes == null || bytes.length <= 2) {
                json = ImageLoader.readAsset(App.instance, "bi_default.json");
            } else {
                json = new String(bytes);
            }

            // Any read or parse exception is printed and an empty HashMap is returned.
            if (!TextUtils.isEmpty(json) && json.length() > 1) {
                Map<Integer, Map<String, SkuItem>> result = JSON.parseObject(json, new TypeReference<Map<Integer, Map<String, SkuItem>>>(){});
                return result;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return new HashMap<>();
    }

    /**
     * The shared placement-number-to-items map. It is final and is changed only in place.
     */
    public final Map<Integer, Map<String, SkuItem>> skusByPlacement = new HashMap<>();
    /**
     * Refreshes the device info cache, then completes the emitter. If the refresh throws, the
     * emitter is not completed and the exception propagates.
     */
    public static  void refreshDeviceInfo(CompletableEmitter emitter) throws Exception {
        DeviceInfoCache.get().refresh();
        ((io.reactivex.CompletableEmitter) emitter).onComplete();
    }
}
