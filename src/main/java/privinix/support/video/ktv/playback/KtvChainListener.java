package privinix.support.video.ktv.playback;

/**
 * Told how a song's resource loader gets on.
 */
public interface KtvChainListener {
    void onExecuteStart(ExecutableLoader loader);

    void onExecuteProgress(ExecutableLoader loader, int progress);

    void onExecuteFail(ExecutableLoader loader, int code, Throwable error);

    /** Enough is there to start playing. */
    void onExecuteStartPlay(ExecutableLoader loader);

    /** The audio resources are complete. */
    void onExecuteAudioFinish(ExecutableLoader loader);

    /** All resources are complete. */
    void onExecuteFinish(ExecutableLoader loader);

    void onExecuteCancel(ExecutableLoader loader);

    void onExecuteTimeout(ExecutableLoader loader);
}
