/*
 * Resolves elliptic-curve parameters, names and object identifiers by querying bcprov's
 * named-curve tables in turn and returning the first non-null answer. Each lookup method walks its
 * own chain of CurveTable instances. Every table wraps four static bcprov lookups and converts
 * between the project's Asn1ObjectId and bcprov's ASN1ObjectIdentifier through the dotted id
 * string. The chains differ: getNameByOid also consults the custom-curve table last, and
 * getOidByName ends with a fixed curve25519 mapping.
 */
package zenvivik.compat;

import java.util.function.Function;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.anssi.ANSSINamedCurves;
import org.bouncycastle.asn1.cryptlib.CryptlibObjectIdentifiers;
import org.bouncycastle.asn1.cryptopro.ECGOST3410NamedCurves;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.nist.NISTNamedCurves;
import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.asn1.teletrust.TeleTrusTNamedCurves;
import org.bouncycastle.asn1.x9.X962NamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.ec.CustomNamedCurves;

/**
 * Looks up named curves in several curve tables, in a fixed order; the first hit wins.
 */
public class NamedCurveFinder {
    public static X9ECParameters getByName(String name) {
        // Order decides the winner when two tables know the same name: an X9.62 entry is taken
        // over a SEC or NIST one.
        X9ECParameters curve = PrimaryCurveTable.getByName(name);

        if (curve == null) {
            curve = SecondaryCurveTable.getByName(name);
        }

        if (curve == null) {
            curve = TertiaryCurveTable.getByName(name);
        }

        if (curve == null) {
            curve = QuaternaryCurveTable.getByName(name);
        }

        if (curve == null) {
            curve = BuiltinMicKaraokeClient.getByName(name);
        }

        if (curve == null) {
            curve = QuinaryCurveTable.getByName(name);
        }

        if (curve == null) {
            curve = SenaryCurveTable.getByName(name);
        }

        return curve;
    }

    public static X9ECParameters getByOid(Asn1ObjectId oid) {
        // This chain queries the X9.62, SEC, TeleTrusT, ANSSI, GOST and GM tables, in that order.
        X9ECParameters curve = PrimaryCurveTable.getByOid(oid);

        if (curve == null) {
            curve = SecondaryCurveTable.getByOid(oid);
        }

        if (curve == null) {
            curve = QuaternaryCurveTable.getByOid(oid);
        }

        if (curve == null) {
            curve = BuiltinMicKaraokeClient.getByOid(oid);
        }

        if (curve == null) {
            curve = QuinaryCurveTable.getByOid(oid);
        }

        if (curve == null) {
            curve = SenaryCurveTable.getByOid(oid);
        }

        return curve;
    }

    public static String getNameByOid(Asn1ObjectId oid) {
        String name = PrimaryCurveTable.getName(oid);

        if (name == null) {
            name = SecondaryCurveTable.getName(oid);
        }

        if (name == null) {
            name = TertiaryCurveTable.getName(oid);
        }

        if (name == null) {
            name = QuaternaryCurveTable.getName(oid);
        }

        if (name == null) {
            name = BuiltinMicKaraokeClient.getName(oid);
        }

        if (name == null) {
            name = QuinaryCurveTable.getName(oid);
        }

        if (name == null) {
            name = SenaryCurveTable.getName(oid);
        }

        if (name == null) {
            // The custom-curve table is consulted only here, after each earlier table has returned
            // null.
            name = FallbackCurveNames.getName(oid);
        }

        return name;
    }

    public static Asn1ObjectId getOidByName(String name) {
        // Each table maps the name to a bcprov identifier and converts it back to Asn1ObjectId
        // before the next null check.
        Asn1ObjectId oid = PrimaryCurveTable.getOid(name);

        if (oid == null) {
            oid = SecondaryCurveTable.getOid(name);
        }

        if (oid == null) {
            oid = TertiaryCurveTable.getOid(name);
        }

        if (oid == null) {
            oid = QuaternaryCurveTable.getOid(name);
        }

        if (oid == null) {
            oid = BuiltinMicKaraokeClient.getOid(name);
        }

        if (oid == null) {
            oid = QuinaryCurveTable.getOid(name);
        }

        if (oid == null) {
            oid = SenaryCurveTable.getOid(name);
        }

        // Only an exact, case-sensitive match of "curve25519" reaches the Cryptlib identifier
        // here.
        if (oid == null && name.equals("curve25519")) {
            oid = CurveIdentifiers.curve25519;
        }

        return oid;
    }

    /**
     * One curve table of bcprov, seen through project object identifiers. The table order of the
     * methods above is that of bcprov's ECNamedCurveTable: X9.62, SEC, NIST, TeleTrusT, ANSSI,
     * GOST 34.10, GM, and the custom curves for names only.
     */
    private static final class CurveTable {
        private final Function<String, X9ECParameters> byName;
        private final Function<ASN1ObjectIdentifier, X9ECParameters> byOid;
        private final Function<ASN1ObjectIdentifier, String> nameOf;
        private final Function<String, ASN1ObjectIdentifier> oidOf;

        /**
         * All four functions are used by the lookups; a null one fails with NullPointerException
         * on first use.
         */
        CurveTable(Function<String, X9ECParameters> byName, Function<ASN1ObjectIdentifier, X9ECParameters> byOid,
                   Function<ASN1ObjectIdentifier, String> nameOf, Function<String, ASN1ObjectIdentifier> oidOf) {
            this.byName = byName;
            this.byOid = byOid;
            this.nameOf = nameOf;
            this.oidOf = oidOf;
        }

        X9ECParameters getByName(String name) {
            // Name matching, such as case handling, follows the bound bcprov method.
            return byName.apply(name);
        }

        X9ECParameters getByOid(Asn1ObjectId oid) {
            // The dotted id string bridges the two identifier types; a malformed id makes the
            // ASN1ObjectIdentifier constructor throw IllegalArgumentException.
            return byOid.apply(new ASN1ObjectIdentifier(oid.getId()));
        }

        String getName(Asn1ObjectId oid) {
            return nameOf.apply(new ASN1ObjectIdentifier(oid.getId()));
        }

        Asn1ObjectId getOid(String name) {
            ASN1ObjectIdentifier oid = oidOf.apply(name);
            // A null from bcprov stays null instead of being wrapped.
            return oid == null ? null : new Asn1ObjectId(oid.getId());
        }
    }

    /**
     * Each table binds the four matching static lookups of one bcprov class as method references.
     */
    private static final CurveTable PrimaryCurveTable = new CurveTable(
            X962NamedCurves::getByName, X962NamedCurves::getByOID, X962NamedCurves::getName, X962NamedCurves::getOID);
    private static final CurveTable SecondaryCurveTable = new CurveTable(
            SECNamedCurves::getByName, SECNamedCurves::getByOID, SECNamedCurves::getName, SECNamedCurves::getOID);
    private static final CurveTable TertiaryCurveTable = new CurveTable(
            NISTNamedCurves::getByName, NISTNamedCurves::getByOID, NISTNamedCurves::getName, NISTNamedCurves::getOID);
    private static final CurveTable QuaternaryCurveTable = new CurveTable(
            TeleTrusTNamedCurves::getByName, TeleTrusTNamedCurves::getByOID, TeleTrusTNamedCurves::getName,
            TeleTrusTNamedCurves::getOID);
    /**
     * This table wraps ANSSINamedCurves and is queried right after the TeleTrusT table in every
     * chain.
     */
    private static final CurveTable BuiltinMicKaraokeClient = new CurveTable(
            ANSSINamedCurves::getByName, ANSSINamedCurves::getByOID, ANSSINamedCurves::getName, ANSSINamedCurves::getOID);
    /**
     * ECGOST3410NamedCurves is bound through getByNameX9 and getByOIDX9, which return
     * X9ECParameters as the functions require.
     */
    private static final CurveTable QuinaryCurveTable = new CurveTable(
            ECGOST3410NamedCurves::getByNameX9, ECGOST3410NamedCurves::getByOIDX9, ECGOST3410NamedCurves::getName,
            ECGOST3410NamedCurves::getOID);
    private static final CurveTable SenaryCurveTable = new CurveTable(
            GMNamedCurves::getByName, GMNamedCurves::getByOID, GMNamedCurves::getName, GMNamedCurves::getOID);
    private static final CurveTable FallbackCurveNames = new CurveTable(
            CustomNamedCurves::getByName, CustomNamedCurves::getByOID, CustomNamedCurves::getName,
            CustomNamedCurves::getOID);

    private static final class CurveIdentifiers {
        /**
         * Nested holder: the identifier is built on first access, when CurveIdentifiers is
         * initialised.
         */
        static final Asn1ObjectId curve25519 = new Asn1ObjectId(CryptlibObjectIdentifiers.curvey25519.getId());
    }
}
