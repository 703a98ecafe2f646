/*
 * Holds a count and three positive integer arrays, and converts them to and from an ASN.1
 * structure. The private constructor reads a four-element sequence: an integer count, then three
 * integer sequences whose sizes must equal that count. createInstance writes the same shape back
 * as nested DER sequences, so output from it can be parsed by the constructor again.
 */
package zenvivik.compat;

public class CurveParameters extends AbstractEncodable {
  public int count;
  public int[] xValues;
  public int[] yValues;
  public int[] zValues;

  public CurveParameters(int count, int[] xValues, int[] yValues, int[] zValues) {
    this.count = count;
    this.xValues = xValues;
    this.yValues = yValues;
    this.zValues = zValues;
  }

  /**
   * Fails with IllegalArgumentException unless there are exactly four elements and each inner
   * sequence holds count entries. For example, count 3 needs three items in each of the x, y and z
   * sequences. Elements of any other type fail at the casts with ClassCastException.
   */
  private CurveParameters(Asn1Sequence seq) {
    if (seq.size() != 4)
      throw new IllegalArgumentException("sie of seqOfParams = " + seq.size());
    this.count = toPositiveInt(seq.getObjectAt(0));

    Asn1Sequence seqX = (Asn1Sequence)seq.getObjectAt(1);
    Asn1Sequence seqY = (Asn1Sequence)seq.getObjectAt(2);
    Asn1Sequence seqZ = (Asn1Sequence)seq.getObjectAt(3);
    if (seqX.size() != this.count || seqY.size() != this.count || seqZ.size() != this.count) {
      throw new IllegalArgumentException("invalid size of sequences");
    }
    this.xValues = new int[seqX.size()];
    this.yValues = new int[seqY.size()];
    this.zValues = new int[seqZ.size()];
    for (int i = 0; i < this.count; i++) {
      this.xValues[i] = toPositiveInt(seqX.getObjectAt(i));
      this.yValues[i] = toPositiveInt(seqY.getObjectAt(i));
      this.zValues[i] = toPositiveInt(seqZ.getObjectAt(i));
    }
  }

  /**
   * Casts to Asn1Integer and rejects zero and negative values, so every stored count and
   * coordinate is at least 1.
   */
  public static int toPositiveInt(Factory asn1Integer) {
    int intValue = ((Asn1Integer)asn1Integer).intValueExact();

    if (intValue <= 0) {
      throw new IllegalArgumentException("BigInteger not in Range: " + intValue);
    }

    return intValue;
  }

  @Override
  public Asn1Primitive createInstance() {
    Asn1EncodableVector encodableVectorX = new Asn1EncodableVector();
    Asn1EncodableVector encodableVectorY = new Asn1EncodableVector();
    Asn1EncodableVector encodableVectorZ = new Asn1EncodableVector();

    // Iterates over xValues.length rather than count, and indexes yValues and zValues with the
    // same index.
    for (int i = 0; i < this.xValues.length; i++) {
      encodableVectorX.add(new Asn1Integer(this.xValues[i]));
      encodableVectorY.add(new Asn1Integer(this.yValues[i]));
      encodableVectorZ.add(new Asn1Integer(this.zValues[i]));
    }

    Asn1EncodableVector encodable = new Asn1EncodableVector();
    encodable.add(new Asn1Integer(this.count));
    encodable.add(new DerSequence(encodableVectorX));
    encodable.add(new DerSequence(encodableVectorY));
    encodable.add(new DerSequence(encodableVectorZ));

    return new DerSequence(encodable);
  }
}
