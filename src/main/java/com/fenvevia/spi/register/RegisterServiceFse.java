/*
 * Records, through Spi.addService, which implementation class stands behind each
 * com.fenvevia.zenvivik service interface in the Fse variant. The single static register method
 * makes one call per interface and passes only class literals, so nothing is constructed here, and
 * evaluating a class literal runs no static initializer. Thirteen implementations come from
 * com.fenvevia.zenvivik_fse packages and the other 46 from zenvivik.compat. No implementation
 * class named here is also named in RegisterServiceZenviVik50, so the two registries share every
 * interface but not one implementation.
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
import com.fenvevia.zenvivik_fse.app.ZenviVikBYDAuthManager;
import com.fenvevia.zenvivik_fse.app.am.ZenviVikActivityManager;
import com.fenvevia.zenvivik_fse.cdrservice.ZenviVikCDRService;
import com.fenvevia.zenvivik_fse.hardware.sensor.ZenviVikSensorPrivacyManager;
import com.fenvevia.zenvivik_fse.location.ZenviVikLocationManager;
import com.fenvevia.zenvivik_fse.media.ZenviVikAudioManager;
import com.fenvevia.zenvivik_fse.mirror.ZenviVikMirrorManager;
import com.fenvevia.zenvivik_fse.mirror.ZenviVikMirrorManagerService;
import com.fenvevia.zenvivik_fse.os.ZenviVikAccModeManager;
import com.fenvevia.zenvivik_fse.os.ZenviVikBootBusinessManager;
import com.fenvevia.zenvivik_fse.os.ZenviVikCloudMqttServer;
import com.fenvevia.zenvivik_fse.strategyservice.ZenviVikStrategyManager;
import com.fenvevia.zenvivik_fse.view.inputmethod.ZenviVikInputMethodManager;
import com.fenvevia.spi.Spi;

import zenvivik.compat.MirrorStateManagerImpl;
import zenvivik.compat.UiStyleManagerImpl2;
import zenvivik.compat.ZenviVikWindowManagerWrapper;
import zenvivik.compat.ZenviVikNetworkManagementServiceImpl;
import zenvivik.compat.MediaControlImpl;
import zenvivik.compat.UnsupportedBmmCameraInfo2;
import zenvivik.compat.WatermarkRenderManagerImpl2;
import zenvivik.compat.BydResourceUtilImpl4;
import zenvivik.compat.ZenviVikPackageManager;
import zenvivik.compat.NormalCameraManagerImpl2;
import zenvivik.compat.PlatformConfigImpl;
import zenvivik.compat.FseZenviVikPrefManager;
import zenvivik.compat.FseBluetoothDeviceUtils;
import zenvivik.compat.VhdsImpl;
import zenvivik.compat.ZenviVikStorageManagerImpl;
import zenvivik.compat.StatusBarManagerImpl2;
import zenvivik.compat.WatermarkNodeGroupManagerImpl2;
import zenvivik.compat.CarSettingsProvider;
import zenvivik.compat.ZenviVikNetworkPolicyManagerImpl;
import zenvivik.compat.TextToImageImpl2;
import zenvivik.compat.FseDisplayManager;
import zenvivik.compat.UiStyleConfigWrapper3;
import zenvivik.compat.FseFontUtils;
import zenvivik.compat.FseWatermarkNodeManager;
import zenvivik.compat.AcquisitionClientManager2;
import zenvivik.compat.FseSafeKeyManager;
import zenvivik.compat.BydDisplayUtilImpl2;
import zenvivik.compat.AvmCameraManagerImpl3;
import zenvivik.compat.DiagnosticDataManagerImpl3;
import zenvivik.compat.ActivityTaskManagerImpl3;
import zenvivik.compat.DiagnosticClientImpl6;
import zenvivik.compat.CarModeSkinManagerImpl3;
import zenvivik.compat.ZenviVikWallpaperManagerImpl2;
import zenvivik.compat.BydIconUtilImpl4;
import zenvivik.compat.GraphicBufferUtilAdapter;
import zenvivik.compat.GraphicUtilsImpl2;
import zenvivik.compat.PowerManagerWrapper2;
import zenvivik.compat.TaskSnapShotManagerImpl2;
import zenvivik.compat.DiCareRecordSettingImpl;
import zenvivik.compat.DiskInfoManagerImpl3;
import zenvivik.compat.VolumeInfoManager;
import zenvivik.compat.CameraConflictManagerStub3;
import zenvivik.compat.OverlayManagerImpl6;
import zenvivik.compat.CarStatusTravelInfoProvider2;
import zenvivik.compat.CarSettingsConfigImpl5;
import zenvivik.compat.CustomVehicleConfigImpl3;

/**
 * Binds each ZenviVik service interface to the implementation class used by this variant. The
 * interface set and its order match RegisterServiceZenviVik50 line for line, 59 pairs in each. A
 * pair added, removed or moved here should be mirrored there so the two lists stay comparable side
 * by side.
 */
public class RegisterServiceFse {
    /**
     * The class has no fields, and this method takes no arguments and returns nothing, so every
     * effect of a call lies in what Spi.addService does with the pairs it receives. What a second
     * call, or a call after RegisterServiceZenviVik50.register, leads to is decided inside Spi,
     * not here.
     */
    public static void register() {
        // Simple names shared with RegisterServiceZenviVik50, such as ZenviVikMirrorManagerService,
        // ZenviVikActivityManager, ZenviVikAudioManager, ZenviVikCDRService and ZenviVikAccModeManager,
        // resolve through this file's imports to com.fenvevia.zenvivik_fse classes. The same names
        // resolve to com.fenvevia.zenvivik50 classes there. A line copied between the two files compiles
        // unchanged but binds a different implementation.
        Spi.addService(IZenviVikMirrorManagerService.class, ZenviVikMirrorManagerService.class);
        // FseSafeKeyManager is a zenvivik.compat class despite its prefix. The six Fse-prefixed
        // names in this list, for safe key, font utils, Bluetooth, watermark node, display and
        // pref, all come from zenvivik.compat, none from com.fenvevia.zenvivik_fse. The prefix
        // does not mark the package, so check the import before editing a line.
        Spi.addService(IZenviVikSafeKeyManager.class, FseSafeKeyManager.class);
        Spi.addService(IZenviVikTravelInfoDataOfCarStatusSetting.class, CarStatusTravelInfoProvider2.class);
        Spi.addService(IZenviVikCarSettingsConfig.class, CarSettingsConfigImpl5.class);
        Spi.addService(IZenviVikFontUtils.class, FseFontUtils.class);
        // ZenviVikMirrorManager here and ZenviVikLocationManager on the next line resolve to
        // com.fenvevia.zenvivik_fse.mirror and com.fenvevia.zenvivik_fse.location. The interfaces
        // they are bound to live in the shared com.fenvevia.zenvivik.mirror and
        // com.fenvevia.zenvivik.location packages.
        Spi.addService(IZenviVikMirrorManager.class, ZenviVikMirrorManager.class);
        Spi.addService(IZenviVikLocationManager.class, ZenviVikLocationManager.class);
        Spi.addService(IZenviVikBydDisplayUtil.class, BydDisplayUtilImpl2.class);
        // ZenviVikSensorPrivacyManager here and ZenviVikBootBusinessManager on the next line are
        // two more of the thirteen com.fenvevia.zenvivik_fse bindings.
        Spi.addService(IZenviVikSensorPrivacyManager.class, ZenviVikSensorPrivacyManager.class);
        Spi.addService(IZenviVikBootBusinessManager.class, ZenviVikBootBusinessManager.class);
        // DiagnosticClientImpl6 differs from the DiagnosticClientImpl bound in
        // RegisterServiceZenviVik50 only by its trailing digit, and both sit in zenvivik.compat.
        // An import slip between them still compiles, because both are already bound to this same
        // interface, and it quietly swaps the implementation.
        Spi.addService(IZenviVikDiagnosticClient.class, DiagnosticClientImpl6.class);
        // The status bar is bound to a zenvivik.compat class here. RegisterServiceZenviVik50 binds it
        // to com.fenvevia.zenvivik50.statusbar.ZenviVikStatusBarManager instead.
        Spi.addService(IZenviVikStatusBarManager.class, StatusBarManagerImpl2.class);
        // ZenviVikPackageManager is imported from zenvivik.compat, not from a com.fenvevia.zenvivik_fse
        // package, despite sharing the ZenviVik prefix with the platform classes around it.
        Spi.addService(IZenviVikPackageManager.class, ZenviVikPackageManager.class);
        // PlatformConfigImpl and the ZenviVik50 list's PlatformConfigImpl2 are another
        // zenvivik.compat pair that differ only by a suffix. The same holds further down for
        // NormalCameraManagerImpl2 against NormalCameraManagerImpl, and for OverlayManagerImpl6
        // against OverlayManagerImpl.
        Spi.addService(IZenviVikPlatformConfig.class, PlatformConfigImpl.class);
        // ZenviVikNetworkManagementServiceImpl comes from zenvivik.compat. None of this file's
        // com.fenvevia.zenvivik_fse imports supplies a network class.
        Spi.addService(IZenviVikNetworkManagementService.class, ZenviVikNetworkManagementServiceImpl.class);
        Spi.addService(IZenviVikWatermarkNodeGroupManager.class, WatermarkNodeGroupManagerImpl2.class);
        Spi.addService(IZenviVikCustomVehicleConfig.class, CustomVehicleConfigImpl3.class);
        Spi.addService(IZenviVikGraphicBufferUtil.class, GraphicBufferUtilAdapter.class);
        Spi.addService(IZenviVikNormalCameraManager.class, NormalCameraManagerImpl2.class);
        // ZenviVikCDRService resolves to com.fenvevia.zenvivik_fse.cdrservice. For example,
        // swapping that import for com.fenvevia.zenvivik50.cdrservice.ZenviVikCDRService would
        // leave this line unchanged while binding the other variant's class.
        Spi.addService(IZenviVikCDRService.class, ZenviVikCDRService.class);
        Spi.addService(IZenviVikAVMCameraManager.class, AvmCameraManagerImpl3.class);
        Spi.addService(IZenviVikDiCareRecordOfCarStatusSetting.class, DiCareRecordSettingImpl.class);
        Spi.addService(IZenviVikCarModeSkinManager.class, CarModeSkinManagerImpl3.class);
        Spi.addService(IZenviVikBluetoothDeviceUtils.class, FseBluetoothDeviceUtils.class);
        Spi.addService(IZenviVikBydIconUtil.class, BydIconUtilImpl4.class);
        Spi.addService(IZenviVikWatermarkRenderManager.class, WatermarkRenderManagerImpl2.class);
        Spi.addService(IZenviVikOverlayManager.class, OverlayManagerImpl6.class);
        // ZenviVikCloudMqttServer comes from com.fenvevia.zenvivik_fse.os, the same package as the
        // boot business and ACC mode implementations. IZenviVikPowerManager and IZenviVikVHDS
        // share the interface package com.fenvevia.zenvivik.os but are bound to zenvivik.compat
        // classes.
        Spi.addService(IZenviVikCloudMqttServer.class, ZenviVikCloudMqttServer.class);
        Spi.addService(IZenviVikBydResourceUtil.class, BydResourceUtilImpl4.class);
        // ZenviVikStorageManagerImpl here and StorageManagerImpl in RegisterServiceZenviVik50 are
        // distinct zenvivik.compat classes. The ZenviVik prefix sits on the Fse side for storage
        // and network policy. For disk info it is the other way round, where the ZenviVik50 list
        // has ZenviVikDiskInfoManagerImpl and this one has DiskInfoManagerImpl3.
        Spi.addService(IZenviVikStorageManager.class, ZenviVikStorageManagerImpl.class);
        Spi.addService(IZenviVikNetworkPolicyManager.class, ZenviVikNetworkPolicyManagerImpl.class);
        Spi.addService(IZenviVikUiStyleManager.class, UiStyleManagerImpl2.class);
        // ZenviVikStrategyManager resolves to com.fenvevia.zenvivik_fse.strategyservice.
        Spi.addService(IZenviVikStrategyManager.class, ZenviVikStrategyManager.class);
        Spi.addService(IZenviVikWallpaperManager.class, ZenviVikWallpaperManagerImpl2.class);
        Spi.addService(IZenviVikDiagnosticDataManager.class, DiagnosticDataManagerImpl3.class);
        // ZenviVikActivityManager comes from com.fenvevia.zenvivik_fse.app.am. The activity task
        // and task snapshot interfaces, from the same com.fenvevia.zenvivik.app.am package, are
        // bound to zenvivik.compat classes instead.
        Spi.addService(IZenviVikActivityManager.class, ZenviVikActivityManager.class);
        Spi.addService(IZenviVikWatermarkNodeManager.class, FseWatermarkNodeManager.class);
        Spi.addService(IZenviVikActivityTaskManager.class, ActivityTaskManagerImpl3.class);
        // PowerManagerWrapper2 and the ZenviVik50 list's PowerManagerWrapper are separate
        // zenvivik.compat classes whose names differ only by the trailing digit.
        Spi.addService(IZenviVikPowerManager.class, PowerManagerWrapper2.class);
        // VHDS comes from zenvivik.compat here, while the ZenviVik50 registry uses
        // com.fenvevia.zenvivik50.os.ZenviVikVHDS. Importing a same-named class into this file would shadow
        // nothing, because VhdsImpl is named explicitly.
        Spi.addService(IZenviVikVHDS.class, VhdsImpl.class);
        Spi.addService(IZenviVikUiStyleConfig.class, UiStyleConfigWrapper3.class);
        Spi.addService(IZenviVikCarSettingsGlobal.class, CarSettingsProvider.class);
        // ZenviVikBYDAuthManager is the only class imported from com.fenvevia.zenvivik_fse.app
        // itself. Every other implementation for a com.fenvevia.zenvivik.app interface in this
        // list comes from zenvivik.compat or from the app.am subpackage.
        Spi.addService(IZenviVikBYDAuthManager.class, ZenviVikBYDAuthManager.class);
        Spi.addService(IZenviVikGraphicUtils.class, GraphicUtilsImpl2.class);
        // MediaControlImpl comes from zenvivik.compat, while the audio manager, whose interface
        // shares the com.fenvevia.zenvivik.media package, comes from
        // com.fenvevia.zenvivik_fse.media.
        Spi.addService(IZenviVikMediaControl.class, MediaControlImpl.class);
        // Display management uses the zenvivik.compat FseDisplayManager, whereas
        // RegisterServiceZenviVik50 binds com.fenvevia.zenvivik50.hardware.display.ZenviVikDisplayManager.
        Spi.addService(IZenviVikDisplayManager.class, FseDisplayManager.class);
        // VolumeInfoManager is a zenvivik.compat class whose name carries neither prefix nor
        // suffix. The ZenviVik50 list binds VolumeInfoManagerImpl3 to the same interface.
        Spi.addService(IZenviVikVolumeInfoManager.class, VolumeInfoManager.class);
        Spi.addService(IZenviVikTaskSnapShotManager.class, TaskSnapShotManagerImpl2.class);
        // UnsupportedBmmCameraInfo2 is bound here, while the ZenviVik50 list binds CameraInfoImpl.
        // Both are zenvivik.compat classes.
        Spi.addService(IZenviVikBmmCameraInfo.class, UnsupportedBmmCameraInfo2.class);
        Spi.addService(IZenviVikDiskInfoManager.class, DiskInfoManagerImpl3.class);
        Spi.addService(IZenviVikTextToImage.class, TextToImageImpl2.class);
        // The mirror state manager here is MirrorStateManagerImpl from zenvivik.compat. The ZenviVik50
        // list binds a differently named zenvivik.compat class to the same interface.
        Spi.addService(IZenviVikMirrorStateManager.class, MirrorStateManagerImpl.class);
        // ZenviVikAudioManager resolves to com.fenvevia.zenvivik_fse.media and is the last
        // zenvivik_fse binding before the closing four lines.
        Spi.addService(IZenviVikAudioManager.class, ZenviVikAudioManager.class);
        Spi.addService(IZenviVikAcquisitionClientManager.class, AcquisitionClientManager2.class);
        // FseZenviVikPrefManager comes from zenvivik.compat even though it carries both prefixes.
        // The ZenviVik50 list uses PrefManagerAltImpl for the same interface.
        Spi.addService(IZenviVikPrefManager.class, FseZenviVikPrefManager.class);
        // The last four bindings keep the same tail order as RegisterServiceZenviVik50: camera
        // conflict, input method, ACC mode, then window manager.
        Spi.addService(IZenviVikBydCameraConflictManager.class, CameraConflictManagerStub3.class);
// Input Method service
        Spi.addService(IZenviVikInputMethodManager.class, ZenviVikInputMethodManager.class);
// AccMode service
        Spi.addService(IZenviVikAccModeManager.class, ZenviVikAccModeManager.class);
        // The window manager is bound to the zenvivik.compat wrapper here, not to a
        // com.fenvevia.zenvivik_fse class. The ZenviVik50 list binds
        // com.fenvevia.zenvivik50.wm.ZenviVikWindowManager instead.
        Spi.addService(IZenviVikWindowManager.class, ZenviVikWindowManagerWrapper.class);
    }
}
