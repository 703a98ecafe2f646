package com.fenvevia.zenvivik.acquisitionservice;

import android.util.ArrayMap;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

import java.util.ArrayList;

/**
 * acquisitionControl returns the AcquisitionCode values: 0 for success and -1 for error. Only
 * sendAcquisitionInfos and sendEventBuffer declare UnsupportedTargetPlatformException, so callers
 * of those two must handle it. onAcqSucceed has the same signature as
 * IZenviVikOnBYDAcqListener.onAcqSucceed.
 */
@NonSPI(category = ApiCategory.ValueObject)
public interface IZenviVikAcquisitionClient {
    /**
     * register the acquisition listener
     *
     * @param biOnBYDAcqSucL listener to register
     */
    void registerOnBYDAcqListener( IZenviVikOnBYDAcqListener biOnBYDAcqSucL);

    /**
     * unregister the acquisition listener
     *
     * @param biOnBYDAcqSucL listener to unregister
     */
    void unregisterOnBYDAcqListener(IZenviVikOnBYDAcqListener biOnBYDAcqSucL);


    /**
     * control the acquisition
     *
     * @param controlcode control code
     * @return result code, see {@link BYDAcquisitionClientConstants.AcquisitionCode}
     */
    int acquisitionControl(int controlcode);

    /**
     * called with the list of acquired data paths
     *
     * @param paths data path
     */
    void onAcqSucceed(ArrayList<String> paths);

    /**
     * inform the acquisition client about data which you want to acquire
     *
     * @param id    id of data
     * @param param info of pass data
     */
    void sendAcquisitionInfos(String id, String param) throws UnsupportedTargetPlatformException;

    /**
     * send an event to the acquisition client
     *
     * @param eventid    id of event
     * @param eventname  name of event
     * @param eventparam param of event
     * @return result code
     */
    int sendEventBuffer( int eventid, String eventname, String eventparam) throws UnsupportedTargetPlatformException;

    /**
     * send data in byte form
     *
     * @param id  id of data type
     * @param buf data
     * @return result code
     */
    int sendBuffer(int id, byte[] buf);

    /**
     * send files
     *
     * @param paths     file paths
     * @param fileInfos info of the files
     * @return result code
     */
    int sendFile(ArrayMap<String, String> paths, ArrayMap<String, String> fileInfos);
}
