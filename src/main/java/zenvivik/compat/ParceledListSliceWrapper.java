/*
 * Every interface method forwards to the held slice, so the wrapper adds nothing beyond the type
 * adaptation. Instances come only from wrap, because the constructor is private.
 */
package zenvivik.compat;

import android.content.pm.ParceledListSlice;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikParceledListSlice;

import java.util.List;

/**
 * Wraps a {@link ParceledListSlice} as an {@link IZenviVikParceledListSlice}.
 */
@SuppressWarnings("rawtypes")
@Platform(versions = {"Di5.1_5.0UI"})
public class ParceledListSliceWrapper implements IZenviVikParceledListSlice {

    // Public and reassignable, so changing it changes what every forwarded call acts on.
    public ParceledListSlice parceledList;

    private ParceledListSliceWrapper(ParceledListSlice parceledListSlice) {
        this.parceledList = parceledListSlice;
    }

    public static IZenviVikParceledListSlice wrap(
            ParceledListSlice parceledListSlice) {
        // A null slice is rejected only while isNotSelfCheckInnerTest() is true; otherwise a
        // wrapper holding null is returned.
        if (parceledListSlice == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("parceledListSlice is null");
        }

        return new ParceledListSliceWrapper(parceledListSlice);
    }

    @Override
    public int describeContents() {
        return this.parceledList.describeContents();
    }

    @Override
    public List getList() {
        return this.parceledList.getList();
    }

    @Override
    public void setInlineCountLimit(int maxCount) {
        this.parceledList.setInlineCountLimit(maxCount);
    }
}
