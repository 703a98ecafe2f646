package privinix.support.datasource;

import okhttp3.Call;

/**
 * Supplies the HTTP clients a network source downloads with.
 */
public interface CallFactoryProvider {
    Call.Factory getCallFactory();

    /**
     * A client built anew, used after a timeout or an unknown host.
     */
    Call.Factory newCallFactory();
}
