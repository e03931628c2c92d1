/*
 * Calls the Play Billing client directly, without the app's helper. The client is built with a
 * purchases-updated listener, connected, and asked to launch an in-app flow for one SKU.
 * launchBillingFlow itself returns OK. After the main looper runs, the listener has been called
 * exactly once, with USER_CANCELED and a null list, and queries for in-app and subscription
 * purchases both come back empty.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The coin purchase through the Play Billing surface that the app's billing code calls. */
@RunWith(RobolectricTestRunner.class)
public class PlayBillingUnpaidTest {

    @Test
    public void aPurchaseFlowEndsUnpaidAndLeavesNothingOwned() {
        // The two lists keep each listener call's code and purchase list at the same index.
        List<Integer> updates = new ArrayList<>();
        List<Object> lists = new ArrayList<>();
        BillingClient client = BillingClient.newBuilder(ApplicationProvider.getApplicationContext())
                .setListener((code, purchases) -> {
                    updates.add(code);
                    lists.add(purchases);
                }).build();
        // A one-element array lets the anonymous listener write the code; -1 means setup has not
        // reported yet.
        int[] setup = {-1};
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                setup[0] = responseCode;
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        // Setup reports through the main looper; without idling, setup[0] would still read -1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BillingClient.BillingResponse.OK, setup[0]);
        assertTrue(client.isReady());

        BillingFlowParams.Builder flow = BillingFlowParams.newBuilder();
        flow.setType(BillingClient.SkuType.INAPP);
        flow.setSku("coins_100");
        // OK here only answers the launch call; the flow's outcome arrives later through the
        // listener.
        assertEquals(BillingClient.BillingResponse.OK, client.launchBillingFlow(null, flow.build()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, updates.size());
        assertEquals(BillingClient.BillingResponse.USER_CANCELED, (int) updates.get(0));
        // The cancelled flow passes a null list, not an empty one.
        assertNull(lists.get(0));
        assertTrue(client.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList().isEmpty());
        assertTrue(client.queryPurchases(BillingClient.SkuType.SUBS).getPurchasesList().isEmpty());
    }
}
