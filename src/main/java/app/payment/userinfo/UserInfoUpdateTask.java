/*
 * Applies the result that the fill-user-info page reports; JsBridge posts it to run on the UI
 * thread. It stores the flag and message in the activity's view model. When the flag is true, it
 * removes the current page config from the cached payment channel list, so those channels no
 * longer carry that page.
 */
package app.payment.userinfo;

import android.text.TextUtils;

import app.purchase.sku.PaymentChannelManager;

import com.lorvavan.chat.module.billing.ui.userInfo.FillUserInfoActivity;
import com.lorvavan.chat.protocol.nano.VCProto;

public final class UserInfoUpdateTask implements Runnable {

    public final FillUserInfoActivity activity;
    public final boolean mandatory;
    public final String message;

    public UserInfoUpdateTask(FillUserInfoActivity activity,
                       boolean mandatory, String message) {
        this.activity = activity;
        this.mandatory = mandatory;
        this.message = message;
    }

    @Override
    public final void run() {
        FillUserInfoViewModel viewModel = activity.viewModel;
        // The flag is stored in viewModel.mandatory and also decides whether the cache is cleared;
        // the message is stored either way.
        boolean retry = viewModel.mandatory = mandatory;
        viewModel.message = message;

        if (retry) {
            PaymentChannelManager cache = PaymentChannelManager.getInstance();
            VCProto.FillUserInfoPageConfig pageConfig = activity.viewModel.pageConfig;
            // Clear this page config from every cached channel and its backup channels.
            if (pageConfig != null && !TextUtils.isEmpty(pageConfig.url)) {
                VCProto.PaymentChannelsV2Response response = cache.cachedResponse;
                if (response != null) {
                    VCProto.PaymentChannel[] channels = response.channels;
                    if (channels != null && channels.length != 0) {
                        // Matching is by url only, and backup channels are scanned only under a
                        // primary channel that matched. Example: channel A has url U with backup B
                        // at url U, and channel C has url V with backup D at url U. A and B are
                        // cleared, while C and D keep their configs.
                        for (VCProto.PaymentChannel channel : channels) {
                            if (channel != null) {
                                VCProto.FillUserInfoPageConfig config = channel.fuipc;
                                if (config != null && TextUtils.equals(config.url, pageConfig.url)) {
                                    channel.fuipc = null;
                                    VCProto.PaymentChannel[] backUpChannels = channel.backUpChannels;
                                    if (backUpChannels != null) {
                                        for (VCProto.PaymentChannel backUpChannel : backUpChannels) {
                                            if (backUpChannel != null) {
                                                VCProto.FillUserInfoPageConfig backUpConfig = backUpChannel.fuipc;
                                                if (backUpConfig != null && TextUtils.equals(backUpConfig.url, pageConfig.url)) {
                                                    backUpChannel.fuipc = null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
