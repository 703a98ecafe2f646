/*
 * Holds XML resource IDs, type byte 0x14, entries 0 to 11 in name order, as inlined constants on a
 * class with no instances. karaoke_widget_info, network_security_config and
 * util_code_provider_paths sit among the badge layouts.
 */
package com.fenvevia.karaoke;

public final class R$xml {
    public static final int badge=0x7f140000;
    public static final int badge_compact=0x7f140001;
    public static final int badge_expanded=0x7f140002;
    public static final int badge_pad=0x7f140003;
    public static final int karaoke_widget_info=0x7f140004;
    public static final int network_security_config=0x7f140005;
    public static final int standalone_badge=0x7f140006;
    public static final int standalone_badge_gravity_bottom_end=0x7f140007;
    public static final int standalone_badge_gravity_bottom_start=0x7f140008;
    public static final int standalone_badge_gravity_top_start=0x7f140009;
    public static final int standalone_badge_offset=0x7f14000a;
    public static final int util_code_provider_paths=0x7f14000b;

    private R$xml() {}
}
