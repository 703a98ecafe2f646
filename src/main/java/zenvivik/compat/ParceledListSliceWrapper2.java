/*
 * Wraps a ParceledListSlice behind IZenviVikParceledListSlice. The constructor is private, so
 * instances come only from the static wrap factory, and each interface method forwards to the held
 * slice.
 */
package zenvivik.compat;

import android.content.pm.ParceledListSlice;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikParceledListSlice;

import java.util.List;

@Platform(versions = {"FSE_5.0UI", "FSE5.1_5.0UI", "FSE_RUI"})
public class ParceledListSliceWrapper2 implements IZenviVikParceledListSlice {
    public ParceledListSlice slice;

    private ParceledListSliceWrapper2(ParceledListSlice slice) {
        this.slice = slice;
    }

    public static IZenviVikParceledListSlice wrap(ParceledListSlice parceledListSlice) {
        // A null slice is rejected only when isNotSelfCheckInnerTest returns true; otherwise a
        // wrapper holding null is returned, and its forwarding methods then throw
        // NullPointerException.
        if (parceledListSlice == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("parceledListSlice is null");
        }
        return new ParceledListSliceWrapper2(parceledListSlice);
    }

    @Override
    public int describeContents() {
        return slice.describeContents();
    }

    @Override
    public List getList() {
        return slice.getList();
    }

    @Override
    public void setInlineCountLimit(int size) {
        slice.setInlineCountLimit(size);
    }
}
