// Stand-in for ObjectBox's io.objectbox.exception.PagesCorruptException (see stubs/io/objectbox/BoxStore.java).
package io.objectbox.exception;

public class PagesCorruptException extends FileCorruptException {
    public PagesCorruptException(String message) {
        super(message);
    }

    public PagesCorruptException(String message, Throwable cause) {
        super(message, cause);
    }
}
