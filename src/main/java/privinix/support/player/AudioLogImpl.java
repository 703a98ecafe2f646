/*
 * Adapts the audio channel's AudioLogProxy interface onto KLog, sending d, i and e calls to
 * KLog.debug, info and error under the same tag.
 */
package privinix.support.player;

import com.tencent.karaoketv.audiochannel.AudioLogProxy;

import com.lordaren.ktv.log.KLog;

class AudioLogImpl implements AudioLogProxy {

    public AudioLogImpl() {
    }

    @Override
    public void d(String tag, String message) {
        KLog.debug(tag, message);
    }

    @Override
    public void d(String tag, String message, Throwable e) {
        //just ignore the e param in current scene;
        KLog.debug(tag, message);
    }

    @Override
    public void e(String tag, String message) {
        KLog.error(tag, message);
    }

    /**
     * Only the error overloads keep the throwable, folding its toString into the message text
     * because KLog.error is called with a tag and a message only.
     */
    @Override
    public void e(String tag, String message, Throwable e) {
        KLog.error(tag, message + ", error: " + e);
    }

    /**
     * There is nothing to flush, since every call above forwards to KLog at once.
     */
    @Override
    public void flush() {

    }

    @Override
    public void i(String tag, String message) {
        KLog.info(tag, message);
    }

    /**
     * The throwable is dropped here, the same as in the debug overload.
     */
    @Override
    public void i(String tag, String message, Throwable e) {
        KLog.info(tag, message);
    }

}
