/*
 * Holds five fixed object identifiers as shared constants, each built once when the interface is
 * initialized.
 */
package zenvivik.compat;

public interface OidConstants7 {
    public static final Oid firstOid = new Oid("1.2.410.200004.1.4");
    public static final Oid secondOid = new Oid("1.2.410.200004.1.7");
    public static final Oid thirdOid = new Oid("1.2.410.200004.1.15");
    public static final Oid fourthOid = new Oid("1.2.410.200004.7.1.1.1");
    public static final Oid fifthOid = new Oid("1.2.840.113549.1.9.16.0.24");
}
