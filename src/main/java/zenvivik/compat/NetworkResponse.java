package zenvivik.compat;

/**
 * The answer to an analytics request.
 */
public class NetworkResponse {
}
