package com.lordaren.ktv.config;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.lordaren.ktv.api.IKAppInfo;

/**
 * The SDK's configuration: the application, the host's app info (KtvInitParams.hostInfo), the
 * SDK's own identity (SdkInfoProvider) and the build info. KtvSdk.init fills it first, as every
 * later step reads it.
 */
public class KtvSdkManager {
    private static final KtvSdkManager INSTANCE = new KtvSdkManager();

    /** Same object as getApplication(). */
    public static Application application;
    /** Same object as get(). */
    public static final KtvSdkManager sdkConfig = INSTANCE;

    private IKAppInfo appInfo;
    private SdkInfoProvider sdkInfoProvider;
    private String buildInfo = "";

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static KtvSdkManager get() {
        return INSTANCE;
    }

    public static KtvSdkManager getInstance() {
        return INSTANCE;
    }

    public KtvSdkManager setAppInfo(IKAppInfo info) {
        appInfo = info;
        return this;
    }

    public IKAppInfo getAppInfo() {
        return appInfo;
    }

    public KtvSdkManager setSdkInfoProvider(SdkInfoProvider provider) {
        sdkInfoProvider = provider;
        return this;
    }

    /** Build info as "buildNumber_date time", for example "394_2025_09_06 17:11:53". */
    public KtvSdkManager setBuildInfo(String info) {
        buildInfo = info == null ? "" : info;
        return this;
    }

    public String getBuildInfo() {
        return buildInfo;
    }

    /** The part of the build info before the first '_'. */
    public String getBuildNumber() {
        int i = buildInfo.indexOf('_');
        return i < 0 ? buildInfo : buildInfo.substring(0, i);
    }

    public Context getContext() {
        return application;
    }

    // Host values (IKAppInfo)

    public String getAppId() {
        return appInfo == null ? null : appInfo.getAppId();
    }

    public String getAppKey() {
        return appInfo == null ? null : appInfo.getAppKey();
    }

    public String getAppChannelId() {
        return appInfo == null ? null : appInfo.getChannelId();
    }

    public String getHostImei() {
        return appInfo == null ? null : appInfo.getImei();
    }

    public boolean isDebuggable() {
        if (appInfo != null && appInfo.isDebugMode()) {
            return true;
        }
        return application != null
                && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean isDevMode() {
        return appInfo != null && appInfo.isDevMode();
    }

    public String getHostVersionName() {
        if (application == null) {
            return "";
        }
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    // SDK values (SdkInfoProvider)

    public String getHostId() {
        return sdkInfoProvider == null ? "" : sdkInfoProvider.getHostId();
    }

    public String getUid() {
        return sdkInfoProvider == null ? "" : sdkInfoProvider.getUid();
    }

    public String getOpenId() {
        return sdkInfoProvider == null ? "" : sdkInfoProvider.getOpenId();
    }

    public String getQua() {
        return sdkInfoProvider == null ? "" : sdkInfoProvider.getQua();
    }

    public String getImei() {
        return sdkInfoProvider == null ? "" : sdkInfoProvider.getImei();
    }

    public String getSdkDeviceId() {
        return sdkInfoProvider == null ? "" : sdkInfoProvider.getSdkDeviceId();
    }

    public String getChannelId2() {
        return sdkInfoProvider == null ? "" : sdkInfoProvider.getChannelId();
    }

    public String getVersionName() {
        return sdkInfoProvider == null ? null : sdkInfoProvider.getVersionName();
    }

    /** The first three parts of the version name: "3.4.09.05" gives "3.4.09". */
    public String getVersionPrefix() {
        String name = getVersionName();
        if (name == null) {
            return "";
        }
        String[] parts = name.split("\\.");
        if (parts.length <= 3) {
            return name;
        }
        return parts[0] + "." + parts[1] + "." + parts[2];
    }

    public boolean isProductEnv() {
        return sdkInfoProvider == null || sdkInfoProvider.isProductEnv();
    }

    public String getWeSingLanguage() {
        return sdkInfoProvider == null ? "" : sdkInfoProvider.getWeSingLanguage();
    }

    public boolean isWeSingMode() {
        return sdkInfoProvider != null && sdkInfoProvider.isWeSingMode();
    }

    public String getFixedModel() {
        return sdkInfoProvider == null ? Build.MODEL : sdkInfoProvider.getFixedModel();
    }

    public String getFixedManufacturer() {
        return sdkInfoProvider == null ? Build.MANUFACTURER : sdkInfoProvider.getFixedManufacturer();
    }

    public String getSdkFlavor() {
        return sdkInfoProvider == null ? "" : sdkInfoProvider.getSdkFlavor();
    }

    public String getReportChannelId() {
        return sdkInfoProvider == null ? "" : sdkInfoProvider.getReportChannelId();
    }

    public String getReportVersionName() {
        return sdkInfoProvider == null ? "" : sdkInfoProvider.getReportVersionName();
    }

    public String getReportPlatformId() {
        return sdkInfoProvider == null ? "" : sdkInfoProvider.getReportPlatformId();
    }

    public String getSdkPlatform() {
        return sdkInfoProvider == null ? "" : sdkInfoProvider.getSdkPlatform();
    }

    public String getDeviceInfo() {
        return getFixedManufacturer() + " " + getFixedModel() + " Android " + Build.VERSION.RELEASE
                + " (" + Build.VERSION.SDK_INT + ")";
    }

    public String getDebugInfo() {
        return "KtvSdk{version=" + getVersionName() + ", build=" + buildInfo + ", qua=" + getQua()
                + ", appId=" + getAppId() + ", channelId=" + getChannelId2()
                + ", hostChannelId=" + getAppChannelId() + ", productEnv=" + isProductEnv()
                + ", debuggable=" + isDebuggable() + ", device=" + getDeviceInfo() + "}";
    }
}
