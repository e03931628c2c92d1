/*
 * An RxJava Action whose run does nothing, for callers that must pass one.
 */
package app.rx.empty;

/**
 * 空的Action
 */
public class EmptyAction implements io.reactivex.functions.Action {

    @Override
    public void run() throws Exception {

    }
}
