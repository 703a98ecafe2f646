/*
 * Declares an init(Context) callback and one shared HashMap, implicitly static and final, that
 * holds initializer instances keyed by ModuleName.
 */
package zenvivik.compat;

import android.content.Context;

import com.tencent.beacon.module.ModuleName;

import java.util.HashMap;
import java.util.Map;

public interface ContextInitializer {

    Map<ModuleName, ContextInitializer> initializers = new HashMap<>();

    /**
     * Context 相关方法初始化
     * @param context Context
     */
    void init(Context context);
}
