package zenvivik.compat;

/**
 * Looks up named curves in several curve tables, in a fixed order; the first hit wins.
 */
public class NamedCurveFinder {
    /**
     * Returns null when no table knows the name. Tables are tried in the order below, so a name
     * listed in more than one table resolves to the earliest one.
     */
    public static CurveParameters getByName(String name) {
        CurveParameters curve = PrimaryCurveTable.getByName(name);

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

    /**
     * Same first-hit order as the name lookup. The result is null when every table misses.
     */
    public static CurveParameters getByOid(Asn1ObjectId oid) {
        CurveParameters curve = PrimaryCurveTable.getByOid(oid);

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

    /**
     * FallbackCurveNames is asked last, and only in this method, so it never overrides a name that
     * a curve table supplies.
     */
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
            name = FallbackCurveNames.getName(oid);
        }

        return name;
    }

    public static Asn1ObjectId getOidByName(String name) {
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

        // The curve25519 identifier is used only after every table has missed, and the name must
        // match exactly, case included.
        if (oid == null && name.equals("curve25519")) {
            oid = CurveIdentifiers.curve25519;
        }

        return oid;
    }
}
