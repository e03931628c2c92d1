// Stand-in for the chat SDK's anchor states, as the far side reports them in the anchor's presence:
// online (available), idle (away: available, waiting for calls), busy (do not disturb: in a call),
// offline (unavailable).
package co.chatsdk.core.types;

public enum AnchorState {
    online,
    idle,
    busy,
    offline
}
