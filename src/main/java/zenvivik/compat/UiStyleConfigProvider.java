/*
 * Exposes the platform UiStyleConfig through IZenviVikUiStyleConfig for the Di5.1_5.0UI platform
 * version. The config instance is fetched once from the Context in the constructor. Every query
 * then forwards to it, so the results are whatever that platform object reports.
 */
package zenvivik.compat;

import android.app.UiStyleConfig;
import android.content.Context;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikUiStyleConfig;

@Platform(versions = {"Di5.1_5.0UI"})
@Singleton(singleton = true)
public class UiStyleConfigProvider implements IZenviVikUiStyleConfig {
    public UiStyleConfig styleConfig;
    public UiStyleConfigProvider(Context context) {
        // Fetched once, so all getters read this same object; replacing styleConfig changes what
        // every getter returns.
        styleConfig = UiStyleConfig.getInstance(context);
    }

    @Override
    public int getUiStyle() {
        return styleConfig.getUiStyle();
    }

    @Override
    public boolean isDenza() {
        return styleConfig.isDenza();
    }

    @Override
    public boolean isDynasty() {
        return styleConfig.isDynasty();
    }

    @Override
    public boolean isF() {
        return styleConfig.isF();
    }

    @Override
    public boolean isOcean() {
        return styleConfig.isOcean();
    }

    @Override
    public boolean isR4ui() {
        return styleConfig.isR4ui();
    }
}
