/*
 * Declares four object identifiers, each made by appending branch 110, 111, 112 or 113 to arc
 * 1.3.101 and interning the result.
 */
package zenvivik.compat;

public interface OidConstants2 {

    static final Oid curveArcOid=new Oid("1.3.101");

    static final Oid x25519Oid
            = curveArcOid.branch("110").intern();
    static final Oid x448Oid
            = curveArcOid.branch("111").intern();

    static final Oid ed25519Oid
            = curveArcOid.branch("112").intern();
    static final Oid ed448Oid
            = curveArcOid.branch("113").intern();

}
