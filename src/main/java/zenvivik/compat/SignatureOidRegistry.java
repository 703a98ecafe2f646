/*
 * Six standalone Oid constants that share the prefix 1.2.392.200011.61.1.1, in two groups ending
 * 1.2 to 1.4 and 3.2 to 3.4. Each is built from its full dotted string, not through branch.
 */
package zenvivik.compat;

public interface SignatureOidRegistry
{
    public final static Oid oidSigArc1_2 = new Oid(
        "1.2.392.200011.61.1.1.1.2");
    
    public final static Oid oidSigArc1_3 = new Oid(
        "1.2.392.200011.61.1.1.1.3");
    
    public final static Oid oidSigArc1_4 = new Oid(
        "1.2.392.200011.61.1.1.1.4");
    
    public final static Oid oidSigArc3_2 = new Oid(
        "1.2.392.200011.61.1.1.3.2");
    
    public final static Oid oidSigArc3_3 = new Oid(
        "1.2.392.200011.61.1.1.3.3");
    
    public final static Oid oidSigArc3_4 = new Oid(
        "1.2.392.200011.61.1.1.3.4");
}
