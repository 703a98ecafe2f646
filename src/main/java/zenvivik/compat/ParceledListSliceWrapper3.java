/*
 * Adapts an Android ParceledListSlice to the slice interface for the listed decoupled platform
 * version; every method forwards straight to the wrapped slice.
 */
package zenvivik.compat;

import android.content.pm.ParceledListSlice;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikParceledListSlice;

import java.util.List;

@Platform(isDecoupled = true, versions = "Di5.1_5.0UI")
public class ParceledListSliceWrapper3 implements IZenviVikParceledListSlice {
    public ParceledListSlice slice;

    /**
     * Private, so instances come only from wrap.
     */
    private ParceledListSliceWrapper3(ParceledListSlice slice) {
        this.slice = slice;
    }

    /**
     * A null slice is rejected only when isNotSelfCheckInnerTest returns true; otherwise it is
     * wrapped as given.
     */
    public static IZenviVikParceledListSlice wrap(ParceledListSlice slice) {
        if (slice == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("parceledListSlice is null");
        } else {
            return new ParceledListSliceWrapper3(slice);
        }
    }

    @Override
    public int describeContents() {
        return this.slice.describeContents();
    }

    @Override
    public List getList() {
        return this.slice.getList();
    }

    @Override
    public void setInlineCountLimit(int limit) {
        this.slice.setInlineCountLimit(limit);
    }
}
