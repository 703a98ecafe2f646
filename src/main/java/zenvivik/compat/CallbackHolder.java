/*
 * Wraps one of two callback shapes, a no-argument Task or a value-taking Callback3, picked by
 * which constructor is used. The matching invoke method calls it, and the other invoke method does
 * nothing because its field stays null.
 */
package zenvivik.compat;

/**
 * 通用回调持有者
 * 支持空参回调和带参回调
 *
 *
 * @param <T> 回调参数类型
 */
public class CallbackHolder<T> {

    public Task noArgCallback;
    public Callback3<T> valueCallback;

    /**
     * 空参回调
     */
    public CallbackHolder(Task callback) {
        this.noArgCallback = callback;
    }

    /**
     * 带参回调
     */
    public CallbackHolder(Callback3<T> callback) {
        this.valueCallback = callback;
    }

    /**
     * 触发空参回调
     */
    public void invokeNoArg() {
        if (noArgCallback != null) {
            noArgCallback.call();
        }
    }

    /**
     * 触发带参回调
     */
    public void invokeWithValue(T value) {
        if (valueCallback != null) {
            valueCallback.call(value);
        }
    }
}
