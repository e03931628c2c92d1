/*
 * Checks the FileUtils Rx helpers under Robolectric. subscribe runs an Observable's work on a
 * background thread of RxJava's io scheduler and delivers the result on the main looper. With a
 * bindUntilEvent transformer, the subscription is disposed once the lifecycle subject emits the
 * given event.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Rx helper runs the work off the main thread, answers on it, and stops with the screen. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void runsTheRequestInTheBackgroundAndAnswersOnTheMainThread() throws Exception {
        // The latch lets the test wait for the callable, which runs on another thread.
        CountDownLatch ran = new CountDownLatch(1);
        List<String> threads = new ArrayList<>();
        FileUtils.subscribe(Observable.fromCallable(() -> {
            threads.add(Thread.currentThread().getName());
            ran.countDown();
            return "main info";
        }), result -> threads.add(result + " on " + (Looper.myLooper() == Looper.getMainLooper() ? "main" : "other")));

        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // Work posted to the main thread runs here only when the main looper is idled, so the loop
        // idles it every 20 ms until both entries arrive or 5 seconds pass.
        for (long end = System.currentTimeMillis() + 5000; threads.size() < 2 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The first entry comes from the callable, the second from the result callback.
        assertTrue(threads.get(0).startsWith("RxCachedThreadScheduler"));
        assertEquals("main info on main", threads.get(1));
    }

    @Test
    public void aDestroyedScreenGetsNoMoreResults() {
        PublishSubject<String> lifecycle = PublishSubject.create();
        PublishSubject<Integer> results = PublishSubject.create();
        List<Integer> received = new ArrayList<>();
        // The results stream is composed with bindUntilEvent, which ends it when the lifecycle
        // emits "destroy".
        Disposable disposable = FileUtils.subscribe(results, FileUtils.<Integer, String>bindUntilEvent(lifecycle, "destroy"), received::add);

        lifecycle.onNext("destroy");
        // Idled so that any work posted to the main thread runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(disposable.isDisposed());
        assertEquals(0, received.size());
    }
}
