/*
 * Connects the current phone-mic channel to its service when that channel is an
 * XgimiPhoneMicChannel. start posts the work to the ActivityStateTracker handler, while
 * startServer runs it at once on the calling thread. Any exception during binding is logged rather
 * than thrown.
 */
package com.lordaren.ktv.audio.jimi;

import com.tencent.karaoketv.audiochannel.PhoneMicChannel;
import com.lordaren.ktv.log.KLog;
import com.xgimi.xgimiphonemic.AudioConnectListener;
import com.xgimi.xgimiphonemic.XgimiPhoneMicChannel;

import quavolix.common.app.ActivityStateTracker;

import privinix.support.audio.phonemic.PhoneMicChannelManager;

public class JimiServerManager {
    public static void start() {
        ActivityStateTracker.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                startServer();
            }
        });
    }

    public static void startServer() {
        bindChannel();
    }

    private static void bindChannel() {
        try {

            PhoneMicChannel phoneMicChannel = PhoneMicChannelManager.getInstance().getCurPhoneMicChannel();
            KLog.error("JimiServerManager", "phoneMicChannel..." + phoneMicChannel);
            // Any other channel type, including null, is logged and left untouched.
            if(!(phoneMicChannel instanceof XgimiPhoneMicChannel)){
                KLog.error("JimiServerManager", "channel is not jimi channel..." + phoneMicChannel);
                return;
            }
            XgimiPhoneMicChannel jimiPhoneMicChannel = (XgimiPhoneMicChannel)phoneMicChannel;
            // The listener overrides nothing, so no connection callbacks are acted on here;
            // binding uses the tracker's context.
            jimiPhoneMicChannel.setAudioConnectListener(new AudioConnectListener() {
            });
            jimiPhoneMicChannel.bindService(ActivityStateTracker.getContext());
        } catch (Exception ex) {
            KLog.error("JimiServerManager", "start jimi server ex: " + ex.getMessage());
        }

    }

}
