/*
 * Unchecked exception for a target platform that is not supported. Its three constructors hand a
 * message, a cause or both straight to RuntimeException.
 */
package com.fenvevia.zenvivik;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * Thrown when the target platform is not supported.
 * @hide
 */
@NonSPI(category = ApiCategory.Others)
public class UnsupportedTargetPlatformException extends RuntimeException{
    public UnsupportedTargetPlatformException(String message) {
        super(message);
    }

    public UnsupportedTargetPlatformException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnsupportedTargetPlatformException(Throwable cause) {
        super(cause);
    }

}
