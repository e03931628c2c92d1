package app.rx.empty;

import io.reactivex.functions.Function;

/**
 * 空的Function
 */
public abstract class EmptyFunction<T,R> implements Function<T, R> {
}
