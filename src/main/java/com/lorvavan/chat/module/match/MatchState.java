/*
 * Five states of the home page match flow, from normal through loading, result display and no
 * cards.
 */
package com.lorvavan.chat.module.match;

/**
 * 首页 pull 流程，的状态机
 */
public enum MatchState {
    NORMAL,
    MATCH_LOADING,
    MATCH_RESULT_SHOW,
    MATCH_RESULT,
    MATCH_NO_CARD;

    MatchState() {
    }

}
