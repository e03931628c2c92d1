// Stand-in for the chat SDK's event types, posted on NM.events().source().
package co.chatsdk.core.events;

public enum EventType {
    MessageAdded,
    MessageUpdated,
    PrivateThreadAdded,
    ThreadDetailsUpdated,
    ThreadDeleted,
    AnchorStatusNotify,
    RankingNotify,
    PopManagerMessageDialog,
    ObtainMainInfo,
    FirstLogin,
    Logout,
    ReCharge,
    Trumpet,
    ConnectConflict,
    ReconnectNotAuthorized,
    Disconnected,
    Authenticated
}
