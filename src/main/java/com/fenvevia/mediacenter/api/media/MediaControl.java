package com.fenvevia.mediacenter.api.media;

/**
 * A media control request sent through a MediaControlSender: its parameters and the callback that
 * hears the outcome.
 */
public class MediaControl {

    /**
     * The parameters of one control request.
     */
    public static class Param {
    }

    /**
     * Told the outcome of a control request.
     */
    public interface Callback {
    }
}
