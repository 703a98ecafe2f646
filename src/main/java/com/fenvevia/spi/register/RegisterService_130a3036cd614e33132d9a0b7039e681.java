/*
 * Registers one implementation class for each of 59 zenvivik interfaces through Spi.addService,
 * for the variant whose platform classes sit in com.fenvevia.zenvivik_DiR. register() is static,
 * takes no input and has no branch, so every call makes the same 59 calls in the same order. The
 * class keeps no state of its own. Nothing here checks which platform is running, so the choice
 * between this list and the zenvivik51 list rests with whatever calls register().
 */
package com.fenvevia.spi.register;

import com.fenvevia.spi.Spi;

/**
 * Binds each zenvivik interface to one implementation for the variant whose platform classes live in
 * com.fenvevia.zenvivik_DiR. The interface list matches RegisterService_20a83b472578292928b16a69567c325f
 * entry for entry and in the same order; only the implementation classes differ. An interface
 * added to one list and not the other is left unregistered here for the other variant.
 */
public class RegisterService_130a3036cd614e33132d9a0b7039e681 {
	/**
	 * Each entry names its implementation by class literal, and a class literal is resolved when
	 * its line first runs. That loads the named class but does not run its static initializers. If
	 * a class cannot be found at run time, the call stops with NoClassDefFoundError at that entry,
	 * and none of the entries below it get added.
	 */
	public static void register() {
		// Fifteen entries bind to classes in com.fenvevia.zenvivik_DiR. All the others bind to
		// zenvivik.compat classes.
		Spi.addService(com.fenvevia.zenvivik.mirror.IZenviVikMirrorManagerService.class, com.fenvevia.zenvivik_DiR.mirror.ZenviVikMirrorManagerService.class);
		// Checked pair by pair, each of the 43 interfaces that both lists bind to zenvivik.compat
		// gets a different compat class in each list. For example, SafeKeyManagerImpl3 is used
		// here and SafeKeyManagerImpl in the zenvivik51 list. Editing one variant's compat binding
		// therefore never touches the line in the other list.
		Spi.addService(com.fenvevia.zenvivik.safekeyservice.IZenviVikSafeKeyManager.class, zenvivik.compat.SafeKeyManagerImpl3.class);
		Spi.addService(com.fenvevia.zenvivik.provider.IZenviVikTravelInfoDataOfCarStatusSetting.class, zenvivik.compat.TravelInfoSettingsImpl.class);
		Spi.addService(com.fenvevia.zenvivik.provider.IZenviVikCarSettingsConfig.class, zenvivik.compat.CarSettingsConfig.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.watermark.IZenviVikFontUtils.class, zenvivik.compat.FontUtilsImpl.class);
		// Platform entries are interleaved with compat ones rather than grouped. Each of the
		// fifteen zenvivik_DiR classes keeps the same subpackage and simple name as its zenvivik51
		// counterpart, as in mirror.ZenviVikMirrorManager here and there. At those positions the
		// root package is the only difference between the lists.
		Spi.addService(com.fenvevia.zenvivik.mirror.IZenviVikMirrorManager.class, com.fenvevia.zenvivik_DiR.mirror.ZenviVikMirrorManager.class);
		Spi.addService(com.fenvevia.zenvivik.location.IZenviVikLocationManager.class, com.fenvevia.zenvivik_DiR.location.ZenviVikLocationManager.class);
		Spi.addService(com.fenvevia.zenvivik.app.IZenviVikBydDisplayUtil.class, zenvivik.compat.DisplayUtilWrapper.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.sensor.IZenviVikSensorPrivacyManager.class, com.fenvevia.zenvivik_DiR.hardware.sensor.ZenviVikSensorPrivacyManager.class);
		Spi.addService(com.fenvevia.zenvivik.os.IZenviVikBootBusinessManager.class, com.fenvevia.zenvivik_DiR.os.ZenviVikBootBusinessManager.class);
		Spi.addService(com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticClient.class, zenvivik.compat.DiagnosticClientImpl3.class);
		// This variant binds the status bar to a zenvivik.compat class. The other variant binds it
		// to its own com.fenvevia.zenvivik51 class, so this is the one interface where the two lists
		// split differently between platform and compat.
		Spi.addService(com.fenvevia.zenvivik.statusbar.IZenviVikStatusBarManager.class, zenvivik.compat.StatusBarManagerImpl.class);
		Spi.addService(com.fenvevia.zenvivik.content.pm.IZenviVikPackageManager.class, zenvivik.compat.ZenviVikPackageManagerImpl.class);
		Spi.addService(com.fenvevia.zenvivik.app.IZenviVikPlatformConfig.class, zenvivik.compat.ZenviVikPlatformConfigImpl.class);
		Spi.addService(com.fenvevia.zenvivik.networkmanage.IZenviVikNetworkManagementService.class, zenvivik.compat.ZenviVikNetworkManagementImpl.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeGroupManager.class, zenvivik.compat.WatermarkNodeGroupManagerImpl.class);
		Spi.addService(com.fenvevia.zenvivik.app.IZenviVikCustomVehicleConfig.class, zenvivik.compat.CustomVehicleConfigImpl.class);
		Spi.addService(com.fenvevia.zenvivik.graphics.IZenviVikGraphicBufferUtil.class, zenvivik.compat.GraphicBufferUtilStub.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCameraManager.class, zenvivik.compat.NormalCameraManager.class);
		Spi.addService(com.fenvevia.zenvivik.cdrservice.IZenviVikCDRService.class, com.fenvevia.zenvivik_DiR.cdrservice.ZenviVikCDRService.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMCameraManager.class, zenvivik.compat.AvmCameraManager.class);
		Spi.addService(com.fenvevia.zenvivik.provider.IZenviVikDiCareRecordOfCarStatusSetting.class, zenvivik.compat.DiCareRecordProvider2.class);
		// DiRCarModeSkinManager lives in zenvivik.compat, not in com.fenvevia.zenvivik_DiR, so it
		// counts among the 44 compat bindings and not the fifteen platform ones. The same holds
		// for DiRUiStyleManager and DiRPerfManagerWrapper further down. Count by package prefix,
		// not by a DiR prefix in the class name.
		Spi.addService(com.fenvevia.zenvivik.app.IZenviVikCarModeSkinManager.class, zenvivik.compat.DiRCarModeSkinManager.class);
		Spi.addService(com.fenvevia.zenvivik.provider.IZenviVikBluetoothDeviceUtils.class, zenvivik.compat.BluetoothDeviceUtilsImpl.class);
		Spi.addService(com.fenvevia.zenvivik.app.IZenviVikBydIconUtil.class, zenvivik.compat.BydIconUtilImpl.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRenderManager.class, zenvivik.compat.WatermarkRenderManagerImpl.class);
		Spi.addService(com.fenvevia.zenvivik.content.om.IZenviVikOverlayManager.class, zenvivik.compat.ZenviVikOverlayManagerImpl3.class);
		Spi.addService(com.fenvevia.zenvivik.os.IZenviVikCloudMqttServer.class, com.fenvevia.zenvivik_DiR.os.ZenviVikCloudMqttServer.class);
		Spi.addService(com.fenvevia.zenvivik.app.IZenviVikBydResourceUtil.class, zenvivik.compat.ResourceUtilImpl2.class);
		Spi.addService(com.fenvevia.zenvivik.os.storage.IZenviVikStorageManager.class, zenvivik.compat.PlatformStorageManager.class);
		Spi.addService(com.fenvevia.zenvivik.net.IZenviVikNetworkPolicyManager.class, zenvivik.compat.NetworkPolicyManagerImpl3.class);
		Spi.addService(com.fenvevia.zenvivik.app.IZenviVikUiStyleManager.class, zenvivik.compat.DiRUiStyleManager.class);
		Spi.addService(com.fenvevia.zenvivik.strategyservice.IZenviVikStrategyManager.class, com.fenvevia.zenvivik_DiR.strategyservice.ZenviVikStrategyManager.class);
		Spi.addService(com.fenvevia.zenvivik.app.wallpaper.IZenviVikWallpaperManager.class, zenvivik.compat.WallpaperManagerImpl4.class);
		Spi.addService(com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticDataManager.class, zenvivik.compat.DiagnosticDataManagerImpl.class);
		Spi.addService(com.fenvevia.zenvivik.app.am.IZenviVikActivityManager.class, com.fenvevia.zenvivik_DiR.app.am.ZenviVikActivityManager.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeManager.class, zenvivik.compat.WatermarkNodeManagerImpl3.class);
		Spi.addService(com.fenvevia.zenvivik.app.am.IZenviVikActivityTaskManager.class, zenvivik.compat.ActivityTaskManagerImpl2.class);
		Spi.addService(com.fenvevia.zenvivik.os.IZenviVikPowerManager.class, zenvivik.compat.PowerManagerAdapter.class);
		Spi.addService(com.fenvevia.zenvivik.os.IZenviVikVHDS.class, com.fenvevia.zenvivik_DiR.os.ZenviVikVHDS.class);
		Spi.addService(com.fenvevia.zenvivik.app.IZenviVikUiStyleConfig.class, zenvivik.compat.UiStyleConfigWrapper4.class);
		Spi.addService(com.fenvevia.zenvivik.provider.IZenviVikCarSettingsGlobal.class, zenvivik.compat.CarSettingsGlobalAccessor.class);
		Spi.addService(com.fenvevia.zenvivik.app.IZenviVikBYDAuthManager.class, com.fenvevia.zenvivik_DiR.app.ZenviVikBYDAuthManager.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.watermark.IZenviVikGraphicUtils.class, zenvivik.compat.GraphicUtilsAdapter.class);
		Spi.addService(com.fenvevia.zenvivik.media.IZenviVikMediaControl.class, zenvivik.compat.MediaControlImpl.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.display.IZenviVikDisplayManager.class, com.fenvevia.zenvivik_DiR.hardware.display.ZenviVikDisplayManager.class);
		Spi.addService(com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfoManager.class, zenvivik.compat.VolumeInfoManagerImpl.class);
		Spi.addService(com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShotManager.class, zenvivik.compat.ZenviVikTaskSnapShotManager.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.camera.IZenviVikBmmCameraInfo.class, zenvivik.compat.BmmCameraInfoAdapter.class);
		Spi.addService(com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfoManager.class, zenvivik.compat.DiskInfoManagerAdapter.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.watermark.IZenviVikTextToImage.class, zenvivik.compat.TextToImageImpl.class);
		Spi.addService(com.fenvevia.zenvivik.mirror.IZenviVikMirrorStateManager.class, zenvivik.compat.MirrorStateManager.class);
		Spi.addService(com.fenvevia.zenvivik.media.IZenviVikAudioManager.class, com.fenvevia.zenvivik_DiR.media.ZenviVikAudioManager.class);
		Spi.addService(com.fenvevia.zenvivik.acquisitionservice.IZenviVikAcquisitionClientManager.class, zenvivik.compat.AcquisitionClientManagerImpl.class);
		// The interface is spelled IZenviVikPrefManager and the class DiRPerfManagerWrapper. A
		// text search for only one of the two spellings will miss the other half of this binding.
		Spi.addService(com.fenvevia.zenvivik.os.IZenviVikPrefManager.class, zenvivik.compat.DiRPerfManagerWrapper.class);
		Spi.addService(com.fenvevia.zenvivik.hardware.camera.IZenviVikBydCameraConflictManager.class, zenvivik.compat.CameraConflictManagerStub.class);
		Spi.addService(com.fenvevia.zenvivik.view.inputmethod.IZenviVikInputMethodManager.class, com.fenvevia.zenvivik_DiR.view.inputmethod.ZenviVikInputMethodManager.class);
		Spi.addService(com.fenvevia.zenvivik.os.IZenviVikAccModeManager.class, com.fenvevia.zenvivik_DiR.os.ZenviVikAccModeManager.class);
		// After this line the list holds 59 entries: 15 bound to zenvivik_DiR classes and 44 bound
		// to compat classes. The zenvivik51 list also holds 59 entries and ends with the same
		// window manager interface. An interface appended here needs its own line at the same
		// position there, or that variant never registers anything for it.
		Spi.addService(com.fenvevia.zenvivik.view.IZenviVikWindowManager.class, zenvivik.compat.WindowManagerAdapter.class);
	}	
}
