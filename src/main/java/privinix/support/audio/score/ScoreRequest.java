/*
 * Pooled carrier for one scoring job. It holds a ByteBlock of PCM bytes, an index and a timestamp,
 * plus the listener and a weak reference to the SingCompetitor that queued it.
 */
package privinix.support.audio.score;

import java.lang.ref.WeakReference;

import privinix.support.buffer.ByteBlock;
import privinix.support.buffer.Poolable;

public class ScoreRequest extends Poolable {
    private ByteBlock buffer;
    private int sentenceIndex;
    private long timestamp;
    public SingCompetitor.ScoreListener callback;
    public WeakReference<SingCompetitor> competitor;

    public void initialize(ByteBlock block, int sentenceIndex, long timestamp) {
        this.buffer = block;
        this.sentenceIndex = sentenceIndex;
        this.timestamp = timestamp;
    }

    public byte[] getPcmBytes() {
        // Returns an empty array when no block is attached.
        if (buffer == null) return new byte[0];
        return buffer.getData();
    }

    @Override
    public void reset() {
        if (buffer != null)
            buffer.recycle();
        competitor = null;
        sentenceIndex = 0;
    }

    public int getSentenceIndex() {
        return sentenceIndex;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
