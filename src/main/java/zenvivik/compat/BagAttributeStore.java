/*
 * Keeps a set of attributes keyed by Oid, using a Hashtable for lookup and a Vector that records
 * each key once, in the order it was first set. writeAttributes puts them on a Java object stream
 * in one of two shapes: an empty Hashtable and Vector pair, or a single byte array of alternating
 * id and value encodings in key order. readAttributes accepts either shape and rebuilds the
 * encoded one by replaying setBagAttribute. The two-argument constructor stores the given table
 * and vector themselves, so later changes through either side are seen by both.
 */
package zenvivik.compat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class BagAttributeStore implements BagAttributeHolder {
    public Hashtable attributeTable;
    /**
     * Must list exactly the keys present in attributeTable, with no repeats, because
     * writeAttributes walks this vector rather than the table.
     */
    public Vector attributeKeys;

    public BagAttributeStore() {
        this(new Hashtable(), new Vector());
    }

    public BagAttributeStore(Hashtable attributeTable, Vector attributeKeys) {
        this.attributeTable = attributeTable;
        this.attributeKeys = attributeKeys;
    }

    public void readAttributes(ObjectInputStream input) throws IOException, ClassNotFoundException {
        Object obj = input.readObject();
        // Hashtable form: the key Vector is the next object on the stream, so the two reads must
        // stay in this order.
        if (obj instanceof Hashtable) {
            this.attributeTable = (Hashtable) obj;
            this.attributeKeys = (Vector) input.readObject();
            return;
        }
        // Encoded form: alternating attribute ids and values until the stream ends
        Asn1InputStream asn1In = new Asn1InputStream((byte[]) obj);
        while (true) {
            Oid key = (Oid) asn1In.readObject();
            // Each pair goes through setBagAttribute, so keys are appended in stream order, and a
            // repeated id replaces the value without adding a second key entry.
            if (key != null) {
                setBagAttribute(key, asn1In.readObject());
            } else {
                return;
            }
        }
    }

    public void writeAttributes(ObjectOutputStream output) throws IOException {
        // An empty store writes the Hashtable and Vector pair, not an empty byte array, so reading
        // it back takes the first branch of readAttributes.
        if (this.attributeKeys.size() == 0) {
            output.writeObject(new Hashtable());
            output.writeObject(new Vector());
            return;
        }
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        AsnOutputStream asn1Out = AsnOutputStream.of(byteOut);
        Enumeration keys = getBagAttributeKeys();
        while (keys.hasMoreElements()) {
            // Iterating the key vector rather than the table keeps the output in insertion order,
            // so a write followed by a read preserves key order.
            Oid id = Oid.getInstance(keys.nextElement());
            asn1Out.writeObject(id);
            asn1Out.writeEncodable((Factory) this.attributeTable.get(id));
        }
        output.writeObject(byteOut.toByteArray());
    }

    @Override
    public Factory getBagAttribute(Oid oid) {
        return (Factory) this.attributeTable.get(oid);
    }

    @Override
    public Enumeration getBagAttributeKeys() {
        return this.attributeKeys.elements();
    }

    @Override
    public void setBagAttribute(Oid oid, Factory attribute) {
        // For an existing key only the value is replaced, so the key keeps its first position:
        // setting A, then B, then A again leaves the keys as [A, B].
        if (this.attributeTable.containsKey(oid)) {
            this.attributeTable.put(oid, attribute);
            return;
        }
        this.attributeTable.put(oid, attribute);
        this.attributeKeys.addElement(oid);
    }
}
