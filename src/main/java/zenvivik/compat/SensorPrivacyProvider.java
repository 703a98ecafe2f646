/*
 * Implements the sensor privacy interface for a platform without these operations. Every method
 * throws UnsupportedTargetPlatformException and ignores its arguments, so callers must catch the
 * checked exception. The only work done is in the constructor, which stores the platform
 * SensorPrivacyManager for the given context. Each exception message names the method signature
 * reported as absent.
 */
package zenvivik.compat;

import android.content.Context;
import android.hardware.SensorPrivacyManager;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.sensor.IZenviVikOnSensorPrivacyListener;
import com.fenvevia.zenvivik.hardware.sensor.IZenviVikSensorPrivacyManager;

import java.util.List;

@Platform(versions = {"RCS_RUI"})
@Singleton(singleton = true)
public class SensorPrivacyProvider implements IZenviVikSensorPrivacyManager {
    // Obtained from SensorPrivacyManager.getInstance with the constructor's context.
    public SensorPrivacyManager sensorPrivacyManager;

    public SensorPrivacyProvider(Context context) {
        sensorPrivacyManager = SensorPrivacyManager.getInstance(context);
    }

    @Override
    public void addSensorPrivacyListener(Context context, int source, IZenviVikOnSensorPrivacyListener listener) throws UnsupportedTargetPlatformException {
        // Nothing is registered, so a matching removeSensorPrivacyListener call throws too.
        throw new UnsupportedTargetPlatformException("rcs不存在addSensorPrivacyListener(Context context, int sensor, IZenviVikOnSensorPrivacyListener listener)方法");
    }

    @Override
    public List<Integer> getAvailableSensorIds(Context context) throws UnsupportedTargetPlatformException {
        // No empty list is returned as a fallback; the exception is the only outcome.
        throw new UnsupportedTargetPlatformException("rcs不存在getAvailableSensorIds方法");
    }

    @Override
    public long getSensorPrivacyDeadTime(Context context, int source) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs不存在getSensorPrivacyDeadTime(Context context, int sensor)方法");
    }

    @Override
    public long getSensorStateForPeriod(Context context, int source) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs不存在getSensorStateForPeriod(Context context, int sensor)方法");
    }

    @Override
    public boolean isSensorPrivacyEnabled(Context context, int source) throws UnsupportedTargetPlatformException {
        // Callers cannot read a false result as lack of support, because this throws instead.
        throw new UnsupportedTargetPlatformException("rcs不存在isSensorPrivacyEnabled(Context context, int sensor)方法");
    }

    @Override
    public void removeSensorPrivacyListener(Context context, int source, IZenviVikOnSensorPrivacyListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs不存在removeSensorPrivacyListener(Context context, int sensor, IZenviVikOnSensorPrivacyListener listener)方法");
    }

    @Override
    public void setSensorPrivacy(Context context, int source1, int sensor, boolean enable, long timeout) throws UnsupportedTargetPlatformException {
        // Neither enable nor timeout takes effect, since the call throws before doing anything.
        throw new UnsupportedTargetPlatformException("rcs不存在setSensorPrivacy(Context context, int source, int sensor, boolean enable, long periodType)");
    }

}
