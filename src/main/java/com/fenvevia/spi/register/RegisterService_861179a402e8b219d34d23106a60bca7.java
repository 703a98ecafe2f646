/*
 * Fills the Spi registry for the ZenviVik30 platform, pairing each ZenviVik interface with the
 * class that serves it. The static register method makes 59 Spi.addService calls in the same key
 * order as the other register class. Eight of the bound classes come from com.fenvevia.zenvivik30,
 * three from zenvivik.services and the remaining 48 from zenvivik.compat. The class has no fields
 * and register returns nothing, so its only effect is what those calls do inside Spi. Several
 * simple class names also appear in the other table, so the import block decides which class each
 * key gets.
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
import com.fenvevia.zenvivik30.app.ZenviVikBYDAuthManager;
import com.fenvevia.zenvivik30.app.am.ZenviVikActivityManager;
import com.fenvevia.zenvivik30.cdrservice.ZenviVikCDRService;
import com.fenvevia.zenvivik30.hardware.sensor.ZenviVikSensorPrivacyManager;
import com.fenvevia.zenvivik30.location.ZenviVikLocationManager;
import com.fenvevia.zenvivik30.media.ZenviVikAudioManager;
import com.fenvevia.zenvivik30.os.ZenviVikVHDS;
import com.fenvevia.zenvivik30.strategyservice.ZenviVikStrategyManager;
import com.fenvevia.spi.Spi;

import zenvivik.services.BootBusinessManagerImpl;
import zenvivik.services.AccModeManagerImpl;
import zenvivik.services.CloudMqttServerImpl;

import zenvivik.compat.TaskSnapshotManagerImpl;
import zenvivik.compat.PackageManagerImpl;
import zenvivik.compat.NetworkManagementImpl;
import zenvivik.compat.CarStatusTravelInfoProvider;
import zenvivik.compat.NetworkPolicyController;
import zenvivik.compat.PowerManagerAdapter;
import zenvivik.compat.InputMethodManagerAdapter;
import zenvivik.compat.VolumeInfoManagerImpl;
import zenvivik.compat.StatusBarManagerDi3;
import zenvivik.compat.VehicleConfigStub;
import zenvivik.compat.FontUtilsStub;
import zenvivik.compat.UiStyleConfigWrapper2;
import zenvivik.compat.DisplayManagerImpl;
import zenvivik.compat.BmmCameraInfoImpl;
import zenvivik.compat.Di30WatermarkNodeManager;
import zenvivik.compat.MirrorManagerImpl;
import zenvivik.compat.BydResourceUtilAdapter;
import zenvivik.compat.AvmCameraManagerAdapter;
import zenvivik.compat.SafeKeyManagerAdapter;
import zenvivik.compat.CarSettingsGlobalAdapter;
import zenvivik.compat.MirrorManagerStub;
import zenvivik.compat.DisplayUtilStub;
import zenvivik.compat.LegacyIconUtil;
import zenvivik.compat.ActivityTaskManagerAdapter2;
import zenvivik.compat.Di30CameraManager;
import zenvivik.compat.StorageManagerAdapter2;
import zenvivik.compat.MediaControlAdapter;
import zenvivik.compat.PlatformConfigAdapter;
import zenvivik.compat.TextToImageAdapter;
import zenvivik.compat.Di3CarSettingsConfig;
import zenvivik.compat.PerfTracker;
import zenvivik.compat.DiagnosticClientImpl5;
import zenvivik.compat.WatermarkNodeGroupManagerAdapter;
import zenvivik.compat.OverlayManagerAdapter;
import zenvivik.compat.UiStyleManagerAdapter;
import zenvivik.compat.DiskInfoManagerImpl2;
import zenvivik.compat.UnsupportedGraphicUtils2;
import zenvivik.compat.UnsupportedMirrorStateManager;
import zenvivik.compat.CarModeSkinManagerAdapter;
import zenvivik.compat.WatermarkRenderManagerImpl4;
import zenvivik.compat.WallpaperManagerAdapter;
import zenvivik.compat.BluetoothDeviceUtilsImpl4;
import zenvivik.compat.DiCareRecordImpl;
import zenvivik.compat.WindowManagerAdapter;
import zenvivik.compat.DiagnosticDataManagerAdapter;
import zenvivik.compat.GraphicBufferUtilImpl3;
import zenvivik.compat.AcquisitionClientManagerAdapter;
import zenvivik.compat.LegacyCameraConflictManager;

/**
 * SPI service registration entry.
 * <p>
 * Platform: ZenviVik30.
 */
public class RegisterService_861179a402e8b219d34d23106a60bca7 {

    /**
     * ZenviVik30 table, binding the same 59 interface keys as the other register method in the same
     * order. Implementations come from com.fenvevia.zenvivik30, zenvivik.services and zenvivik.compat. A new
     * interface needs a line here as well as in the other table. Class literals do not run static
     * initializers, so no implementation class is initialized by this method.
     */
    public static void register() {
        // The first argument is the interface key and the second the implementing class.
        // IZenviVikMirrorManagerService and IZenviVikMirrorManager (bound a few lines below) are
        // distinct keys with different classes.
        Spi.addService(IZenviVikMirrorManagerService.class, MirrorManagerStub.class);
        // Most classes bound from here on are zenvivik.compat adapters, stubs or implementations,
        // each resolved through its own import. No class is bound to more than one key in this
        // method.
        Spi.addService(IZenviVikSafeKeyManager.class, SafeKeyManagerAdapter.class);
        Spi.addService(IZenviVikTravelInfoDataOfCarStatusSetting.class, CarStatusTravelInfoProvider.class);
        Spi.addService(IZenviVikCarSettingsConfig.class, Di3CarSettingsConfig.class);
        // FontUtilsStub serves only IZenviVikFontUtils. The other watermark keys (graphic utils,
        // text to image, node group, node and render managers) each get their own class further
        // down, so replacing this one leaves them unchanged.
        Spi.addService(IZenviVikFontUtils.class, FontUtilsStub.class);
        // MirrorManagerImpl and MirrorManagerStub, bound to the two mirror keys, differ only in
        // their suffix. Check the key before swapping either one.
        Spi.addService(IZenviVikMirrorManager.class, MirrorManagerImpl.class);
        // ZenviVikLocationManager and ZenviVikSensorPrivacyManager come from com.fenvevia.zenvivik30
        // packages, while the other table binds these keys to zenvivik.compat classes. Edits to one
        // platform's binding do not carry over to the other.
        Spi.addService(IZenviVikLocationManager.class, ZenviVikLocationManager.class);
        // DisplayUtilStub serves IZenviVikBydDisplayUtil, which is a different key from
        // IZenviVikDisplayManager. That key is bound further down to DisplayManagerImpl.
        Spi.addService(IZenviVikBydDisplayUtil.class, DisplayUtilStub.class);
        Spi.addService(IZenviVikSensorPrivacyManager.class, ZenviVikSensorPrivacyManager.class);
        // BootBusinessManagerImpl, CloudMqttServerImpl and AccModeManagerImpl are imported from
        // zenvivik.services rather than zenvivik.compat. Check that package when tracing these three
        // keys.
        Spi.addService(IZenviVikBootBusinessManager.class, BootBusinessManagerImpl.class);
        // DiagnosticClientImpl5 is this table's class for the key. The other table uses
        // ZenviVikDiagnosticClientImpl from the same zenvivik.compat package.
        Spi.addService(IZenviVikDiagnosticClient.class, DiagnosticClientImpl5.class);
        Spi.addService(IZenviVikStatusBarManager.class, StatusBarManagerDi3.class);
        // PackageManagerImpl, without a digit, is the ZenviVik30 class. The other table binds this
        // key to PackageManagerImpl2 in the same package, so a one-character slip moves the key to
        // the other platform's class.
        Spi.addService(IZenviVikPackageManager.class, PackageManagerImpl.class);
        Spi.addService(IZenviVikPlatformConfig.class, PlatformConfigAdapter.class);
        Spi.addService(IZenviVikNetworkManagementService.class, NetworkManagementImpl.class);
        Spi.addService(IZenviVikWatermarkNodeGroupManager.class, WatermarkNodeGroupManagerAdapter.class);
        Spi.addService(IZenviVikCustomVehicleConfig.class, VehicleConfigStub.class);
        // GraphicBufferUtilImpl3 is used here, while the other table binds this key to
        // GraphicBufferUtilImpl from the same package.
        Spi.addService(IZenviVikGraphicBufferUtil.class, GraphicBufferUtilImpl3.class);
        // Di30CameraManager serves only the normal camera key. The AVM, Bmm and camera-conflict
        // keys further down each have their own class.
        Spi.addService(IZenviVikNormalCameraManager.class, Di30CameraManager.class);
        // The simple names ZenviVikCDRService, ZenviVikStrategyManager, ZenviVikActivityManager,
        // ZenviVikAudioManager and ZenviVikBYDAuthManager are shared with the other table. Here the
        // imports resolve them to com.fenvevia.zenvivik30 packages, so an import change silently swaps
        // the bound class.
        Spi.addService(IZenviVikCDRService.class, ZenviVikCDRService.class);
        Spi.addService(IZenviVikAVMCameraManager.class, AvmCameraManagerAdapter.class);
        Spi.addService(IZenviVikDiCareRecordOfCarStatusSetting.class, DiCareRecordImpl.class);
        Spi.addService(IZenviVikCarModeSkinManager.class, CarModeSkinManagerAdapter.class);
        // BluetoothDeviceUtilsImpl4 is this table's class. The other table binds the key to
        // BluetoothDeviceUtilsImpl in the same package.
        Spi.addService(IZenviVikBluetoothDeviceUtils.class, BluetoothDeviceUtilsImpl4.class);
        // LegacyIconUtil serves this key here, where the other table registers
        // UnsupportedIconUtil.
        Spi.addService(IZenviVikBydIconUtil.class, LegacyIconUtil.class);
        // WatermarkRenderManagerImpl4 is used here, and WatermarkRenderManagerImpl5 is used by the
        // other table. Both live in zenvivik.compat.
        Spi.addService(IZenviVikWatermarkRenderManager.class, WatermarkRenderManagerImpl4.class);
        Spi.addService(IZenviVikOverlayManager.class, OverlayManagerAdapter.class);
        Spi.addService(IZenviVikCloudMqttServer.class, CloudMqttServerImpl.class);
        Spi.addService(IZenviVikBydResourceUtil.class, BydResourceUtilAdapter.class);
        // StorageManagerAdapter2 covers only IZenviVikStorageManager. The volume and disk storage
        // keys are bound separately further down.
        Spi.addService(IZenviVikStorageManager.class, StorageManagerAdapter2.class);
        Spi.addService(IZenviVikNetworkPolicyManager.class, NetworkPolicyController.class);
        Spi.addService(IZenviVikUiStyleManager.class, UiStyleManagerAdapter.class);
        Spi.addService(IZenviVikStrategyManager.class, ZenviVikStrategyManager.class);
        Spi.addService(IZenviVikWallpaperManager.class, WallpaperManagerAdapter.class);
        Spi.addService(IZenviVikDiagnosticDataManager.class, DiagnosticDataManagerAdapter.class);
        Spi.addService(IZenviVikActivityManager.class, ZenviVikActivityManager.class);
        // Di30WatermarkNodeManager gives this table a class for IZenviVikWatermarkNodeManager, a
        // key the other table binds to UnsupportedWatermarkNodeManager.
        Spi.addService(IZenviVikWatermarkNodeManager.class, Di30WatermarkNodeManager.class);
        Spi.addService(IZenviVikActivityTaskManager.class, ActivityTaskManagerAdapter2.class);
        Spi.addService(IZenviVikPowerManager.class, PowerManagerAdapter.class);
        // ZenviVikVHDS resolves to com.fenvevia.zenvivik30.os through the imports.
        Spi.addService(IZenviVikVHDS.class, ZenviVikVHDS.class);
        // UiStyleConfigWrapper2 serves IZenviVikUiStyleConfig, while UiStyleManagerAdapter serves
        // the separate IZenviVikUiStyleManager key. The two keys are bound independently.
        Spi.addService(IZenviVikUiStyleConfig.class, UiStyleConfigWrapper2.class);
        Spi.addService(IZenviVikCarSettingsGlobal.class, CarSettingsGlobalAdapter.class);
        Spi.addService(IZenviVikBYDAuthManager.class, ZenviVikBYDAuthManager.class);
        // UnsupportedGraphicUtils2 is still registered, as is UnsupportedMirrorStateManager
        // further down, so IZenviVikGraphicUtils and IZenviVikMirrorStateManager keep an entry in
        // this table.
        Spi.addService(IZenviVikGraphicUtils.class, UnsupportedGraphicUtils2.class);
        Spi.addService(IZenviVikMediaControl.class, MediaControlAdapter.class);
        Spi.addService(IZenviVikDisplayManager.class, DisplayManagerImpl.class);
        Spi.addService(IZenviVikVolumeInfoManager.class, VolumeInfoManagerImpl.class);
        Spi.addService(IZenviVikTaskSnapShotManager.class, TaskSnapshotManagerImpl.class);
        // BmmCameraInfoImpl serves this key here, where the other table registers
        // UnsupportedBmmCameraInfo.
        Spi.addService(IZenviVikBmmCameraInfo.class, BmmCameraInfoImpl.class);
        // DiskInfoManagerImpl2 is used here, while the other table binds this key to
        // DiskInfoManagerImpl from the same package.
        Spi.addService(IZenviVikDiskInfoManager.class, DiskInfoManagerImpl2.class);
        Spi.addService(IZenviVikTextToImage.class, TextToImageAdapter.class);
        Spi.addService(IZenviVikMirrorStateManager.class, UnsupportedMirrorStateManager.class);
        Spi.addService(IZenviVikAudioManager.class, ZenviVikAudioManager.class);
        Spi.addService(IZenviVikAcquisitionClientManager.class, AcquisitionClientManagerAdapter.class);
        // The key IZenviVikPrefManager is bound to PerfTracker here and to RcsPerfManagerStub in
        // the other table.
        Spi.addService(IZenviVikPrefManager.class, PerfTracker.class);
        Spi.addService(IZenviVikBydCameraConflictManager.class, LegacyCameraConflictManager.class);
        // InputMethodManagerAdapter is a zenvivik.compat class. The other table's binding for this
        // key comes from com.fenvevia.zenvivik_rcs instead.
        Spi.addService(IZenviVikInputMethodManager.class, InputMethodManagerAdapter.class);
        // AccModeManagerImpl is the third zenvivik.services class in this table, after
        // BootBusinessManagerImpl and CloudMqttServerImpl.
        Spi.addService(IZenviVikAccModeManager.class, AccModeManagerImpl.class);
        // This is the last binding, with the same key that closes the other table. Keeping new
        // keys at matching positions in both methods lets the two tables be compared line by line.
        Spi.addService(IZenviVikWindowManager.class, WindowManagerAdapter.class);

    }

}
