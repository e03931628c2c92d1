package function;

import io.reactivex.functions.Consumer;

/**
 * A consumer of the items of a stream, written as a lambda where the stream's item type must be
 * named (the nearby layout's placements and positions).
 */
public interface ItemConsumer<T> extends Consumer<T> {
}
