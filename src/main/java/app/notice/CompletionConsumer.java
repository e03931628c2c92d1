package app.notice;

import i.b.f0.f_2;
import i.b.g0.e.e.d_2;

/**
 * Counts one grid cell as done after its bitmap is saved, and emits the 3x4 grid when the last
 * cell finishes.
 */
public class CompletionConsumer implements f_2<Object> {
    public final ShowImageTarget target;

    public CompletionConsumer(ShowImageTarget target) {
        this.target = target;
    }

    @Override
    public void accept(Object bitmap) throws Exception {
        if (--target.countdown[0] == 0) {
            ((d_2.a) target.emitter).a(target.results);
        }
    }

}
