package registry;

import io.reactivex.functions.Consumer;

/** The error handler each process installs at start for its services. */
public final class ServiceRegistry {

    public static Consumer<Throwable> provider;

    private ServiceRegistry() {
    }
}
