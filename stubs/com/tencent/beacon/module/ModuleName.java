package com.tencent.beacon.module;

/**
 * Stand-in for the analytics SDK's module names (the stand-in only logs events).
 */
public enum ModuleName {
    EVENT,
    STRATEGY
}
