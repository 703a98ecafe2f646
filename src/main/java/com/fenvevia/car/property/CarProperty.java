package com.fenvevia.car.property;

import android.content.Context;

import com.fenvevia.car.DiCar;
import com.fenvevia.datasource.feature.Response;
import com.fenvevia.datasource.feature.Status;

import java.util.List;

import zenvivik.compat.ValueCallback;

/**
 * CarProperty类是车辆属性管理的主要入口类，它提供了一系列静态方法，用于获取车辆属性、设置车辆属性、注册和
 * 解注册车辆属性变化的回调等操作。该类封装了对DiCar框架的调用，简化了车辆属性管理的过程。
 * 该类的主要工作内容包括：
 * <p>
 * 1. 初始化Context对象，以便获取应用程序的上下文。
 * <p>
 * 2. 提供了方法来获取车辆属性，可以一次获取多个属性。
 * <p>
 * 3. 提供了方法来设置车辆属性，可以一次设置多个属性。
 * <p>
 * 4. 提供了方法来注册和解注册车辆属性变化的回调，以便在属性发生变化时接收通知。
 * <p>
 * 5. 提供了方法来获取车辆属性的配置信息。
 * <p>
 * CarProperty类通过下列调用来实现车辆属性的获取、设置和注册回调等功能：
 * DiCar.getCarManager(context, ICarPropertyManager.class):获取车辆属性的管理类（ICarPropertyManager）。
 * 然后通过该管理类的方法调用来执行相应的属性管理操作。
 * 这些方法调用检索ICarPropertyManager的实现，并将请求委托给它。
 * 总体而言，CarProperty类是车辆属性管理的核心类，它提供了方便易用的方法来获取、设置和监听车辆属性的变化。
 */
public class CarProperty {
    
    /**
     * Set by init and passed to DiCar by every other method. Until init runs, they pass null.
     */
    private static Context mContext;

    /**
     * 初始化 CarProperty 类的 Context 对象。
     *
     * @param context 应用程序的上下文对象。
     */
    public static void init(Context context) {
        // Stores the application context rather than the caller's, so this static field never
        // keeps an Activity alive.
        mContext = context.getApplicationContext();
    }

    /**
     * 获取车辆属性的多个值。
     *
     * @param props 属性的名称数组。
     * @return 包含属性值的 {@link Response} 对象。
     */
    @SuppressWarnings("unchecked")
    public static <V> Response<List<CarPropertyValue<V>>> getProperties(
            String... props) {
        // Each call looks the manager up again through DiCar; nothing is cached here.
        return DiCar.getCarManager(mContext, ICarPropertyManager.class).getProperties(props);
    }

    /**
     * 获取车辆属性的单个值。
     *
     * @param prop 属性的名称。
     * @return 包含属性值的 {@link Response} 对象。
     */
    @SuppressWarnings("unchecked")
    public static <V> Response<CarPropertyValue<V>> getProperty(String prop) {
        return DiCar.getCarManager(mContext, ICarPropertyManager.class).getProperty(prop);
    }

    /**
     * 获取车辆属性的配置信息。
     *
     * @param props 属性的名称数组。
     * @return 包含属性配置信息的列表。
     */
    public static List<CarPropertyConfig> getPropertyConfigs(String... props) {
        return DiCar.getCarManager(mContext, ICarPropertyManager.class).getPropertyConfigs(props);
    }

    /**
     * 注册车辆属性值的回调监听器。
     *
     * @param valueCallback 回调监听器。
     * @param props         属性的名称数组。
     */
    public static void registerValueCallback(ValueCallback<Response> valueCallback,
                                             String... props) {
        // Registration is forwarded as is. Removing it goes through unregisterValueCallback with
        // the callback and property names.
        DiCar.getCarManager(mContext, ICarPropertyManager.class).registerValueCallback(valueCallback, props);
    }

    /**
     * 设置车辆属性的多个值。
     *
     * @param props 属性的名称数组。
     * @param value 设置的属性值数组。
     * @return 设置操作的 {@link Status}。
     */
    @SuppressWarnings("unchecked")
    public static <T> Status setProperties(String[] props, T[] value) {
        // Both arrays are forwarded unchanged. Per the manager's contract, value[i] is the new
        // value for props[i].
        return DiCar.getCarManager(mContext, ICarPropertyManager.class).setProperties(props, value);
    }

    /**
     * 设置车辆属性的单个值。
     *
     * @param prop  属性的名称。
     * @param value 设置的属性值。
     * @return 设置操作的 {@link Status}。
     */
    @SuppressWarnings("unchecked")
    public static <T> Status setProperty(String prop, T value) {
        return DiCar.getCarManager(mContext, ICarPropertyManager.class).setProperty(prop, value);
    }

    /**
     * 注销车辆属性值的回调监听器。
     *
     * @param valueCallback 回调监听器。
     * @param props         属性的名称数组。
     */
    public static void unregisterValueCallback(ValueCallback<Response> valueCallback,
                                               String... props) {
        DiCar.getCarManager(mContext, ICarPropertyManager.class).unregisterValueCallback(valueCallback, props);
    }
}
