package zenvivik.compat;

public interface OidConstants9
{
    Oid ROOT = new Oid("1.3.36.3");

    Oid ROOT_2_1 = ROOT.branch("2.1");
    Oid ROOT_2_2 = ROOT.branch("2.2");
    Oid ROOT_2_3 = ROOT.branch("2.3");
    Oid ROOT_3_1 = ROOT.branch("3.1");

    Oid ROOT_3_1_2 = ROOT_3_1.branch("2");
    Oid ROOT_3_1_3 = ROOT_3_1.branch("3");

    Oid ROOT_3_1_4 = ROOT_3_1.branch("4");

    Oid ROOT_3_2 = ROOT.branch("3.2");

    Oid ROOT_3_2_1 = ROOT_3_2.branch("1");
    Oid ROOT_3_2_2 = ROOT_3_2.branch("2");

    /**
     * ROOT_3_2_8 is branched directly from ROOT with the suffix 3.2.8, not from ROOT_3_2.
     */
    Oid ROOT_3_2_8 = ROOT.branch("3.2.8");
    Oid ROOT_3_2_8_1 = ROOT_3_2_8.branch("1");
    Oid ROOT_3_2_8_1_1 = ROOT_3_2_8_1.branch("1");

    /**
     * The fourteen constants below all branch from ROOT_3_2_8_1_1 with suffixes 1 through 14.
     */
    Oid ROOT_3_2_8_1_1_1 = ROOT_3_2_8_1_1.branch("1");
    Oid ROOT_3_2_8_1_1_2 = ROOT_3_2_8_1_1.branch("2");
    Oid ROOT_3_2_8_1_1_3 = ROOT_3_2_8_1_1.branch("3");
    Oid ROOT_3_2_8_1_1_4 = ROOT_3_2_8_1_1.branch("4");
    Oid ROOT_3_2_8_1_1_5 = ROOT_3_2_8_1_1.branch("5");
    Oid ROOT_3_2_8_1_1_6 = ROOT_3_2_8_1_1.branch("6");
    Oid ROOT_3_2_8_1_1_7 = ROOT_3_2_8_1_1.branch("7");
    Oid ROOT_3_2_8_1_1_8 = ROOT_3_2_8_1_1.branch("8");
    Oid ROOT_3_2_8_1_1_9 = ROOT_3_2_8_1_1.branch("9");
    Oid ROOT_3_2_8_1_1_10 = ROOT_3_2_8_1_1.branch("10");
    Oid ROOT_3_2_8_1_1_11 = ROOT_3_2_8_1_1.branch("11");
    Oid ROOT_3_2_8_1_1_12 = ROOT_3_2_8_1_1.branch("12");
    Oid ROOT_3_2_8_1_1_13 = ROOT_3_2_8_1_1.branch("13");
    Oid ROOT_3_2_8_1_1_14 = ROOT_3_2_8_1_1.branch("14");
}
