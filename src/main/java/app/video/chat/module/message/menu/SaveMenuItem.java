/*
 * Saves a picture message's image to the device gallery as a chat menu action. The image is loaded
 * as a bitmap and inserted into MediaStore on an IO thread. A short toast on the main thread then
 * reports the outcome.
 */
package app.video.chat.module.message.menu;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.parau.videochat.R;

import app.main.core.module.chat.history.binder.message.CallEvent;
import app.main.core.module.chat.history.binder.message.model.PictureMessage;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Saves the row's picture to the device's pictures. */
public class SaveMenuItem extends ChatData {

    public SaveMenuItem(String title) {
        super(title);
    }

    @Override
    public void onPick(FragmentActivity activity, CallEvent item) {
        // The cast requires the picked item to be a PictureMessage; any other CallEvent throws
        // here, before any work starts.
        PictureMessage picture = (PictureMessage) item;
        // A local path is preferred over the remote URL; Glide accepts either as the load source.
        Object source = picture.resourcesPath != null ? picture.resourcesPath : picture.imageUrl;
        Single.fromCallable(() -> {
            // submit().get() blocks until the bitmap is ready, which is why the callable is
            // subscribed on Schedulers.io().
            Bitmap bitmap = Glide.with(activity).asBitmap().load(source).submit().get();
            // insertImage returns null when the insert fails, which becomes false and the failure
            // toast; a thrown load error reaches the error consumer instead.
            return MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "message_picture", null) != null;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> Toast.makeText(activity, saved ? R.string.save_success : R.string.save_failed,
                        Toast.LENGTH_SHORT).show(), error -> Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_SHORT).show());
    }
}
