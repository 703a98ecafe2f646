package com.fenvevia.zenvivik.hardware.camera;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

import java.util.ArrayList;

/**
 * Cameras are keyed both by int id and by String tag. getCameraTag and getCameraId convert between
 * the two keys, and isValidCamera has an overload for each. The list getters return the concrete
 * ArrayList type, so changing them to another List type breaks callers. getDefaultFps returns a
 * float, while the camera fps setters take an int. Every method declares
 * UnsupportedTargetPlatformException, but none declares RemoteException.
 */
@SPI()
public interface IZenviVikBmmCameraInfo {
    /**
     * check the giving camera id is valid for this product
     *
     * @param cameraId the camera id to be checked
     * @return true if the camera id is valid for this product otherwise false
     */
    boolean isValidCamera(int cameraId) throws UnsupportedTargetPlatformException;

    /**
     * check the giving camera tag is valid for this product
     *
     * @param tag the camera tag to be checked
     * @return true if the camera tag is valid for this product otherwise false
     * @see #getValidCameraTag()
     */
    boolean isValidCamera(String tag) throws UnsupportedTargetPlatformException;

    /**
     * get the supplier of the given camera id
     *
     * @param cameraId the camera id to be queried
     * @return the supplier of the giving camera id
     */
    String getSupplier(int cameraId) throws UnsupportedTargetPlatformException;

    /**
     * get the default fps of the giving camera id
     *
     * @param cameraId the camera id to be queried
     * @return the default fps of the giving camera id
     */
    float getDefaultFps(int cameraId) throws UnsupportedTargetPlatformException;

    /**
     * get the sensor module name of the giving camera id
     *
     * @param cameraId the camera id to be queried
     * @return the sensor module name of the giving camera id
     */
    String getSensorModule(int cameraId) throws UnsupportedTargetPlatformException;

    /**
     * get all the valid camera tags for this product
     *
     * @return all the valid camera tags for this product
     */
    ArrayList<String> getValidCameraTag() throws UnsupportedTargetPlatformException;

    /**
     * get the tag of given camera id
     *
     * @param cameraId the camera id to be queried
     * @return the tag of given camera id
     */
    String getCameraTag(int cameraId) throws UnsupportedTargetPlatformException;

    /**
     * get the available camera type of this product
     *
     * @return the available camera type of this product
     */
    ArrayList<String> getAvailableCameraTypeList() throws UnsupportedTargetPlatformException;

    /**
     * get the default preview width of the given camera
     *
     * @param cameraId the camera id to be queried
     * @return the default preview width of the given camera
     */
    int getDefaultPreviewWidth(int cameraId) throws UnsupportedTargetPlatformException;

    /**
     * get the default preview height of the given camera
     *
     * @param cameraId cameraId
     * @return the default preview height of the given camera
     */
    int getDefaultPreviewHeight(int cameraId) throws UnsupportedTargetPlatformException;

    /**
     * get all cameras total numbers
     *
     * @return the number of camera
     */
    int getCameraNumbers() throws UnsupportedTargetPlatformException;

    /**
     * get the camera id of the giving camera tag
     *
     * @param cameraTag the camera tag to be queried
     * @return the camera id of the giving camera tag
     */
    int getCameraId(String cameraTag) throws UnsupportedTargetPlatformException;
}
