/*
 * Forwards performance event start and end markers to the BydPerfManager system service. The
 * service is looked up only when ZenviVikPlatformImpl.isPlatform confirms the platform listed in
 * @Platform, so on any other platform perfManager stays null.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.BydPerfManager;

import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikPrefManager;

/**
 * ZenviVik 5.1 性能事件管理实现类
 * 支持车型：Di5.1_5.0UI
 */
@Platform(versions = {"Di5.1_5.0UI"}, isDecoupled = true)
@Singleton(singleton = true)//配置注解
public class ZenviVikPerfManagerImpl implements IZenviVikPrefManager{


    public BydPerfManager perfManager;

    public ZenviVikPerfManagerImpl(Context context){
        if (ZenviVikPlatformImpl.isPlatform("Di5.1_5.0UI", true)) {
            perfManager = (BydPerfManager)context.getSystemService("BYDMgmt");
        }
    }

    @Override
    public void noteEventEnd(@Nullable String s) {
        // Passes the marker straight through; a null marker is handed on as is.
        perfManager.noteEventEnd(s);
    }

    @Override
    public void noteEventStart(@Nullable String s) {
        perfManager.noteEventStart(s);
    }


}
