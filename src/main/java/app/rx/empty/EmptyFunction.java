package app.rx.empty;

import i.b.f0.g_2;

/**
 * 空的Function
 */
public class EmptyFunction<T,R> implements g_2<T, R> {
}
