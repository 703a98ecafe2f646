/*
 * Turns a Config2 into a BaseRequest by its concrete type. A ConfigTypeA yields a
 * ReportParamsBuilder and a ConfigTypeB yields a DeviceInfoRequest. Any other type, null included,
 * fails every instanceof test and raises IllegalArgumentException.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

public class ConfigFactory {

    public static BaseRequest create(Config2 config) {
        if (config instanceof ConfigTypeA) {
            return createForTypeA((ConfigTypeA) config);
        } else if (config instanceof ConfigTypeB) {
            return createForTypeB((ConfigTypeB) config);
        }
        throw new IllegalArgumentException("illegal config type");
    }

    public static BaseRequest createForTypeA(@NonNull ConfigTypeA config) {
        return new ReportParamsBuilder(config);
    }

    public static BaseRequest createForTypeB(@NonNull ConfigTypeB config) {
        return new DeviceInfoRequest(config);
    }

}
