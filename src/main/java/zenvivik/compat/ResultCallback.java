package zenvivik.compat;

/**
 * Result of an account, collection, record or interconnection request. The requests report a
 * failure through onFailure, which hands it on to onError unless the receiver takes it itself;
 * receivers override one of the two.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    default void onFailure(Throwable error) {
        onError(error);
    }

    default void onError(Throwable error) {
    }
}
