package operator;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * An Observable over a plain source, so that the source can be composed with the Observable
 * operators.
 */
public class ComposeSourceObservable<T> extends Observable<T> {
    public final ObservableSource<T> source;

    public ComposeSourceObservable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
