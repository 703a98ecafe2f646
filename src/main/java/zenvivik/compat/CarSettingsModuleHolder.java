package zenvivik.compat;

/**
 * The module name under which CarSettingsMapping groups the car settings keys. It must differ from
 * the other module names there (LogTag.TAG, ModuleNameHolder.MODULE_NAME, CarStatusSettingDiCare.tag).
 */
public class CarSettingsModuleHolder {
    public static final String MODULE_NAME = "CarSettings";
}
