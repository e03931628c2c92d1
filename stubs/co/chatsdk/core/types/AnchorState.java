// Stand-in for the chat SDK's anchor presence states, as the far side reports them.
package co.chatsdk.core.types;

public enum AnchorState {
    online,
    busy,
    offline
}
