package com.tencent.libunifydownload;

/**
 * Stand-in for the unified download SDK's setup (the SDK is native code no JVM package runs).
 */
public class InitParam {
    public enum RunMode {
        RM_FOREGROUND,
        RM_BACKGROUND
    }

    final int appId;
    final String udid;
    final String uid;
    final String qua;
    final RunMode runMode;
    final int maxDownloadingTasks;
    final long maxDownloadSpeed;
    final boolean useHttpDns;
    final IDownloadLogEvent logEvent;

    private InitParam(Builder b) {
        appId = b.appId;
        udid = b.udid;
        uid = b.uid;
        qua = b.qua;
        runMode = b.runMode;
        maxDownloadingTasks = b.maxDownloadingTasks;
        maxDownloadSpeed = b.maxDownloadSpeed;
        useHttpDns = b.useHttpDns;
        logEvent = b.logEvent;
    }

    public static class Builder {
        private int appId;
        private String udid;
        private String uid;
        private String qua;
        private RunMode runMode = RunMode.RM_FOREGROUND;
        private int maxDownloadingTasks = 3;
        private long maxDownloadSpeed;
        private int reportSample;
        private boolean useHttpDns;
        private IDownloadLogEvent logEvent;

        public Builder appID(int appId) {
            this.appId = appId;
            return this;
        }

        public Builder udid(String udid) {
            this.udid = udid;
            return this;
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder QUA(String qua) {
            this.qua = qua;
            return this;
        }

        public Builder runMode(RunMode runMode) {
            this.runMode = runMode;
            return this;
        }

        /** Downloads that run at once; 0 or less keeps the default of 3. */
        public Builder maxDownloadingTasks(int count) {
            if (count > 0) {
                this.maxDownloadingTasks = count;
            }
            return this;
        }

        /** Bytes per second per task; 0 or less means no limit. */
        public Builder maxDownloadSpeed(long bytesPerSecond) {
            this.maxDownloadSpeed = bytesPerSecond;
            return this;
        }

        /** Sampling of the SDK's own reports; the stand-in reports nothing. */
        public Builder reportSample(int sample) {
            this.reportSample = sample;
            return this;
        }

        /** The stand-in always resolves through the system DNS. */
        public Builder useHttpDNS(boolean use) {
            this.useHttpDns = use;
            return this;
        }

        public Builder logEvent(IDownloadLogEvent logEvent) {
            this.logEvent = logEvent;
            return this;
        }

        public InitParam build() {
            return new InitParam(this);
        }
    }
}
