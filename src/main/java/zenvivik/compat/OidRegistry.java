/*
 * Constant table of Oid values. Ten constants are built from full dotted strings, and the rest
 * come from calling branch on an earlier constant with a relative suffix. As interface fields they
 * are implicitly public, static and final, and they are created in textual order when the
 * interface is initialized. A derived constant must therefore appear after the one it branches
 * from, because a forward reference by simple name in an initializer does not compile.
 */
package zenvivik.compat;

public interface OidRegistry
{
    /**
     * This root has eight children, each made by one call to branch with a single-arc suffix.
     */
    public static final Oid oidNetscapeRoot = new Oid("2.16.840.1.113730.1");
    public static final Oid oidNetscapeArc1 = oidNetscapeRoot.branch("1");
    public static final Oid oidNetscapeArc2 = oidNetscapeRoot.branch("2");
    public static final Oid oidNetscapeArc3 = oidNetscapeRoot.branch("3");
    public static final Oid oidNetscapeArc4 = oidNetscapeRoot.branch("4");
    public static final Oid oidNetscapeArc7 = oidNetscapeRoot.branch("7");
    public static final Oid oidNetscapeArc8 = oidNetscapeRoot.branch("8");
    public static final Oid oidNetscapeArc12 = oidNetscapeRoot.branch("12");
    public static final Oid oidNetscapeArc13 = oidNetscapeRoot.branch("13");
    /**
     * From here on a suffix may span two arcs, such as 6.3, passed to branch as one string.
     */
    public static final Oid oidAltRoot = new Oid("2.16.840.1.113733.1");
    public static final Oid oidAltArc6_3 = oidAltRoot.branch("6.3");
    public static final Oid oidAltArc6_9 = oidAltRoot.branch("6.9");
    public static final Oid oidAltArc6_11 = oidAltRoot.branch("6.11");
    public static final Oid oidAltArc6_13 = oidAltRoot.branch("6.13");
    public static final Oid oidAltArc6_15 = oidAltRoot.branch("6.15");
    public static final Oid oidAltArc8_1 = oidAltRoot.branch("8.1");
    public static final Oid oidRoot2 = new Oid("2.16.840.1.113719");
    public static final Oid oidRoot2Arc1_9_4_1 = oidRoot2.branch("1.9.4.1");
    public static final Oid oidRoot3 = new Oid("1.2.840.113533.7");
    public static final Oid oidRoot3Arc65_0 = oidRoot3.branch("65.0");
    public static final Oid oidRoot3Arc66_10 = oidRoot3.branch("66.10");
    /**
     * This constant and the next are standalone: nothing in the table branches from them.
     */
    public static final Oid oidPkix5_5_8_1_2 = new Oid("1.3.6.1.5.5.8.1.2");
    public static final Oid oidPkix4_1_188_7_1_1_2 = new Oid("1.3.6.1.4.1.188.7.1.1.2");
    /**
     * Its four deepest constants branch from oidRoot4Arc1 rather than from oidRoot4, so
     * oidRoot4Arc1 must be declared before them.
     */
    public static final Oid oidRoot4 = new Oid("1.3.6.1.4.1.3029");
    public static final Oid oidRoot4Arc1 = oidRoot4.branch("1");
    public static final Oid oidRoot4Arc1_1 = oidRoot4Arc1.branch("1.1");
    public static final Oid oidRoot4Arc1_2 = oidRoot4Arc1.branch("1.2");
    public static final Oid oidRoot4Arc1_3 = oidRoot4Arc1.branch("1.3");
    public static final Oid oidRoot4Arc1_4 = oidRoot4Arc1.branch("1.4");
    public static final Oid oidRoot5 = new Oid("1.3.6.1.4.1.1722.12.2");
    public static final Oid oidRoot5Arc1_5 = oidRoot5.branch("1.5");
    public static final Oid oidRoot5Arc1_8 = oidRoot5.branch("1.8");
    public static final Oid oidRoot5Arc1_12 = oidRoot5.branch("1.12");
    public static final Oid oidRoot5Arc1_16 = oidRoot5.branch("1.16");
    public static final Oid oidRoot5Arc2_4 = oidRoot5.branch("2.4");
    public static final Oid oidRoot5Arc2_5 = oidRoot5.branch("2.5");
    public static final Oid oidRoot5Arc2_7 = oidRoot5.branch("2.7");
    public static final Oid oidRoot5Arc2_8 = oidRoot5.branch("2.8");
    /**
     * The last two constants are also standalone.
     */
    public static final Oid oidRoot6 = new Oid("1.3.6.1.4.1.11591.4.11");
    public static final Oid oidRoot7 = new Oid("1.3.6.1.4.1.18227.2.1");
}
