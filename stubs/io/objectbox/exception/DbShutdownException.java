// Stand-in for ObjectBox's io.objectbox.exception.DbShutdownException (see stubs/io/objectbox/BoxStore.java).
package io.objectbox.exception;

public class DbShutdownException extends DbException {
    public DbShutdownException(String message) {
        super(message);
    }

    public DbShutdownException(String message, Throwable cause) {
        super(message, cause);
    }
}
