/*
 * Acts as an RxJava Function whose branch is chosen by the kind given at construction. Kind 0
 * hands a string to ApiProvider. Kind 1 turns a Boolean into either the ice-break query stream or
 * an empty one. Kind 2 fetches by the uid of a ChatMessageEvent. Any other kind takes a list of
 * props, lists the bundled gift asset folder, and passes those file names to copyBundledGifts,
 * which copies only files that are bundled and not yet on disk.
 */
package com.lorvavan.chat.module.api;

import android.text.TextUtils;

import com.lorvavan.chat.App;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.io.File;
import java.util.List;

import callbacks.CallbackEvent;

import params.EventParams;

import events.ChatMessageEvent;

import io.reactivex.functions.Function;

import app.reply.IceBreakFunction;

import app.asset.AssetUtils;
import util.FileUtils;
import app.gift.GiftResources;
import app.prefab.GiftAsset;

import operators.AnchorInfoPublisher;
import io.reactivex.Observable;

import props.PropRegistry;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import userinfo.Fruit;

/**
 * Maps API results; the kind selects the mapping.
 */
public final class ApiResultMapper implements Function {
    /**
     * Fixed at construction. Any value other than 0, 1 or 2 falls to the default branch.
     */
    public final int kind;

    public ApiResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object arg) {
        // The cast in each branch must match what the upstream emits for that kind, or apply
        // throws ClassCastException.
        switch (kind) {
            case 0:
                return ApiProvider.mapStringResult((String) arg);
            case 1: {
                ObservableSource source;
                if ((Boolean) arg) {
                    Observable observable = ApiProvider.requestQueryIceBreak();
                    IceBreakFunction mapper = new IceBreakFunction(0);
                    // Each emission of the query is mapped through an IceBreakFunction of kind 0.
                    source = new io.reactivex.internal.operators.observable.ObservableMap<>(observable, mapper);
                } else {
                    // completes at once without emitting
                    source = EmptyDisposable::complete;
                }
                return source;
            }
            case 2:
                return Fruit.fetch(((ChatMessageEvent) arg).uid, new CallbackEvent());
            default: {
                List list = (List) arg;
                // reference to the shared prop registry; not used further
                EventParams<String, VCProto.VPBProp> props = PropRegistry.props;
                Observable observable;
                // An empty list skips listing the assets and reports success at once.
                if (list.isEmpty()) {
                    observable = Observable.just(Boolean.TRUE);
                } else {
                    App app = App.instance;
                    // Emits the file list of the bundled gifts as one item, then completes.
                    AnchorInfoPublisher publisher = new AnchorInfoPublisher<>(emitter -> {
                        emitter.onNext(app.getAssets().list("prefabs_gift"));
                        emitter.onComplete();
                    });
                    Function mapper = fileNames -> copyBundledGifts(list, (String[]) fileNames);
                    observable = new io.reactivex.internal.operators.observable.ObservableMap<>(publisher, mapper);
                }
                return observable;
            }
        }
    }

    /**
     * Copies the icon and animation files of the props that are bundled in the assets to their
     * local paths.
     */
    public static Boolean copyBundledGifts(List<VCProto.VPBProp> vpbProps, String[] iconUrlArray) {
        // Keys are the file names found in the asset folder. A prop's icon or animation is copied
        // only when its URL string equals one of these names exactly.
        SimpleArrayMap<String, GiftAsset> visit = new ArrayMap<>();
        String assetDir = "file:///android_asset/prefabs_gift" + File.separator;
        for (String fileName : iconUrlArray) {
            GiftAsset asset = new GiftAsset(fileName);
            asset.assetUri = assetDir + fileName;
            visit.put(fileName, asset);
        }
        // 只拷贝内置于 assets 中的礼物资源
        for (VCProto.VPBProp vpbProp : vpbProps) {
            // Icon and animation are checked separately, so a prop may have one copied and not the
            // other.
            if (visit.containsKey(vpbProp.iconUrl)) {
                String iconUrlPath = GiftResources.getLocalPath(vpbProp.iconUrl);
                // No copy happens when the local path is empty or the file already exists, so a
                // second run copies nothing. Example: with names {a.png}, a prop with iconUrl
                // a.png and no local file gets a.png copied, while a prop with iconUrl b.png is
                // skipped.
                if (!TextUtils.isEmpty(iconUrlPath) && !FileUtils.exists(iconUrlPath)) {
                    AssetUtils.copyAsset("prefabs_gift" + File.separator + vpbProp.iconUrl, iconUrlPath);
                }
            }
            if (visit.containsKey(vpbProp.animateUrl)) {
                String animateUrlPath = GiftResources.getLocalPath(vpbProp.animateUrl);
                if (!TextUtils.isEmpty(animateUrlPath) && !FileUtils.exists(animateUrlPath)) {
                    AssetUtils.copyAsset("prefabs_gift" + File.separator + vpbProp.animateUrl, animateUrlPath);
                }
            }
        }
        // Always true, whether or not any file was copied.
        return true;
    }
}
