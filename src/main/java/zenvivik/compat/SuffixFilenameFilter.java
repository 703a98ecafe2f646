/*
 * Accepts names that end with the stored suffix, case-sensitively; the directory argument is
 * ignored.
 */
package zenvivik.compat;

import java.io.File;
import java.io.FilenameFilter;

public class SuffixFilenameFilter implements FilenameFilter {
    public final String suffix;

    public SuffixFilenameFilter(String s) {
        this.suffix = s;
    }

    @Override
    public boolean accept(File file, String s) {
        return s.endsWith(this.suffix);
    }
}
