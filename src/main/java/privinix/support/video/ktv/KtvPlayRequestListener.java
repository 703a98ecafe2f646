package privinix.support.video.ktv;

/**
 * Follows a KtvPlayRequestChain through its steps.
 */
public interface KtvPlayRequestListener {
    void onChainStart(KtvPlayRequestChain chain);

    /** index: the step now running, total: the number of steps, progress: that step's percent. */
    void onProgress(KtvPlayRequestChain chain, int index, int total, int progress);

    void onCancel(KtvPlayRequestChain chain, String message);

    void onStepStart(KtvPlayRequestChain chain, KtvPlayRequestStep step);

    void onStepEnd(KtvPlayRequestChain chain, KtvPlayRequestStep step);

    void onStepError(KtvPlayRequestChain chain, KtvPlayRequestStep step, Throwable cause);

    void onChainFinish(KtvPlayRequestChain chain);
}
