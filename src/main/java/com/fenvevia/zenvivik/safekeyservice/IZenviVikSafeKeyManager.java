package com.fenvevia.zenvivik.safekeyservice;

import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * Keys and data are chosen by an int identifier rather than passed in. Every method can throw
 * SecurityException and UnsupportedTargetPlatformException, so callers must handle both.
 * asymmetricVerify returns a bare status code instead of an ExecResult, so read it against the
 * STATE_ codes in ZenviVikSafeKeyConstants.
 */
@SPI
public interface IZenviVikSafeKeyManager {
    /**
     * 从密钥芯片中获取数据
     * @param context           Context
     * @param sourceName        想要获取的数据标识
     * @param dataSize          数据内容大小
     * @return  执行结果
     * @throws SecurityException                权限错误
     * @throws UnsupportedTargetPlatformException       不支持的平台
     */
    ExecResult getDataFromChip(
            Context context,
            int sourceName,
            int dataSize)
            throws SecurityException, UnsupportedTargetPlatformException;

    /**
     * 非对称解密
     * @param context           Context
     * @param sourceName        密钥标识
     * @param inputData         待解密数据内容
     * @param dataSize          待解密数据内容大小
     * @return  执行结果
     * @throws SecurityException                权限错误
     * @throws UnsupportedTargetPlatformException       不支持的平台
     */
    ExecResult asymmetricDe(
            Context context,
            int sourceName,
            String inputData,
            int dataSize)
            throws SecurityException, UnsupportedTargetPlatformException;

    /**
     * 非对称签名
     * @param context           Context
     * @param sourceName        密钥标识
     * @param inputData         待签名数据内容
     * @param dataSize          待签名数据内容大小
     * @return  执行结果
     * @throws SecurityException                权限错误
     * @throws UnsupportedTargetPlatformException       不支持的平台
     */
    ExecResult asymmetricSign(
            Context context,
            int sourceName,
            String inputData,
            int dataSize)
            throws SecurityException, UnsupportedTargetPlatformException;

    /**
     * 非对称验签
     * @param context           Context
     * @param sourceName        密钥标识
     * @param rsaSign           待验证签名数据内容
     * @param rsaSignSize       待验证签名数据内容大小
     * @param inputData         被签名的数据内容
     * @return  验签结果状态码
     * @throws SecurityException                权限错误
     * @throws UnsupportedTargetPlatformException       不支持的平台
     */
    int asymmetricVerify(
            Context context,
            int sourceName,
            String rsaSign,
            int rsaSignSize,
            String inputData)
            throws SecurityException, UnsupportedTargetPlatformException;
}
