/*
 * Turns incoming voice-assistant broadcasts into calls on a media listener that a subclass
 * supplies, along with the media types to register. onReceive picks the path from the intent
 * action. An operation intent gets a result callback installed and then the operation call, and a
 * control intent goes straight to control; both are followed by a fresh registration. A register
 * intent only registers. Operation results travel back as a broadcast aimed at the fixed
 * voice-service package.
 */
package com.elvetia.autovoice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

public abstract class BYDMediaReceiver extends BroadcastReceiver {

    public static final String LOG_TAG = "bydMediaSDK_" + BYDMediaReceiver.class.getSimpleName();

    public abstract IBydMediaListener getMediaListener();

    public abstract int[] getMediaTypes();

    public Context context;

    /**
     * getMediaListener is called separately for setCallback and for operation, so a subclass must
     * return the same object each time; otherwise the callback lands on a different listener than
     * the one that runs the operation. A RemoteException from either call is printed and dropped.
     */
    public final void handleOperationIntent(final Context context, Intent intent) {
        String methodName = intent.getStringExtra("EXTRA_COMMON_OPERATION_METHOD");
        String jsonStr = intent.getStringExtra("EXTRA_COMMON_OPERATION_PARAM");
        Log.d(LOG_TAG, "byd operationAction methodName=" + methodName + ",jsonStr=" + jsonStr);
        try {
            if (getMediaListener() != null) {
                // A new callback is set on every operation intent, and it captures this call's
                // context to send the reply.
                getMediaListener().setCallback(new IBydMediaCallback.Stub() {
                    @Override
                    public void onResult(String mediaApp, String jsonStr) {
                        Intent sendIntend = new Intent();
                        sendIntend.setAction("com.fenvevia.action.AUTOVOICE_COMMON_RESULT");
                        sendIntend.setPackage("com.fenvevia.autovoice");
                        // Without this flag the reply would not be delivered to the target package
                        // while that package is in the stopped state.
                        sendIntend.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        sendIntend.putExtra("mediaApp", mediaApp);
                        sendIntend.putExtra("result", jsonStr);
                        Log.d(LOG_TAG, "byd operationAction reply mediaApp=" + mediaApp + ",jsonStr="
                                + jsonStr);
                        context.sendBroadcast(sendIntend);
                    }
                });
                getMediaListener().operation(methodName, jsonStr);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public final void handleControlIntent(Intent intent) {
        String methodName = intent.getStringExtra("EXTRA_COMMON_CONTROL_METHOD");
        String jsonStr = intent.getStringExtra("EXTRA_COMMON_CONTROL_PARAM");
        Log.d(LOG_TAG, "byd controlAction methodName=" + methodName + ",jsonStr=" + jsonStr);
        try {
            if (getMediaListener() != null) {
                getMediaListener().control(methodName, jsonStr);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    public void registerWithAutoVoice(Context context) {
        AutoVoiceManager.getInstance().registerMediaListener2(context,
                "com.fenvevia.autovoice", context.getPackageName(), getMediaTypes(),
                getMediaListener());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        String action = intent.getAction();
        Log.d(LOG_TAG, "from byd onReceive" + action);
        // A null or empty action does nothing, not even registration, and unknown actions also
        // return before the registration at the end.
        if (!TextUtils.isEmpty(action)) {
            if ("com.fenvevia.action.AUTOVOICE_COMMON_OPERATION".equalsIgnoreCase(action)) {
                handleOperationIntent(context, intent);
            } else if ("com.fenvevia.action.AUTOVOICE_COMMON_CONTROL".equalsIgnoreCase(action)) {
                handleControlIntent(intent);
            } else if ("com.fenvevia.action.AUTOVOICE_MEDIA_REGISTER".equalsIgnoreCase(action)) {
                registerWithAutoVoice(context);
                return;
            } else {
                return;
            }
            //注册语音
            registerWithAutoVoice(context);
        }
    }
}
