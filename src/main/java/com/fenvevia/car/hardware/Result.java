/*
 * Carries a status code, a message and a payload across Binder as a Parcelable. writeToParcel
 * writes the status, the message, the payload's runtime class name and then the payload in a form
 * chosen by its class; the Parcel constructor reads them in the same order and uses the class name
 * to rebuild the payload. String, byte[], boxed int, long, float, double and boolean, int[],
 * float[] and long[] get their own encodings; any other payload goes through writeParcelable and
 * readParcelable. CREATOR is the entry the framework uses to rebuild instances.
 */
package com.fenvevia.car.hardware;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Result<T> implements Parcelable
{
  /**
   * 成功
   */
  public static final int SUCCESS = 0;
  /**
   * 参数错误
   */
  public static final int FAIL_ARGUMENT_INVALID = 1;
  /**
   * 功能不可用
   */
  public static final int FAIL_FEATURE_UNAVAILABLE = 2;
  /**
   * 服务不支持
   */
  public static final int FAIL_SERVICE_UNSUPPORTED = 3;
  /**
   * 功能异常
   */
  public static final int FAIL_FEATURE_EXCEPTION = 4;
  /**
   * 未知错误
   */
  public static final int FAIL_UNKNOWN = 5;

  @Retention(RetentionPolicy.CLASS)
  public @interface StatusCode
  {
  }

  public final @Nullable
  T data;
  public final String message;
  public final int statusCode;

  /**
   * Although data is marked non-null here, a null payload still parcels: its class name is written
   * as null, it falls to the writeParcelable branch, and the reader's last branch reads it back as
   * null.
   */
  public Result(@NonNull T data, @StatusCode int statusCode, String message)
  {
    this.data = data;
    this.message = message;
    this.statusCode = statusCode;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeInt(this.statusCode);
    dest.writeString(this.message);
    Class<?> clazz = null;
    if (this.data != null)
    {
      clazz = this.data.getClass();
    }
    // getName gives JVM names such as "java.lang.Integer", "[B" for byte[], "[I" for int[] and
    // "[J" for long[]; the reader matches these exact strings.
    dest.writeString(clazz != null ? clazz.getName() : null);
    if (String.class.equals(clazz))
    {
      dest.writeString((String) data);
    } else if (byte[].class.equals(clazz))
    {
      dest.writeByteArray((byte[]) data);
    } else if (int.class.equals(clazz) || Integer.class.equals(clazz))
    {
      dest.writeInt(((Number) data).intValue());
    } else if (long.class.equals(clazz) || Long.class.equals(clazz))
    {
      dest.writeLong(((Number) data).longValue());
    } else if (float.class.equals(clazz) || Float.class.equals(clazz))
    {
      dest.writeFloat(((Number) data).floatValue());
    } else if (double.class.equals(clazz) || Double.class.equals(clazz))
    {
      dest.writeDouble(((Number) data).doubleValue());
    } else if (boolean.class.equals(clazz) || Boolean.class.equals(clazz))
    {
      // A boolean is written as the int 1 or 0; the reader maps 0 to false and any other value to
      // true.
      dest.writeInt(((Boolean) data) ? 1 : 0);
    } else if (int[].class.equals(clazz))
    {
      int[] array = (int[]) data;
      // This length is written ahead of writeIntArray, which records its own length as well. For
      // example, {7, 9} is written as 2, 2, 7, 9.
      dest.writeInt(array.length);
      dest.writeIntArray(array);
    } else if (float[].class.equals(clazz))
    {
      float[] array = (float[]) data;
      dest.writeInt(array.length);
      dest.writeFloatArray(array);
    } else if (long[].class.equals(clazz))
    {
      long[] array = (long[]) data;
      dest.writeInt(array.length);
      // Each long is written after the length, so {5, 6} becomes int 2, long 5, long 6; the
      // reader's loop reverses this.
      for (long item : array)
      {
        dest.writeLong(item);
      }
    } else
    {
      // A payload matching no branch, such as a Short or a double[], must be Parcelable or this
      // cast throws ClassCastException.
      dest.writeParcelable((Parcelable) this.data, flags);
    }
  }

  public static final Parcelable.Creator<Result<?>> CREATOR = new Parcelable.Creator<Result<?>>()
  {
    @Override
    public Result<?> createFromParcel(Parcel source)
    {
      // Calls the Parcel constructor, so the element type is whatever the stored class name
      // selects.
      return new Result<>(source);
    }

    @Override
    public Result<?>[] newArray(int size)
    {
      return new Result[size];
    }
  };

  public Result(Parcel in)
  {
    // Fields are read in exactly the order writeToParcel wrote them, so any change on one side
    // must be mirrored on the other.
    this.statusCode = in.readInt();
    this.message = in.readString();
    String clazz = in.readString();
    if ("java.lang.String".equals(clazz))
    {
      this.data = (T) in.readString();
    } else if ("[B".equals(clazz))
    {
      this.data = (T) in.createByteArray();
    } else if ("java.lang.Integer".equals(clazz))
    {
      this.data = (T) Integer.valueOf(in.readInt());
    } else if ("java.lang.Long".equals(clazz))
    {
      this.data = (T) Long.valueOf(in.readLong());
    } else if ("java.lang.Float".equals(clazz))
    {
      this.data = (T) Float.valueOf(in.readFloat());
    } else if ("java.lang.Double".equals(clazz))
    {
      this.data = (T) Double.valueOf(in.readDouble());
    } else if ("java.lang.Boolean".equals(clazz))
    {
      this.data = (T) (Boolean) (in.readInt() == 0 ? false : true);
    } else if ("[I".equals(clazz))
    {
      // skip the length written before the array
      in.readInt();
      this.data = (T) in.createIntArray();
    } else if ("[F".equals(clazz))
    {
      // skip the length written before the array
      in.readInt();
      this.data = (T) in.createFloatArray();
    } else if ("[J".equals(clazz))
    {
      // The length read from the parcel sizes the array; a negative value makes the allocation
      // throw.
      int length = in.readInt();
      long[] items = new long[length];
      for (int i = 0; i < length; i++)
      {
        items[i] = in.readLong();
      }
      this.data = (T) items;
    } else
    {
      // The payload class must be loadable by the class loader that loaded Result.
      this.data = in.readParcelable(this.getClass().getClassLoader());
    }
  }
}
