/*
 * Adapts the platform UiStyleConfig to the IZenviVikUiStyleConfig interface for the platform
 * version named in its annotation. The constructor obtains the platform instance from the context
 * once, and each method forwards to the method of the same name on it and returns the answer
 * unchanged.
 */
package zenvivik.compat;

import android.app.UiStyleConfig;
import android.content.Context;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikUiStyleConfig;

@Singleton(singleton = true)
@Platform(
        versions = {
                "DiR_RUI"
        }
)
public class UiStyleConfigWrapper4 implements IZenviVikUiStyleConfig
{
    // Set once in the constructor and read by every query method.
    public UiStyleConfig uiStyleConfig;

    public UiStyleConfigWrapper4(Context context)
    {
        this.uiStyleConfig = UiStyleConfig.getInstance(context);
    }

    @Override
    public int getUiStyle()
    {
        return this.uiStyleConfig.getUiStyle();
    }

    @Override
    public boolean isDenza()
    {
        return this.uiStyleConfig.isDenza();
    }

    @Override
    public boolean isDynasty()
    {
        return this.uiStyleConfig.isDynasty();
    }

    @Override
    public boolean isF()
    {
        return this.uiStyleConfig.isF();
    }

    @Override
    public boolean isOcean()
    {
        return this.uiStyleConfig.isOcean();
    }

    @Override
    public boolean isR4ui()
    {
        return this.uiStyleConfig.isR4ui();
    }
}
