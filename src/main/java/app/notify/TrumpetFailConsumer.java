package app.notify;

import i.b.f0.f_2;

public class TrumpetFailConsumer implements f_2{
    /**
     * Keeps no reference to the manager. accept only casts the error and discards it.
     */
    public TrumpetFailConsumer(NotifyManager presenter) {
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable e = (Throwable) o;
    }
}
