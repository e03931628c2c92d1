/*
 * Drives BillingHelper on Robolectric's main looper. A purchase flow started before connect ends
 * at once with SERVICE_UNAVAILABLE. After connect reports OK, a second flow ends as USER_CANCELED
 * with an empty purchase map and nothing owned. Only the client's completePurchase adds a
 * successful result and makes the purchase show up in getPurchases. Every flow result reaches one
 * list through consumeObserver, so results are checked by index in arrival order.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.billing.callback.BillingStateListener;
import app.billing.result.BillingResult;

/** A subscription bought through the app's billing helper stays unpaid unless the store pays it. */
@RunWith(RobolectricTestRunner.class)
public class BillingHelperTest {

    @Test
    public void aSubscriptionFlowEndsUnpaidAndOnlyAStorePaymentOwnsIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingHelper helper = new BillingHelper(activity, "key");
        // Holds results in arrival order: index 0 is the flow before connect, 1 the cancelled
        // flow, 2 the completed purchase.
        List<BillingResult<Map<String, Purchase>>> results = new ArrayList<>();
        List<Integer> setups = new ArrayList<>();
        helper.consumeObserver = results::add;
        // Records only the setup codes; onSetupDone stays empty because the test checks codes
        // alone.
        helper.setupListener = new BillingStateListener() {
            @Override
            public void onSetupResult(BillingResult result) {
                setups.add(result.code);
            }

            @Override
            public void onSetupDone() {
            }
        };

        // Before the client is connected, a flow ends at once as unavailable.
        helper.purchaseSku(activity, "vip_1_month");
        // This result is read without idling the looper, so the flow before connect reports
        // synchronously.
        assertEquals(BillingClient.BillingResponse.SERVICE_UNAVAILABLE, results.get(0).code);

        helper.connect();
        // The setup code is checked only after the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(BillingClient.BillingResponse.OK), setups);
        helper.purchaseSku(activity, "vip_1_month");
        shadowOf(Looper.getMainLooper()).idle();
        // A size of exactly two shows that the cancelled flow added one entry and nothing more.
        assertEquals(2, results.size());
        assertEquals(BillingClient.BillingResponse.USER_CANCELED, results.get(1).code);
        assertTrue(results.get(1).data.isEmpty());
        // No subscription is owned after a cancel.
        assertTrue(helper.queryOwnedPurchases("subs").isEmpty());

        ((BillingClientImpl) helper.client).completePurchase(
                new Purchase("{\"productId\":\"vip_1_month\",\"purchaseToken\":\"t1\"}", ""), "subs");
        // The third result is read without idling. Token t1 from the purchase JSON must appear in
        // the result map under its productId and in getPurchases.
        assertTrue(results.get(2).isSuccess());
        assertEquals("t1", results.get(2).data.get("vip_1_month").getPurchaseToken());
        assertEquals("t1", helper.getPurchases("subs").get("vip_1_month").getPurchaseToken());
    }
}
