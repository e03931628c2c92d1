/*
 * Caches the server's payment-channel list per currency for ten minutes and hands each result to
 * registered listeners and an optional per-call callback. getPaymentChannel first checks whether
 * the cached currency, response status and age still hold. If they do, it answers at once from the
 * cache. Otherwise it cancels any earlier request, starts a new one, and on completion delivers
 * cachedResponse to the listeners and callback on both success and failure. The cache fields and
 * disposable are shared between calls.
 */
package app.purchase.sku;

import android.os.SystemClock;
import android.text.TextUtils;

import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.protocol.nano.VCProto;

import app.analytics.EventLogger;
import util.FileUtils;
import com.lorvavan.chat.utility.ResultCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class PaymentChannelManager {

    public static volatile PaymentChannelManager instance;

    /**
     * elapsedRealtime stamp of the last successful response; it stays 0 until the first one.
     */
    public long cachedTime = 0;
    /**
     * The request itself sends no currency, so this value only keys the cache.
     */
    public String cachedChannel;
    public VCProto.PaymentChannelsV2Response cachedResponse;
    public Disposable disposable;

    /**
     * Notified, under a lock on this manager, each time getPaymentChannel produces a result.
     */
    public Set<ResultCallback<VCProto.PaymentChannelsV2Response>> listeners =
            new HashSet<ResultCallback<VCProto.PaymentChannelsV2Response>>();

    public static PaymentChannelManager getInstance() {
        if (instance == null) {
            synchronized (PaymentChannelManager.class) {
                if (instance == null) {
                    instance = new PaymentChannelManager();
                }
            }
        }
        return instance;
    }

    public Disposable getPaymentChannel(String currency) {
        return getPaymentChannel(currency, null);
    }

    public Disposable getPaymentChannel(final String currency,
                                      final ResultCallback<VCProto.PaymentChannelsV2Response> callback) {
        // A request is made when the currency changed, no valid response is cached, or the cache
        // is at least ten minutes old. For example, a response cached at 1,000,000 ms and a call
        // at 1,600,000 ms differ by 600,000 ms, so the call refreshes.
        boolean needRequest = false;
        if (!TextUtils.equals(currency, cachedChannel)) {
            needRequest = true;
        } else if (cachedResponse == null || cachedResponse.status != 1) {
            needRequest = true;
        } else if (Math.abs(SystemClock.elapsedRealtime() - cachedTime) >= TimeUnit.MINUTES.toMillis(10)) {
            needRequest = true;
        }

        if (needRequest) {
            // Disposes the previous in-flight request so that only the newest request's consumers
            // deliver results.
            if (disposable != null) {
                disposable.dispose();
            }
            disposable = FileUtils.subscribeSafely(ApiProvider.requestPaymentChannelV2(),
                    new Consumer<VCProto.PaymentChannelsV2Response>() {
                @Override
                public void accept(VCProto.PaymentChannelsV2Response response) {
                    String status = null;
                    String message = null;
                    if (response == null) {
                        status = "failed";
                        message = "null response";
                    } else if (response.status != 1) {
                        status = "failed";
                        message = "invalid response";
                    } else {
                        // Only a status-1 response updates the cache. A null or failed response
                        // leaves the previous cache and its time untouched.
                        cachedChannel = currency;
                        cachedResponse = response;
                        cachedTime = SystemClock.elapsedRealtime();
                        status = "success";
                    }

                    EventLogger.logPaymentChannelLoad(status, message, response);

                    // Passes cachedResponse, not response, so after a failure receivers get the
                    // earlier cached value, possibly for another currency, or null.
                    notifyListeners(cachedResponse);
                    if (callback != null) {
                        callback.onResult(cachedResponse);
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    EventLogger.logPaymentChannelLoad("failed", throwable.toString(), (VCProto.PaymentChannelsV2Response)null);
                    notifyListeners(cachedResponse);

                    if (callback != null) {
                        callback.onResult(cachedResponse);
                    }
                }
            });
            // Returned so the caller can cancel the request; the cached path returns null instead.
            return disposable;
        } else {
            // Cache hit: listeners and callback are answered synchronously before returning.
            notifyListeners(cachedResponse);

            if (callback != null) {
                callback.onResult(cachedResponse);
            }
            return null;
        }
    }

    public final void notifyListeners(VCProto.PaymentChannelsV2Response response) {
        synchronized (this) {
            for (ResultCallback<VCProto.PaymentChannelsV2Response> listener : listeners) {
                listener.onResult(response);
            }
        }
    }

}
