/*
 * Implements the car-mode skin manager interface for the platform version named in @Platform,
 * where both methods throw UnsupportedTargetPlatformException instead of returning a value.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikCarModeSkinManager;

@Platform(versions = {"Di3.0_3.0UI"})
@Singleton(singleton = true)
public class CarModeSkinManagerStub implements IZenviVikCarModeSkinManager {
  @Override
  public String getSkinPathById(int id) {
    throw new UnsupportedTargetPlatformException("Di3.0 没有CarModeSkinManager类!");
  }

  @Override
  public boolean isFse() throws UnsupportedTargetPlatformException {
    throw new UnsupportedTargetPlatformException("Di3.0 没有CarModeSkinManager类!");
  }
}
