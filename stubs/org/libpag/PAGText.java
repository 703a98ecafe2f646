// Stand-in for libpag's org.libpag.PAGText (see PAGView.java here): a text layer's data.
package org.libpag;

public class PAGText {
    public String text;
}
