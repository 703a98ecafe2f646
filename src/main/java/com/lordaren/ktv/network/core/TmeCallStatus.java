package com.lordaren.ktv.network.core;

/**
 * Where a TmeCall is: not started, running, finished or cancelled.
 */
public enum TmeCallStatus {
    IDLE, EXECUTE, FINISH, CANCEL
}
