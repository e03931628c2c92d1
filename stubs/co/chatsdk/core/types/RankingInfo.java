// Stand-in for the chat SDK's ranking notice: the user reached a place on a ranking (top givers, or
// most charming anchors), as the server announces it with the RankingNotify event.
package co.chatsdk.core.types;

public class RankingInfo {

    public enum Type {
        charming,
        giver
    }

    public final Type type;
    public final int rank;

    public RankingInfo(Type type, int rank) {
        this.type = type;
        this.rank = rank;
    }
}
