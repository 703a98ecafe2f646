/*
 * Defines the Oid constants used elsewhere. Each constant is either a literal dotted string or is
 * made with branch from an earlier constant. Interface fields are implicitly public static final
 * and are set up in the order they are written. A branch therefore has to come after its parent,
 * because Java rejects a forward reference in an initializer.
 */
package zenvivik.compat;

public interface OidConstants {
    /**
     * Root of the largest tree; the field-type, signature, curve and point groups below all branch
     * from it.
     */
    public static final Oid ansiX962 = new Oid("1.2.840.10045");
    public static final Oid ansiX962FieldType = ansiX962.branch("1");
    public static final Oid primeField = ansiX962FieldType.branch("1");
    public static final Oid ecPublicKeyType = ansiX962FieldType.branch("2");
    /**
     * The three ecPublicKey constants take two-part suffixes 3.1, 3.2 and 3.3 under
     * ecPublicKeyType.
     */
    public static final Oid ecPublicKeySha1 = ecPublicKeyType.branch("3.1");
    public static final Oid ecPublicKeySha224 = ecPublicKeyType.branch("3.2");
    public static final Oid ecPublicKeySha256 = ecPublicKeyType.branch("3.3");
    public static final Oid ansiX962Signatures = ansiX962.branch("4");
    /**
     * ecdsaSignatureBase has no branches of its own below.
     */
    public static final Oid ecdsaSignatureBase = ansiX962Signatures.branch("1");
    public static final Oid ansiX962Curves = ansiX962.branch("2");
    public static final Oid primeCurves = ansiX962Curves.branch("1");
    /**
     * curveFieldTypes and its four children hang under ansiX962Signatures, beside
     * ecdsaSignatureBase, not under ansiX962Curves.
     */
    public static final Oid curveFieldTypes = ansiX962Signatures.branch("3");
    public static final Oid curveFieldPrime = curveFieldTypes.branch("1");
    public static final Oid curveFieldChar2 = curveFieldTypes.branch("2");
    public static final Oid curveFieldExtra = curveFieldTypes.branch("3");
    public static final Oid curveFieldOther = curveFieldTypes.branch("4");
    public static final Oid ansiX962Points = ansiX962.branch("3");
    /**
     * namedCurveRoot has twenty branches, numbered 1 to 20 in order.
     */
    public static final Oid namedCurveRoot = ansiX962Points.branch("0");
    public static final Oid namedCurve1 = namedCurveRoot.branch("1");
    public static final Oid namedCurve2 = namedCurveRoot.branch("2");
    public static final Oid namedCurve3 = namedCurveRoot.branch("3");
    public static final Oid namedCurve4 = namedCurveRoot.branch("4");
    public static final Oid namedCurve5 = namedCurveRoot.branch("5");
    public static final Oid namedCurve6 = namedCurveRoot.branch("6");
    public static final Oid namedCurve7 = namedCurveRoot.branch("7");
    public static final Oid namedCurve8 = namedCurveRoot.branch("8");
    public static final Oid namedCurve9 = namedCurveRoot.branch("9");
    public static final Oid namedCurve10 = namedCurveRoot.branch("10");
    public static final Oid namedCurve11 = namedCurveRoot.branch("11");
    public static final Oid namedCurve12 = namedCurveRoot.branch("12");
    public static final Oid namedCurve13 = namedCurveRoot.branch("13");
    public static final Oid namedCurve14 = namedCurveRoot.branch("14");
    public static final Oid namedCurve15 = namedCurveRoot.branch("15");
    public static final Oid namedCurve16 = namedCurveRoot.branch("16");
    public static final Oid namedCurve17 = namedCurveRoot.branch("17");
    public static final Oid namedCurve18 = namedCurveRoot.branch("18");
    public static final Oid namedCurve19 = namedCurveRoot.branch("19");
    public static final Oid namedCurve20 = namedCurveRoot.branch("20");
    /**
     * pointsBase has seven branches, numbered 1 to 7.
     */
    public static final Oid pointsBase = ansiX962Points.branch("1");
    public static final Oid pointEncoding1 = pointsBase.branch("1");
    public static final Oid pointEncoding2 = pointsBase.branch("2");
    public static final Oid pointEncoding3 = pointsBase.branch("3");
    public static final Oid pointEncoding4 = pointsBase.branch("4");
    public static final Oid pointEncoding5 = pointsBase.branch("5");
    public static final Oid pointEncoding6 = pointsBase.branch("6");
    public static final Oid pointEncoding7 = pointsBase.branch("7");
    /**
     * These two are full literal strings with no parent constant here.
     */
    public static final Oid dsaParams = new Oid("1.2.840.10040.4.1");
    public static final Oid dsaSignature = new Oid("1.2.840.10040.4.3");
    /**
     * oiwRoot has three direct branches: 2, 3 and 16.
     */
    public static final Oid oiwRoot = new Oid("1.3.133.16.840.63.0");
    public static final Oid oiwSha1Signature = oiwRoot.branch("2");
    public static final Oid oiwDsaSignature = oiwRoot.branch("3");
    public static final Oid oiwSha1Hash = oiwRoot.branch("16");
    public static final Oid dhRoot = new Oid("1.2.840.10046");
    /**
     * dhPublicNumber takes the two-part suffix 2.1, while dhKeyAgreement takes the single arc 3
     * and then has eight children, numbered 1 to 8.
     */
    public static final Oid dhPublicNumber = dhRoot.branch("2.1");
    public static final Oid dhKeyAgreement = dhRoot.branch("3");
    public static final Oid dhKeyAgreement1 = dhKeyAgreement.branch("1");
    public static final Oid dhKeyAgreement2 = dhKeyAgreement.branch("2");
    public static final Oid dhKeyAgreement3 = dhKeyAgreement.branch("3");
    public static final Oid dhKeyAgreement4 = dhKeyAgreement.branch("4");
    public static final Oid dhKeyAgreement5 = dhKeyAgreement.branch("5");
    public static final Oid dhKeyAgreement6 = dhKeyAgreement.branch("6");
    public static final Oid dhKeyAgreement7 = dhKeyAgreement.branch("7");
    public static final Oid dhKeyAgreement8 = dhKeyAgreement.branch("8");
    /**
     * The last tree is two levels deep: sectOther under the root, then sectFirst and sectSecond
     * under sectOther.
     */
    public static final Oid sectKeyRoot = new Oid("1.3.133.16.840.9.44");
    public static final Oid sectOther = sectKeyRoot.branch("1");
    public static final Oid sectFirst = sectOther.branch("1");
    public static final Oid sectSecond = sectOther.branch("2");
}
