package com.fenvevia.viewsup;

import com.fenvevia.viewsup.adapters.ICustomerOverScrollDecoratorAdapter;

/**
 * Makes a fresh custom adapter, which BydScrollerSupportedFrameLayout offers its child through
 * setView.
 */
public interface AdapterGenerator {
    ICustomerOverScrollDecoratorAdapter generate();
}
