package unnamed;

/**
 * The result of a request, with the server's status code: the data, or the error's message.
 */
public interface EventListener<T> {
    void onError(String msg, int code);

    void onSuccess(T data, int code);
}
