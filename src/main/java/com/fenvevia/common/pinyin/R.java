package com.fenvevia.common.pinyin;

public final class R {
    private R() {}
}
