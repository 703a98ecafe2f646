package com.fenvevia.zenvivik.compat.api;

public final class R {
  private R() {}
}
