package com.fenvevia.zenvivik.os;

import android.os.WorkSource;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * This class provides acc lock controller.
 *
 */
@NonSPI(category = ApiCategory.ValueObject)
public interface IZenviVikAccLock {

    /**
     * Acquire a acc lock.
     */
    void acquire();

    /**
     * Acquire a acc lock.
     *
     * @param timeout acquire timeout
     */
    void acquire(long timeout);

    /**
     * Release a acc lock.
     */
    void release();

    /**
     * Release a acc lock.
     *
     * @param status lock release timeout status
     */
    void release(int status);

    /**
     * Check if acc lock instance is held or not.
     *
     * @return true if held
     */
    boolean isHeld();

    /**
     * Set reference counted or not. The acc lock acquire operation will be added if reference counted set true.
     *
     * @param value reference counted or not
     */
    void setReferenceCounted(boolean value);

    /**
     * Sets the tag field with the acc lock.
     *
     * @param tag a tag string which will appears in dump information.
     */
    void setTag(String tag);

    /**
     * Set history tag with the acc lock.
     *
     * @param tag a tag string which used for history query.
     */
    void setHistoryTag(String tag);

    /**
     * Returns the tag for this acc lock.
     *
     * @return the tag See {@link #setTag(String)} details.
     */
    String getTag();

    /**
     * Sets the work source for this acc lock.
     * Settings an empty work source is equivalent to calling
     * <code>setAccSource(null)</code>. The worksouce will be used for
     * history data query.
     *
     * @param ws work source
     */
    void setAccSource(WorkSource ws);

    /**
     * Wraps a {@link Runnable} such that this acc lock will be acquired before
     * {@link Runnable#run} is called and will be released when {@link Runnable#run} returns.
     *
     * @param r Runnable to wrap
     * @return Wrapped Runnable that acquires acc lock before {@link Runnable#run} is called
     * and releases acc lock when {@link Runnable#run} returns
     */
    Runnable wrap(Runnable r);

}
