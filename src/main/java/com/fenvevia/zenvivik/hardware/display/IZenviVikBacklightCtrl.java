package com.fenvevia.zenvivik.hardware.display;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * 背光电源控制接口类
 */
@NonSPI(category = ApiCategory.Others)
public interface IZenviVikBacklightCtrl {

    /**
     * 点亮背光,仅在熄灭背光之后才有效
     */
    void turnBacklightOn();

    /**
     * 熄灭背光,仅在点亮背光之后才有效
     */
    void turnBacklightOff();

}
