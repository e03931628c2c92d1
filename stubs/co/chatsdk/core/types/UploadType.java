// Stand-in for the chat SDK's upload kinds.
package co.chatsdk.core.types;

public enum UploadType {
    image,
    audio,
    video,
    file
}
