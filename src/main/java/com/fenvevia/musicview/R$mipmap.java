/*
 * Image resource identifiers for two numbered image sequences, r158_img_ and r64_img_, each with
 * 51 entries numbered 000 to 050. Within each sequence the value rises by one per index, so entry
 * n equals the first value plus n, and the r64_ run starts on the integer right after the r158_
 * run ends. Being static final ints, the values are copied into callers when they compile.
 */
package com.fenvevia.musicview;

public final class R$mipmap {
    /**
     * Base of the r158_ run: index n maps to 2131623938 + n for n from 0 to 50, e.g. r158_img_025
     * = 2131623938 + 25 = 2131623963.
     */
    public static final int r158_img_000 = 2131623938;
    public static final int r158_img_001 = 2131623939;
    public static final int r158_img_002 = 2131623940;
    public static final int r158_img_003 = 2131623941;
    public static final int r158_img_004 = 2131623942;
    public static final int r158_img_005 = 2131623943;
    public static final int r158_img_006 = 2131623944;
    public static final int r158_img_007 = 2131623945;
    public static final int r158_img_008 = 2131623946;
    public static final int r158_img_009 = 2131623947;
    /**
     * The zero-padded three-digit suffix keeps name order and value order the same across the 009
     * to 010 step: 2131623947 then 2131623948.
     */
    public static final int r158_img_010 = 2131623948;
    public static final int r158_img_011 = 2131623949;
    public static final int r158_img_012 = 2131623950;
    public static final int r158_img_013 = 2131623951;
    public static final int r158_img_014 = 2131623952;
    public static final int r158_img_015 = 2131623953;
    public static final int r158_img_016 = 2131623954;
    public static final int r158_img_017 = 2131623955;
    public static final int r158_img_018 = 2131623956;
    public static final int r158_img_019 = 2131623957;
    public static final int r158_img_020 = 2131623958;
    public static final int r158_img_021 = 2131623959;
    public static final int r158_img_022 = 2131623960;
    public static final int r158_img_023 = 2131623961;
    public static final int r158_img_024 = 2131623962;
    public static final int r158_img_025 = 2131623963;
    public static final int r158_img_026 = 2131623964;
    public static final int r158_img_027 = 2131623965;
    public static final int r158_img_028 = 2131623966;
    public static final int r158_img_029 = 2131623967;
    public static final int r158_img_030 = 2131623968;
    public static final int r158_img_031 = 2131623969;
    public static final int r158_img_032 = 2131623970;
    public static final int r158_img_033 = 2131623971;
    public static final int r158_img_034 = 2131623972;
    public static final int r158_img_035 = 2131623973;
    public static final int r158_img_036 = 2131623974;
    public static final int r158_img_037 = 2131623975;
    public static final int r158_img_038 = 2131623976;
    public static final int r158_img_039 = 2131623977;
    public static final int r158_img_040 = 2131623978;
    public static final int r158_img_041 = 2131623979;
    public static final int r158_img_042 = 2131623980;
    public static final int r158_img_043 = 2131623981;
    public static final int r158_img_044 = 2131623982;
    public static final int r158_img_045 = 2131623983;
    public static final int r158_img_046 = 2131623984;
    public static final int r158_img_047 = 2131623985;
    public static final int r158_img_048 = 2131623986;
    public static final int r158_img_049 = 2131623987;
    /**
     * Last r158_ value, 2131623988; one index further gives 2131623989, which is r64_img_000, so
     * an index past 50 lands in the other sequence instead of failing.
     */
    public static final int r158_img_050 = 2131623988;
    /**
     * Base of the r64_ run: r64_img_n = 2131623989 + n, e.g. r64_img_010 = 2131623999 and
     * r64_img_011 = 2131624000.
     */
    public static final int r64_img_000 = 2131623989;
    public static final int r64_img_001 = 2131623990;
    public static final int r64_img_002 = 2131623991;
    public static final int r64_img_003 = 2131623992;
    public static final int r64_img_004 = 2131623993;
    public static final int r64_img_005 = 2131623994;
    public static final int r64_img_006 = 2131623995;
    public static final int r64_img_007 = 2131623996;
    public static final int r64_img_008 = 2131623997;
    public static final int r64_img_009 = 2131623998;
    public static final int r64_img_010 = 2131623999;
    public static final int r64_img_011 = 2131624000;
    public static final int r64_img_012 = 2131624001;
    public static final int r64_img_013 = 2131624002;
    public static final int r64_img_014 = 2131624003;
    public static final int r64_img_015 = 2131624004;
    public static final int r64_img_016 = 2131624005;
    public static final int r64_img_017 = 2131624006;
    public static final int r64_img_018 = 2131624007;
    public static final int r64_img_019 = 2131624008;
    public static final int r64_img_020 = 2131624009;
    public static final int r64_img_021 = 2131624010;
    public static final int r64_img_022 = 2131624011;
    public static final int r64_img_023 = 2131624012;
    public static final int r64_img_024 = 2131624013;
    /**
     * r64_img_025 = 2131623989 + 25 = 2131624014; the same index in the r158_ run, 2131623963, is
     * exactly 51 lower because both runs have 51 entries.
     */
    public static final int r64_img_025 = 2131624014;
    public static final int r64_img_026 = 2131624015;
    public static final int r64_img_027 = 2131624016;
    public static final int r64_img_028 = 2131624017;
    public static final int r64_img_029 = 2131624018;
    public static final int r64_img_030 = 2131624019;
    public static final int r64_img_031 = 2131624020;
    public static final int r64_img_032 = 2131624021;
    public static final int r64_img_033 = 2131624022;
    public static final int r64_img_034 = 2131624023;
    public static final int r64_img_035 = 2131624024;
    public static final int r64_img_036 = 2131624025;
    public static final int r64_img_037 = 2131624026;
    public static final int r64_img_038 = 2131624027;
    public static final int r64_img_039 = 2131624028;
    public static final int r64_img_040 = 2131624029;
    public static final int r64_img_041 = 2131624030;
    public static final int r64_img_042 = 2131624031;
    public static final int r64_img_043 = 2131624032;
    public static final int r64_img_044 = 2131624033;
    public static final int r64_img_045 = 2131624034;
    public static final int r64_img_046 = 2131624035;
    public static final int r64_img_047 = 2131624036;
    public static final int r64_img_048 = 2131624037;
    public static final int r64_img_049 = 2131624038;
    /**
     * Last r64_ value, 2131624039; the next integer has no named constant here, so arithmetic past
     * index 50 yields an id this class does not declare.
     */
    public static final int r64_img_050 = 2131624039;

    /**
     * Private so the class, which carries only constants, is never instantiated.
     */
    private R$mipmap() {
    }
}
