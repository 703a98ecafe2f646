// Stand-in for ObjectBox's io.objectbox.exception.DbDetachedException (see stubs/io/objectbox/BoxStore.java).
package io.objectbox.exception;

public class DbDetachedException extends DbException {
    public DbDetachedException(String message) {
        super(message);
    }

    public DbDetachedException(String message, Throwable cause) {
        super(message, cause);
    }
}
