package zenvivik.compat;

/**
 * The config of an app whose device-info source reports its product parameters
 * (ReportParamsBuilder): a preset query, or product, platform, channel and player platform.
 */
public interface ConfigTypeA extends Config2 {
    String getPresetParams();

    String getPr();

    String getPt();

    String getChannelId();

    String getTvkPlatform();
}
