/*
 * Every Observable subscribe overload ends in the five-argument subscribe. It schedules the source
 * through schedule, composes the lifecycle transformer if there is one, and fills any null
 * callback with a no-op or LOG_ERROR. The Completable overloads do the same thread switch
 * separately. initOnStartup installs a process-wide RxJava error handler, so it has to run before
 * streams whose errors could go undelivered. The rest are thin File wrappers, a recursive delete
 * and an MD5 digest.
 */
package util;

import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * The app's Rx subscribe helper: runs a source on the io scheduler, delivers its items, error and
 * completion on the main thread, and optionally ends it with a lifecycle. The callers reach it
 * under several method names; they all end in {@link #subscribe(Observable, ObservableTransformer,
 * Consumer, Consumer, Action)}. It also holds the few file helpers the same callers use.
 */
public final class FileUtils {
    private static final String TAG = "FileUtils";

    /** Logs an error that no caller handles. */
    public static final Consumer<Throwable> LOG_ERROR = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            Log.w(TAG, "unhandled error", throwable);
        }
    };

    /** The chat-thread types whose new messages the app listens for: private, group and one-to-one (callers add 8). */
    public static int threadTypeMask = co.chatsdk.core.types.ThreadType.Private;

    private FileUtils() {
    }

    /**
     * Sends errors that can no longer reach a subscriber (one that was disposed, say) to the log,
     * where RxJava would otherwise crash the app with them.
     */
    public static void initOnStartup() {
        // Replaces any global handler set before, for every stream in the process. Errors that
        // reach it are logged, not rethrown, so they no longer end the app.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // RxJava wraps an error that had no subscriber to go to in UndeliverableException,
                // so logging its cause shows the actual failure.
                Throwable cause = throwable instanceof UndeliverableException ? throwable.getCause() : throwable;
                Log.w(TAG, "undeliverable error", cause);
            }
        });
    }

    public static <T> Observable<T> schedule(Observable<T> source) {
        // subscribeOn runs the subscription and the source's work on the io pool. observeOn then
        // hands each item, the error and the completion to the main thread.
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Disposable subscribe(Observable<T> source, ObservableTransformer<T, T> lifecycle,
                                           Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        Observable<T> scheduled = schedule(source);
        if (lifecycle != null) {
            // Composed after the thread switch. With no lifecycle, the subscription lasts until
            // the source ends or the returned Disposable is disposed.
            scheduled = scheduled.compose(lifecycle);
        }
        // A null callback becomes a no-op, or LOG_ERROR for errors. Without an error consumer,
        // RxJava would send the error to the global handler as OnErrorNotImplementedException.
        return scheduled.subscribe(
                onNext != null ? onNext : Functions.emptyConsumer(),
                onError != null ? onError : LOG_ERROR,
                onComplete != null ? onComplete : Functions.EMPTY_ACTION);
    }

    public static <T> Disposable subscribe(Observable<T> source) {
        // The short overloads pass null for the parts they lack, and the five-argument subscribe
        // fills those with its defaults.
        return subscribe(source, null, null, null, null);
    }

    public static <T> Disposable subscribe(Observable<T> source, Consumer<? super T> onNext) {
        return subscribe(source, null, onNext, null, null);
    }

    public static <T> Disposable subscribe(Observable<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(source, null, onNext, onError, null);
    }

    public static <T> Disposable subscribe(Observable<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return subscribe(source, null, onNext, onError, onComplete);
    }

    // The lifecycle overloads take the LifecycleTransformer class, not the transformer interface,
    // so a lambda passed as the item consumer never matches them.
    public static <T> Disposable subscribe(Observable<T> source, LifecycleTransformer<T> lifecycle, Consumer<? super T> onNext) {
        return subscribe(source, lifecycle, onNext, null, null);
    }

    public static <T> Disposable subscribe(Observable<T> source, LifecycleTransformer<T> lifecycle,
                                           Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(source, lifecycle, onNext, onError, null);
    }

    /** Ends the subscription when the provider's screen is destroyed. */
    public static <T> Disposable subscribe(Observable<T> source, LifecycleProvider<?> provider, Consumer<? super T> onNext) {
        return subscribe(source, provider, onNext, null);
    }

    public static <T> Disposable subscribe(Observable<T> source, LifecycleProvider<?> provider,
                                           Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        // A null provider means no lifecycle, so the stream is not ended with the screen.
        LifecycleTransformer<T> lifecycle = provider != null ? provider.<T>bindToLifecycle() : null;
        return subscribe(source, lifecycle, onNext, onError, null);
    }

    public static Disposable subscribe(Completable source, Action onComplete) {
        // onError is null here, so errors go to LOG_ERROR.
        return subscribe(source, onComplete, null);
    }

    public static Disposable subscribe(Completable source, Action onComplete, Consumer<? super Throwable> onError) {
        // Uses the same io-then-main threading as schedule, written out because schedule only
        // takes an Observable.
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onComplete != null ? onComplete : Functions.EMPTY_ACTION, onError != null ? onError : LOG_ERROR);
    }

    public static Disposable subscribeCompletable(Completable source, Consumer<? super Throwable> onError, Action onComplete) {
        // Its parameters come error first, then completion, the reverse of subscribe(Completable,
        // Action, Consumer) that it calls.
        return subscribe(source, onComplete, onError);
    }

    public static <T> Disposable subscribeSilently(Observable<T> source) {
        // subscribeSilently, run and execute all subscribe with no callbacks, so items are dropped
        // and errors are only logged.
        return subscribe(source);
    }

    public static <T> Disposable run(Observable<T> source) {
        return subscribe(source);
    }

    public static <T> Disposable execute(Observable<T> source) {
        return subscribe(source);
    }

    public static <T> Disposable subscribeObservable(Observable<T> source, Consumer<? super T> onNext) {
        return subscribe(source, onNext);
    }

    public static <T> Disposable subscribeSafely(Observable<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        // subscribeSafely, subscribeWithConsumers, observe, request and subscribeWithError each
        // call subscribe(source, onNext, onError) unchanged.
        return subscribe(source, onNext, onError);
    }

    public static <T> Disposable subscribeWithConsumers(Observable<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(source, onNext, onError);
    }

    public static <T> Disposable observe(Observable<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(source, onNext, onError);
    }

    public static <T> Disposable request(Observable<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(source, onNext, onError);
    }

    public static <T> Disposable request(Observable<T> source, ObservableTransformer<T, T> lifecycle,
                                         Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(source, lifecycle, onNext, onError, null);
    }

    public static <T> Disposable subscribeWithError(Observable<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(source, onNext, onError);
    }

    public static <T> Disposable subscribeWithError(Observable<T> source, ObservableTransformer<T, T> lifecycle,
                                                    Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(source, lifecycle, onNext, onError, null);
    }

    public static <T> Disposable subscribeWithComplete(Observable<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        // subscribeWithComplete, subscribeWithAction and subscribeWithCompletion all make the same
        // four-callback call with no lifecycle.
        return subscribe(source, null, onNext, onError, onComplete);
    }

    public static <T> Disposable subscribeWithAction(Observable<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return subscribe(source, null, onNext, onError, onComplete);
    }

    public static <T> Disposable subscribeWithCompletion(Observable<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return subscribe(source, null, onNext, onError, onComplete);
    }

    public static <T> Disposable subscribeBound(Observable<T> source, ObservableTransformer<T, T> lifecycle, Consumer<? super T> onNext) {
        return subscribe(source, lifecycle, onNext, null, null);
    }

    public static <T> Disposable subscribeBound(Observable<T> source, ObservableTransformer<T, T> lifecycle,
                                                Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(source, lifecycle, onNext, onError, null);
    }

    public static <T> Disposable subscribeInScope(Observable<T> source, ObservableTransformer<T, T> lifecycle,
                                                  Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(source, lifecycle, onNext, onError, null);
    }

    public static <T> Disposable subscribeWithLifecycle(Observable<T> source, LifecycleProvider<?> provider,
                                                        Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        // Goes through the provider overload, which turns the provider into a LifecycleTransformer
        // or into none when it is null.
        return subscribe(source, provider, onNext, onError);
    }

    /** Ends a stream at the given event of a screen's lifecycle. */
    public static <T, E> LifecycleTransformer<T> bindUntilEvent(Observable<E> lifecycle, E event) {
        // Both names call RxLifecycle.bindUntilEvent, so the stream ends the first time the
        // lifecycle observable emits an element equal to event.
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }

    public static <T, E> LifecycleTransformer<T> bindUntil(Observable<E> lifecycle, E event) {
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }

    public static File fileOf(String path) {
        return new File(path);
    }

    public static File getFile(String path) {
        return new File(path);
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean delete(File file) {
        // A null or missing file returns false, and nothing is deleted.
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles returns null when the folder can't be listed. Then no children are removed
        // before the folder itself is tried.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                // The children's results are not checked. A child left behind makes the folder's
                // own delete fail, and that false is returned.
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    /** The MD5 of a file's bytes as lower-case hex, or null when it can't be read. */
    public static String computeMd5(File file) {
        // try-with-resources closes the stream on every path. A missing or unreadable file throws
        // IOException, and the method returns null.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of file, which ends the loop. Each chunk of up to 8192 bytes
            // goes into the digest.
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Formatter treats a negative byte as unsigned, so -1 prints as ff and 10 as 0a.
                // The 16 digest bytes give 32 characters.
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
