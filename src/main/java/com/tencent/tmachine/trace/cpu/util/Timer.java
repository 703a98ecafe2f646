/*
 * Gives microsecond timestamps by pairing a wall-clock start with a System.nanoTime start, both
 * taken at construction. currentMicros adds the nanoTime-based elapsed time to the wall start, so
 * later system clock changes don't move it: a 1,000 ms start becomes 1,000,000 microseconds, and
 * 2,500,000 ns later currentMicros returns 1,002,500.
 */
package com.tencent.tmachine.trace.cpu.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

/**
 * 计时器
 */
public class Timer implements Parcelable {
    private long wallStartMicros;
    private long nanoStart;

    public static final Creator<Timer> CREATOR = new Creator<Timer>() {
        @Override public Timer createFromParcel(Parcel in) {
            return new Timer(in);
        }

        @Override public Timer[] newArray(int size) {
            return new Timer[size];
        }
    };

    public Timer() {
        wallStartMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        nanoStart = System.nanoTime();
    }

    private Timer(Parcel parcel) {
        wallStartMicros = parcel.readLong();
        nanoStart = parcel.readLong();
    }

    public long elapsedMicros() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - nanoStart);
    }

    public long currentMicros() {
        return wallStartMicros + elapsedMicros();
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these two longs back in this same order, so write and read
        // order must stay matched.
        dest.writeLong(wallStartMicros);
        dest.writeLong(nanoStart);
    }
}
