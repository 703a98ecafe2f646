package com.fenvevia.car.iot;

public final class R {

    private R() {
    }
}
