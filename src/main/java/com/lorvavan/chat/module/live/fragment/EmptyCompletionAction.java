/*
 * No-op RxJava Action, for completions that need no handling.
 */
package com.lorvavan.chat.module.live.fragment;

import io.reactivex.functions.Action;

public final class EmptyCompletionAction implements Action {
   @Override
   public final void run() throws Exception {
   }
}
