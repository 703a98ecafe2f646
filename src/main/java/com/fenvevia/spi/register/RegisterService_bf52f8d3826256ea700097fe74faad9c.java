/*
 * Binds each of 59 ZenviVik interfaces to one implementation class through 59 consecutive
 * Spi.addService calls in the static register method, with no fields, parameters or branching. No
 * interface appears twice. The import block alone decides whether a simple name means a
 * com.fenvevia.zenvivik_ries class or a zenvivik.compat class. Several compat classes carry a
 * ZenviVik or Ries prefix, so a name alone does not show its package. Class literals make a
 * missing or renamed class a compile error rather than a failure when register runs.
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
import com.fenvevia.zenvivik_ries.app.ZenviVikBYDAuthManager;
import com.fenvevia.zenvivik_ries.app.am.ZenviVikActivityManager;
import com.fenvevia.zenvivik_ries.cdrservice.ZenviVikCDRService;
import com.fenvevia.zenvivik_ries.hardware.sensor.ZenviVikSensorPrivacyManager;
import com.fenvevia.zenvivik_ries.location.ZenviVikLocationManager;
import com.fenvevia.zenvivik_ries.media.ZenviVikAudioManager;
import com.fenvevia.zenvivik_ries.mirror.ZenviVikMirrorManager;
import com.fenvevia.zenvivik_ries.mirror.ZenviVikMirrorManagerService;
import com.fenvevia.zenvivik_ries.os.ZenviVikAccModeManager;
import com.fenvevia.zenvivik_ries.os.ZenviVikBootBusinessManager;
import com.fenvevia.zenvivik_ries.os.ZenviVikCloudMqttServer;
import com.fenvevia.zenvivik_ries.statusbar.ZenviVikStatusBarManager;
import com.fenvevia.zenvivik_ries.strategyservice.ZenviVikStrategyManager;
import com.fenvevia.zenvivik_ries.view.inputmethod.ZenviVikInputMethodManager;
import com.fenvevia.spi.Spi;

import zenvivik.compat.UiStyleManagerWrapper;
import zenvivik.compat.DiCareRecordProvider;
import zenvivik.compat.DiagnosticDataManagerAlt;
import zenvivik.compat.CarModeSkinManagerImpl;
import zenvivik.compat.PlatformConfigAlt;
import zenvivik.compat.TaskSnapShotManagerAlt;
import zenvivik.compat.VolumeInfoManagerRies;
import zenvivik.compat.UnsupportedCameraConflictManager;
import zenvivik.compat.UiStyleConfigImpl;
import zenvivik.compat.TravelInfoSettingsAdapter;
import zenvivik.compat.AvmCameraManagerImpl;
import zenvivik.compat.BmmCameraInfoImpl;
import zenvivik.compat.WatermarkNodeManagerImpl;
import zenvivik.compat.UnsupportedNormalCameraManager;
import zenvivik.compat.CarSettingsConfigImpl2;
import zenvivik.compat.CarSettingsGlobalImpl2;
import zenvivik.compat.WatermarkRenderManagerAlt;
import zenvivik.compat.ZenviVikDisplayManagerImpl2;
import zenvivik.compat.ZenviVikDiagnosticClient;
import zenvivik.compat.PowerManagerAlt;
import zenvivik.compat.ZenviVikDiskInfoManagerImpl2;
import zenvivik.compat.RiesTextToImage;
import zenvivik.compat.RiesMirrorStateManager;
import zenvivik.compat.AcquisitionClientManagerImpl2;
import zenvivik.compat.PrefManagerAlt;
import zenvivik.compat.ZenviVikWindowManagerImpl2;
import zenvivik.compat.RiesFontUtils;
import zenvivik.compat.BydDisplayAdapter;
import zenvivik.compat.PackageManagerImpl;
import zenvivik.compat.NetworkManagementImpl;
import zenvivik.compat.RiesWatermarkNodeGroupManager;
import zenvivik.compat.CustomVehicleConfigAlt;
import zenvivik.compat.RiesGraphicBufferUtil;
import zenvivik.compat.BluetoothDeviceUtilsImpl3;
import zenvivik.compat.IconUtilImpl;
import zenvivik.compat.OverlayManagerImpl5;
import zenvivik.compat.ResourceUtilImpl;
import zenvivik.compat.ZenviVikStorageManagerImpl2;
import zenvivik.compat.NetworkPolicyManagerImpl2;
import zenvivik.compat.WallpaperManagerAlt;
import zenvivik.compat.ActivityTaskManagerAlt;
import zenvivik.compat.VhdsStub;
import zenvivik.compat.GraphicUtilsStub;
import zenvivik.compat.PlatformMediaControl;
import zenvivik.compat.ZenviVikSafeKeyManagerStub;

/**
 * Registrar for the zenvivik_ries set. It covers the same 59 ZenviVik interfaces, in the same order,
 * as the zenvivik51_main registrar in this package. Fourteen implementations come from
 * com.fenvevia.zenvivik_ries and the remaining 45 from zenvivik.compat. Keeping the interface order
 * identical lets the two files be compared line by line.
 */
public class RegisterService_bf52f8d3826256ea700097fe74faad9c {
    /**
     * Calls run in source order, and nothing is checked or returned here. If one addService call
     * throws, the remaining calls are skipped, so every interface after it gets no binding from
     * this run.
     */
    public static void register() {
        // ZenviVikMirrorManagerService resolves to the com.fenvevia.zenvivik_ries class through this file's
        // imports. The same simple name in the other large registrar means the zenvivik51_main
        // class, so copying a line between the files also requires copying the right import.
        Spi.addService(IZenviVikMirrorManagerService.class, ZenviVikMirrorManagerService.class);
        // ZenviVikSafeKeyManagerStub is a zenvivik.compat import despite its prefix. The
        // zenvivik51_main registrar uses SafeKeyManagerImpl2 from the same package.
        Spi.addService(IZenviVikSafeKeyManager.class, ZenviVikSafeKeyManagerStub.class);
        // TravelInfoSettingsAdapter pairs with TravelInfoDataImpl3 in the zenvivik51_main
        // registrar, and both are zenvivik.compat classes.
        Spi.addService(IZenviVikTravelInfoDataOfCarStatusSetting.class, TravelInfoSettingsAdapter.class);
        Spi.addService(IZenviVikCarSettingsConfig.class, CarSettingsConfigImpl2.class);
        // RiesFontUtils is a zenvivik.compat class, not a com.fenvevia.zenvivik_ries one.
        Spi.addService(IZenviVikFontUtils.class, RiesFontUtils.class);
        // ZenviVikMirrorManager comes from com.fenvevia.zenvivik_ries.mirror, the same package as
        // the mirror manager service above.
        Spi.addService(IZenviVikMirrorManager.class, ZenviVikMirrorManager.class);
        Spi.addService(IZenviVikLocationManager.class, ZenviVikLocationManager.class);
        // BydDisplayAdapter here and BydDisplayUtilImpl in the other registrar are both
        // zenvivik.compat classes.
        Spi.addService(IZenviVikBydDisplayUtil.class, BydDisplayAdapter.class);
        Spi.addService(IZenviVikSensorPrivacyManager.class, ZenviVikSensorPrivacyManager.class);
        // This is one of three classes taken from com.fenvevia.zenvivik_ries.os, with
        // CloudMqttServer and AccModeManager below. The zenvivik51_main registrar takes four from
        // its os package.
        Spi.addService(IZenviVikBootBusinessManager.class, ZenviVikBootBusinessManager.class);
        // Despite matching the interface name minus its leading I, this ZenviVikDiagnosticClient is
        // imported from zenvivik.compat. It is not a com.fenvevia.zenvivik_ries class.
        Spi.addService(IZenviVikDiagnosticClient.class, ZenviVikDiagnosticClient.class);
        // ZenviVikStatusBarManager comes from com.fenvevia.zenvivik_ries.statusbar.
        Spi.addService(IZenviVikStatusBarManager.class, ZenviVikStatusBarManager.class);
        Spi.addService(IZenviVikPackageManager.class, PackageManagerImpl.class);
        // PlatformConfigAlt pairs with PlatformConfigProvider in the other registrar, and both
        // come from zenvivik.compat.
        Spi.addService(IZenviVikPlatformConfig.class, PlatformConfigAlt.class);
        Spi.addService(IZenviVikNetworkManagementService.class, NetworkManagementImpl.class);
        // RiesWatermarkNodeGroupManager is imported from zenvivik.compat.
        Spi.addService(IZenviVikWatermarkNodeGroupManager.class, RiesWatermarkNodeGroupManager.class);
        Spi.addService(IZenviVikCustomVehicleConfig.class, CustomVehicleConfigAlt.class);
        // RiesGraphicBufferUtil is a zenvivik.compat class. The zenvivik51_main registrar uses
        // UnsupportedGraphicBufferUtil here.
        Spi.addService(IZenviVikGraphicBufferUtil.class, RiesGraphicBufferUtil.class);
        // UnsupportedNormalCameraManager is a zenvivik.compat class. The other registrar binds
        // this interface to ZenviVikNormalCameraManagerImpl.
        Spi.addService(IZenviVikNormalCameraManager.class, UnsupportedNormalCameraManager.class);
        // ZenviVikCDRService here is the com.fenvevia.zenvivik_ries class. It is one of the fourteen
        // bindings taken from that package.
        Spi.addService(IZenviVikCDRService.class, ZenviVikCDRService.class);
        // AvmCameraManagerImpl and the other registrar's ZenviVikAVMCameraManager are both
        // zenvivik.compat classes, even though their names follow different patterns.
        Spi.addService(IZenviVikAVMCameraManager.class, AvmCameraManagerImpl.class);
        Spi.addService(IZenviVikDiCareRecordOfCarStatusSetting.class, DiCareRecordProvider.class);
        // CarModeSkinManagerImpl here and CarModeSkinManagerImpl2 there differ only by the suffix.
        Spi.addService(IZenviVikCarModeSkinManager.class, CarModeSkinManagerImpl.class);
        Spi.addService(IZenviVikBluetoothDeviceUtils.class, BluetoothDeviceUtilsImpl3.class);
        Spi.addService(IZenviVikBydIconUtil.class, IconUtilImpl.class);
        Spi.addService(IZenviVikWatermarkRenderManager.class, WatermarkRenderManagerAlt.class);
        // OverlayManagerImpl5 pairs with ZenviVikOverlayManagerImpl in the other registrar, and
        // both are zenvivik.compat classes.
        Spi.addService(IZenviVikOverlayManager.class, OverlayManagerImpl5.class);
        // This is the second com.fenvevia.zenvivik_ries.os class in this method.
        Spi.addService(IZenviVikCloudMqttServer.class, ZenviVikCloudMqttServer.class);
        Spi.addService(IZenviVikBydResourceUtil.class, ResourceUtilImpl.class);
        // ZenviVikStorageManagerImpl2 is a zenvivik.compat class despite its prefix.
        Spi.addService(IZenviVikStorageManager.class, ZenviVikStorageManagerImpl2.class);
        Spi.addService(IZenviVikNetworkPolicyManager.class, NetworkPolicyManagerImpl2.class);
        Spi.addService(IZenviVikUiStyleManager.class, UiStyleManagerWrapper.class);
        // ZenviVikStrategyManager comes from com.fenvevia.zenvivik_ries.strategyservice.
        Spi.addService(IZenviVikStrategyManager.class, ZenviVikStrategyManager.class);
        Spi.addService(IZenviVikWallpaperManager.class, WallpaperManagerAlt.class);
        Spi.addService(IZenviVikDiagnosticDataManager.class, DiagnosticDataManagerAlt.class);
        // This is the only class taken from com.fenvevia.zenvivik_ries.app.am.
        Spi.addService(IZenviVikActivityManager.class, ZenviVikActivityManager.class);
        // WatermarkNodeManagerImpl here and WatermarkNodeManager in the other registrar are both
        // zenvivik.compat classes.
        Spi.addService(IZenviVikWatermarkNodeManager.class, WatermarkNodeManagerImpl.class);
        Spi.addService(IZenviVikActivityTaskManager.class, ActivityTaskManagerAlt.class);
        // PowerManagerAlt pairs with PowerManagerImpl3 in the zenvivik51_main registrar.
        Spi.addService(IZenviVikPowerManager.class, PowerManagerAlt.class);
        // VHDS is bound to VhdsStub from zenvivik.compat. In the zenvivik51_main registrar this
        // interface is bound to a platform class instead. It is one of three interfaces where the
        // two registrars differ in that way.
        Spi.addService(IZenviVikVHDS.class, VhdsStub.class);
        Spi.addService(IZenviVikUiStyleConfig.class, UiStyleConfigImpl.class);
        Spi.addService(IZenviVikCarSettingsGlobal.class, CarSettingsGlobalImpl2.class);
        // ZenviVikBYDAuthManager comes from com.fenvevia.zenvivik_ries.app.
        Spi.addService(IZenviVikBYDAuthManager.class, ZenviVikBYDAuthManager.class);
        // GraphicUtilsStub is a zenvivik.compat class. The other registrar uses GraphicUtilsImpl3
        // from the same package.
        Spi.addService(IZenviVikGraphicUtils.class, GraphicUtilsStub.class);
        // PlatformMediaControl is imported from zenvivik.compat, not from a com.fenvevia package.
        Spi.addService(IZenviVikMediaControl.class, PlatformMediaControl.class);
        // Display management comes from zenvivik.compat here, while the zenvivik51_main registrar
        // takes it from its own platform package.
        Spi.addService(IZenviVikDisplayManager.class, ZenviVikDisplayManagerImpl2.class);
        // VolumeInfoManagerRies is a zenvivik.compat class despite its Ries suffix.
        Spi.addService(IZenviVikVolumeInfoManager.class, VolumeInfoManagerRies.class);
        Spi.addService(IZenviVikTaskSnapShotManager.class, TaskSnapShotManagerAlt.class);
        Spi.addService(IZenviVikBmmCameraInfo.class, BmmCameraInfoImpl.class);
        // ZenviVikDiskInfoManagerImpl2 is a zenvivik.compat import. The other registrar uses
        // DiskInfoManagerImpl4.
        Spi.addService(IZenviVikDiskInfoManager.class, ZenviVikDiskInfoManagerImpl2.class);
        Spi.addService(IZenviVikTextToImage.class, RiesTextToImage.class);
        // RiesMirrorStateManager comes from zenvivik.compat, while the other two mirror interfaces
        // above are bound to com.fenvevia.zenvivik_ries.mirror classes.
        Spi.addService(IZenviVikMirrorStateManager.class, RiesMirrorStateManager.class);
        // ZenviVikAudioManager comes from com.fenvevia.zenvivik_ries.media.
        Spi.addService(IZenviVikAudioManager.class, ZenviVikAudioManager.class);
        // AcquisitionClientManagerImpl2 differs from the other registrar's
        // AcquisitionClientManagerImpl only by the trailing digit.
        Spi.addService(IZenviVikAcquisitionClientManager.class, AcquisitionClientManagerImpl2.class);
        Spi.addService(IZenviVikPrefManager.class, PrefManagerAlt.class);
        // UnsupportedCameraConflictManager is a zenvivik.compat class. The other registrar uses
        // CameraConflictManagerImpl here.
        Spi.addService(IZenviVikBydCameraConflictManager.class, UnsupportedCameraConflictManager.class);
        // ZenviVikInputMethodManager comes from com.fenvevia.zenvivik_ries.view.inputmethod.
        Spi.addService(IZenviVikInputMethodManager.class, ZenviVikInputMethodManager.class);
        // This is the last of the three com.fenvevia.zenvivik_ries.os classes.
        Spi.addService(IZenviVikAccModeManager.class, ZenviVikAccModeManager.class);
        // This is the last of the three interfaces that use a zenvivik.compat class here but a
        // platform class in the zenvivik51_main registrar. Every other com.fenvevia.zenvivik_ries binding
        // lines up with a zenvivik51_main binding for the same interface.
        Spi.addService(IZenviVikWindowManager.class, ZenviVikWindowManagerImpl2.class);
    }
}
