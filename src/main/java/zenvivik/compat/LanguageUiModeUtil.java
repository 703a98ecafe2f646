/*
 * Copies the app configuration's locale and uiMode into an activity's resources, or copies a given
 * configuration into the app's resources, logging each change. It also reads the night-mode bits
 * and the first locale's language. The apply methods take the first entry of the locale list and
 * fall back to the legacy locale field when the list is empty. They overwrite the whole uiMode, so
 * type and night bits are replaced together.
 */
package zenvivik.compat;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

public class LanguageUiModeUtil {
    /**
     * 切换Activity的语言和darkmode
     */
    public static void applyLocaleToActivity(Activity activity, String rawFrom) {
        if (activity == null) {
            return;
        }
        Configuration config = Utils.getApp().getResources().getConfiguration();
        Locale locale;
        // Prefers the first entry of the locale list and falls back to the single legacy field
        // only when the list is empty.
        if (!config.getLocales().isEmpty()) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        int uiMode = config.uiMode;
        Logger3.info("LanguageUIModeUtil", "forceUpdateConfig:locale:" + (locale == null ? "null" : locale.getLanguage()) + ",uiMode(33:night;17:day):" + uiMode + ",from:" + rawFrom);
        Resources resources = activity.getResources();
        Configuration newConf = resources.getConfiguration();
        newConf.setLocale(locale);
        newConf.uiMode = uiMode;
        // Locale and uiMode come from the application configuration, so the activity ends up
        // matching the app rather than its own earlier settings.
        resources.getConfiguration().setTo(newConf);
    }

    /**
     * 切换app的语言和darkmode
     */
    public static void applyLocaleToApp(Configuration config, String rawFrom) {
        // Nothing is applied when DeviceInfoUtils.isTargetDevice() returns true; the method
        // returns before reading config.
        if (DeviceInfoUtils.isTargetDevice()) {
            return;
        }
        Locale locale;
        if (!config.getLocales().isEmpty()) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        int uiMode = config.uiMode;
        Logger3.debug("LanguageUIModeUtil", "forceUpdateConfig:locale:" + (locale == null ? "null" : locale.getLanguage()) + ",uiMode(33:night;17:day):" + uiMode + ",from:" + rawFrom);
        Resources resources = Utils.getApp().getResources();
        Configuration newConf = resources.getConfiguration();
        newConf.setLocale(locale);
        newConf.uiMode = uiMode;
        resources.getConfiguration().setTo(newConf);
    }

    /**
     * 获取app的darkmode情况
     *
     * @return false：亮色模式，true：暗色模式
     */
    public static Boolean isNightMode() {
        Configuration config = Utils.getApp().getResources().getConfiguration();
        // Masks out the type bits: 33 & UI_MODE_NIGHT_MASK (0x30) gives 0x20, which is
        // UI_MODE_NIGHT_YES, so true; 17 gives 0x10, so false.
        int uiMode = config.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return uiMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isAppLocaleChinese() {
        Configuration config = Utils.getApp().getResources().getConfiguration();
        // Unlike the apply methods, this has no fallback for an empty locale list.
        String lang = config.getLocales().get(0).getLanguage();
        return lang.endsWith("zh");
    }

    public static boolean isActivityLocaleChinese(Activity activity) {
        Configuration config = activity.getResources().getConfiguration();
        String lang = config.getLocales().get(0).getLanguage();
        return lang.endsWith("zh");
    }
}
