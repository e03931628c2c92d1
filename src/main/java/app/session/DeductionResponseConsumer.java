/*
 * Success consumer for deduction responses. It casts the value, so any other type fails with
 * ClassCastException, and it keeps no state.
 */
package app.session;

import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class DeductionResponseConsumer implements Consumer<Object> {

    @Override
    public final void accept(Object object) throws Exception {
        VCProto.DeductionResponse deductionResponse = (VCProto.DeductionResponse) object;
        Objects.toString(deductionResponse);
    }
}
