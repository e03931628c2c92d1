/*
 * Handles a failed recommendation check by advancing the manager. The state is then COMPLETE, so
 * the flow moves to RETRY and restarts its countdown.
 */
package com.lorvavan.chat.module.home;

public final class RecommendErrorConsumer implements io.reactivex.functions.Consumer
{
  public final FriendRecommendManager manager;
  
  public RecommendErrorConsumer(FriendRecommendManager recommendManager)
  {
    manager = recommendManager;
  }
  
  @Override
  public final void accept(Object o) throws Exception
  {
    Throwable throwable = (Throwable)o;
    manager.advanceState();
  }
}
