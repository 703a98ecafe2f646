package com.lordaren.ktv;

public final class DefaultValues {
    public static final String[] EMPTY_STRINGS = new String[0];
    /**
     * All three constants are the same cached Boolean.FALSE instance.
     */
    public static final Boolean FALSE_VALUE = Boolean.valueOf(false);
    public static final Boolean DEFAULT_FALSE = FALSE_VALUE;
    public static final Boolean DEFAULT_DISABLED = DEFAULT_FALSE;
}
