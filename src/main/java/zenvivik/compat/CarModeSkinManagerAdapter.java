/*
 * Fills IZenviVikCarModeSkinManager on the Di3.0 versions listed in @Platform. Both the skin path
 * lookup and the isFse check throw UnsupportedTargetPlatformException on every call.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikCarModeSkinManager;

/**
 * Di3.0 implementation of IZenviVikCarModeSkinManager, built like CarModeSkinManagerStub.
 */
@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class CarModeSkinManagerAdapter implements IZenviVikCarModeSkinManager {
  @Override
  public String getSkinPathById(int id) {
    // The id is not read, so even a valid skin id gives no path.
    throw new UnsupportedTargetPlatformException("Di3.0 没有CarModeSkinManager类!");
  }

  @Override
  public boolean isFse() throws UnsupportedTargetPlatformException {
    throw new UnsupportedTargetPlatformException("Di3.0 没有CarModeSkinManager类!");
  }
}
