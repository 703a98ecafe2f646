package com.fenvevia.zenvivik.mirror;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * This class provides ability to get current mirror state.
 *
 */
@NonSPI(category = ApiCategory.ValueObject)
public interface IZenviVikMirrorState {

    /**
     * Check whether it is in mirror or not.
     *
     * @return true if in mirror
     */
    boolean inMirror();

    /**
     * Check whether it is in mirror, with a given option.
     *
     * @param pkgName package name
     * @return true if in mirror
     */
    boolean inMirror(String pkgName);

    /**
     * Get a mirror app collection.
     *
     * @return mirror app collection
     */
    String[] getMirrorAppCollection();

    /**
     * Get a mirror app.
     *
     * @return mirror app or null
     */
    String getMirrorApp();

    /**
     * Get display id.
     *
     * @return display id
     */
    int getDisplayId();

}
