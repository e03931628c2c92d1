package app.material;

import android.util.Log;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Logs which material categories a main info refresh sent for download.
 */
public final class MaterialErrorConsumer implements Consumer<Object> {
    @Override
    public void accept(Object changed) {
        Log.i("MaterialManager", "material categories to update: " + ((List<?>) changed).size());
    }
}
