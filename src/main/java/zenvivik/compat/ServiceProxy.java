/*
 * Pairs a service interface class with an implementation class. getService asks the ServiceFactory
 * singleton to create the implementation for the given context.
 */
package zenvivik.compat;

import android.content.Context;

import androidx.annotation.NonNull;

public class ServiceProxy<S,P> {

    public Class<S> serviceInterface;
    public Class<P> serviceImpl;

    public ServiceProxy(Class<S> serviceInterface, Class<P> serviceImpl) {
        this.serviceInterface = serviceInterface;
        this.serviceImpl = serviceImpl;
    }

    public S getService(@NonNull Context context) {
        // The cast to S is unchecked and erased at runtime, so a wrong type fails only where the
        // caller uses the result.
        return (S) ServiceFactory.getInstance().createService(context, serviceImpl);
    }
}
