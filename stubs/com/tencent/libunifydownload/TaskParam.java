package com.tencent.libunifydownload;

/**
 * Stand-in for the unified download SDK's task description (the SDK is native code no JVM
 * package runs).
 */
public class TaskParam {
    public final String url;
    public final String filePath;
    public final int retryTime;
    public final String taskTag;

    private TaskParam(Builder b) {
        this.url = b.url;
        this.filePath = b.filePath;
        this.retryTime = b.retryTime;
        this.taskTag = b.taskTag;
    }

    public static class Builder {
        private String url;
        private String filePath;
        private int retryTime;
        private String taskTag;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder retryTime(int retryTime) {
            this.retryTime = retryTime;
            return this;
        }

        public Builder taskTag(String taskTag) {
            this.taskTag = taskTag;
            return this;
        }

        public TaskParam build() {
            return new TaskParam(this);
        }
    }
}
