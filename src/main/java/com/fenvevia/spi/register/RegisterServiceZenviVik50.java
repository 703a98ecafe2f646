/*
 * Records, through Spi.addService, which implementation class stands behind each
 * com.fenvevia.zenvivik service interface in the ZenviVik50 variant. The single static register
 * method makes one call per interface with two class literals, so nothing is constructed here, and
 * the literals themselves run no static initializer. Seventeen implementations come from
 * com.fenvevia.zenvivik50 packages and the remaining 42 from zenvivik.compat. Every implementation
 * differs, by package or by name, from the one RegisterServiceFse binds to the same interface.
 */
package com.fenvevia.spi.register;

import com.fenvevia.zenvivik.acquisitionservice.IZenviVikAcquisitionClientManager;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticClient;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticDataManager;
import com.fenvevia.zenvivik.app.IZenviVikBYDAuthManager;
import com.fenvevia.zenvivik.app.IZenviVikBydDisplayUtil;
import com.fenvevia.zenvivik.app.IZenviVikBydIconUtil;
import com.fenvevia.zenvivik.app.IZenviVikBydResourceUtil;
import com.fenvevia.zenvivik.app.IZenviVikCarModeSkinManager;
import com.fenvevia.zenvivik.app.IZenviVikCustomVehicleConfig;
import com.fenvevia.zenvivik.app.IZenviVikPlatformConfig;
import com.fenvevia.zenvivik.app.IZenviVikUiStyleConfig;
import com.fenvevia.zenvivik.app.IZenviVikUiStyleManager;
import com.fenvevia.zenvivik.app.am.IZenviVikActivityManager;
import com.fenvevia.zenvivik.app.am.IZenviVikActivityTaskManager;
import com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShotManager;
import com.fenvevia.zenvivik.app.wallpaper.IZenviVikWallpaperManager;
import com.fenvevia.zenvivik.cdrservice.IZenviVikCDRService;
import com.fenvevia.zenvivik.content.om.IZenviVikOverlayManager;
import com.fenvevia.zenvivik.content.pm.IZenviVikPackageManager;
import com.fenvevia.zenvivik.graphics.IZenviVikGraphicBufferUtil;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMCameraManager;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikBmmCameraInfo;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikBydCameraConflictManager;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCameraManager;
import com.fenvevia.zenvivik.hardware.display.IZenviVikDisplayManager;
import com.fenvevia.zenvivik.hardware.sensor.IZenviVikSensorPrivacyManager;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikFontUtils;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikGraphicUtils;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikTextToImage;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeGroupManager;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeManager;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRenderManager;
import com.fenvevia.zenvivik.location.IZenviVikLocationManager;
import com.fenvevia.zenvivik.media.IZenviVikAudioManager;
import com.fenvevia.zenvivik.media.IZenviVikMediaControl;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorManager;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorManagerService;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorStateManager;
import com.fenvevia.zenvivik.net.IZenviVikNetworkPolicyManager;
import com.fenvevia.zenvivik.networkmanage.IZenviVikNetworkManagementService;
import com.fenvevia.zenvivik.os.IZenviVikAccModeManager;
import com.fenvevia.zenvivik.os.IZenviVikBootBusinessManager;
import com.fenvevia.zenvivik.os.IZenviVikCloudMqttServer;
import com.fenvevia.zenvivik.os.IZenviVikPowerManager;
import com.fenvevia.zenvivik.os.IZenviVikPrefManager;
import com.fenvevia.zenvivik.os.IZenviVikVHDS;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfoManager;
import com.fenvevia.zenvivik.os.storage.IZenviVikStorageManager;
import com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfoManager;
import com.fenvevia.zenvivik.provider.IZenviVikBluetoothDeviceUtils;
import com.fenvevia.zenvivik.provider.IZenviVikCarSettingsConfig;
import com.fenvevia.zenvivik.provider.IZenviVikCarSettingsGlobal;
import com.fenvevia.zenvivik.provider.IZenviVikDiCareRecordOfCarStatusSetting;
import com.fenvevia.zenvivik.provider.IZenviVikTravelInfoDataOfCarStatusSetting;
import com.fenvevia.zenvivik.safekeyservice.IZenviVikSafeKeyManager;
import com.fenvevia.zenvivik.statusbar.IZenviVikStatusBarManager;
import com.fenvevia.zenvivik.strategyservice.IZenviVikStrategyManager;
import com.fenvevia.zenvivik.view.IZenviVikWindowManager;
import com.fenvevia.zenvivik.view.inputmethod.IZenviVikInputMethodManager;
import com.fenvevia.zenvivik50.app.ZenviVikBYDAuthManager;
import com.fenvevia.zenvivik50.app.am.ZenviVikActivityManager;
import com.fenvevia.zenvivik50.cdrservice.ZenviVikCDRService;
import com.fenvevia.zenvivik50.hardware.display.ZenviVikDisplayManager;
import com.fenvevia.zenvivik50.hardware.sensor.ZenviVikSensorPrivacyManager;
import com.fenvevia.zenvivik50.location.ZenviVikLocationManager;
import com.fenvevia.zenvivik50.media.ZenviVikAudioManager;
import com.fenvevia.zenvivik50.mirror.ZenviVikMirrorManager;
import com.fenvevia.zenvivik50.mirror.ZenviVikMirrorManagerService;
import com.fenvevia.zenvivik50.os.ZenviVikAccModeManager;
import com.fenvevia.zenvivik50.os.ZenviVikBootBusinessManager;
import com.fenvevia.zenvivik50.os.ZenviVikCloudMqttServer;
import com.fenvevia.zenvivik50.os.ZenviVikVHDS;
import com.fenvevia.zenvivik50.statusbar.ZenviVikStatusBarManager;
import com.fenvevia.zenvivik50.strategyservice.ZenviVikStrategyManager;
import com.fenvevia.zenvivik50.view.inputmethod.ZenviVikInputMethodManager;
import com.fenvevia.zenvivik50.wm.ZenviVikWindowManager;
import com.fenvevia.spi.Spi;

import zenvivik.compat.CameraInfoImpl;
import zenvivik.compat.NormalCameraManagerImpl;
import zenvivik.compat.ZenviVikAvmCameraManagerDi50;
import zenvivik.compat.GraphicUtilsAltImpl;
import zenvivik.compat.FontUtilsImpl;
import zenvivik.compat.DiagnosticClientImpl;
import zenvivik.compat.ZenviVikAcquisitionClientManagerImpl2;
import zenvivik.compat.ZenviVikCarSettingsConfigImpl;
import zenvivik.compat.NetworkManagementWrapper;
import zenvivik.compat.PowerManagerWrapper;
import zenvivik.compat.ZenviVikBluetoothDeviceUtilsImpl;
import zenvivik.compat.ZenviVikDiskInfoManagerImpl;
import zenvivik.compat.NetworkPolicyManagerImpl;
import zenvivik.compat.OverlayManagerImpl;
import zenvivik.compat.BydIconUtilImpl2;
import zenvivik.compat.UiStyleConfigWrapper;
import zenvivik.compat.SafeKeyManagerImpl;
import zenvivik.compat.WatermarkNodeManagerImpl2;
import zenvivik.compat.ZenviVikMirrorStateManager;
import zenvivik.compat.TextToImageProvider;
import zenvivik.compat.CarSettingsGlobalProvider2;
import zenvivik.compat.PrefManagerAltImpl;
import zenvivik.compat.StorageManagerImpl;
import zenvivik.compat.BydResourceUtilAltImpl;
import zenvivik.compat.BydCameraConflictManagerAltImpl;
import zenvivik.compat.PlatformConfigImpl2;
import zenvivik.compat.WatermarkNodeGroupManager;
import zenvivik.compat.WatermarkRenderManagerAltImpl;
import zenvivik.compat.TravelInfoDataProvider;
import zenvivik.compat.ZenviVikPackageManagerImpl2;
import zenvivik.compat.VolumeInfoManagerImpl3;
import zenvivik.compat.MediaControlAdapter;
import zenvivik.compat.DiagnosticDataManagerAltImpl;
import zenvivik.compat.CustomVehicleConfigAltImpl;
import zenvivik.compat.BydDisplayUtilAltImpl;
import zenvivik.compat.DiCareRecordSettingAltImpl;
import zenvivik.compat.TaskSnapShotManagerAltImpl;
import zenvivik.compat.WallpaperManagerAltImpl;
import zenvivik.compat.ActivityTaskManagerAltImpl;
import zenvivik.compat.CarModeSkinManagerImpl5;
import zenvivik.compat.UiStyleManagerImpl4;
import zenvivik.compat.GraphicBufferUtilImpl4;

/**
 * Binds each ZenviVik service interface to the implementation class used by this variant. The
 * interface set and its order match RegisterServiceFse line for line, 59 pairs in each. A pair
 * added, removed or moved here should be mirrored there so the two lists stay comparable side by
 * side.
 */
public class RegisterServiceZenviVik50 {
    /**
     * The class has no fields, and this method takes no arguments and returns nothing, so all of
     * its effect lies in the pairs handed to Spi.addService. How those pairs interact with any
     * made by RegisterServiceFse.register is settled inside Spi, not here.
     */
    public static void register() {
        // Simple names shared with RegisterServiceFse, such as ZenviVikMirrorManagerService,
        // ZenviVikActivityManager, ZenviVikAudioManager, ZenviVikCDRService and ZenviVikAccModeManager,
        // resolve through this file's imports to com.fenvevia.zenvivik50 classes. The same names resolve
        // to com.fenvevia.zenvivik_fse classes there. A line copied between the two files compiles
        // unchanged but binds a different implementation.
        Spi.addService(IZenviVikMirrorManagerService.class, ZenviVikMirrorManagerService.class);
        // SafeKeyManagerImpl is a zenvivik.compat class. RegisterServiceFse binds the
        // zenvivik.compat class FseSafeKeyManager to this interface.
        Spi.addService(IZenviVikSafeKeyManager.class, SafeKeyManagerImpl.class);
        Spi.addService(IZenviVikTravelInfoDataOfCarStatusSetting.class, TravelInfoDataProvider.class);
        // ZenviVikCarSettingsConfigImpl comes from zenvivik.compat despite its prefix. The Fse
        // list uses CarSettingsConfigImpl5 here.
        Spi.addService(IZenviVikCarSettingsConfig.class, ZenviVikCarSettingsConfigImpl.class);
        Spi.addService(IZenviVikFontUtils.class, FontUtilsImpl.class);
        Spi.addService(IZenviVikMirrorManager.class, ZenviVikMirrorManager.class);
        // ZenviVikLocationManager resolves to com.fenvevia.zenvivik50.location. The line reads the
        // same in RegisterServiceFse but names
        // com.fenvevia.zenvivik_fse.location.ZenviVikLocationManager there.
        Spi.addService(IZenviVikLocationManager.class, ZenviVikLocationManager.class);
        Spi.addService(IZenviVikBydDisplayUtil.class, BydDisplayUtilAltImpl.class);
        // ZenviVikSensorPrivacyManager here and ZenviVikBootBusinessManager on the next line both
        // resolve to com.fenvevia.zenvivik50 packages.
        Spi.addService(IZenviVikSensorPrivacyManager.class, ZenviVikSensorPrivacyManager.class);
        Spi.addService(IZenviVikBootBusinessManager.class, ZenviVikBootBusinessManager.class);
        // DiagnosticClientImpl and the Fse list's DiagnosticClientImpl6 are both zenvivik.compat
        // classes bound to this interface, differing only by the trailing digit. An import slip
        // between them compiles and swaps the implementation without notice.
        Spi.addService(IZenviVikDiagnosticClient.class, DiagnosticClientImpl.class);
        // The status bar, display manager, VHDS and window manager all come from com.fenvevia.zenvivik50
        // packages in this list. RegisterServiceFse binds zenvivik.compat classes for all four.
        Spi.addService(IZenviVikStatusBarManager.class, ZenviVikStatusBarManager.class);
        // The package manager comes from zenvivik.compat here as ZenviVikPackageManagerImpl2. The Fse
        // list uses a zenvivik.compat class named ZenviVikPackageManager for the same interface.
        Spi.addService(IZenviVikPackageManager.class, ZenviVikPackageManagerImpl2.class);
        // PlatformConfigImpl2 here and PlatformConfigImpl in RegisterServiceFse differ only by a
        // suffix. Both are zenvivik.compat classes.
        Spi.addService(IZenviVikPlatformConfig.class, PlatformConfigImpl2.class);
        Spi.addService(IZenviVikNetworkManagementService.class, NetworkManagementWrapper.class);
        // WatermarkNodeGroupManager is a zenvivik.compat class whose name is the interface's name
        // without the IZenviVik prefix. The Fse list binds WatermarkNodeGroupManagerImpl2 instead.
        Spi.addService(IZenviVikWatermarkNodeGroupManager.class, WatermarkNodeGroupManager.class);
        Spi.addService(IZenviVikCustomVehicleConfig.class, CustomVehicleConfigAltImpl.class);
        Spi.addService(IZenviVikGraphicBufferUtil.class, GraphicBufferUtilImpl4.class);
        // NormalCameraManagerImpl here against NormalCameraManagerImpl2 in RegisterServiceFse is
        // another zenvivik.compat pair told apart only by the suffix.
        Spi.addService(IZenviVikNormalCameraManager.class, NormalCameraManagerImpl.class);
        // ZenviVikCDRService resolves to com.fenvevia.zenvivik50.cdrservice. For example,
        // importing com.fenvevia.zenvivik_fse.cdrservice.ZenviVikCDRService in its place would
        // compile and bind the Fse variant's class without any change to this line.
        Spi.addService(IZenviVikCDRService.class, ZenviVikCDRService.class);
        // ZenviVikAvmCameraManagerDi50 is imported from zenvivik.compat, not from a
        // com.fenvevia.zenvivik50 package. The Fse list uses AvmCameraManagerImpl3 here.
        Spi.addService(IZenviVikAVMCameraManager.class, ZenviVikAvmCameraManagerDi50.class);
        Spi.addService(IZenviVikDiCareRecordOfCarStatusSetting.class, DiCareRecordSettingAltImpl.class);
        Spi.addService(IZenviVikCarModeSkinManager.class, CarModeSkinManagerImpl5.class);
        Spi.addService(IZenviVikBluetoothDeviceUtils.class, ZenviVikBluetoothDeviceUtilsImpl.class);
        Spi.addService(IZenviVikBydIconUtil.class, BydIconUtilImpl2.class);
        Spi.addService(IZenviVikWatermarkRenderManager.class, WatermarkRenderManagerAltImpl.class);
        Spi.addService(IZenviVikOverlayManager.class, OverlayManagerImpl.class);
        // ZenviVikCloudMqttServer resolves to com.fenvevia.zenvivik50.os. That package supplies
        // four bindings in this list: boot business, cloud MQTT server, VHDS and ACC mode.
        Spi.addService(IZenviVikCloudMqttServer.class, ZenviVikCloudMqttServer.class);
        Spi.addService(IZenviVikBydResourceUtil.class, BydResourceUtilAltImpl.class);
        // StorageManagerImpl is the zenvivik.compat storage class for this variant.
        // RegisterServiceFse binds the differently named ZenviVikStorageManagerImpl from the same
        // package.
        Spi.addService(IZenviVikStorageManager.class, StorageManagerImpl.class);
        Spi.addService(IZenviVikNetworkPolicyManager.class, NetworkPolicyManagerImpl.class);
        Spi.addService(IZenviVikUiStyleManager.class, UiStyleManagerImpl4.class);
        // ZenviVikStrategyManager resolves to com.fenvevia.zenvivik50.strategyservice.
        Spi.addService(IZenviVikStrategyManager.class, ZenviVikStrategyManager.class);
        Spi.addService(IZenviVikWallpaperManager.class, WallpaperManagerAltImpl.class);
        Spi.addService(IZenviVikDiagnosticDataManager.class, DiagnosticDataManagerAltImpl.class);
        // ZenviVikActivityManager comes from com.fenvevia.zenvivik50.app.am. The activity task and
        // task snapshot interfaces from the same interface package are bound to zenvivik.compat
        // classes.
        Spi.addService(IZenviVikActivityManager.class, ZenviVikActivityManager.class);
        Spi.addService(IZenviVikWatermarkNodeManager.class, WatermarkNodeManagerImpl2.class);
        Spi.addService(IZenviVikActivityTaskManager.class, ActivityTaskManagerAltImpl.class);
        // PowerManagerWrapper and the Fse list's PowerManagerWrapper2 are separate zenvivik.compat
        // classes whose names differ only by the trailing digit.
        Spi.addService(IZenviVikPowerManager.class, PowerManagerWrapper.class);
        // ZenviVikVHDS resolves to com.fenvevia.zenvivik50.os through the imports, not to a zenvivik.compat
        // class.
        Spi.addService(IZenviVikVHDS.class, ZenviVikVHDS.class);
        // UiStyleConfigWrapper here and UiStyleConfigWrapper3 in RegisterServiceFse are both
        // zenvivik.compat classes, again told apart only by a suffix.
        Spi.addService(IZenviVikUiStyleConfig.class, UiStyleConfigWrapper.class);
        Spi.addService(IZenviVikCarSettingsGlobal.class, CarSettingsGlobalProvider2.class);
        // ZenviVikBYDAuthManager resolves to com.fenvevia.zenvivik50.app.
        Spi.addService(IZenviVikBYDAuthManager.class, ZenviVikBYDAuthManager.class);
        Spi.addService(IZenviVikGraphicUtils.class, GraphicUtilsAltImpl.class);
        Spi.addService(IZenviVikMediaControl.class, MediaControlAdapter.class);
        // ZenviVikDisplayManager resolves to com.fenvevia.zenvivik50.hardware.display. No class of that
        // simple name is imported in RegisterServiceFse, which binds FseDisplayManager instead.
        Spi.addService(IZenviVikDisplayManager.class, ZenviVikDisplayManager.class);
        // VolumeInfoManagerImpl3 is bound here, while RegisterServiceFse binds the zenvivik.compat
        // class VolumeInfoManager to the same interface.
        Spi.addService(IZenviVikVolumeInfoManager.class, VolumeInfoManagerImpl3.class);
        Spi.addService(IZenviVikTaskSnapShotManager.class, TaskSnapShotManagerAltImpl.class);
        // CameraInfoImpl comes from zenvivik.compat. The Fse list binds UnsupportedBmmCameraInfo2
        // to this interface.
        Spi.addService(IZenviVikBmmCameraInfo.class, CameraInfoImpl.class);
        Spi.addService(IZenviVikDiskInfoManager.class, ZenviVikDiskInfoManagerImpl.class);
        Spi.addService(IZenviVikTextToImage.class, TextToImageProvider.class);
        // ZenviVikMirrorStateManager is imported from zenvivik.compat despite its ZenviVik prefix,
        // unlike the com.fenvevia.zenvivik50 names on the neighbouring lines.
        Spi.addService(IZenviVikMirrorStateManager.class, ZenviVikMirrorStateManager.class);
        // ZenviVikAudioManager resolves to com.fenvevia.zenvivik50.media. MediaControlAdapter,
        // bound to the other interface from com.fenvevia.zenvivik.media, comes from
        // zenvivik.compat.
        Spi.addService(IZenviVikAudioManager.class, ZenviVikAudioManager.class);
        // ZenviVikAcquisitionClientManagerImpl2 comes from zenvivik.compat despite its prefix.
        // RegisterServiceFse uses AcquisitionClientManager2 for the same interface.
        Spi.addService(IZenviVikAcquisitionClientManager.class, ZenviVikAcquisitionClientManagerImpl2.class);
        Spi.addService(IZenviVikPrefManager.class, PrefManagerAltImpl.class);
        // BydCameraConflictManagerAltImpl is a zenvivik.compat class. It opens the closing four
        // bindings, whose order matches RegisterServiceFse. The three after it resolve to
        // com.fenvevia.zenvivik50 packages.
        Spi.addService(IZenviVikBydCameraConflictManager.class, BydCameraConflictManagerAltImpl.class);
// Input Method service
        Spi.addService(IZenviVikInputMethodManager.class, ZenviVikInputMethodManager.class);
// AccMode service
        Spi.addService(IZenviVikAccModeManager.class, ZenviVikAccModeManager.class);
        // ZenviVikWindowManager resolves to com.fenvevia.zenvivik50.wm. The Fse list binds the same
        // interface to a zenvivik.compat wrapper instead.
        Spi.addService(IZenviVikWindowManager.class, ZenviVikWindowManager.class);
    }
}
