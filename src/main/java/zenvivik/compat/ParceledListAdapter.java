/*
 * Adapts a platform ParceledListSlice to IZenviVikParceledListSlice for the versions named in its
 * annotation. wrap() is the only way to build one, and each interface call is forwarded unchanged
 * to the held slice.
 */
package zenvivik.compat;

import android.content.pm.ParceledListSlice;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikParceledListSlice;

import java.util.List;

@Platform(
        versions = {"RIES_RUI", "RIES_5.0UI"}
)
public class ParceledListAdapter implements IZenviVikParceledListSlice {

    // Public and not final, so the slice can be replaced; every method reads this field at call
    // time.
    public ParceledListSlice slice;

    // Private so that instances come only through wrap().
    private ParceledListAdapter(ParceledListSlice slice) {
        this.slice = slice;
    }

    // A null slice is rejected only when isNotSelfCheckInnerTest() returns true. Otherwise the
    // wrapper holds null and every method throws NullPointerException.
    public static IZenviVikParceledListSlice wrap(ParceledListSlice slice) {
        if (slice == null) {
            if (ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
                throw new IllegalArgumentException("parceledListSlice is null");
            }
        }
        return new ParceledListAdapter(slice);
    }

    @Override
    public int describeContents() {
        return this.slice.describeContents();
    }

    @Override
    public List getList() {
        // Returns the slice's own list as the slice gives it.
        return this.slice.getList();
    }

    @Override
    public void setInlineCountLimit(int limit) {
        this.slice.setInlineCountLimit(limit);
    }
}
