package com.sabinetek.swiss.provide.listeren;

/**
 * Stand-in for the Sabinetek microphone SDK's read listener, which no served package provides. The
 * microphone calls it with each recorded block; none is attached here.
 */
public interface OnReadListener {
    void onRead(byte[] data, int size);
}
