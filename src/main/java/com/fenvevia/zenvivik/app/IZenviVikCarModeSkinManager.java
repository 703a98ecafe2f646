package com.fenvevia.zenvivik.app;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * 车型皮肤管理器
 */
@SPI
public interface IZenviVikCarModeSkinManager {

    /**
     * 根据id获取皮肤路径
     *
     * @param id id
     * @return 路径
     */
    String getSkinPathById(int id) throws UnsupportedTargetPlatformException;

    /**
     * 是否是fse屏幕
     */
    boolean isFse() throws UnsupportedTargetPlatformException;
}
