package zenvivik.compat;

/**
 * The source VehicleAudioEnv asks for the car's audio sound channel type, when one is set.
 */
public interface AudioChannelProxy {
    short getChannelType();
}
