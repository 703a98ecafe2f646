package com.xgimi.xgimiphonemic;

/**
 * Stand-in for the Xgimi phone-microphone SDK's connection listener, which no served package
 * provides. The code registers one without overriding anything; no phone microphone connects here.
 */
public interface AudioConnectListener {
}
