/*
 * Describes a cached resource file and its Content (timestamp, version, bytes) as text for
 * logging. Byte arrays are shown only by their length, so three bytes print as Byte[3] and null
 * prints as Byte[NULL].
 */
package com.tencent.karaoke.download.resources;

import java.io.File;
import java.io.Serializable;

public class ResourceFile {
    public static String summarize(byte[] bytes) {
        return describeBytes(bytes);
    }

    private static String describeBytes(byte[] bytes) {
        return bytes == null ? "Byte[NULL]" : ("Byte[" + bytes.length + "]");
    }

    public static class Content implements Serializable {
        /**
         * A fixed serialVersionUID lets serialized Content still be read after compatible changes
         * to the class.
         */
        private static final long serialVersionUID = 9794470754667710L;

        private long timestamp;

        /**
         * 版本号
         */
        private String version;

        private byte[] bytes;

        @Override
        public String toString() {
            return "{ timestamp = " + timestamp +
                    ",version = " + version +
                    ",byte = " + summarize(bytes) +
                    "}";
        }
    }

    private Content content;
    private File file;

    @Override
    public String toString() {
        // content is checked outside the lock; only the full description is built while holding
        // this object's monitor.
        if (content == null) {
            return "ResourceFile:[Empty content] " + file;
        }
        synchronized (this) {
            return "ResourceFile: " + file + ",Content = " + content;
        }
    }
}
