package handlers;

import java.util.Collections;

import co.chatsdk.core.dao.User;
import co.chatsdk.core.session.NM;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * The next step of a Single chain, by kind: 1 opens (or finds) the private chat thread with the
 * user just loaded; any other kind passes the value on.
 */
public final class SingleStepHandler implements Function<Object, SingleSource<?>> {
    public final int kind;

    public SingleStepHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public SingleSource<?> apply(Object value) {
        if (kind == 1) {
            User user = (User) value;
            return NM.thread().createThread(user.getName(), Collections.singletonList(user));
        }
        return Single.just(value);
    }
}
