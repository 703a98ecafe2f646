/*
 * Holds mutable options for one request type: a name, an enabled flag, headers, and allowed and
 * blocked key sets.
 */
package zenvivik.compat;

import java.util.Map;
import java.util.Set;

public class RequestOptions {
    public String name = "";
    /**
     * The only final field, fixed by the constructor.
     */
    public final int type;
    public boolean enabled = false;

    /**
     * Null until set. The setters store the caller's map or set itself, so later changes the
     * caller makes show through here.
     */
    public Map<String, String> headers = null;
    public Set<String> allowedKeys = null;
    public Set<String> blockedKeys = null;

    public RequestOptions(int type) {
        this.type = type;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setAllowedKeys(Set<String> allowedKeys) {
        this.allowedKeys = allowedKeys;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getType() {
        return type;
    }

    public void setBlockedKeys(Set<String> blockedKeys) {
        this.blockedKeys = blockedKeys;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
