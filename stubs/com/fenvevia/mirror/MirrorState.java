package com.fenvevia.mirror;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

/**
 * Stand-in for the head unit's mirror-service state (the screen-mirroring framework is part of the
 * car's system image, not of this app). A plain value: whether mirroring is on, the display it is
 * on, the app being mirrored and the apps allowed to be.
 */
public class MirrorState implements Parcelable {
    private final boolean inMirror;
    private final int displayId;
    private final String mirrorApp;
    private final String[] mirrorAppCollection;

    public MirrorState(boolean inMirror, int displayId, String mirrorApp, String[] mirrorAppCollection) {
        this.inMirror = inMirror;
        this.displayId = displayId;
        this.mirrorApp = mirrorApp;
        this.mirrorAppCollection = mirrorAppCollection == null ? new String[0] : mirrorAppCollection.clone();
    }

    public MirrorState(int displayId, String mirrorApp, String[] mirrorAppCollection) {
        this(mirrorApp != null, displayId, mirrorApp, mirrorAppCollection);
    }

    public MirrorState(int displayId, String[] mirrorAppCollection) {
        this(mirrorAppCollection != null && mirrorAppCollection.length > 0, displayId, null, mirrorAppCollection);
    }

    protected MirrorState(Parcel in) {
        this(in.readInt() != 0, in.readInt(), in.readString(), in.createStringArray());
    }

    public boolean inMirror() {
        return inMirror;
    }

    public boolean inMirror(String pkgName) {
        if (!inMirror || pkgName == null) {
            return false;
        }
        return pkgName.equals(mirrorApp) || Arrays.asList(mirrorAppCollection).contains(pkgName);
    }

    public String[] getMirrorAppCollection() {
        return mirrorAppCollection.clone();
    }

    public String getMirrorApp() {
        return mirrorApp;
    }

    public int getDisplayId() {
        return displayId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MirrorState)) {
            return false;
        }
        MirrorState other = (MirrorState) o;
        return inMirror == other.inMirror && displayId == other.displayId
                && Objects.equals(mirrorApp, other.mirrorApp)
                && Arrays.equals(mirrorAppCollection, other.mirrorAppCollection);
    }

    @Override
    public int hashCode() {
        return Objects.hash(inMirror, displayId, mirrorApp) * 31 + Arrays.hashCode(mirrorAppCollection);
    }

    @Override
    public String toString() {
        return "MirrorState{inMirror=" + inMirror + ", displayId=" + displayId + ", mirrorApp=" + mirrorApp
                + ", mirrorAppCollection=" + Arrays.toString(mirrorAppCollection) + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(inMirror ? 1 : 0);
        dest.writeInt(displayId);
        dest.writeString(mirrorApp);
        dest.writeStringArray(mirrorAppCollection);
    }

    public static final Creator<MirrorState> CREATOR = new Creator<MirrorState>() {
        @Override
        public MirrorState createFromParcel(Parcel in) {
            return new MirrorState(in);
        }

        @Override
        public MirrorState[] newArray(int size) {
            return new MirrorState[size];
        }
    };
}
