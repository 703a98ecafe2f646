package com.fenvevia.car.property;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * CarPropertyConfig类是车辆属性的配置信息，它包含了属性的相关信息，如访问权限、数据类型、读写权限等。该类主要用于描述车辆属性的元数据，以便在车辆属性管理
 * 中使用。该类的主要工作内容包括：
 * <p>
 * 1.定义一组常量，用于描述属性的访问权限（读、写、读写）。
 * <p>
 * 2.存储车辆属性的配置信息，包括访问权限、属性ID、数据类型、数据提供者、读取权限和写入权限。
 * <p>
 * 3.实现 Parcelable 接口，以便在不同组件之间传递车辆属性配置信息。
 * <p>
 * CarPropertyConfig类与其他组件的交互主要通过以下方法进行：
 * <p>
 * 其构造函数，用于创建 CarPropertyConfig实例，包括属性的访问权限、属性ID、数据类型、数据提供者、读取权限和写入权限等信息。
 * <p>
 * 通过 getFeatureId() 和 getFeatureType() 方法获取属性的ID 和数据类型，这些信息对于属性的识别和处理非常重要。
 * <p>
 * 通过 getReadPermission() 和 getWritePermission() 方法获取属性的读取权限和写入权限，这些权限信息用于权限控制。
 * <p>
 * 总体而言，CarPropertyConfig 类在车辆属性管理系统中扮演了关键的角色，它负责存储和提供属性的配置信息，以确保属性的正确访问和使用。
 * 同时，通过实现 Parcelable接口，它还支持在不同组件之间传递属性配置信息，以满足车辆属性管理系统的需求。
 */
public class CarPropertyConfig<T> implements Parcelable {
    
    /**
     * Source-only marker: it is not kept in class files, so nothing can check it at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AccessType {}
    
    /**
     * Access values act as bit flags: READ_WRITE 3 equals READ 1 | WRITE 2. So (mAccess &
     * ACCESS_WRITE) != 0 is true for both 2 and 3.
     */
    public static final int ACCESS_READ = 1;
    public static final int ACCESS_WRITE = 2;
    public static final int ACCESS_READ_WRITE = 3;
    // 属性的访问权限。
    public int mAccess;
    // 属性ID。
    public long mFeatureId;
    // 属性数据的数据类型。
    public Class<?> mType;
    // 属性数据的数据提供者。
    public T mProvider;
    // 读取数据需要的权限。
    public String mReadPermission;
    // 写入数据需要的权限。
    public String mWritePermission;

    
    public CarPropertyConfig(int access, long featureId, Class<?> type, T provider,
                      String readPermission, String writePermission) {
        mAccess = access;
        mFeatureId = featureId;
        mType = type;
        mProvider = provider;
        mReadPermission = readPermission;
        mWritePermission = writePermission;
    }

    /**
     * 从 Parcel 中读取数据，构造 CarPropertyConfig 对象。
     */
    @SuppressWarnings("unchecked")
    public CarPropertyConfig (Parcel parcel) {
        // Read order must mirror writeToParcel exactly: an int, a long, then four strings.
        mAccess = parcel.readInt();
        mFeatureId = parcel.readLong();
        String typeName = parcel.readString();
        String providerName = parcel.readString();
        try {
            // Type and provider come back as classes resolved by name. If a lookup throws, the
            // exception is ignored and the field keeps null.
            mType = Class.forName(typeName);
            mProvider = (T) Class.forName(providerName);
        } catch (Throwable t) {
        }
        mReadPermission = parcel.readString();
        mWritePermission = parcel.readString();
    }

    /**
     * 获取属性的访问权限。
     *
     * @return 属性的访问权限常量值。
     */
    public int getAccess() { return mAccess; }

    /**
     * 获取属性 ID。
     *
     * @return 属性 ID。
     */
    public long getFeatureId() { return mFeatureId; }

    /**
     * 获取属性数据的数据类型。
     *
     * @return 数据类型的 Class 对象。
     */
    public @NonNull Class<?> getFeatureType() { return mType; }

    /**
     * 获取属性数据的数据提供者。
     *
     * @return 数据提供者对象。
     */
    public @NonNull T getProvider() { return mProvider; }

    /**
     * 获取读取数据需要的权限。
     *
     * @return 读取数据需要的权限的字符串。
     */
    public String getReadPermission() { return mReadPermission; }

    /**
     * 获取写入数据需要的权限。
     *
     * @return 写入数据需要的权限的字符串。
     */
    public String getWritePermission() { return mWritePermission; }

    /**
     * 获取 Parcelable 内容描述。
     *
     * @return 内容描述的整数值。
     */
    @Override
    public int describeContents() { return 0; }

    /**
     * 将对象的数据写入 Parcel 中。
     *
     * @param parcel 要写入的 Parcel 对象。
     * @param i 标志位。
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // mType and mProvider must be non-null here, because getName and getClass would throw
        // otherwise.
        parcel.writeInt(mAccess);
        parcel.writeLong(mFeatureId);
        parcel.writeString(mType.getName());
        // Only the provider's class name crosses the parcel, not the provider instance.
        parcel.writeString(mProvider instanceof Class
                ? ((Class<?>) mProvider).getName() : mProvider.getClass().getName());
        parcel.writeString(mReadPermission);
        parcel.writeString(mWritePermission);
    }

    /**
     * 创建 Parcelable.Creator 对象，用于从 Parcel 中读取对象。
     */
    public static final Creator<CarPropertyConfig> CREATOR = new Creator<CarPropertyConfig>() {
        /**
         * 从 Parcel 中读取数据来创建 CarPropertyConfig 对象。
         *
         * @param parcel 要读取的 Parcel 对象。
         * @return car property config
         */
        @Override
        public CarPropertyConfig createFromParcel(Parcel parcel) {
            return new CarPropertyConfig(parcel);
        }

        /**
         * 创建指定大小的 CarPropertyConfig 对象数组。
         *
         * @param size 要创建的数组的大小。
         * @return car property config [ ]
         */
        @Override
        public CarPropertyConfig[] newArray(int size) {
            return new CarPropertyConfig[size];
        }
    };
}
