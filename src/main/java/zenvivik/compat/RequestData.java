package zenvivik.compat;

import java.util.Map;

/**
 * A request to send: its parameters and its body.
 */
public interface RequestData {

    Map<String, String> getParams();

    byte[] getBody();
}
