/*
 * The states of the match card flow; their meaning is set by the code that uses them.
 */
package app.match.card;

public enum MatchCardState {
    NORMAL,
    MATCH_LOADING,
    MATCH_RESULT_SHOW,
    MATCH_RESULT,
    MATCH_NO_CARD
}
