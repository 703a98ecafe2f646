/*
 * Factory contract: builds a service from a Context and names its implementation and interface.
 */
package com.fenvevia.spi.service;

import android.content.Context;

import java.io.Serializable;

/**
 * Service creator.
 */
public interface ServiceCreator extends Serializable {

    Object createService(Context context);

    String getServiceQualifiedName();

    String getInterfaceQualifiedName();

}
