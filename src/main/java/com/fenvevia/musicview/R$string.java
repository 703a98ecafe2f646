/*
 * String resource identifiers, resolved to text through the app's resources.
 */
package com.fenvevia.musicview;

public final class R$string {
	public final static int mv_online_search_hint = 2131820892;
	public final static int ocean_all_play = 2131821046;

    private R$string() {
    }
}
