package app.config;

/**
 * The result of fetching the server config: the config, or why it could not be had.
 */
public interface ConfigCallback<T> {
    void onSuccess(T result);

    void onError(Throwable throwable);
}
