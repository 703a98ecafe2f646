/*
 * Binds 59 interfaces from the com.fenvevia.zenvivik packages to implementation classes. Each
 * interface gets exactly one class, passed as a pair of Class objects to Spi.addService inside a
 * single static register method. The class holds no state of its own, so any record of the
 * bindings lives in Spi. A second registration class in the same package binds 16 interfaces, and
 * 15 of those are also bound here to different classes. For those 15, the result depends on
 * Spi.addService and on which register method a caller runs and when.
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
import com.fenvevia.zenvivik40.app.am.ZenviVikActivityManager;
import com.fenvevia.zenvivik40.cdrservice.ZenviVikCDRService;
import com.fenvevia.zenvivik40.hardware.sensor.ZenviVikSensorPrivacyManager;
import com.fenvevia.zenvivik40.media.ZenviVikAudioManager;
import com.fenvevia.zenvivik40.os.ZenviVikBootBusinessManager;
import com.fenvevia.zenvivik40.os.ZenviVikCloudMqttServer;
import com.fenvevia.zenvivik40.os.ZenviVikVHDS;
import com.fenvevia.zenvivik40.strategyservice.ZenviVikStrategyManager;
import com.fenvevia.spi.Spi;

import acc.mode.bridge.AccModeManagerImpl;

import zenvivik.compat.BluetoothDeviceUtilsImpl;
import zenvivik.compat.Di40AuthManagerStub;
import zenvivik.compat.DiagnosticDataManagerImpl;
import zenvivik.compat.DiCareRecordAdapter;
import zenvivik.compat.WatermarkRenderManagerImpl;
import zenvivik.compat.PerfManagerImpl;
import zenvivik.compat.UiStyleManagerStub;
import zenvivik.compat.BydCameraConflictManagerImpl;
import zenvivik.compat.MirrorStateManagerImpl3;
import zenvivik.compat.BydResourceUtilImpl3;
import zenvivik.compat.CarSettingsGlobalProvider;
import zenvivik.compat.PackageManagerDi4;
import zenvivik.compat.PowerManagerImpl2;
import zenvivik.compat.StorageManagerProvider;
import zenvivik.compat.ZenviVikDiagnosticClientImpl2;
import zenvivik.compat.Di40TextToImage;
import zenvivik.compat.Di40CarSettingsConfig;
import zenvivik.compat.UnsupportedBmmCameraInfo3;
import zenvivik.compat.OverlayManagerImpl3;
import zenvivik.compat.WatermarkNodeGroupManagerImpl;
import zenvivik.compat.BydIconUtilImpl3;
import zenvivik.compat.DiskInfoManager2;
import zenvivik.compat.DisplayManagerImpl2;
import zenvivik.compat.UnsupportedNormalCameraManager2;
import zenvivik.compat.UnsupportedGraphicUtils;
import zenvivik.compat.MirrorManagerUnsupported;
import zenvivik.compat.Di40VehicleConfig;
import zenvivik.compat.AvmCameraManagerUnsupported;
import zenvivik.compat.WindowManagerImpl;
import zenvivik.compat.Di40MirrorManager;
import zenvivik.compat.FontUtilsImpl2;
import zenvivik.compat.NetworkManagementServiceImpl2;
import zenvivik.compat.UnsupportedDisplayUtil;
import zenvivik.compat.NetworkPolicyWrapper2;
import zenvivik.compat.UiStyleConfigImpl2;
import zenvivik.compat.WallpaperManagerImpl3;
import zenvivik.compat.TaskSnapShotManagerImpl;
import zenvivik.compat.UnsupportedSafeKeyManager;
import zenvivik.compat.TravelInfoDataImpl2;
import zenvivik.compat.ActivityTaskManagerImpl4;
import zenvivik.compat.VolumeInfoManagerImpl2;
import zenvivik.compat.InputMethodManagerAdapter2;
import zenvivik.compat.WatermarkNodeManagerAdapter;
import zenvivik.compat.CarModeSkinManagerImpl4;
import zenvivik.compat.MediaControlImpl4;
import zenvivik.compat.PlatformConfigImpl3;
import zenvivik.compat.GraphicBufferUtilImpl2;
import zenvivik.compat.StatusBarManagerImpl3;
import zenvivik.compat.AcquisitionClientManager3;
import zenvivik.compat.LegacyLocationManager;

/**
 * Has no fields and only the static register method, so nothing needs to be constructed before
 * calling it.
 */
public class RegisterService_d9c75516d50d2d13754650c4775c60c1 {
    /**
     * Makes 59 addService calls in a fixed order, one per interface, and no interface is passed
     * twice. No call in this method therefore replaces a binding made earlier by the same method.
     * The calls run one after another, so if one throws, the exception leaves register and the
     * interfaces after it are not bound by that run. A new service needs one more call here plus
     * imports for both its interface and its class.
     */
    public static void register() {
        // IZenviVikMirrorManagerService, IZenviVikMirrorManager and IZenviVikMirrorStateManager
        // are three separate keys, each bound to its own class. Changing one of these lines leaves
        // the other two bindings as they are.
        Spi.addService(IZenviVikMirrorManagerService.class, Di40MirrorManager.class);
        Spi.addService(IZenviVikSafeKeyManager.class, UnsupportedSafeKeyManager.class);
        Spi.addService(IZenviVikTravelInfoDataOfCarStatusSetting.class, TravelInfoDataImpl2.class);
        // IZenviVikCarSettingsConfig here and IZenviVikCarSettingsGlobal further down are distinct
        // interfaces with distinct implementations. Neither line affects the other.
        Spi.addService(IZenviVikCarSettingsConfig.class, Di40CarSettingsConfig.class);
        Spi.addService(IZenviVikFontUtils.class, FontUtilsImpl2.class);
        Spi.addService(IZenviVikMirrorManager.class, MirrorManagerUnsupported.class);
        // The location interface is bound only in this class, so this line is its single binding
        // across both registration classes.
        Spi.addService(IZenviVikLocationManager.class, LegacyLocationManager.class);
        Spi.addService(IZenviVikBydDisplayUtil.class, UnsupportedDisplayUtil.class);
        // This class is the first of eight taken from com.fenvevia.zenvivik40 packages. For those eight,
        // the import line picks the package, so editing an import changes the binding without
        // touching the call itself.
        Spi.addService(IZenviVikSensorPrivacyManager.class, ZenviVikSensorPrivacyManager.class);
        Spi.addService(IZenviVikBootBusinessManager.class, ZenviVikBootBusinessManager.class);
        // ZenviVikDiagnosticClientImpl2 is imported from zenvivik.compat, not from
        // com.fenvevia.zenvivik40. The ZenviVik prefix on a class name does not show its package,
        // so check the import. The other registration class binds this interface to
        // DiagnosticClientImpl2.
        Spi.addService(IZenviVikDiagnosticClient.class, ZenviVikDiagnosticClientImpl2.class);
        // Also bound in the other registration class, which uses StatusBarManagerImpl rather than
        // StatusBarManagerImpl3.
        Spi.addService(IZenviVikStatusBarManager.class, StatusBarManagerImpl3.class);
        Spi.addService(IZenviVikPackageManager.class, PackageManagerDi4.class);
        Spi.addService(IZenviVikPlatformConfig.class, PlatformConfigImpl3.class);
        Spi.addService(IZenviVikNetworkManagementService.class, NetworkManagementServiceImpl2.class);
        Spi.addService(IZenviVikWatermarkNodeGroupManager.class, WatermarkNodeGroupManagerImpl.class);
        // The other registration class binds IZenviVikCustomVehicleConfig to
        // Di30CustomVehicleConfigStub. Editing only this line does not change what that class
        // registers.
        Spi.addService(IZenviVikCustomVehicleConfig.class, Di40VehicleConfig.class);
        Spi.addService(IZenviVikGraphicBufferUtil.class, GraphicBufferUtilImpl2.class);
        Spi.addService(IZenviVikNormalCameraManager.class, UnsupportedNormalCameraManager2.class);
        Spi.addService(IZenviVikCDRService.class, ZenviVikCDRService.class);
        Spi.addService(IZenviVikAVMCameraManager.class, AvmCameraManagerUnsupported.class);
        // The other registration class binds this interface to DiCareRecordOfCarStatusSetting
        // instead of DiCareRecordAdapter.
        Spi.addService(IZenviVikDiCareRecordOfCarStatusSetting.class, DiCareRecordAdapter.class);
        // Also bound by the other registration class, there to CarModeSkinManagerStub.
        Spi.addService(IZenviVikCarModeSkinManager.class, CarModeSkinManagerImpl4.class);
        Spi.addService(IZenviVikBluetoothDeviceUtils.class, BluetoothDeviceUtilsImpl.class);
        // The other registration class uses Di3BydIconUtil for this interface.
        Spi.addService(IZenviVikBydIconUtil.class, BydIconUtilImpl3.class);
        Spi.addService(IZenviVikWatermarkRenderManager.class, WatermarkRenderManagerImpl.class);
        Spi.addService(IZenviVikOverlayManager.class, OverlayManagerImpl3.class);
        // This is the com.fenvevia.zenvivik40 cloud server class. The other registration class
        // binds the same interface to CloudMqttServerAdapter.
        Spi.addService(IZenviVikCloudMqttServer.class, ZenviVikCloudMqttServer.class);
        // The other registration class binds this interface to BydResourceUtilAdapter.
        Spi.addService(IZenviVikBydResourceUtil.class, BydResourceUtilImpl3.class);
        Spi.addService(IZenviVikStorageManager.class, StorageManagerProvider.class);
        Spi.addService(IZenviVikNetworkPolicyManager.class, NetworkPolicyWrapper2.class);
        // IZenviVikUiStyleManager is bound only here. IZenviVikUiStyleConfig, bound below, appears
        // in both registration classes, and the two interfaces do not share an implementation.
        Spi.addService(IZenviVikUiStyleManager.class, UiStyleManagerStub.class);
        Spi.addService(IZenviVikStrategyManager.class, ZenviVikStrategyManager.class);
        Spi.addService(IZenviVikWallpaperManager.class, WallpaperManagerImpl3.class);
        // The other registration class binds this manager interface to
        // DiagnosticDataManagerSecondaryImpl. It also binds IZenviVikDiagnosticData, which no call
        // in this method binds.
        Spi.addService(IZenviVikDiagnosticDataManager.class, DiagnosticDataManagerImpl.class);
        Spi.addService(IZenviVikActivityManager.class, ZenviVikActivityManager.class);
        Spi.addService(IZenviVikWatermarkNodeManager.class, WatermarkNodeManagerAdapter.class);
        Spi.addService(IZenviVikActivityTaskManager.class, ActivityTaskManagerImpl4.class);
        Spi.addService(IZenviVikPowerManager.class, PowerManagerImpl2.class);
        // The imports make this the com.fenvevia.zenvivik40 ZenviVikVHDS. The other registration class
        // binds the same interface to a class with the same simple name from com.fenvevia.zenvivik30_30.
        Spi.addService(IZenviVikVHDS.class, ZenviVikVHDS.class);
        // Also bound in the other registration class, there to UiStyleConfigSecondaryImpl.
        Spi.addService(IZenviVikUiStyleConfig.class, UiStyleConfigImpl2.class);
        Spi.addService(IZenviVikCarSettingsGlobal.class, CarSettingsGlobalProvider.class);
        Spi.addService(IZenviVikBYDAuthManager.class, Di40AuthManagerStub.class);
        Spi.addService(IZenviVikGraphicUtils.class, UnsupportedGraphicUtils.class);
        // The other registration class binds IZenviVikMediaControl to UnsupportedMediaControl
        // instead of MediaControlImpl4.
        Spi.addService(IZenviVikMediaControl.class, MediaControlImpl4.class);
        Spi.addService(IZenviVikDisplayManager.class, DisplayManagerImpl2.class);
        Spi.addService(IZenviVikVolumeInfoManager.class, VolumeInfoManagerImpl2.class);
        Spi.addService(IZenviVikTaskSnapShotManager.class, TaskSnapShotManagerImpl.class);
        Spi.addService(IZenviVikBmmCameraInfo.class, UnsupportedBmmCameraInfo3.class);
        Spi.addService(IZenviVikDiskInfoManager.class, DiskInfoManager2.class);
        Spi.addService(IZenviVikTextToImage.class, Di40TextToImage.class);
        Spi.addService(IZenviVikMirrorStateManager.class, MirrorStateManagerImpl3.class);
        // The imports make this the com.fenvevia.zenvivik40 ZenviVikAudioManager. The other registration
        // class uses a same-named class from com.fenvevia.zenvivik30_30, so only the import tells the two
        // apart.
        Spi.addService(IZenviVikAudioManager.class, ZenviVikAudioManager.class);
        // The other registration class binds this interface to AcquisitionClientManager, without
        // the numeric suffix.
        Spi.addService(IZenviVikAcquisitionClientManager.class, AcquisitionClientManager3.class);
        // The other registration class binds IZenviVikPrefManager to PrefManagerStub.
        Spi.addService(IZenviVikPrefManager.class, PerfManagerImpl.class);
        Spi.addService(IZenviVikBydCameraConflictManager.class, BydCameraConflictManagerImpl.class);
        Spi.addService(IZenviVikInputMethodManager.class, InputMethodManagerAdapter2.class);
        // This is the only implementation in this list that comes from acc.mode.bridge. All the
        // others come from zenvivik.compat or com.fenvevia.zenvivik40.
        Spi.addService(IZenviVikAccModeManager.class, AccModeManagerImpl.class);
        // Last of the 59 calls. It runs only if every call above it returned without throwing.
        Spi.addService(IZenviVikWindowManager.class, WindowManagerImpl.class);
    }
}
