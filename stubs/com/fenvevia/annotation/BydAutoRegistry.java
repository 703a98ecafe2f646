package com.fenvevia.annotation;

/**
 * Stand-in for the marker class that a head unit's decoupled framework carries beside its Byd*
 * managers. ZenviVikPlatformImpl looks it up by name to tell a decoupled platform from one whose
 * car members sit on the framework's own managers; the Byd* stand-ins in stubs/android are such a
 * decoupled framework, so the marker is present with them. It holds nothing.
 */
public final class BydAutoRegistry {
    private BydAutoRegistry() {
    }
}
