/*
 * Maps mipmap resource names to the int IDs that resource lookups take, as constant fields on a
 * class that cannot be instantiated. Each ID packs three parts in the standard Android layout: the
 * high byte 0x7f marks the app's own package, the next byte 0x0e is the mipmap type, and the low
 * 16 bits are the entry index. Entries here run from 0 to 103 without gaps, in name order.
 */
package com.fenvevia.karaoke;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that reads it;
 * editing a value here without recompiling those readers leaves them holding the old ID.
 */
public final class R$mipmap {

    /**
     * The two launcher icons take entries 0 and 1, which is why the numbered series starts at
     * entry 2.
     */
    public static final int ic_launcher=0x7f0e0000;
    public static final int ic_launcher_round=0x7f0e0001;
    /**
     * The r158 series spans 51 IDs, 0x7f0e0002 through 0x7f0e0034, one per step: r158_img_000 plus
     * n equals the ID of image n for n from 0 to 50, for example 0x7f0e0002 + 50 = 0x7f0e0034 for
     * r158_img_050. Any arithmetic across this range depends on the IDs staying contiguous.
     */
    public static final int r158_img_000=0x7f0e0002;
    public static final int r158_img_001=0x7f0e0003;
    public static final int r158_img_002=0x7f0e0004;
    public static final int r158_img_003=0x7f0e0005;
    public static final int r158_img_004=0x7f0e0006;
    public static final int r158_img_005=0x7f0e0007;
    public static final int r158_img_006=0x7f0e0008;
    public static final int r158_img_007=0x7f0e0009;
    public static final int r158_img_008=0x7f0e000a;
    public static final int r158_img_009=0x7f0e000b;
    public static final int r158_img_010=0x7f0e000c;
    public static final int r158_img_011=0x7f0e000d;
    public static final int r158_img_012=0x7f0e000e;
    public static final int r158_img_013=0x7f0e000f;
    public static final int r158_img_014=0x7f0e0010;
    public static final int r158_img_015=0x7f0e0011;
    public static final int r158_img_016=0x7f0e0012;
    public static final int r158_img_017=0x7f0e0013;
    public static final int r158_img_018=0x7f0e0014;
    public static final int r158_img_019=0x7f0e0015;
    public static final int r158_img_020=0x7f0e0016;
    public static final int r158_img_021=0x7f0e0017;
    public static final int r158_img_022=0x7f0e0018;
    public static final int r158_img_023=0x7f0e0019;
    public static final int r158_img_024=0x7f0e001a;
    public static final int r158_img_025=0x7f0e001b;
    public static final int r158_img_026=0x7f0e001c;
    public static final int r158_img_027=0x7f0e001d;
    public static final int r158_img_028=0x7f0e001e;
    public static final int r158_img_029=0x7f0e001f;
    public static final int r158_img_030=0x7f0e0020;
    public static final int r158_img_031=0x7f0e0021;
    public static final int r158_img_032=0x7f0e0022;
    public static final int r158_img_033=0x7f0e0023;
    public static final int r158_img_034=0x7f0e0024;
    public static final int r158_img_035=0x7f0e0025;
    public static final int r158_img_036=0x7f0e0026;
    public static final int r158_img_037=0x7f0e0027;
    public static final int r158_img_038=0x7f0e0028;
    public static final int r158_img_039=0x7f0e0029;
    public static final int r158_img_040=0x7f0e002a;
    public static final int r158_img_041=0x7f0e002b;
    public static final int r158_img_042=0x7f0e002c;
    public static final int r158_img_043=0x7f0e002d;
    public static final int r158_img_044=0x7f0e002e;
    public static final int r158_img_045=0x7f0e002f;
    public static final int r158_img_046=0x7f0e0030;
    public static final int r158_img_047=0x7f0e0031;
    public static final int r158_img_048=0x7f0e0032;
    public static final int r158_img_049=0x7f0e0033;
    public static final int r158_img_050=0x7f0e0034;
    /**
     * The r64 series follows directly after r158_img_050, from entry 53 (0x35) to entry 103
     * (0x67), again 51 contiguous IDs, so r64_img_000 + n gives image n. Two images with the same
     * three-digit suffix in the r64 and r158 series always differ by 51 (0x33), e.g. 0x7f0e0035 -
     * 0x7f0e0002.
     */
    public static final int r64_img_000=0x7f0e0035;
    public static final int r64_img_001=0x7f0e0036;
    public static final int r64_img_002=0x7f0e0037;
    public static final int r64_img_003=0x7f0e0038;
    public static final int r64_img_004=0x7f0e0039;
    public static final int r64_img_005=0x7f0e003a;
    public static final int r64_img_006=0x7f0e003b;
    public static final int r64_img_007=0x7f0e003c;
    public static final int r64_img_008=0x7f0e003d;
    public static final int r64_img_009=0x7f0e003e;
    public static final int r64_img_010=0x7f0e003f;
    public static final int r64_img_011=0x7f0e0040;
    public static final int r64_img_012=0x7f0e0041;
    public static final int r64_img_013=0x7f0e0042;
    public static final int r64_img_014=0x7f0e0043;
    public static final int r64_img_015=0x7f0e0044;
    public static final int r64_img_016=0x7f0e0045;
    public static final int r64_img_017=0x7f0e0046;
    public static final int r64_img_018=0x7f0e0047;
    public static final int r64_img_019=0x7f0e0048;
    public static final int r64_img_020=0x7f0e0049;
    public static final int r64_img_021=0x7f0e004a;
    public static final int r64_img_022=0x7f0e004b;
    public static final int r64_img_023=0x7f0e004c;
    public static final int r64_img_024=0x7f0e004d;
    public static final int r64_img_025=0x7f0e004e;
    public static final int r64_img_026=0x7f0e004f;
    public static final int r64_img_027=0x7f0e0050;
    public static final int r64_img_028=0x7f0e0051;
    public static final int r64_img_029=0x7f0e0052;
    public static final int r64_img_030=0x7f0e0053;
    public static final int r64_img_031=0x7f0e0054;
    public static final int r64_img_032=0x7f0e0055;
    public static final int r64_img_033=0x7f0e0056;
    public static final int r64_img_034=0x7f0e0057;
    public static final int r64_img_035=0x7f0e0058;
    public static final int r64_img_036=0x7f0e0059;
    public static final int r64_img_037=0x7f0e005a;
    public static final int r64_img_038=0x7f0e005b;
    public static final int r64_img_039=0x7f0e005c;
    public static final int r64_img_040=0x7f0e005d;
    public static final int r64_img_041=0x7f0e005e;
    public static final int r64_img_042=0x7f0e005f;
    public static final int r64_img_043=0x7f0e0060;
    public static final int r64_img_044=0x7f0e0061;
    public static final int r64_img_045=0x7f0e0062;
    public static final int r64_img_046=0x7f0e0063;
    public static final int r64_img_047=0x7f0e0064;
    public static final int r64_img_048=0x7f0e0065;
    public static final int r64_img_049=0x7f0e0066;
    public static final int r64_img_050=0x7f0e0067;

    /**
     * The private constructor keeps the class a pure holder of constants; nothing creates an
     * instance.
     */
    private R$mipmap() {}
}
