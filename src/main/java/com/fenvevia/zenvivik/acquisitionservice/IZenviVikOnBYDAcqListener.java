package com.fenvevia.zenvivik.acquisitionservice;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

import java.util.ArrayList;

/**
 * This is the callback passed to registerOnBYDAcqListener. It has the same signature as
 * IZenviVikAcquisitionClient.onAcqSucceed.
 */
@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikOnBYDAcqListener {
    /**
     * called with the list of acquired data paths
     *
     * @param paths data path
     */
    void onAcqSucceed(ArrayList<String> paths);
}
