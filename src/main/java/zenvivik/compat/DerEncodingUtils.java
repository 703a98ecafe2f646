/*
 * Wraps an algorithm identifier with a key, or with raw key bytes, in an AlgorithmAndKey and
 * encodes it through encodeWith("DER"). Each encode method builds the structure and hands it to
 * toDerBytes or toDerBytesRequest, and both make the same encoding call. Every method catches any
 * Exception and returns null in its place, so callers must check for null. The cause is neither
 * logged nor rethrown.
 */
package zenvivik.compat;

public class DerEncodingUtils {

    /**
     * 由算法标识与密钥构建AlgorithmAndKey并编码为DER格式
     * @param algorithm TaggedSequence2对象
     * @return DER格式字节数组，失败返回null
     */
    public static byte[] encodeCertDer(TaggedSequence2 algorithm, Factory key) {
        // Unlike encodeRequestDer, the key first goes through key.createInstance(), so a failure
        // there also ends in null.
        try {
            // 构建AlgorithmAndKey
            AlgorithmAndKey structure = new AlgorithmAndKey(algorithm, key.createInstance());

            // DER编码
            return toDerBytes(structure);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将AlgorithmAndKey编码为DER格式
     * @param structure AlgorithmAndKey对象
     * @return DER格式字节数组，失败返回null
     */
    public static byte[] toDerBytes(AlgorithmAndKey structure) {
        try {
            return structure.encodeWith("DER");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 由算法标识与密钥构建AlgorithmAndKey并编码为DER格式
     * @param algorithm TaggedSequence2对象
     * @return DER格式字节数组，失败返回null
     */
    public static byte[] encodeRequestDer(TaggedSequence2 algorithm, Factory key) {
        // The Factory itself is handed to AlgorithmAndKey, not an instance made from it.
        try {
            // 构建AlgorithmAndKey
            AlgorithmAndKey request = new AlgorithmAndKey(algorithm, key);

            // DER编码
            return toDerBytesRequest(request);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 由算法标识与密钥字节构建AlgorithmAndKey并编码为DER格式
     * @param algorithm TaggedSequence2对象
     * @return DER格式字节数组，失败返回null
     */
    public static byte[] encodeRequestBytes(TaggedSequence2 algorithm, byte[] data) {
        try {
            // 构建AlgorithmAndKey
            AlgorithmAndKey request = new AlgorithmAndKey(algorithm, data);

            // DER编码
            return toDerBytesRequest(request);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将AlgorithmAndKey编码为DER格式
     * @param request AlgorithmAndKey对象
     * @return DER格式字节数组，失败返回null
     */
    public static byte[] toDerBytesRequest(AlgorithmAndKey request) {
        try {
            return request.encodeWith("DER");
        } catch (Exception e) {
            return null;
        }
    }


}
