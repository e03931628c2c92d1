package player;

import android.app.Activity;
import android.util.Pair;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.io.File;
import java.io.FileInputStream;

import app.browser.PageCallback;
import effect.ViewEffects;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Plays a prop's animation file (from GiftNameFormatter.load) over the activity: the file is read off
 * the main thread, then the host gets the player (setPage) and the stream the effect; a file that
 * is missing or no animation resets the host instead.
 */
public final class PropPlayer {

    public final Activity activity;

    public PropPlayer(Activity activity) {
        this.activity = activity;
    }

    public Single<ViewEffects.Effect> play(final Pair pair, final PageCallback callback) {
        final File file = (File) pair.second;
        return Single.fromCallable(() -> {
            try (FileInputStream in = new FileInputStream(file)) {
                LottieResult<LottieComposition> result = LottieCompositionFactory.fromJsonInputStreamSync(in, file.getPath());
                if (result.getValue() == null) {
                    throw new IllegalStateException("not an animation: " + file, result.getException());
                }
                return result.getValue();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(composition -> {
                    EffectPlayer player = new EffectPlayer(activity, composition);
                    callback.setPage(player);
                    return new ViewEffects.Effect(player.view);
                })
                .doOnError(error -> callback.reset());
    }
}
