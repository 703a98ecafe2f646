package zenvivik.compat;

public interface RequestCallback {
    /**
     * Only onResponse is declared to throw checked exceptions. onError and onData are not.
     */
    void onResponse(String response, ResponseData headParams) throws Exception;
    void onError(Throwable throwable);
    void onData(DataPayload payload);
}
