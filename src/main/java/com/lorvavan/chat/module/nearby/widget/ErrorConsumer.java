/*
 * Ignores any Throwable given to accept, so errors passed to it have no effect.
 */
package com.lorvavan.chat.module.nearby.widget;

import function.ItemConsumer;

public final class ErrorConsumer implements ItemConsumer<Throwable> {

    @Override
    public final void accept(Throwable throwable) throws Exception {
        //忽略错误
    }
}
