/*
 * Binds 16 interfaces from the com.fenvevia.zenvivik packages to implementation classes through
 * Spi.addService, using one static register method with no state of its own. Thirteen of the
 * implementations come from zenvivik.compat, two from com.fenvevia.zenvivik30_30 and one from
 * cloud.valradex.server.adapter.
 */
package com.fenvevia.spi.register;

import com.fenvevia.zenvivik.acquisitionservice.IZenviVikAcquisitionClientManager;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticClient;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticData;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticDataManager;
import com.fenvevia.zenvivik.app.IZenviVikBydIconUtil;
import com.fenvevia.zenvivik.app.IZenviVikBydResourceUtil;
import com.fenvevia.zenvivik.app.IZenviVikCarModeSkinManager;
import com.fenvevia.zenvivik.app.IZenviVikCustomVehicleConfig;
import com.fenvevia.zenvivik.app.IZenviVikUiStyleConfig;
import com.fenvevia.zenvivik.media.IZenviVikAudioManager;
import com.fenvevia.zenvivik.media.IZenviVikMediaControl;
import com.fenvevia.zenvivik.os.IZenviVikCloudMqttServer;
import com.fenvevia.zenvivik.os.IZenviVikPrefManager;
import com.fenvevia.zenvivik.os.IZenviVikVHDS;
import com.fenvevia.zenvivik.provider.IZenviVikDiCareRecordOfCarStatusSetting;
import com.fenvevia.zenvivik.statusbar.IZenviVikStatusBarManager;
import com.fenvevia.zenvivik30_30.media.ZenviVikAudioManager;
import com.fenvevia.zenvivik30_30.os.ZenviVikVHDS;
import com.fenvevia.spi.Spi;

import zenvivik.compat.DiagnosticDataManagerSecondaryImpl;
import zenvivik.compat.Di30CustomVehicleConfigStub;
import zenvivik.compat.UiStyleConfigSecondaryImpl;
import zenvivik.compat.PrefManagerStub;
import zenvivik.compat.DiagnosticClientImpl2;
import zenvivik.compat.BydResourceUtilAdapter;
import zenvivik.compat.StatusBarManagerImpl;
import zenvivik.compat.AcquisitionClientManager;
import zenvivik.compat.DiCareRecordOfCarStatusSetting;
import zenvivik.compat.UnsupportedMediaControl;
import zenvivik.compat.Di3BydIconUtil;
import zenvivik.compat.DiagnosticDataSecondaryImpl;
import zenvivik.compat.CarModeSkinManagerStub;

import cloud.valradex.server.adapter.CloudMqttServerAdapter;

/**
 * Like the 59-pair class in the same package, it has no fields and only a static method, so
 * callers use it without creating an instance.
 */
public class RegisterService_fb7493a8c8d4bec85506afde8a7f7ad4 {
    /**
     * There are 16 pairs here, and no interface repeats. IZenviVikDiagnosticData is bound only here.
     * The other fifteen interfaces also appear in the 59-pair list with different classes, so if
     * both methods run, Spi.addService decides which binding holds.
     */
    public static void register() {
        // The 59-pair list binds this interface to MediaControlImpl4.
        Spi.addService(IZenviVikMediaControl.class, UnsupportedMediaControl.class);
        Spi.addService(IZenviVikCustomVehicleConfig.class, Di30CustomVehicleConfigStub.class);
        // The 59-pair list binds this manager interface to DiagnosticDataManagerImpl. The data
        // interface on the next line has a binding only here.
        Spi.addService(IZenviVikDiagnosticDataManager.class, DiagnosticDataManagerSecondaryImpl.class);
        Spi.addService(IZenviVikDiagnosticData.class, DiagnosticDataSecondaryImpl.class);
        // The implementing class carries the interface's name without its IZenviVik prefix. The
        // 59-pair list uses DiCareRecordAdapter instead.
        Spi.addService(IZenviVikDiCareRecordOfCarStatusSetting.class, DiCareRecordOfCarStatusSetting.class);
        Spi.addService(IZenviVikCarModeSkinManager.class, CarModeSkinManagerStub.class);
        Spi.addService(IZenviVikBydIconUtil.class, Di3BydIconUtil.class);
        // CloudMqttServerAdapter is imported from cloud.valradex.server.adapter, not zenvivik.compat.
        Spi.addService(IZenviVikCloudMqttServer.class, CloudMqttServerAdapter.class);
        Spi.addService(IZenviVikBydResourceUtil.class, BydResourceUtilAdapter.class);
        Spi.addService(IZenviVikDiagnosticClient.class, DiagnosticClientImpl2.class);
        // By the imports, ZenviVikVHDS and ZenviVikAudioManager here are the com.fenvevia.zenvivik30_30
        // classes, not the com.fenvevia.zenvivik40 ones of the same name.
        Spi.addService(IZenviVikVHDS.class, ZenviVikVHDS.class);
        Spi.addService(IZenviVikAudioManager.class, ZenviVikAudioManager.class);
        // The 59-pair list binds this interface to AcquisitionClientManager3.
        Spi.addService(IZenviVikAcquisitionClientManager.class, AcquisitionClientManager.class);
        // The 59-pair list binds this interface to StatusBarManagerImpl3.
        Spi.addService(IZenviVikStatusBarManager.class, StatusBarManagerImpl.class);
        Spi.addService(IZenviVikUiStyleConfig.class, UiStyleConfigSecondaryImpl.class);
        // Last of the 16 calls, reached only if none before it threw. The 59-pair list binds this
        // interface to PerfManagerImpl.
        Spi.addService(IZenviVikPrefManager.class, PrefManagerStub.class);
    }
}
