/*
 * Contract for reading, writing and watching vehicle properties, with no transport fixed here.
 * CarProperty obtains an implementation through DiCar.getCarManager(context,
 * ICarPropertyManager.class) and forwards each call unchanged, so every signature change ripples
 * into that facade.
 */
package com.fenvevia.car.property;

import com.fenvevia.datasource.feature.Response;
import com.fenvevia.datasource.feature.Status;

import java.util.List;

import zenvivik.compat.ValueCallback;

/**
 * ICarPropertyManager 接口定义了车辆属性管理器所需的功能方法，包括获取车辆属性、设置车辆属性、注册和注销属性回调等操作。该接口的工作内容包括：
 *
 * <p>1. 获取车辆属性：通过方法getProperties()可以一次获取多个车辆属性，传入属性名称数组，返回包含属性值的响应对象 Response<List<CarPropertyValue<V>>>。</p>
 *
 * <p>2. 获取车辆属性配置信息：通过方法getPropertyConfigs()可以获取车辆属性的配置信息，传入属性名称数组，返回车辆属性配置信息的列表。</p>
 *
 * <p>3. 注册车辆属性值的回调监听器：通过方法registerValueCallback()可以注册回调监听器，以便在车辆属性值发生变化时接收通知，传入回调监听器和属性名称数组。</p>
 *
 * <p>4. 取消注册车辆属性值的回调监听器：通过方法unregisterValueCallback()可以取消注册回调监听器，传入要取消注册的回调监听器和属性名称数组。</p>
 *
 * <p>5. 设置车辆属性：通过方法setProperties()可以一次设置多个车辆属性，传入属性名称数组和对应的新值数组，返回操作状态对象 Status。</p>
 *
 * <p>6. 获取单个车辆属性值：通过方法getProperty()可以获取单个车辆属性的值，传入属性名称，返回包含属性值的响应对象 Response<CarPropertyValue<V>>。</p>
 *
 * <p>7. 设置单个车辆属性值：通过方法setProperty()可以设置单个车辆属性的值，传入属性名称和新值，返回操作状态对象 Status。</p>
 *
 * ICarPropertyManager 与其他组件的交互主要通过方法调用来实现，包括获取车辆属性、设置车辆属性、注册和注销回调等操作。这些方法提供了对车辆属性管理器的访问和控制，使得其他组件能够获取和设置车辆属性，以及接收属性变化的通知。
 */
public interface ICarPropertyManager {

    /**
     * V is chosen by the caller and erased at runtime, so a wrong type shows up as
     * ClassCastException where a value is used, not here.
     */
    @SuppressWarnings("unchecked")
    <V> Response<List<CarPropertyValue<V>>> getProperties(
            String... props);

    List<CarPropertyConfig> getPropertyConfigs(String... props);

    /**
     * Callbacks receive a raw Response, so listeners get none of the CarPropertyValue typing the
     * getters carry.
     */
    void registerValueCallback(ValueCallback<Response> callback,
                               String... props);

    void unregisterValueCallback(ValueCallback<Response> callback,
                                 String... props);

    @SuppressWarnings("unchecked")
    <T> Status setProperties(String[] props, T[] value);

    /**
     * V is picked by the caller and erased at runtime, just as with getProperties.
     */
    @SuppressWarnings("unchecked")
    <V> Response<CarPropertyValue<V>> getProperty(String prop);

    @SuppressWarnings("unchecked")
    <T> Status setProperty(String prop, T value);
}
