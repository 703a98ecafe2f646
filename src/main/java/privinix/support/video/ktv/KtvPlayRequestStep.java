/*
 * Base for one stage of a KtvPlayRequestChain, with an optional cancel hook and a stored error.
 */
package privinix.support.video.ktv;

public abstract class KtvPlayRequestStep {

    private Throwable error;

    public abstract void execute(KtvPlayRequestChain chain) throws Throwable;

    public void onCancel(KtvPlayRequestChain chain) {}

    public void setError(Throwable error) {
        this.error = error;
    }
}
