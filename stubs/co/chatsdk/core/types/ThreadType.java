// Stand-in for the chat SDK's thread types (bit flags). The conversation list lists the private
// kinds 1, 2, 8 and 16.
package co.chatsdk.core.types;

public final class ThreadType {

    public static final int PrivateGroup = 1;
    public static final int Private1to1 = 2;
    public static final int PublicGroup = 4;
    public static final int Private = PrivateGroup | Private1to1;

    private ThreadType() {
    }
}
