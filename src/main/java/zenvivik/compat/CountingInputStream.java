/*
 * Wraps a source stream with a position counter that starts at first; setSourceOption forwards the
 * marker-check flag only when the source is an EofMarkerInputStream and otherwise does nothing.
 */
package zenvivik.compat;

import java.io.InputStream;

public abstract class CountingInputStream extends InputStream {
    public final InputStream in;
    public int position;

    public CountingInputStream(InputStream in, int first) {
        this.in = in;
        this.position = first;
    }

    public int getPosition() {
        return position;
    }

    public void setSourceOption(boolean markerCheckEnabled) {
        if (in instanceof EofMarkerInputStream) {
            ((EofMarkerInputStream) in).setMarkerCheckEnabled(markerCheckEnabled);
        }
    }
}
