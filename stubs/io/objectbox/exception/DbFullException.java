// Stand-in for ObjectBox's io.objectbox.exception.DbFullException (see stubs/io/objectbox/BoxStore.java).
package io.objectbox.exception;

public class DbFullException extends DbException {
    public DbFullException(String message) {
        super(message);
    }

    public DbFullException(String message, Throwable cause) {
        super(message, cause);
    }
}
