/*
 * Provides the shared logic for a name style that turns attribute strings into encodable values,
 * compares two names element by element, and hashes a name. Strings starting with '#' are decoded
 * as hex, and any other string becomes a plain string value after one leading backslash is
 * dropped. isSameAlgorithm decides the search direction from the first elements, then uses
 * removeMatching to pair each element with an unused one in the other name. getAlgorithmKind XORs
 * key and value hashes, so the order of elements does not change the result. Subclasses can
 * override createStringValue and valuesEqual to change conversion and matching.
 */
package zenvivik.compat;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import org.bouncycastle.asn1.ASN1ParsingException;

public abstract class AbstractX500NameStyle
    implements AlgorithmResolver
{
    /**
     * Builds a shallow copy by walking the keys and putting each key with its value, so keys and
     * values are shared with the source table.
     */
    public static Hashtable copyHashtable(Hashtable paramsMap)
    {
        Hashtable newTable = new Hashtable();

        Enumeration keys = paramsMap.keys();
        while (keys.hasMoreElements())
        {
            Object key = keys.nextElement();

            newTable.put(key, paramsMap.get(key));
        }

        return newTable;
    }

    @Override
    public Factory createAlgorithmInstance(Oid oid, String str)
    {
        // An empty string, or one not starting with '#', is treated as text. For example "\#x"
        // loses its backslash and becomes the string "#x" rather than being hex-decoded.
        if (str.length() == 0 || str.charAt(0) != '#')
        {
            if (str.length() != 0 && str.charAt(0) == '\\')
            {
                str = str.substring(1);
            }

            return createStringValue(oid, str);
        }

        try
        {
            // Hands the string to Asn1Utils.decodeHex with index 1, the position right after the
            // '#'; a checked IOException from decoding is rethrown as the unchecked
            // ASN1ParsingException naming the oid.
            return Asn1Utils.decodeHex(str, 1);
        }
        catch (IOException e)
        {
            throw new ASN1ParsingException("can't recode value for oid " + oid.getIdentifier());
        }
    }

    public Factory createStringValue(Oid oid, String value)
    {
        return new OctetStringValue(value);
    }

    @Override
    public boolean isSameAlgorithm(ExtensionSequence dn1, ExtensionSequence dn2)
    {
        EncodableSequence[] rdns1 = dn1.getElements();
        EncodableSequence[] rdns2 = dn2.getElements();

        if (rdns1.length != rdns2.length)
        {
            return false;
        }

        // When both first elements have a first pair and their keys differ, the names are taken to
        // be listed in opposite orders, so matching searches the second name from its end.
        boolean reverse = false;
        if (rdns1[0].getFirst() != null && rdns2[0].getFirst() != null)
        {
            reverse = !rdns1[0].getFirst().getKey().isEqualTo(rdns2[0].getFirst().getKey());
        }

        for (int i = 0; i != rdns1.length; i++)
        {
            if (!removeMatching(reverse, rdns1[i], rdns2))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Finds the first non-null entry of rdns2 equal to rd1, scanning backward when reverse is set,
     * and nulls that slot so it cannot be matched twice; this mutates the array passed in.
     */
    public final boolean removeMatching(boolean reverse, EncodableSequence rd1, EncodableSequence[] rdns2)
    {
        if (reverse)
        {
            for (int j = rdns2.length - 1; j >= 0; j--)
            {
                if (rdns2[j] != null && valuesEqual(rd1, rdns2[j]))
                {
                    rdns2[j] = null;
                    return true;
                }
            }
        }
        else
        {
            for (int j = 0; j != rdns2.length; j++)
            {
                if (rdns2[j] != null && valuesEqual(rd1, rdns2[j]))
                {
                    rdns2[j] = null;
                    return true;
                }
            }
        }

        return false;
    }

    public boolean valuesEqual(EncodableSequence v1, EncodableSequence v2)
    {
        return Asn1Utils.equalEncodables(v1, v2);
    }

    @Override
    public int getAlgorithmKind(ExtensionSequence name)
    {
        int value = 0;

        EncodableSequence[] rdns = name.getElements();

        for (int i = 0; i != rdns.length; i++)
        {
            // Multi-valued elements contribute every key/value pair, and single-valued ones
            // contribute only their first pair.
            if (rdns[i].hasMultiple())
            {
                Element2[] sentences = rdns[i].toArray();

                for (int j = 0; j != sentences.length; j++)
                {
                    value ^= sentences[j].getKey().hashCode();
                    value ^= hashValue(sentences[j].getValue());
                }
            }
            else
            {
                value ^= rdns[i].getFirst().getKey().hashCode();
                value ^= hashValue(rdns[i].getFirst().getValue());
            }
        }

        return value;
    }

    /**
     * Hashes the encoded form of the value, so values with equal encodings hash alike.
     */
    public final int hashValue(Factory value)
    {
        return Asn1Utils.encode(value).hashCode();
    }
}
