/*
 * Success consumer for requestRewardSms; it casts each response to RewardSMSUserResponse and reads
 * its status.
 */
package chat.message;

import com.lorvavan.chat.protocol.nano.VCProto;

import rxconsumers.ItemConsumer;

public final class RewardSmsConsumer implements ItemConsumer {
    @Override
    public final void accept(Object item) throws Exception {
        int status = ((VCProto.RewardSMSUserResponse) item).status;
    }
}
