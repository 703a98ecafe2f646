/*
 * Style resource identifiers for a rounded-corner style, tab text sizes and popup fade animations,
 * copied into callers at compile time.
 */
package com.fenvevia.musicview;

public final class R$style {
	
    public final static int roundedCornerStyleCircle = 2131887392;

    public final static int tabLayout_text_size = 2131887393;
    public final static int kd_tabLayout_text_size = 2131887383;
	public final static int r4_tabLayout_text_size = 2131887388;

	/**
	 * The suffixes 0, 1, 5 and 7 are part of the names only; the values run consecutively,
	 * 2131886490 to 2131886493.
	 */
	public static final int PopupAnimaFade0 = 2131886490;
	public static final int PopupAnimaFade1 = 2131886491;
	public static final int PopupAnimaFade5 = 2131886492;
	public static final int PopupAnimaFade7 = 2131886493;
    private R$style() {
    }
}
