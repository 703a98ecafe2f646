/*
 * Empty abstract base that passes on the ServiceCreator contract unchanged.
 */
package com.fenvevia.spi.service;

public abstract class BaseCreator implements ServiceCreator {
}
