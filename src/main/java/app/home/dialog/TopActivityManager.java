package app.home.dialog;

import java.util.ArrayList;
import java.util.List;

/** The screens that registered as the app's top screen (home adds itself while it lives). */
public final class TopActivityManager {

    private static final TopActivityManager INSTANCE = new TopActivityManager();

    public final List<TopActivityListener> listeners = new ArrayList<>();

    public static TopActivityManager getInstance() {
        return INSTANCE;
    }

    public interface TopActivityListener {
    }
}
