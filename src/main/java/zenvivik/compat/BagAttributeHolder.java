/*
 * Interface for reading, listing and storing attribute values keyed by object identifier.
 */
package zenvivik.compat;

import java.util.Enumeration;

/**
 * Holding interface for bag attributes.
 */
public interface BagAttributeHolder
{
    Factory getBagAttribute(Oid oid);

    Enumeration getBagAttributeKeys();
    
    void setBagAttribute(Oid oid, Factory attribute);

}
