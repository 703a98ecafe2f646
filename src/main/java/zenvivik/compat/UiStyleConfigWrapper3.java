/*
 * Adapts the system android.app.UiStyleConfig to IZenviVikUiStyleConfig for the FSE_RUI, FSE_5.0UI
 * and FSE5.1_5.0UI platform versions. The constructor fetches the config object once, and each
 * query forwards to it. Results are therefore whatever that object reports at the moment of the
 * call.
 */
package zenvivik.compat;

import android.app.UiStyleConfig;
import android.content.Context;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikUiStyleConfig;

@Platform(
        versions = {
                "FSE_RUI",
                "FSE_5.0UI",
                "FSE5.1_5.0UI"
        }
)
@Singleton(singleton = true)
public class UiStyleConfigWrapper3 implements IZenviVikUiStyleConfig {
    public UiStyleConfig uiStyleConfig;

    // The context is used only to obtain the config object through UiStyleConfig.getInstance and
    // is not kept by this class.
    public UiStyleConfigWrapper3(Context context) {
        uiStyleConfig = UiStyleConfig.getInstance(context);
    }

    @Override
    public int getUiStyle() {
        return uiStyleConfig.getUiStyle();
    }

    @Override
    public boolean isDenza() {
        return uiStyleConfig.isDenza();
    }

    @Override
    public boolean isOcean() {
        return uiStyleConfig.isOcean();
    }

    @Override
    public boolean isDynasty() {
        return uiStyleConfig.isDynasty();
    }

    @Override
    public boolean isF() {
        return uiStyleConfig.isF();
    }

    @Override
    public boolean isR4ui() {
        return uiStyleConfig.isR4ui();
    }
    
}
