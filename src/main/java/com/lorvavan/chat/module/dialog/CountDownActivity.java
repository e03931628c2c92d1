/*
 * Runs a timed purchase offer. init wires the close and buy buttons, starts a
 * BillingFlowController with a SkuRequest built from the launch data, and starts a one-minute
 * CountDownTimer. The activity is the controller's RechargeView2: onSkuListLoaded picks the offer
 * and fills the price views, and onPurchaseVerified reacts to the verification. The timer's end, a
 * verified purchase and the close button all finish the activity, and onDestroy cancels the timer
 * and releases the controller and the billing client.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.module.billing.util.BillingClientManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.LBEToast;
import com.parau.videochat.R;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.billing.IabVerifier;
import app.billing.result.SkuType;
import app.binding.DialogCountDownBinding;
import app.purchase.placement.Placement;
import billing.BillingFlowController;
import billing.RechargeView2;
import sku.SkuRequest;

/**
 * The first-recharge offer shown when a recharge offer closed unbought: the first-recharge sku,
 * bought through the store, for as long as its count-down runs. A verified purchase closes it, so
 * does the end of the count-down.
 */
public class CountDownActivity extends VideoChatActivity<DialogCountDownBinding> implements RechargeView2 {

    /** How long the offer stays open, in seconds. */
    public static final int OFFER_SECONDS = 60;

    /**
     * Created in init, so the buy handler and onDestroy check it for null.
     */
    public BillingFlowController controller;
    /**
     * Null until an active first-recharge item arrives, so buy taps before that do nothing.
     */
    public SkuItem offer;
    public CountDownTimer timer;
    public TextView timeText;
    public TextView coinsText;
    public TextView buyButton;

    /**
     * start, launch and launchWithStory differ only in the extras they put. launchWithStory puts
     * no from_call extra, and only it puts story_id and step.
     */
    public static void start(Activity activity, String source, boolean fromCall) {
        Intent intent = new Intent(activity, CountDownActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("from_call", fromCall);
        activity.startActivity(intent);
    }

    public static void launch(Activity activity, String root, boolean fromCall) {
        Intent intent = new Intent(activity, CountDownActivity.class);
        intent.putExtra("root", root);
        intent.putExtra("from_call", fromCall);
        activity.startActivity(intent);
    }

    public static void launchWithStory(Activity activity, String root, String storyId, String step) {
        Intent intent = new Intent(activity, CountDownActivity.class);
        intent.putExtra("root", root);
        intent.putExtra("story_id", storyId);
        intent.putExtra("step", step);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_count_down;
    }

    @Override
    public void init() {
        timeText = binding.getRoot().findViewById(R.id.count_down_time);
        coinsText = binding.getRoot().findViewById(R.id.tv_coins);
        buyButton = binding.getRoot().findViewById(R.id.tv_price);
        binding.getRoot().findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        buyButton.setOnClickListener(v -> {
            if (offer != null && controller != null) {
                // Tags the sku with the first-recharge placement right before the purchase starts.
                offer.setSkuPlacement(Placement.FIRST_RECHARGE);
                controller.purchase(offer);
            }
        });

        SkuRequest.Builder requestBuilder = new SkuRequest.Builder();
        requestBuilder.source = source;
        requestBuilder.root = root;
        // Bundle.getString gives null for a missing key, as after start or launch, which put
        // neither story_id nor step.
        requestBuilder.storyId = extras.getString("story_id");
        requestBuilder.step = extras.getString("step");
        requestBuilder.fromClass = getClass().getSimpleName();
        BillingFlowController.BillingFlowBuilder flowBuilder = new BillingFlowController.BillingFlowBuilder();
        flowBuilder.activity = this;
        flowBuilder.rechargeView = this;
        flowBuilder.fragmentManager = getSupportFragmentManager();
        flowBuilder.request = new SkuRequest(requestBuilder);
        controller = new BillingFlowController(flowBuilder);
        controller.start();

        // Ticks once per second for OFFER_SECONDS seconds, and onTick shows the time left.
        timer = new CountDownTimer(OFFER_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With 61500 ms left, for example, this gives 61 s, shown as 01:01; the integer
                // division drops the partial second.
                long seconds = millisUntilFinished / 1000L;
                timeText.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                // Reaching zero closes the offer whether or not it was bought.
                finish();
            }
        };
        timer.start();
    }

    /** The first active first-recharge sku is the offer. */
    @Override
    public void onSkuListLoaded(Map<Integer, List<SkuItem>> skusByPlacement) {
        // The map is keyed by the placement's int value; a map without that key leaves the offer
        // unset and the buttons unchanged.
        List<SkuItem> items = skusByPlacement.get(Placement.FIRST_RECHARGE.value);
        if (items == null) {
            return;
        }
        for (SkuItem item : items) {
            // Inactive items are skipped, and only the first active one becomes the offer.
            if (item.isActive()) {
                offer = item;
                coinsText.setText(getString(R.string.count_down_offer_coins, item.getCounts()));
                buyButton.setText(item.getPrice());
                buyButton.setEnabled(true);
                return;
            }
        }
    }

    @Override
    public void onPurchaseVerified(VCProto.IABVerifyResponse response, boolean shouldRetry, SkuType type, Purchase purchase) {
        if (IabVerifier.isVerified(response)) {
            LBEToast.makeText(this, R.string.purchase_success, Toast.LENGTH_SHORT).show();
            finish();
        } else if (!shouldRetry) {
            LBEToast.makeText(this, R.string.purchase_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks and the timed finish once the activity is being
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        if (controller != null) {
            controller.release();
        }
        super.onDestroy();
        // The shared billing client is released last, after the controller and after
        // super.onDestroy.
        BillingClientManager.getInstance().release();
    }
}
