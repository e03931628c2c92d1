package app.session;

import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.Objects;

import app.common.ResponseConsumer;

/**
 * Casts each emitted value to a deduction response; any other type throws ClassCastException.
 */
public final class DeductionResponseConsumer extends ResponseConsumer {

    @Override
    public final void accept(Object object) throws Exception {
        VCProto.DeductionResponse deductionResponse = (VCProto.DeductionResponse) object;
        Objects.toString(deductionResponse);
    }
}
