package zenvivik.compat;

import java.math.BigInteger;

/**
 * 辅助函数类，获取场元素的字节大小.
 */
public class FieldSizeHelper {

    /**
     * 获取曲线字段的字节大小.
     *
     * @param g 椭圆曲线
     * @return 字节大小
     */
    public int getCurveFieldSize(final BinaryCurve g) {
        // Rounds bits up to whole bytes, so 163 bits gives 21.
        return (g.getFieldSize() + 7) / 8;
    }

    /**
     * 获取字段元素的字节大小.
     *
     * @param e 一个椭圆曲线的字段元素
     * @return 字节大小
     */
    public int getFieldSizeBytes(final FieldElement e) {
        return (e.getFieldSize() + 7) / 8;
    }

    /**
     * 获取<code> BigInteger </code>固定长度的字节表示形式。过长时截去高位字节，
     * 过短时在前面补零 {@link BigInteger#toByteArray()}.
     *
     * @param b         <code> BigInteger </code> 值
     * @param fieldSize 字段元素的字节大小
     * @return 固定长度的字节数组
     */
    public byte[] toFixedLengthBytes(final BigInteger b, final int fieldSize){
        final byte[] bigIntegerBytes = b.toByteArray();

        final byte[] result;
        // Keeps only the low fieldSize bytes. This drops the leading zero sign byte that
        // toByteArray adds when the top bit is set.
        if (fieldSize < bigIntegerBytes.length) {
            result = new byte[fieldSize];
            System.arraycopy(bigIntegerBytes, bigIntegerBytes.length - fieldSize, result, 0, fieldSize);
        } else if (fieldSize > bigIntegerBytes.length) {
            result = new byte[fieldSize];
            // Pads with zero bytes, so only non-negative values keep their value.
            System.arraycopy(bigIntegerBytes, 0, result, fieldSize - bigIntegerBytes.length, bigIntegerBytes.length);
        } else {
            result = bigIntegerBytes;
        }

        return result;
    }

}
