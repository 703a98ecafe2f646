// Stand-in for ObjectBox's io.objectbox.exception.DbException (see stubs/io/objectbox/BoxStore.java).
package io.objectbox.exception;

public class DbException extends RuntimeException {
    public DbException(String message) {
        super(message);
    }

    public DbException(String message, Throwable cause) {
        super(message, cause);
    }
}
