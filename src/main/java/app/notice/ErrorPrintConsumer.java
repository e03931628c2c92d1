package app.notice;

import i.b.f0.f_2;

/**
 * Prints save errors only. The target is accepted but not kept.
 */
public class ErrorPrintConsumer implements f_2 {
    public ErrorPrintConsumer(ShowImageTarget target) {
    }

    @Override
    public void accept(Object throwable) throws Exception {
        ((Throwable) throwable).printStackTrace();
    }
}
