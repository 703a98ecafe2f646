/*
 * Registers one implementation class for each of the same 59 zenvivik interfaces as the
 * zenvivik_DiR list, this time for the variant whose platform classes sit in
 * com.fenvevia.zenvivik51. register() is static, takes no input and has no branch, so each call
 * makes the same 59 Spi.addService calls in the same order, and the class holds no state. The
 * split is 16 platform classes and 43 compat classes. The extra platform entry is the status bar,
 * which the other list binds to compat.
 */
package com.fenvevia.spi.register;

import com.fenvevia.spi.Spi;

/**
 * Binds each zenvivik interface to one implementation for the variant whose platform classes live in
 * com.fenvevia.zenvivik51. The interface list matches RegisterService_130a3036cd614e33132d9a0b7039e681
 * entry for entry and in the same order. Keep the two aligned when adding or removing an
 * interface.
 */
public class RegisterService_20a83b472578292928b16a69567c325f {
	/**
	 * Class literals here resolve line by line as the method runs, so an implementation class
	 * absent at run time stops registration with NoClassDefFoundError at that entry. If both this
	 * method and the zenvivik_DiR one run, each calls Spi.addService for every one of the 59
	 * interfaces. Which binding takes effect then depends on Spi.addService, not on anything in
	 * this class.
	 */
	public static void register() {
		// Sixteen entries bind to com.fenvevia.zenvivik51 classes. The rest bind to zenvivik.compat
		// classes, several of them different compat classes from the ones the other variant uses
		// for the same interface.
		Spi.addService(com.fenvevia.zenvivik.mirror.IZenviVikMirrorManagerService.class, com.fenvevia.zenvivik51.mirror.ZenviVikMirrorManagerService.class);
		// Checked entry by entry, all 43 interfaces that both lists send to zenvivik.compat get a
		// different compat class in each list. For example, SafeKeyManagerImpl is used here and
		// SafeKeyManagerImpl3 in the other list. So every compat line in this list is specific to
		// this variant.
		Spi.addService(com.fenvevia.zenvivik.safekeyservice.IZenviVikSafeKeyManager.class, zenvivik.compat.SafeKeyManagerImpl.class);
		Spi.addService(com.fenvevia.zenvivik.provider.IZenviVikTravelInfoDataOfCarStatusSetting.class, zenvivik.compat.CarTravelInfoSettingsProvider.class);
		Spi.addService(com.fenvevia.zenvivik.provider.IZenviVikCarSettingsConfig.class, zenvivik.compat.CarSettingsConfigImpl.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.watermark.IZenviVikFontUtils.class, zenvivik.compat.FontUtilsImpl2.class);
		// The sixteen zenvivik51 entries sit at the fifteen positions the other list gives to
		// zenvivik_DiR, plus the status bar. At the shared fifteen positions, each class has the
		// same subpackage and simple name in both lists, so swapping the root package is the only
		// difference there.
		Spi.addService(com.fenvevia.zenvivik.mirror.IZenviVikMirrorManager.class, com.fenvevia.zenvivik51.mirror.ZenviVikMirrorManager.class);
		Spi.addService(com.fenvevia.zenvivik.location.IZenviVikLocationManager.class, com.fenvevia.zenvivik51.location.ZenviVikLocationManager.class);
		Spi.addService(com.fenvevia.zenvivik.app.IZenviVikBydDisplayUtil.class, zenvivik.compat.DisplayUtilImpl.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.sensor.IZenviVikSensorPrivacyManager.class, com.fenvevia.zenvivik51.hardware.sensor.ZenviVikSensorPrivacyManager.class);
		Spi.addService(com.fenvevia.zenvivik.os.IZenviVikBootBusinessManager.class, com.fenvevia.zenvivik51.os.ZenviVikBootBusinessManager.class);
		Spi.addService(com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticClient.class, zenvivik.compat.DiagnosticClientImpl.class);
		// Unlike the other variant, the status bar here is bound to a platform class rather than a
		// zenvivik.compat one.
		Spi.addService(com.fenvevia.zenvivik.statusbar.IZenviVikStatusBarManager.class, com.fenvevia.zenvivik51.statusbar.ZenviVikStatusBarManager.class);
		Spi.addService(com.fenvevia.zenvivik.content.pm.IZenviVikPackageManager.class, zenvivik.compat.PackageManagerImpl.class);
		Spi.addService(com.fenvevia.zenvivik.app.IZenviVikPlatformConfig.class, zenvivik.compat.PlatformConfigWrapper.class);
		Spi.addService(com.fenvevia.zenvivik.networkmanage.IZenviVikNetworkManagementService.class, zenvivik.compat.NetworkManagementImpl.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeGroupManager.class, zenvivik.compat.WatermarkNodeGroupManagerImpl2.class);
		// CustomVehicleConfigDi51Impl carries a variant-style name but lives in zenvivik.compat.
		// It therefore counts among the 43 compat bindings, not the sixteen platform ones.
		Spi.addService(com.fenvevia.zenvivik.app.IZenviVikCustomVehicleConfig.class, zenvivik.compat.CustomVehicleConfigDi51Impl.class);
		Spi.addService(com.fenvevia.zenvivik.graphics.IZenviVikGraphicBufferUtil.class, zenvivik.compat.GraphicBufferUtilImpl.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCameraManager.class, zenvivik.compat.NormalCameraManagerImpl.class);
		Spi.addService(com.fenvevia.zenvivik.cdrservice.IZenviVikCDRService.class, com.fenvevia.zenvivik51.cdrservice.ZenviVikCDRService.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMCameraManager.class, zenvivik.compat.AvmCameraManagerImpl2.class);
		Spi.addService(com.fenvevia.zenvivik.provider.IZenviVikDiCareRecordOfCarStatusSetting.class, zenvivik.compat.CareRecordProviderImpl.class);
		Spi.addService(com.fenvevia.zenvivik.app.IZenviVikCarModeSkinManager.class, zenvivik.compat.CarModeSkinManagerImpl.class);
		Spi.addService(com.fenvevia.zenvivik.provider.IZenviVikBluetoothDeviceUtils.class, zenvivik.compat.BluetoothDeviceUtilsImpl2.class);
		Spi.addService(com.fenvevia.zenvivik.app.IZenviVikBydIconUtil.class, zenvivik.compat.BydIconUtilAdapter.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRenderManager.class, zenvivik.compat.ZenviVikWatermarkRenderManagerImpl.class);
		Spi.addService(com.fenvevia.zenvivik.content.om.IZenviVikOverlayManager.class, zenvivik.compat.OverlayManagerImpl2.class);
		Spi.addService(com.fenvevia.zenvivik.os.IZenviVikCloudMqttServer.class, com.fenvevia.zenvivik51.os.ZenviVikCloudMqttServer.class);
		Spi.addService(com.fenvevia.zenvivik.app.IZenviVikBydResourceUtil.class, zenvivik.compat.ResourceUtilImpl.class);
		Spi.addService(com.fenvevia.zenvivik.os.storage.IZenviVikStorageManager.class, zenvivik.compat.StorageManagerAdapter3.class);
		Spi.addService(com.fenvevia.zenvivik.net.IZenviVikNetworkPolicyManager.class, zenvivik.compat.NetworkPolicyManagerImpl2.class);
		Spi.addService(com.fenvevia.zenvivik.app.IZenviVikUiStyleManager.class, zenvivik.compat.UiStyleManagerImpl3.class);
		Spi.addService(com.fenvevia.zenvivik.strategyservice.IZenviVikStrategyManager.class, com.fenvevia.zenvivik51.strategyservice.ZenviVikStrategyManager.class);
		Spi.addService(com.fenvevia.zenvivik.app.wallpaper.IZenviVikWallpaperManager.class, zenvivik.compat.ZenviVikWallpaperManagerImpl.class);
		Spi.addService(com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticDataManager.class, zenvivik.compat.DiagnosticDataManagerImpl2.class);
		Spi.addService(com.fenvevia.zenvivik.app.am.IZenviVikActivityManager.class, com.fenvevia.zenvivik51.app.am.ZenviVikActivityManager.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeManager.class, zenvivik.compat.WatermarkNodeManagerImpl2.class);
		Spi.addService(com.fenvevia.zenvivik.app.am.IZenviVikActivityTaskManager.class, zenvivik.compat.ActivityTaskManagerImpl.class);
		Spi.addService(com.fenvevia.zenvivik.os.IZenviVikPowerManager.class, zenvivik.compat.PowerManagerImpl.class);
		Spi.addService(com.fenvevia.zenvivik.os.IZenviVikVHDS.class, com.fenvevia.zenvivik51.os.ZenviVikVHDS.class);
		Spi.addService(com.fenvevia.zenvivik.app.IZenviVikUiStyleConfig.class, zenvivik.compat.UiStyleConfigImpl.class);
		Spi.addService(com.fenvevia.zenvivik.provider.IZenviVikCarSettingsGlobal.class, zenvivik.compat.CarSettingsGlobalImpl.class);
		Spi.addService(com.fenvevia.zenvivik.app.IZenviVikBYDAuthManager.class, com.fenvevia.zenvivik51.app.ZenviVikBYDAuthManager.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.watermark.IZenviVikGraphicUtils.class, zenvivik.compat.GraphicUtilsImpl.class);
		Spi.addService(com.fenvevia.zenvivik.media.IZenviVikMediaControl.class, zenvivik.compat.MediaControlImpl5.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.display.IZenviVikDisplayManager.class, com.fenvevia.zenvivik51.hardware.display.ZenviVikDisplayManager.class);
		Spi.addService(com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfoManager.class, zenvivik.compat.VolumeInfoManagerImpl5.class);
		Spi.addService(com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShotManager.class, zenvivik.compat.TaskSnapshotManagerImpl2.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.camera.IZenviVikBmmCameraInfo.class, zenvivik.compat.CameraInfoImpl2.class);
		Spi.addService(com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfoManager.class, zenvivik.compat.DiskInfoManagerImpl.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.watermark.IZenviVikTextToImage.class, zenvivik.compat.TextToImageImpl2.class);
		Spi.addService(com.fenvevia.zenvivik.mirror.IZenviVikMirrorStateManager.class, zenvivik.compat.MirrorStateManagerImpl4.class);
		Spi.addService(com.fenvevia.zenvivik.media.IZenviVikAudioManager.class, com.fenvevia.zenvivik51.media.ZenviVikAudioManager.class);
		Spi.addService(com.fenvevia.zenvivik.acquisitionservice.IZenviVikAcquisitionClientManager.class, zenvivik.compat.ZenviVikAcquisitionClientManagerImpl3.class);
		// The interface name uses Pref and the class name uses Perf, here and in the zenvivik_DiR
		// list alike. A search for one spelling alone will not find both sides of this binding.
		Spi.addService(com.fenvevia.zenvivik.os.IZenviVikPrefManager.class, zenvivik.compat.ZenviVikPerfManagerImpl.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.camera.IZenviVikBydCameraConflictManager.class, zenvivik.compat.CameraConflictManagerImpl.class);
		Spi.addService(com.fenvevia.zenvivik.view.inputmethod.IZenviVikInputMethodManager.class, com.fenvevia.zenvivik51.view.inputmethod.ZenviVikInputMethodManager.class);
		Spi.addService(com.fenvevia.zenvivik.os.IZenviVikAccModeManager.class, com.fenvevia.zenvivik51.os.ZenviVikAccModeManager.class);
		// Last of the 59 entries, matching the final window manager line of the other list.
		// Removing an interface means deleting its line from both lists at the same position, so
		// the two stay aligned entry for entry.
		Spi.addService(com.fenvevia.zenvivik.view.IZenviVikWindowManager.class, zenvivik.compat.ZenviVikWindowManagerImpl.class);
	}	
}
