// Stand-in for ObjectBox's io.objectbox.exception.NumericOverflowException (see stubs/io/objectbox/BoxStore.java).
package io.objectbox.exception;

public class NumericOverflowException extends DbException {
    public NumericOverflowException(String message) {
        super(message);
    }

    public NumericOverflowException(String message, Throwable cause) {
        super(message, cause);
    }
}
