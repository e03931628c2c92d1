package operator;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

/**
 * The source's items, with its error handed to onError as well before the observer gets it.
 */
public class ErrorHookObservable<T> extends Observable<T> {
    public final ObservableSource<T> source;
    public final Consumer<? super Throwable> onError;

    public ErrorHookObservable(ObservableSource<T> source, Consumer<? super Throwable> onError) {
        this.source = source;
        this.onError = onError;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.wrap(source).doOnError(onError).subscribe(observer);
    }
}
