package com.fenvevia.car.carinfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Body configuration of the car as the car-info service reports it. mMirrorType defaults to 1, the
 * value CarCabinManager reports when the service has none.
 */
public class CarBodyConfig implements Parcelable {
    public int mMirrorType = 1;

    public CarBodyConfig() {
    }

    protected CarBodyConfig(Parcel in) {
        mMirrorType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mMirrorType);
    }

    public static final Creator<CarBodyConfig> CREATOR = new Creator<CarBodyConfig>() {
        @Override
        public CarBodyConfig createFromParcel(Parcel in) {
            return new CarBodyConfig(in);
        }

        @Override
        public CarBodyConfig[] newArray(int size) {
            return new CarBodyConfig[size];
        }
    };
}
