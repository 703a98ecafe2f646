/*
 * Builds a fixed tree of Asn1ObjectId constants under one root, each child made by calling branch
 * on its parent with a single arc string. Interface fields are implicitly public static final and
 * run their initializers once, in textual order, when the interface is initialized. That is why
 * every constant must stay below the parent it branches from. Sub-arcs are named for the arc they
 * pass, so oidArc2Child10 comes from oidArc2.branch("10").
 */
package zenvivik.compat;

public interface OidConstants8 {

    /**
     * OID 分支定义
     */
    Asn1ObjectId nistRoot = new Asn1ObjectId("2.16.840.1.101.3.4");

    /**
     * Arc 2 has contiguous children from 1 through 20.
     */
    Asn1ObjectId oidArc2 = nistRoot.branch("2");
    Asn1ObjectId oidArc2Child1 = oidArc2.branch("1");
    Asn1ObjectId oidArc2Child2 = oidArc2.branch("2");
    Asn1ObjectId oidArc2Child3 = oidArc2.branch("3");
    Asn1ObjectId oidArc2Child4 = oidArc2.branch("4");
    Asn1ObjectId oidArc2Child5 = oidArc2.branch("5");
    Asn1ObjectId oidArc2Child6 = oidArc2.branch("6");
    Asn1ObjectId oidArc2Child7 = oidArc2.branch("7");
    Asn1ObjectId oidArc2Child8 = oidArc2.branch("8");
    Asn1ObjectId oidArc2Child9 = oidArc2.branch("9");
    Asn1ObjectId oidArc2Child10 = oidArc2.branch("10");
    Asn1ObjectId oidArc2Child11 = oidArc2.branch("11");
    Asn1ObjectId oidArc2Child12 = oidArc2.branch("12");
    Asn1ObjectId oidArc2Child13 = oidArc2.branch("13");
    Asn1ObjectId oidArc2Child14 = oidArc2.branch("14");
    Asn1ObjectId oidArc2Child15 = oidArc2.branch("15");
    Asn1ObjectId oidArc2Child16 = oidArc2.branch("16");
    Asn1ObjectId oidArc2Child17 = oidArc2.branch("17");
    Asn1ObjectId oidArc2Child18 = oidArc2.branch("18");
    Asn1ObjectId oidArc2Child19 = oidArc2.branch("19");
    Asn1ObjectId oidArc2Child20 = oidArc2.branch("20");

    /**
     * Arc 1 has three runs of children, 1 to 8, 21 to 28 and 41 to 48; no constants exist for 9 to
     * 20 or 29 to 40.
     */
    Asn1ObjectId oidArc1 = nistRoot.branch("1");
    Asn1ObjectId oidArc1Child1 = oidArc1.branch("1");
    Asn1ObjectId oidArc1Child2 = oidArc1.branch("2");
    Asn1ObjectId oidArc1Child3 = oidArc1.branch("3");
    Asn1ObjectId oidArc1Child4 = oidArc1.branch("4");
    Asn1ObjectId oidArc1Child5 = oidArc1.branch("5");
    Asn1ObjectId oidArc1Child6 = oidArc1.branch("6");
    Asn1ObjectId oidArc1Child7 = oidArc1.branch("7");
    Asn1ObjectId oidArc1Child8 = oidArc1.branch("8");
    Asn1ObjectId oidArc1Child21 = oidArc1.branch("21");
    Asn1ObjectId oidArc1Child22 = oidArc1.branch("22");
    Asn1ObjectId oidArc1Child23 = oidArc1.branch("23");
    Asn1ObjectId oidArc1Child24 = oidArc1.branch("24");
    Asn1ObjectId oidArc1Child25 = oidArc1.branch("25");
    Asn1ObjectId oidArc1Child26 = oidArc1.branch("26");
    Asn1ObjectId oidArc1Child27 = oidArc1.branch("27");
    Asn1ObjectId oidArc1Child28 = oidArc1.branch("28");
    Asn1ObjectId oidArc1Child41 = oidArc1.branch("41");
    Asn1ObjectId oidArc1Child42 = oidArc1.branch("42");
    Asn1ObjectId oidArc1Child43 = oidArc1.branch("43");
    Asn1ObjectId oidArc1Child44 = oidArc1.branch("44");
    Asn1ObjectId oidArc1Child45 = oidArc1.branch("45");
    Asn1ObjectId oidArc1Child46 = oidArc1.branch("46");
    Asn1ObjectId oidArc1Child47 = oidArc1.branch("47");
    Asn1ObjectId oidArc1Child48 = oidArc1.branch("48");

    Asn1ObjectId oidArc3 = nistRoot.branch("3");
    /**
     * Plain reference copy of oidArc3, so both names point to the same object and the children
     * below could equally branch from oidArc3.
     */
    Asn1ObjectId oidArc3Alias = oidArc3;
    Asn1ObjectId oidArc3Child1 = oidArc3Alias.branch("1");
    Asn1ObjectId oidArc3Child2 = oidArc3Alias.branch("2");
    Asn1ObjectId oidArc3Child3 = oidArc3Alias.branch("3");
    Asn1ObjectId oidArc3Child4 = oidArc3Alias.branch("4");
    Asn1ObjectId oidArc3Child5 = oidArc3Alias.branch("5");
    Asn1ObjectId oidArc3Child6 = oidArc3Alias.branch("6");
    Asn1ObjectId oidArc3Child7 = oidArc3Alias.branch("7");
    Asn1ObjectId oidArc3Child8 = oidArc3Alias.branch("8");
    Asn1ObjectId oidArc3Child9 = oidArc3Alias.branch("9");
    Asn1ObjectId oidArc3Child10 = oidArc3Alias.branch("10");
    Asn1ObjectId oidArc3Child11 = oidArc3Alias.branch("11");
    Asn1ObjectId oidArc3Child12 = oidArc3Alias.branch("12");
    Asn1ObjectId oidArc3Child13 = oidArc3Alias.branch("13");
    Asn1ObjectId oidArc3Child14 = oidArc3Alias.branch("14");
    Asn1ObjectId oidArc3Child15 = oidArc3Alias.branch("15");
    Asn1ObjectId oidArc3Child16 = oidArc3Alias.branch("16");
}
