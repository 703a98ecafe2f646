/*
 * Holds two ordered tables of mipmap resource ids, one for the r64 image set and one for the r158
 * set. Each table lists frames 000 through 050 in sequence, so array index and frame number match.
 */
package zenvivik.compat;

import com.fenvevia.musicview.R;

/**
 * Only static data and no methods; callers read the arrays directly.
 */
public class ImageFrameIds {
    /**
     * Index i holds the r64 frame numbered i, padded to three digits. Index 0 is r64_img_000 and
     * index 50 is r64_img_050, so the length is 51 and the valid indices are 0 to 50.
     */
    public static final int[] r64ImageIds = {R.mipmap.r64_img_000, R.mipmap.r64_img_001,
            R.mipmap.r64_img_002, R.mipmap.r64_img_003, R.mipmap.r64_img_004, R.mipmap.r64_img_005,
            R.mipmap.r64_img_006, R.mipmap.r64_img_007, R.mipmap.r64_img_008, R.mipmap.r64_img_009,
            R.mipmap.r64_img_010, R.mipmap.r64_img_011, R.mipmap.r64_img_012, R.mipmap.r64_img_013,
            R.mipmap.r64_img_014, R.mipmap.r64_img_015, R.mipmap.r64_img_016, R.mipmap.r64_img_017,
            R.mipmap.r64_img_018, R.mipmap.r64_img_019, R.mipmap.r64_img_020, R.mipmap.r64_img_021,
            R.mipmap.r64_img_022, R.mipmap.r64_img_023, R.mipmap.r64_img_024, R.mipmap.r64_img_025,
            R.mipmap.r64_img_026, R.mipmap.r64_img_027, R.mipmap.r64_img_028, R.mipmap.r64_img_029,
            R.mipmap.r64_img_030, R.mipmap.r64_img_031, R.mipmap.r64_img_032, R.mipmap.r64_img_033,
            R.mipmap.r64_img_034, R.mipmap.r64_img_035, R.mipmap.r64_img_036, R.mipmap.r64_img_037,
            R.mipmap.r64_img_038, R.mipmap.r64_img_039, R.mipmap.r64_img_040, R.mipmap.r64_img_041,
            R.mipmap.r64_img_042, R.mipmap.r64_img_043, R.mipmap.r64_img_044, R.mipmap.r64_img_045,
            R.mipmap.r64_img_046, R.mipmap.r64_img_047, R.mipmap.r64_img_048, R.mipmap.r64_img_049,
            R.mipmap.r64_img_050};

    /**
     * Built the same way as r64ImageIds, with 51 entries from r158_img_000 to r158_img_050. Index
     * i refers to the same frame number in both arrays.
     */
    public static final int[] r158ImageIds = {R.mipmap.r158_img_000, R.mipmap.r158_img_001,
            R.mipmap.r158_img_002, R.mipmap.r158_img_003, R.mipmap.r158_img_004,
            R.mipmap.r158_img_005, R.mipmap.r158_img_006, R.mipmap.r158_img_007,
            R.mipmap.r158_img_008, R.mipmap.r158_img_009, R.mipmap.r158_img_010,
            R.mipmap.r158_img_011, R.mipmap.r158_img_012, R.mipmap.r158_img_013,
            R.mipmap.r158_img_014, R.mipmap.r158_img_015, R.mipmap.r158_img_016,
            R.mipmap.r158_img_017, R.mipmap.r158_img_018, R.mipmap.r158_img_019,
            R.mipmap.r158_img_020, R.mipmap.r158_img_021, R.mipmap.r158_img_022,
            R.mipmap.r158_img_023, R.mipmap.r158_img_024, R.mipmap.r158_img_025,
            R.mipmap.r158_img_026, R.mipmap.r158_img_027, R.mipmap.r158_img_028,
            R.mipmap.r158_img_029, R.mipmap.r158_img_030, R.mipmap.r158_img_031,
            R.mipmap.r158_img_032, R.mipmap.r158_img_033, R.mipmap.r158_img_034,
            R.mipmap.r158_img_035, R.mipmap.r158_img_036, R.mipmap.r158_img_037,
            R.mipmap.r158_img_038, R.mipmap.r158_img_039, R.mipmap.r158_img_040,
            R.mipmap.r158_img_041, R.mipmap.r158_img_042, R.mipmap.r158_img_043,
            R.mipmap.r158_img_044, R.mipmap.r158_img_045, R.mipmap.r158_img_046,
            R.mipmap.r158_img_047, R.mipmap.r158_img_048, R.mipmap.r158_img_049,
            R.mipmap.r158_img_050};
}
