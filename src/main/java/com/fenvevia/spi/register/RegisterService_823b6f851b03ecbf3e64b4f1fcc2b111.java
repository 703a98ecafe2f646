/*
 * Fills the Spi registry with one implementation class for each ZenviVik interface, drawing the
 * classes from com.fenvevia.zenvivik_rcs and zenvivik.compat. Its only method, register, is static
 * and makes 59 Spi.addService calls in a fixed order. Each call passes an interface class literal
 * as the key and the class that serves it. The class keeps no fields and register returns nothing,
 * so everything it does goes through Spi. The ZenviVik30 register class binds the same keys to
 * other classes, and nothing in this class chooses between the two tables.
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
import com.fenvevia.zenvivik_rcs.app.ZenviVikBYDAuthManager;
import com.fenvevia.zenvivik_rcs.app.am.ZenviVikActivityManager;
import com.fenvevia.zenvivik_rcs.cdrservice.ZenviVikCDRService;
import com.fenvevia.zenvivik_rcs.media.ZenviVikAudioManager;
import com.fenvevia.zenvivik_rcs.mirror.ZenviVikMirrorManager;
import com.fenvevia.zenvivik_rcs.mirror.ZenviVikMirrorManagerService;
import com.fenvevia.zenvivik_rcs.os.ZenviVikAccModeManager;
import com.fenvevia.zenvivik_rcs.os.ZenviVikBootBusinessManager;
import com.fenvevia.zenvivik_rcs.os.ZenviVikCloudMqttServer;
import com.fenvevia.zenvivik_rcs.strategyservice.ZenviVikStrategyManager;
import com.fenvevia.zenvivik_rcs.view.inputmethod.ZenviVikInputMethodManager;
import com.fenvevia.spi.Spi;

import zenvivik.compat.UnsupportedWatermarkNodeManager;
import zenvivik.compat.ZenviVikDiagnosticClientImpl;
import zenvivik.compat.ZenviVikAcquisitionClientManagerImpl;
import zenvivik.compat.RcsPerfManagerStub;
import zenvivik.compat.PowerManagerImpl;
import zenvivik.compat.BluetoothDeviceUtilsImpl;
import zenvivik.compat.PlatformStorageManagerRcs;
import zenvivik.compat.RcsStatusBarManager;
import zenvivik.compat.DiskInfoManagerImpl;
import zenvivik.compat.UnsupportedBmmCameraInfo;
import zenvivik.compat.AvmCameraManagerImpl;
import zenvivik.compat.ZenviVikNetworkPolicyImpl;
import zenvivik.compat.TextToImageStub;
import zenvivik.compat.GraphicUtilsImpl;
import zenvivik.compat.BydResourceUtilImpl;
import zenvivik.compat.ZenviVikOverlayManagerImpl2;
import zenvivik.compat.CarSettingsGlobalImpl;
import zenvivik.compat.UnsupportedIconUtil;
import zenvivik.compat.GraphicBufferUtilImpl;
import zenvivik.compat.ZenviVikDisplayManagerImpl;
import zenvivik.compat.CarSettingsConfigImpl3;
import zenvivik.compat.RcsFontUtils;
import zenvivik.compat.MirrorStateManagerProvider;
import zenvivik.compat.SensorPrivacyProvider;
import zenvivik.compat.VehicleConfigProvider;
import zenvivik.compat.TaskSnapshotManagerAdapter;
import zenvivik.compat.TravelInfoDataImpl;
import zenvivik.compat.VolumeInfoManagerAdapter;
import zenvivik.compat.RcsNormalCameraManager;
import zenvivik.compat.RcsUiStyleManager;
import zenvivik.compat.RcsWindowManager;
import zenvivik.compat.RcsWatermarkNodeGroupManager;
import zenvivik.compat.RcsNetworkManagement;
import zenvivik.compat.RcsPlatformConfig;
import zenvivik.compat.RcsCameraConflictManager;
import zenvivik.compat.MediaControlImpl;
import zenvivik.compat.RcsZenviVikVhds;
import zenvivik.compat.RcsCarModeSkinManager;
import zenvivik.compat.PackageManagerImpl2;
import zenvivik.compat.DiCareRecordProvider;
import zenvivik.compat.LocationManagerImpl;
import zenvivik.compat.DiagnosticDataManagerImpl;
import zenvivik.compat.SafeKeyManagerImpl;
import zenvivik.compat.RcsDisplayUtil;
import zenvivik.compat.ActivityTaskManagerImpl5;
import zenvivik.compat.UiStyleConfigHolder;
import zenvivik.compat.WatermarkRenderManagerImpl5;
import zenvivik.compat.WallpaperManagerImpl5;

/**
 * SPI service registration entry.
 */
public class RegisterService_823b6f851b03ecbf3e64b4f1fcc2b111 {

    /**
     * Binds each ZenviVik interface to the class that serves it when this table is in use. Both
     * register methods list the same 59 interface keys in the same order, so a new interface needs
     * a line in each method. Class literals do not run static initializers, so this method itself
     * constructs and initializes none of the implementation classes.
     */
    public static void register() {
        // This class comes from com.fenvevia.zenvivik_rcs.mirror. In this table eleven bindings
        // use com.fenvevia.zenvivik_rcs classes and the other 48 use zenvivik.compat classes. Each
        // of the 59 keys and each of the 59 classes appears in only one call, so a second line for
        // an existing key would break that pattern.
        Spi.addService(IZenviVikMirrorManagerService.class, ZenviVikMirrorManagerService.class);
        // SafeKeyManagerImpl is a zenvivik.compat class. The ZenviVik30 table binds this key to
        // SafeKeyManagerAdapter from the same package, so both candidates sit side by side and
        // only the import line decides which one a table gets.
        Spi.addService(IZenviVikSafeKeyManager.class, SafeKeyManagerImpl.class);
        Spi.addService(IZenviVikTravelInfoDataOfCarStatusSetting.class, TravelInfoDataImpl.class);
        // CarSettingsConfigImpl3 is one of several zenvivik.compat classes here whose names end in
        // a digit, along with ZenviVikOverlayManagerImpl2, PackageManagerImpl2,
        // ActivityTaskManagerImpl5, WatermarkRenderManagerImpl5 and WallpaperManagerImpl5.
        // Near-namesakes such as PackageManagerImpl and WatermarkRenderManagerImpl4 live in the
        // same package and are bound by the ZenviVik30 table, so a one-character slip binds the
        // other platform's class.
        Spi.addService(IZenviVikCarSettingsConfig.class, CarSettingsConfigImpl3.class);
        Spi.addService(IZenviVikFontUtils.class, RcsFontUtils.class);
        // IZenviVikMirrorManager is a separate key from IZenviVikMirrorManagerService above, and each
        // is bound independently. Replacing one does not affect the other.
        Spi.addService(IZenviVikMirrorManager.class, ZenviVikMirrorManager.class);
        Spi.addService(IZenviVikLocationManager.class, LocationManagerImpl.class);
        Spi.addService(IZenviVikBydDisplayUtil.class, RcsDisplayUtil.class);
        Spi.addService(IZenviVikSensorPrivacyManager.class, SensorPrivacyProvider.class);
        // ZenviVikBootBusinessManager comes from com.fenvevia.zenvivik_rcs.os, as do
        // ZenviVikCloudMqttServer and ZenviVikAccModeManager further down. The ZenviVik30 table
        // serves these same three keys from zenvivik.services instead.
        Spi.addService(IZenviVikBootBusinessManager.class, ZenviVikBootBusinessManager.class);
        Spi.addService(IZenviVikDiagnosticClient.class, ZenviVikDiagnosticClientImpl.class);
        Spi.addService(IZenviVikStatusBarManager.class, RcsStatusBarManager.class);
        Spi.addService(IZenviVikPackageManager.class, PackageManagerImpl2.class);
        Spi.addService(IZenviVikPlatformConfig.class, RcsPlatformConfig.class);
        Spi.addService(IZenviVikNetworkManagementService.class, RcsNetworkManagement.class);
        Spi.addService(IZenviVikWatermarkNodeGroupManager.class, RcsWatermarkNodeGroupManager.class);
        Spi.addService(IZenviVikCustomVehicleConfig.class, VehicleConfigProvider.class);
        Spi.addService(IZenviVikGraphicBufferUtil.class, GraphicBufferUtilImpl.class);
        // RcsNormalCameraManager serves only the normal camera key. The other camera keys,
        // IZenviVikAVMCameraManager, IZenviVikBmmCameraInfo and IZenviVikBydCameraConflictManager,
        // are bound separately further down, each to its own class.
        Spi.addService(IZenviVikNormalCameraManager.class, RcsNormalCameraManager.class);
        // ZenviVikCDRService resolves to com.fenvevia.zenvivik_rcs.cdrservice through the imports, not to
        // the class of the same name bound in the ZenviVik30 table.
        Spi.addService(IZenviVikCDRService.class, ZenviVikCDRService.class);
        Spi.addService(IZenviVikAVMCameraManager.class, AvmCameraManagerImpl.class);
        Spi.addService(IZenviVikDiCareRecordOfCarStatusSetting.class, DiCareRecordProvider.class);
        Spi.addService(IZenviVikCarModeSkinManager.class, RcsCarModeSkinManager.class);
        Spi.addService(IZenviVikBluetoothDeviceUtils.class, BluetoothDeviceUtilsImpl.class);
        // UnsupportedIconUtil is still registered, like UnsupportedWatermarkNodeManager and
        // UnsupportedBmmCameraInfo further down, so this key keeps an entry in this table.
        // Deleting the line would leave the key with no binding from this method.
        Spi.addService(IZenviVikBydIconUtil.class, UnsupportedIconUtil.class);
        Spi.addService(IZenviVikWatermarkRenderManager.class, WatermarkRenderManagerImpl5.class);
        Spi.addService(IZenviVikOverlayManager.class, ZenviVikOverlayManagerImpl2.class);
        Spi.addService(IZenviVikCloudMqttServer.class, ZenviVikCloudMqttServer.class);
        Spi.addService(IZenviVikBydResourceUtil.class, BydResourceUtilImpl.class);
        // There are three storage keys: IZenviVikStorageManager here, and
        // IZenviVikVolumeInfoManager and IZenviVikDiskInfoManager further down. Each gets its own
        // class, so binding one registers nothing for the others.
        Spi.addService(IZenviVikStorageManager.class, PlatformStorageManagerRcs.class);
        Spi.addService(IZenviVikNetworkPolicyManager.class, ZenviVikNetworkPolicyImpl.class);
        Spi.addService(IZenviVikUiStyleManager.class, RcsUiStyleManager.class);
        // ZenviVikStrategyManager resolves through the imports to
        // com.fenvevia.zenvivik_rcs.strategyservice. The same holds for ZenviVikActivityManager
        // three lines below, and for ZenviVikBYDAuthManager and ZenviVikAudioManager later on,
        // each in its own zenvivik_rcs package. The ZenviVik30 table uses the same simple names
        // for classes in other packages.
        Spi.addService(IZenviVikStrategyManager.class, ZenviVikStrategyManager.class);
        Spi.addService(IZenviVikWallpaperManager.class, WallpaperManagerImpl5.class);
        Spi.addService(IZenviVikDiagnosticDataManager.class, DiagnosticDataManagerImpl.class);
        Spi.addService(IZenviVikActivityManager.class, ZenviVikActivityManager.class);
        Spi.addService(IZenviVikWatermarkNodeManager.class, UnsupportedWatermarkNodeManager.class);
        Spi.addService(IZenviVikActivityTaskManager.class, ActivityTaskManagerImpl5.class);
        Spi.addService(IZenviVikPowerManager.class, PowerManagerImpl.class);
        // RcsZenviVikVhds is the zenvivik.compat class for this key. The ZenviVik30 table binds
        // IZenviVikVHDS to a class named ZenviVikVHDS instead.
        Spi.addService(IZenviVikVHDS.class, RcsZenviVikVhds.class);
        Spi.addService(IZenviVikUiStyleConfig.class, UiStyleConfigHolder.class);
        Spi.addService(IZenviVikCarSettingsGlobal.class, CarSettingsGlobalImpl.class);
        Spi.addService(IZenviVikBYDAuthManager.class, ZenviVikBYDAuthManager.class);
        Spi.addService(IZenviVikGraphicUtils.class, GraphicUtilsImpl.class);
        Spi.addService(IZenviVikMediaControl.class, MediaControlImpl.class);
        Spi.addService(IZenviVikDisplayManager.class, ZenviVikDisplayManagerImpl.class);
        Spi.addService(IZenviVikVolumeInfoManager.class, VolumeInfoManagerAdapter.class);
        Spi.addService(IZenviVikTaskSnapShotManager.class, TaskSnapshotManagerAdapter.class);
        Spi.addService(IZenviVikBmmCameraInfo.class, UnsupportedBmmCameraInfo.class);
        // DiskInfoManagerImpl has a near-namesake, DiskInfoManagerImpl2, in the same package,
        // which the ZenviVik30 table binds to this key. Check the exact name when editing either
        // table.
        Spi.addService(IZenviVikDiskInfoManager.class, DiskInfoManagerImpl.class);
        Spi.addService(IZenviVikTextToImage.class, TextToImageStub.class);
        Spi.addService(IZenviVikMirrorStateManager.class, MirrorStateManagerProvider.class);
        Spi.addService(IZenviVikAudioManager.class, ZenviVikAudioManager.class);
        Spi.addService(IZenviVikAcquisitionClientManager.class, ZenviVikAcquisitionClientManagerImpl.class);
        // The key IZenviVikPrefManager is bound to RcsPerfManagerStub here and to PerfTracker in
        // the ZenviVik30 table.
        Spi.addService(IZenviVikPrefManager.class, RcsPerfManagerStub.class);
        Spi.addService(IZenviVikBydCameraConflictManager.class, RcsCameraConflictManager.class);
        // ZenviVikInputMethodManager comes from com.fenvevia.zenvivik_rcs.view.inputmethod. The
        // ZenviVik30 table uses the zenvivik.compat class InputMethodManagerAdapter for this key
        // instead.
        Spi.addService(IZenviVikInputMethodManager.class, ZenviVikInputMethodManager.class);
        Spi.addService(IZenviVikAccModeManager.class, ZenviVikAccModeManager.class);
        // This is the last of the 59 bindings. The ZenviVik30 table also ends with
        // IZenviVikWindowManager, so appending a new key at the end of both methods keeps the two
        // lists in the same order.
        Spi.addService(IZenviVikWindowManager.class, RcsWindowManager.class);

    }

}
