/*
 * Once the main-info response arrives, starts two independent loads for the presenter: the emoji
 * materials and the prop categories. Each load builds a one-item Observable, maps it through a
 * mapper, and hands it to FileUtils.subscribe. The success consumer and the error consumer of each
 * load wrap the same callback. As a result, EmojiListCallback refreshes the emoji panel and
 * PropReloader handles the props, whichever way the load ends.
 */
package com.lorvavan.chat.module.live.present;

import io.reactivex.Observable;
import io.reactivex.Observable;

import com.lorvavan.chat.model.MaterialType;
import com.lorvavan.chat.module.live.EmojiErrorConsumer;
import com.lorvavan.chat.module.live.EmojiListConsumer;
import app.camera.monitor.MaterialTypeMapper;
import com.lorvavan.chat.module.live.PropCategoryMapper;
import com.lorvavan.chat.module.live.PropErrorConsumer;
import com.lorvavan.chat.module.live.PropListConsumer;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.ResultCallback;

import util.FileUtils;
import io.reactivex.Observable;

public final class MainInfoCallback implements ResultCallback {
    public final VideoChatPresenter presenter;

    public MainInfoCallback(VideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Object response_) {
        VCProto.MainInfoResponse response = (VCProto.MainInfoResponse) response_;
        VideoChatPresenter presenter = this.presenter;

        // Load the emoji list
        EmojiListCallback emojiCallback = new EmojiListCallback(presenter);
        // MaterialType.EMOJI is the one value fed to MaterialTypeMapper, so the emoji load runs
        // exactly once per main-info response.
        Observable emojiSource = Observable.just(MaterialType.EMOJI);
        MaterialTypeMapper emojiMapper = new MaterialTypeMapper();
        FileUtils.subscribe(new io.reactivex.internal.operators.observable.ObservableMap<>(emojiSource, emojiMapper),
                new EmojiListConsumer(emojiCallback), new EmojiErrorConsumer(emojiCallback));

        // Load the prop categories
        PropReloader propReloader = new PropReloader(presenter);
        Observable propSource = Observable.just("");
        PropCategoryMapper propMapper = new PropCategoryMapper();
        FileUtils.subscribe(new io.reactivex.internal.operators.observable.ObservableMap<>(propSource, propMapper),
                new PropListConsumer(propReloader), new PropErrorConsumer(propReloader));
    }
}
