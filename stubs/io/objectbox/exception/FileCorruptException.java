// Stand-in for ObjectBox's io.objectbox.exception.FileCorruptException (see stubs/io/objectbox/BoxStore.java).
package io.objectbox.exception;

public class FileCorruptException extends DbException {
    public FileCorruptException(String message) {
        super(message);
    }

    public FileCorruptException(String message, Throwable cause) {
        super(message, cause);
    }
}
