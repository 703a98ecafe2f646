package com.lordaren.ktv;

public final class DefaultValues {
    public static final String[] EMPTY_STRINGS = new String[0];
    /**
     * All three constants are the same cached Boolean.FALSE instance.
     */
    public static final Boolean FALSE_VALUE = Boolean.valueOf(false);
    public static final Boolean DEFAULT_FALSE = FALSE_VALUE;
    public static final Boolean DEFAULT_DISABLED = DEFAULT_FALSE;
    /** Open-platform app ids this SDK build accepts (the default channel 100148). */
    public static final java.util.List<String> APP_ID_LIST = java.util.Collections.singletonList("100148");
    /** KtvSdk.init runs its background part on the caller's thread. */
    public static final boolean ASYNC_INIT = false;
    public static final boolean IS_WE_SING_MODE = false;
    public static final boolean ENABLE_ORDER_SONG = false;
}
