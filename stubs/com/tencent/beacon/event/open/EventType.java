package com.tencent.beacon.event.open;

/**
 * Stand-in for the analytics SDK's delivery kinds (the stand-in only logs events).
 */
public enum EventType {
    NORMAL,
    REALTIME
}
