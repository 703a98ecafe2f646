package zenvivik.compat;

/**
 * The config of an app whose device-info source reports the device's hardware (DeviceInfoRequest).
 */
public interface ConfigTypeB extends Config2 {
}
