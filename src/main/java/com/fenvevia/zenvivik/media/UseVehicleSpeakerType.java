package com.fenvevia.zenvivik.media;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Callback)
public class UseVehicleSpeakerType {

    /**
     * -1 means no side uses the vehicle speaker. The values 1 to 4 match TYPE_IVI..TYPE_FSE in
     * ZenviVikAudioConstants.
     */
    public static final int TYPE_NONE_USE_VEHICLE_SPEAKER = -1;
    public static final int TYPE_IVI_USE_VEHICLE_SPEAKER = 1;
    public static final int TYPE_LEFT_RSE_USE_VEHICLE_SPEAKER = 2;
    public static final int TYPE_RIGHT_RSE_USE_VEHICLE_SPEAKER = 3;
    public static final int TYPE_FSE_USE_VEHICLE_SPEAKER = 4;
}
