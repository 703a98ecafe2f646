package zenvivik.compat;

import java.util.Enumeration;

/**
 * Holding interface for bag attributes.
 */
public interface BagAttributeHolder
{
    /**
     * Attributes are keyed by Oid; getBagAttributeKeys enumerates those keys.
     */
    Asn1Element getBagAttribute(Oid oid);

    Enumeration getBagAttributeKeys();
    
    void setBagAttribute(Oid oid, Asn1Element attribute);

}
