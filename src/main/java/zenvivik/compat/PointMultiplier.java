package zenvivik.compat;

import java.math.BigInteger;

/**
 * 点乘法运算器
 */
public interface PointMultiplier {

    /**
     * {@link CurvePoint2} 的一般点乘法运算。
     *
     * @param p 点
     * @param k 乘法系数
     * @return 运算结果
     */
    CurvePoint2 multiply(CurvePoint2 p, BigInteger k);

}
