/*
 * Broadcast receiver built on BYDMediaReceiver: it reports a single media type, hands out the
 * shared KaraokeVoiceListener instance when asked, and leaves onReceive entirely to the base
 * class.
 */
package com.fenvevia.karaoke.autoVoice;

import android.content.Context;
import android.content.Intent;

import com.elvetia.autovoice.BYDMediaReceiver;
import com.elvetia.autovoice.IBydMediaListener;

import zenvivik.compat.Logger3;

public class KaraokeVoiceControlReceiver extends BYDMediaReceiver {
    @Override
    public int[] getMediaTypes() {
        return new int[]{1006};
    }

    @Override
    public IBydMediaListener getMediaListener() {
        Logger3.d(BYDMediaReceiver.LOG_TAG, "KaraokeVoiceListener getMediaListener");
        return KaraokeVoiceListener.getInstance();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }
}
