/*
 * Abstract checked exception carrying an integer code. Subclasses map codes to text through
 * getErrorInfo, while an exception that wraps a cause gets code 0.
 */
package quavolix.common.download.protocol;

/**
 * 异常错误类
 *
 */
public abstract class Error extends Exception {
    private static final int EXCEPTION_ERROR_CODE = 0;
    private final int errorCode;


    public Error(String msg, int errorCode) {
        super(msg);
        this.errorCode = errorCode;
    }

    public Error(String msg, Throwable t) {
        super(msg, t);
        // Code 0 makes getInfo report the cause instead of calling getErrorInfo.
        this.errorCode = EXCEPTION_ERROR_CODE;
    }

    /**
     * 获取错误码
     *
     * @return 如果是异常返回0，否则返回错误赋值
     */
    public int getCode() {
        return errorCode;
    }

    public abstract String getErrorInfo(int errorCode);

    public String getInfo() {
        // A code of 0 given to the first constructor also takes this branch, yielding "throw
        // exception" when there is no cause.
        if (errorCode == 0) {
            return getCause() != null ? getCause().toString()
                    : "throw exception";
        }
        return getErrorInfo(errorCode);
    }

    @Override
    public String toString() {
        // Prefers the cause's message over this exception's own message.
        if (getCause() == null) {
            return getMessage();
        } else {
            return getCause().getMessage();
        }
    }
}
