// Stand-in for the chat SDK's upload result: where the server keeps the uploaded file.
package co.chatsdk.core.types;

public class UploadResult {

    public final String url;

    public UploadResult(String url) {
        this.url = url;
    }
}
