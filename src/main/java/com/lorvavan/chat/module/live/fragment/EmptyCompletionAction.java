package com.lorvavan.chat.module.live.fragment;

import rx.Action;

/**
 * Completion action that deliberately does nothing.
 */
public final class EmptyCompletionAction implements Action {
   @Override
   public final void run() throws Exception {
   }
}
