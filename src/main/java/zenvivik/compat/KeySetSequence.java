/*
 * Converts a key set between an ASN.1 sequence and in-memory arrays. The private constructor,
 * reached through getInstance, reads seven elements in a fixed order and keeps keys as raw octet
 * bytes; the public constructor takes short and int arrays, converts them to bytes through
 * ArrayUtils and sets version 1. createInstance writes the same seven-element layout back as DER,
 * and the getters turn the stored bytes back into shorts or ints on each call.
 */
package zenvivik.compat;

/**
 * Key set encoded as an ASN.1 sequence: version or OID, key matrix, key vector,
 * second key matrix, second key vector, indexes, and one parameter sequence per index step.
 **/
public class KeySetSequence extends AbstractEncodable {

    /**
     * Parsing sets only one of versionNumber and oidHolder, chosen by the type of element 0;
     * createInstance writes oidHolder when versionNumber is null.
     */
    public Asn1Integer versionNumber;

    public Oid oidHolder;

    /**
     * Each row holds the bytes of one octet string; getPublicKeyMatrix converts the rows to
     * shorts.
     */
    public byte[][] publicKeys;

    public byte[] shortKey;

    public byte[][] secondPublicKeys;

    public byte[] thirdKey;

    /**
     * Each adjacent pair of indexes bounds one entry, so n parsed indexes yield n - 1 entries.
     */
    public byte[] indexes;

    public MatrixKeyParams[] entries;

    private KeySetSequence(Asn1Sequence seq) {
        // Anything at element 0 that is not an Asn1Integer is handed to Oid.getInstance.
        if (seq.getObjectAt(0) instanceof Asn1Integer) {
            versionNumber = Asn1Integer.getInstance(seq.getObjectAt(0));
        } else {
            oidHolder = Oid.getInstance(seq.getObjectAt(0));
        }

        // Every cast assumes this exact layout; an element of another type makes the cast throw
        // ClassCastException.
        Asn1Sequence keys = (Asn1Sequence) seq.getObjectAt(1);
        publicKeys = new byte[keys.size()][];
        for (int i = 0; i != keys.size(); i++) {
            Asn1OctetString octet = (Asn1OctetString) keys.getObjectAt(i);
            publicKeys[i] = octet.getOctets();
        }

        // The key vector sits in its own sequence and only element 0 of it is read, so any further
        // elements are ignored; the same applies at elements 4 and 5.
        Asn1Sequence shortKeyArray = (Asn1Sequence) seq.getObjectAt(2);
        Asn1OctetString keyShort = (Asn1OctetString) shortKeyArray.getObjectAt(0);
        shortKey = keyShort.getOctets();

        Asn1Sequence se = (Asn1Sequence) seq.getObjectAt(3);
        secondPublicKeys = new byte[se.size()][];
        for (int i = 0; i != se.size(); i++) {
            Asn1OctetString octet = (Asn1OctetString) se.getObjectAt(i);
            secondPublicKeys[i] = octet.getOctets();
        }

        Asn1Sequence keyThirdArray = (Asn1Sequence) seq.getObjectAt(4);
        Asn1OctetString keyThird = (Asn1OctetString) keyThirdArray.getObjectAt(0);
        thirdKey = keyThird.getOctets();

        Asn1Sequence indexesArray = (Asn1Sequence) seq.getObjectAt(5);
        Asn1OctetString index = (Asn1OctetString) indexesArray.getObjectAt(0);
        indexes = index.getOctets();

        Asn1Sequence params = (Asn1Sequence) seq.getObjectAt(6);
        // Each params element is a sequence of four: D as a sequence of sequences of octet
        // strings, E in the same shape, a sequence of octet strings, and one octet string; all are
        // gathered as bytes first and turned into shorts when entries are built.
        byte[][][][] fieldDs = new byte[params.size()][][][];//多维数组要指定维度
        byte[][][][] fieldEs = new byte[params.size()][][][];
        byte[][][] vectorGs = new byte[params.size()][][];
        byte[][] spans = new byte[params.size()][];
        for (int i = 0; i != params.size(); i++) {
            Asn1Sequence element = (Asn1Sequence) params.getObjectAt(i);
            Asn1Sequence fds = (Asn1Sequence) element.getObjectAt(0);
            fieldDs[i] = new byte[fds.size()][][];
            for (int j = 0; j != fds.size(); j++) {
                Asn1Sequence fd = (Asn1Sequence) fds.getObjectAt(j);
                fieldDs[i][j] = new byte[fd.size()][];
                for (int k = 0; k != fd.size(); k++) {
                    Asn1OctetString fs = (Asn1OctetString) fd.getObjectAt(k);
                    fieldDs[i][j][k] = fs.getOctets();
                }
            }
            Asn1Sequence fes = (Asn1Sequence) element.getObjectAt(1);
            fieldEs[i] = new byte[fes.size()][][];
            for (int j = 0; j != fes.size(); j++) {
                Asn1Sequence fe = (Asn1Sequence) fes.getObjectAt(j);
                fieldEs[i][j] = new byte[fe.size()][];
                for (int k = 0; k != fe.size(); k++) {
                    Asn1OctetString fs = (Asn1OctetString) fe.getObjectAt(k);
                    fieldEs[i][j][k] = fs.getOctets();
                }
            }
            Asn1Sequence vectorG = (Asn1Sequence) element.getObjectAt(2);
            vectorGs[i] = new byte[vectorG.size()][];
            for (int j = 0; j != vectorG.size(); j++) {
                Asn1OctetString vg = (Asn1OctetString) vectorG.getObjectAt(j);
                vectorGs[i][j] = vg.getOctets();
            }
            Asn1OctetString span = (Asn1OctetString) element.getObjectAt(3);
            spans[i] = span.getOctets();
        }

        // Entry i takes indexes[i], indexes[i + 1] and params element i; for example, 4 index
        // bytes give 3 entries from params 0 to 2. Params beyond total are dropped, fewer params
        // than total make fieldDs[i] throw ArrayIndexOutOfBoundsException, and an empty indexes
        // array gives total -1 and a NegativeArraySizeException.
        int total = indexes.length - 1;
        entries = new MatrixKeyParams[total];
        for (int i = 0; i < total; i++) {
            entries[i] = new MatrixKeyParams(
                    indexes[i],
                    indexes[i + 1],
                    ArrayUtils.bytes3DToShorts3D(fieldDs[i]),
                    ArrayUtils.bytes3DToShorts3D(fieldEs[i]),
                    ArrayUtils.bytes2DToShorts2D(vectorGs[i]),
                    ArrayUtils.bytesToShorts(spans[i])
            );
        }
    }

    /**
     * Arrays are converted to bytes here, but entries are kept as given and are read only when
     * createInstance runs.
     */
    public KeySetSequence(short[][] publicKeys, short[] shortKeys, short[][] secondPublicKeys, short[] thirdKeys,
                          int[] indexes, MatrixKeyParams[] entries) {
        this.versionNumber = new Asn1Integer(1L);
        this.publicKeys = ArrayUtils.shorts2DToBytes2D(publicKeys);
        this.shortKey = ArrayUtils.shortsToBytes(shortKeys);
        this.secondPublicKeys = ArrayUtils.shorts2DToBytes2D(secondPublicKeys);
        this.thirdKey = ArrayUtils.shortsToBytes(thirdKeys);
        this.indexes = ArrayUtils.intsToBytes(indexes);
        this.entries = entries;
    }

    /**
     * Returns the argument itself when it already is a KeySetSequence, parses any other non-null
     * object through Asn1Sequence.getInstance, and returns null for null.
     */
    public static KeySetSequence getInstance(Object o) {
        if (o instanceof KeySetSequence) {
            return (KeySetSequence) o;
        } else if (o != null) {
            return new KeySetSequence(Asn1Sequence.getInstance(o));
        }

        return null;
    }

    @Override
    public Asn1Primitive createInstance() {
        ElementList elem = new ElementList();
        // Falls back to the OID when no version is present, keeping element 0 in the slot the
        // parser reads.
        elem.add(null == versionNumber ? oidHolder : versionNumber);


        ElementList publicKeyA = new ElementList();
        for (int i = 0; i < publicKeys.length; i++) {
            publicKeyA.add(new DerOctetString(publicKeys[i]));
        }
        elem.add(new DerSequence(publicKeyA));

        // Wrapping the single octet string in its own sequence matches what the parser reads at
        // element 2; the third key and the indexes below follow the same pattern.
        ElementList temShortKey = new ElementList();
        DerOctetString shortK = new DerOctetString(shortKey);
        temShortKey.add(shortK);
        elem.add(new DerSequence(temShortKey));

        ElementList publicKeyBS = new ElementList();
        for (int i = 0; i < secondPublicKeys.length; i++) {

            publicKeyBS.add(new DerOctetString(secondPublicKeys[i]));
        }
        elem.add(new DerSequence(publicKeyBS));

        ElementList temp = new ElementList();
        DerOctetString thirdKeyValue = new DerOctetString(thirdKey);
        temp.add(thirdKeyValue);
        elem.add(new DerSequence(temp));

        ElementList index = new ElementList();
        DerOctetString indexOctet = new DerOctetString(indexes);
        index.add(indexOctet);
        elem.add(new DerSequence(index));

        // Each entry becomes a four-element sequence of tensor D, tensor E, the 2D matrix and the
        // 1D vector, the order the parser reads them back in.
        ElementList keyParams = new ElementList();
        for (int i = 0; i < entries.length; i++) {
            ElementList paramsSub = new ElementList();

            byte[][][] param3D = ArrayUtils.shorts3DToBytes3D(entries[i].getTensorD());

            ElementList fieldD = new ElementList();
            for (int j = 0; j < param3D.length; j++) {
                ElementList fd = new ElementList();
                for (int k = 0; k < param3D[j].length; k++) {
                    Asn1OctetString td = new DerOctetString(param3D[j][k]);
                    fd.add(td);
                }
                fieldD.add(new DerSequence(fd));
            }
            paramsSub.add(new DerSequence(fieldD));

            byte[][][] param3D_ = ArrayUtils.shorts3DToBytes3D(entries[i].getTensorE());
            ElementList fieldE = new ElementList();

            for (int j = 0; j < param3D_.length; j++) {
                ElementList fe = new ElementList();
                for (int k = 0; k < param3D_[j].length; k++) {
                    Asn1OctetString te = new DerOctetString(param3D_[j][k]);
                    fe.add(te);
                }
                fieldE.add(new DerSequence(fe));
            }
            paramsSub.add(new DerSequence(fieldE));

            byte[][] param2D = ArrayUtils.shorts2DToBytes2D(entries[i].getMatrixF());
            ElementList fieldG = new ElementList();
            for (int j = 0; j < param2D.length; j++) {
                Asn1OctetString to = new DerOctetString(param2D[j]);
                fieldG.add(to);
            }
            paramsSub.add(new DerSequence(fieldG));

            byte[] param1F = ArrayUtils.shortsToBytes(entries[i].getVectorG());
            paramsSub.add(new DerOctetString(param1F));

            keyParams.add(new DerSequence(paramsSub));
        }
        elem.add(new DerSequence(keyParams));
        return new DerSequence(elem);
    }

    /**
     * Converts the stored bytes to shorts on every call, as the other array getters also do.
     */
    public short[] getShortKey() {
        return ArrayUtils.bytesToShorts(shortKey);
    }

    public short[] getThirdKey() {
        return ArrayUtils.bytesToShorts(thirdKey);
    }

    public short[][] getPublicKeyMatrix() {
        return ArrayUtils.bytes2DToShorts2D(publicKeys);
    }

    public short[][] getSecondPublicKeyMatrix() {
        return ArrayUtils.bytes2DToShorts2D(secondPublicKeys);
    }

    public MatrixKeyParams[] getEntries() {
        return entries;
    }

    /**
     * Converts the stored index bytes through bytesToUnsignedInts on every call.
     */
    public int[] getIndexes() {
        return ArrayUtils.bytesToUnsignedInts(indexes);
    }
}
