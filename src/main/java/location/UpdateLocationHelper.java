package location;

import io.reactivex.functions.Function;

/**
 * App's start step that maps its trigger to the location update. The location shown in the app
 * (nearby page, profiles) comes from the server's answers, so nothing is read on the device: the
 * trigger passes through.
 */
public final class UpdateLocationHelper implements Function<String, String> {

    @Override
    public String apply(String trigger) {
        return trigger;
    }
}
