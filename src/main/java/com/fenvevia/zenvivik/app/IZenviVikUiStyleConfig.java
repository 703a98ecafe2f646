/*
 * Queries the vehicle UI style either through separate yes/no series checks or as one StyleType
 * code from getUiStyle; every method here may throw UnsupportedTargetPlatformException.
 */
package com.fenvevia.zenvivik.app;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

@SPI
public interface IZenviVikUiStyleConfig {
    /**
     * 是否是海洋系列
     */
    boolean isOcean() throws UnsupportedTargetPlatformException;

    /**
     * isDynasty, isDenza and isF follow isOcean for their own series.
     */
    boolean isDynasty() throws UnsupportedTargetPlatformException;

    boolean isDenza() throws UnsupportedTargetPlatformException;

    boolean isF() throws UnsupportedTargetPlatformException;

    boolean isR4ui() throws UnsupportedTargetPlatformException;

    /**
     * return ui style
     *
     * @see UiStyleConfigConstants.StyleType
     */
    int getUiStyle() throws UnsupportedTargetPlatformException;

}
