/*
 * Error consumer that holds a HomeActivity reference but ignores every throwable it receives, so a
 * stream using it swallows errors.
 */
package app.home.dialog;

import com.lorvavan.chat.module.home.HomeActivity;

import io.reactivex.functions.Consumer;

public class ErrorEventHandler implements Consumer<Throwable> {

    public final HomeActivity activity;

    public ErrorEventHandler(HomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void accept(Throwable throwable) throws Exception {

    }
}
