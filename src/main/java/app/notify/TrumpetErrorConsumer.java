package app.notify;

import i.b.f0.f_2;

public class TrumpetErrorConsumer implements f_2{
    /**
     * The manager argument is not kept. Errors passed to accept are dropped after the cast.
     */
    public TrumpetErrorConsumer(NotifyManager presenter) {
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable e = (Throwable) o;
    }
}
