// Stand-in for the chat SDK's upload handler: sends a file's bytes to the server, which keeps the
// file and answers with its address.
package co.chatsdk.core.handlers;

import co.chatsdk.core.types.UploadResult;
import co.chatsdk.core.types.UploadType;
import co.chatsdk.xmpp.XMPPManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

public class UploadHandler {

    public Observable<UploadResult> uploadFile2(File file, UploadType type, String mimeType) {
        return Observable.fromCallable(() -> {
            String data = Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath()));
            JSONObject answer = XMPPManager.shared().request("upload", new JSONObject().put("name", file.getName())
                    .put("type", type == null ? UploadType.file.name() : type.name()).put("data", data));
            return new UploadResult(answer.getString("url"));
        }).subscribeOn(Schedulers.io());
    }
}
