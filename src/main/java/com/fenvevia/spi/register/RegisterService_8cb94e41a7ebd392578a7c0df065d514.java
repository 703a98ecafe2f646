/*
 * Binds each of 59 ZenviVik interfaces to one implementation class through 59 consecutive
 * Spi.addService calls in the static register method, with no fields, parameters or branching. No
 * interface is bound twice. Every implementation is written as a simple name, so the import block
 * alone decides which package each binding comes from. For example, ZenviVikWindowManager comes
 * from the wm subpackage of com.fenvevia.zenvivik51_main even though its interface sits in the
 * view package. Because each pair is given as class literals, a missing or renamed class stops
 * compilation instead of failing when register runs.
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
import com.fenvevia.zenvivik51_main.app.ZenviVikBYDAuthManager;
import com.fenvevia.zenvivik51_main.app.am.ZenviVikActivityManager;
import com.fenvevia.zenvivik51_main.cdrservice.ZenviVikCDRService;
import com.fenvevia.zenvivik51_main.hardware.display.ZenviVikDisplayManager;
import com.fenvevia.zenvivik51_main.hardware.sensor.ZenviVikSensorPrivacyManager;
import com.fenvevia.zenvivik51_main.location.ZenviVikLocationManager;
import com.fenvevia.zenvivik51_main.media.ZenviVikAudioManager;
import com.fenvevia.zenvivik51_main.mirror.ZenviVikMirrorManager;
import com.fenvevia.zenvivik51_main.mirror.ZenviVikMirrorManagerService;
import com.fenvevia.zenvivik51_main.os.ZenviVikAccModeManager;
import com.fenvevia.zenvivik51_main.os.ZenviVikBootBusinessManager;
import com.fenvevia.zenvivik51_main.os.ZenviVikCloudMqttServer;
import com.fenvevia.zenvivik51_main.os.ZenviVikVHDS;
import com.fenvevia.zenvivik51_main.statusbar.ZenviVikStatusBarManager;
import com.fenvevia.zenvivik51_main.strategyservice.ZenviVikStrategyManager;
import com.fenvevia.zenvivik51_main.view.inputmethod.ZenviVikInputMethodManager;
import com.fenvevia.zenvivik51_main.wm.ZenviVikWindowManager;
import com.fenvevia.spi.Spi;

import zenvivik.compat.UiStyleManagerImpl;
import zenvivik.compat.ZenviVikOverlayManagerImpl;
import zenvivik.compat.BydIconUtilImpl;
import zenvivik.compat.PrefManagerImpl;
import zenvivik.compat.StorageManagerAdapter;
import zenvivik.compat.MirrorStateManagerImpl2;
import zenvivik.compat.PackageManagerWrapper;
import zenvivik.compat.BydResourceUtilImpl2;
import zenvivik.compat.BydDisplayUtilImpl;
import zenvivik.compat.ActivityTaskManagerProxy;
import zenvivik.compat.UiStyleConfigProvider;
import zenvivik.compat.CameraConflictManagerImpl;
import zenvivik.compat.WallpaperManagerImpl2;
import zenvivik.compat.WatermarkNodeManager;
import zenvivik.compat.UnsupportedGraphicBufferUtil;
import zenvivik.compat.MediaControlImpl2;
import zenvivik.compat.WatermarkRenderManagerImpl3;
import zenvivik.compat.NetworkPolicyWrapper;
import zenvivik.compat.PlatformConfigProvider;
import zenvivik.compat.DiCareRecordProvider3;
import zenvivik.compat.DiagnosticDataManagerImpl2;
import zenvivik.compat.ZenviVikAVMCameraManager;
import zenvivik.compat.Di51WatermarkNodeGroupManager;
import zenvivik.compat.CarModeSkinManagerImpl2;
import zenvivik.compat.BluetoothDeviceManager;
import zenvivik.compat.ZenviVikNormalCameraManagerImpl;
import zenvivik.compat.NetworkManagementServiceImpl;
import zenvivik.compat.BmmCameraInfoImpl2;
import zenvivik.compat.TravelInfoDataImpl3;
import zenvivik.compat.VolumeInfoManagerImpl4;
import zenvivik.compat.GraphicUtilsImpl3;
import zenvivik.compat.CarSettingsConfigProvider;
import zenvivik.compat.CustomVehicleConfigProvider;
import zenvivik.compat.DiagnosticClientImpl7;
import zenvivik.compat.TaskSnapShotManagerImpl3;
import zenvivik.compat.PowerManagerImpl3;
import zenvivik.compat.ZenviVikTextToImageImpl;
import zenvivik.compat.DiskInfoManagerImpl4;
import zenvivik.compat.CarSettingsGlobalImpl3;
import zenvivik.compat.SafeKeyManagerImpl2;
import zenvivik.compat.FontUtilsAdapter;
import zenvivik.compat.AcquisitionClientManagerImpl;

/**
 * Registrar for the zenvivik51_main set. It pairs 59 ZenviVik interfaces with implementation classes.
 * Seventeen of them come from com.fenvevia.zenvivik51_main and the other 42 from zenvivik.compat. The other
 * large registrar in this package lists the same 59 interfaces in the same order, so the two can
 * be compared line by line. Keeping that order when adding or removing an interface keeps them
 * comparable.
 */
public class RegisterService_8cb94e41a7ebd392578a7c0df065d514 {
	/**
	 * Calls are made strictly in source order, and nothing is checked or returned here. If any
	 * addService call throws, the exception leaves the method at once, so every interface listed
	 * after that call gets no binding from this run.
	 */
	public static void register() {
		// Simple names resolve through this file's imports, not through their prefix.
		// ZenviVikMirrorManagerService here is the com.fenvevia.zenvivik51_main class. The other large
		// registrar uses the same simple name for the com.fenvevia.zenvivik_ries class. Moving a line
		// between the two files without fixing its import therefore silently changes which class
		// is bound.
		Spi.addService(IZenviVikMirrorManagerService.class, ZenviVikMirrorManagerService.class);
		// Both large registrars take the safe-key implementation from zenvivik.compat:
		// SafeKeyManagerImpl2 here, ZenviVikSafeKeyManagerStub in the zenvivik_ries registrar.
		Spi.addService(IZenviVikSafeKeyManager.class, SafeKeyManagerImpl2.class);
		// TravelInfoDataImpl3 pairs with TravelInfoSettingsAdapter in the zenvivik_ries registrar,
		// and both come from zenvivik.compat.
		Spi.addService(IZenviVikTravelInfoDataOfCarStatusSetting.class, TravelInfoDataImpl3.class);
		Spi.addService(IZenviVikCarSettingsConfig.class, CarSettingsConfigProvider.class);
		// FontUtilsAdapter is a zenvivik.compat class. The zenvivik_ries registrar binds
		// IZenviVikFontUtils to RiesFontUtils, also from zenvivik.compat.
		Spi.addService(IZenviVikFontUtils.class, FontUtilsAdapter.class);
		// This binding and the location one below use com.fenvevia.zenvivik51_main classes. Their
		// counterparts in the other registrar have the same simple names under
		// com.fenvevia.zenvivik_ries.
		Spi.addService(IZenviVikMirrorManager.class, ZenviVikMirrorManager.class);
		Spi.addService(IZenviVikLocationManager.class, ZenviVikLocationManager.class);
		Spi.addService(IZenviVikBydDisplayUtil.class, BydDisplayUtilImpl.class);
		// This class comes from the hardware.sensor subpackage of com.fenvevia.zenvivik51_main,
		// the same sub-path as its interface.
		Spi.addService(IZenviVikSensorPrivacyManager.class, ZenviVikSensorPrivacyManager.class);
		// This is one of four classes taken from com.fenvevia.zenvivik51_main.os. The others are
		// CloudMqttServer, VHDS and AccModeManager, all further down.
		Spi.addService(IZenviVikBootBusinessManager.class, ZenviVikBootBusinessManager.class);
		// DiagnosticClientImpl7 is the zenvivik.compat class. The other large registrar binds this
		// interface to a zenvivik.compat class named ZenviVikDiagnosticClient instead.
		Spi.addService(IZenviVikDiagnosticClient.class, DiagnosticClientImpl7.class);
		// The status-bar implementation comes from com.fenvevia.zenvivik51_main.statusbar. Its
		// counterpart has the same simple name in the zenvivik_ries package.
		Spi.addService(IZenviVikStatusBarManager.class, ZenviVikStatusBarManager.class);
		// PackageManagerWrapper here and PackageManagerImpl in the other registrar are both
		// zenvivik.compat classes.
		Spi.addService(IZenviVikPackageManager.class, PackageManagerWrapper.class);
		Spi.addService(IZenviVikPlatformConfig.class, PlatformConfigProvider.class);
		Spi.addService(IZenviVikNetworkManagementService.class, NetworkManagementServiceImpl.class);
		// Di51WatermarkNodeGroupManager is a zenvivik.compat class. Its counterpart in the
		// zenvivik_ries registrar is RiesWatermarkNodeGroupManager, from the same package.
		Spi.addService(IZenviVikWatermarkNodeGroupManager.class, Di51WatermarkNodeGroupManager.class);
		Spi.addService(IZenviVikCustomVehicleConfig.class, CustomVehicleConfigProvider.class);
		// Both registrars take this interface from zenvivik.compat: UnsupportedGraphicBufferUtil
		// here, RiesGraphicBufferUtil there. Changing it means editing a compat import.
		Spi.addService(IZenviVikGraphicBufferUtil.class, UnsupportedGraphicBufferUtil.class);
		// ZenviVikNormalCameraManagerImpl is a zenvivik.compat import despite its prefix. The
		// zenvivik_ries registrar binds this interface to UnsupportedNormalCameraManager instead.
		Spi.addService(IZenviVikNormalCameraManager.class, ZenviVikNormalCameraManagerImpl.class);
		// ZenviVikCDRService resolves to com.fenvevia.zenvivik51_main.cdrservice. Its counterpart
		// has the same simple name in the zenvivik_ries registrar.
		Spi.addService(IZenviVikCDRService.class, ZenviVikCDRService.class);
		// Despite its ZenviVik prefix, ZenviVikAVMCameraManager is imported from zenvivik.compat, not
		// from com.fenvevia.zenvivik51_main. Check the import before assuming a class's package from its
		// name.
		Spi.addService(IZenviVikAVMCameraManager.class, ZenviVikAVMCameraManager.class);
		// DiCareRecordProvider3 differs from the zenvivik_ries choice, DiCareRecordProvider, only
		// by its trailing digit. Check the import when editing.
		Spi.addService(IZenviVikDiCareRecordOfCarStatusSetting.class, DiCareRecordProvider3.class);
		// CarModeSkinManagerImpl2 here and CarModeSkinManagerImpl there differ only by the suffix.
		// Both are zenvivik.compat imports.
		Spi.addService(IZenviVikCarModeSkinManager.class, CarModeSkinManagerImpl2.class);
		Spi.addService(IZenviVikBluetoothDeviceUtils.class, BluetoothDeviceManager.class);
		Spi.addService(IZenviVikBydIconUtil.class, BydIconUtilImpl.class);
		Spi.addService(IZenviVikWatermarkRenderManager.class, WatermarkRenderManagerImpl3.class);
		// ZenviVikOverlayManagerImpl is imported from zenvivik.compat. The other registrar uses
		// OverlayManagerImpl5 from the same package.
		Spi.addService(IZenviVikOverlayManager.class, ZenviVikOverlayManagerImpl.class);
		// This is the second com.fenvevia.zenvivik51_main.os class in this method.
		Spi.addService(IZenviVikCloudMqttServer.class, ZenviVikCloudMqttServer.class);
		Spi.addService(IZenviVikBydResourceUtil.class, BydResourceUtilImpl2.class);
		// StorageManagerAdapter pairs with ZenviVikStorageManagerImpl2 in the zenvivik_ries
		// registrar, and both are zenvivik.compat classes.
		Spi.addService(IZenviVikStorageManager.class, StorageManagerAdapter.class);
		Spi.addService(IZenviVikNetworkPolicyManager.class, NetworkPolicyWrapper.class);
		Spi.addService(IZenviVikUiStyleManager.class, UiStyleManagerImpl.class);
		// ZenviVikStrategyManager comes from com.fenvevia.zenvivik51_main.strategyservice.
		Spi.addService(IZenviVikStrategyManager.class, ZenviVikStrategyManager.class);
		Spi.addService(IZenviVikWallpaperManager.class, WallpaperManagerImpl2.class);
		Spi.addService(IZenviVikDiagnosticDataManager.class, DiagnosticDataManagerImpl2.class);
		// This is the only class taken from com.fenvevia.zenvivik51_main.app.am. The activity-task
		// and task-snapshot interfaces of the same area are bound to zenvivik.compat classes.
		Spi.addService(IZenviVikActivityManager.class, ZenviVikActivityManager.class);
		// WatermarkNodeManager is a zenvivik.compat class. It is not the interface
		// IZenviVikWatermarkNodeManager, even though the names share a stem.
		Spi.addService(IZenviVikWatermarkNodeManager.class, WatermarkNodeManager.class);
		// ActivityTaskManagerProxy here and ActivityTaskManagerAlt in the other registrar are both
		// zenvivik.compat classes.
		Spi.addService(IZenviVikActivityTaskManager.class, ActivityTaskManagerProxy.class);
		Spi.addService(IZenviVikPowerManager.class, PowerManagerImpl3.class);
		// This is one of three interfaces whose source package differs in kind between the two
		// large registrars. Here VHDS is bound to the com.fenvevia.zenvivik51_main class. The other
		// registrar binds it to VhdsStub from zenvivik.compat.
		Spi.addService(IZenviVikVHDS.class, ZenviVikVHDS.class);
		Spi.addService(IZenviVikUiStyleConfig.class, UiStyleConfigProvider.class);
		Spi.addService(IZenviVikCarSettingsGlobal.class, CarSettingsGlobalImpl3.class);
		// ZenviVikBYDAuthManager comes from com.fenvevia.zenvivik51_main.app. Its counterpart in
		// the other registrar comes from com.fenvevia.zenvivik_ries.app.
		Spi.addService(IZenviVikBYDAuthManager.class, ZenviVikBYDAuthManager.class);
		// GraphicUtilsImpl3 pairs with GraphicUtilsStub in the zenvivik_ries registrar, and both
		// come from zenvivik.compat.
		Spi.addService(IZenviVikGraphicUtils.class, GraphicUtilsImpl3.class);
		// MediaControlImpl2 pairs with PlatformMediaControl in the other registrar, which is also
		// a zenvivik.compat class despite its name.
		Spi.addService(IZenviVikMediaControl.class, MediaControlImpl2.class);
		// This is the second of the three. Display management comes from com.fenvevia.zenvivik51_main
		// here and from zenvivik.compat in the other registrar.
		Spi.addService(IZenviVikDisplayManager.class, ZenviVikDisplayManager.class);
		// VolumeInfoManagerImpl4 is a zenvivik.compat class. The other registrar uses
		// VolumeInfoManagerRies from the same package.
		Spi.addService(IZenviVikVolumeInfoManager.class, VolumeInfoManagerImpl4.class);
		Spi.addService(IZenviVikTaskSnapShotManager.class, TaskSnapShotManagerImpl3.class);
		Spi.addService(IZenviVikBmmCameraInfo.class, BmmCameraInfoImpl2.class);
		Spi.addService(IZenviVikDiskInfoManager.class, DiskInfoManagerImpl4.class);
		// ZenviVikTextToImageImpl is imported from zenvivik.compat, not from
		// com.fenvevia.zenvivik51_main.
		Spi.addService(IZenviVikTextToImage.class, ZenviVikTextToImageImpl.class);
		Spi.addService(IZenviVikMirrorStateManager.class, MirrorStateManagerImpl2.class);
		// ZenviVikAudioManager comes from com.fenvevia.zenvivik51_main.media.
		Spi.addService(IZenviVikAudioManager.class, ZenviVikAudioManager.class);
		// AcquisitionClientManagerImpl here and AcquisitionClientManagerImpl2 there differ only by
		// the trailing digit.
		Spi.addService(IZenviVikAcquisitionClientManager.class, AcquisitionClientManagerImpl.class);
		Spi.addService(IZenviVikPrefManager.class, PrefManagerImpl.class);
		// CameraConflictManagerImpl is a zenvivik.compat class. The zenvivik_ries registrar binds
		// this interface to UnsupportedCameraConflictManager.
		Spi.addService(IZenviVikBydCameraConflictManager.class, CameraConflictManagerImpl.class);
		// ZenviVikInputMethodManager comes from com.fenvevia.zenvivik51_main.view.inputmethod.
		Spi.addService(IZenviVikInputMethodManager.class, ZenviVikInputMethodManager.class);
		// This is the last of the four com.fenvevia.zenvivik51_main.os classes.
		Spi.addService(IZenviVikAccModeManager.class, ZenviVikAccModeManager.class);
		// This is the third of the three. Every other zenvivik51_main binding in this method has a
		// com.fenvevia.zenvivik_ries counterpart in the other registrar.
		Spi.addService(IZenviVikWindowManager.class, ZenviVikWindowManager.class);
	}
}
