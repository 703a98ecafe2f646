package zenvivik.compat;

import java.util.Collections;
import java.util.Map;

/**
 * Revocation list data. Signer is one entry of the list with the extensions it carries, keyed by
 * extension OID.
 */
public class SignerTable {
    public static class Signer {
        public final Map<Oid, RevocationProperty> properties;

        public Signer(Map<Oid, RevocationProperty> properties) {
            this.properties = properties == null ? Collections.emptyMap() : properties;
        }

        public boolean hasProperties() {
            return !properties.isEmpty();
        }

        public Map<Oid, RevocationProperty> getProperties() {
            return properties;
        }
    }
}
