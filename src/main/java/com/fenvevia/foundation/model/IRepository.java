/*
 * Declares an empty abstract class, which can only be used through subclasses.
 */
package com.fenvevia.foundation.model;

public abstract class IRepository {
}
