package com.fenvevia.zenvivik.app;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * 显示相关工具类
 */
@SPI
public interface IZenviVikBydDisplayUtil {


    /**
     * 是否支持多用户显示
     * @return 返回是否支持多用户
     */
    boolean isMultiUserDisplay() throws UnsupportedTargetPlatformException;

    /**
     * 通过display id获取displayName
     *
     * @param displayId displayId
     * @return displayName
     */
    String getDisplayNameById(int displayId);

    /**
     * 通过displayName获取用户id
     * @param displayName displayName
     * @return 用户id
     */
    int getUserIdByDisplayName(String displayName);

    /**
     * 通过displayName获取displayId
     * @param displayName displayName
     * @return displayId
     */
    int getDisplayId(String displayName) throws UnsupportedTargetPlatformException;
}
