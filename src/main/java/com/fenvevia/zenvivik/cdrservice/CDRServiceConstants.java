package com.fenvevia.zenvivik.cdrservice;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Constants)
public class CDRServiceConstants {
    /**
     * Result codes returned for a command. Success codes run from 0x01 to 0x03 and failure codes
     * from 0x0A to 0x1A, so success and failure can be told apart by range.
     */
    @NonSPI(category = ApiCategory.Constants)
    public static class CommandResponse {
        /***
         * REMOTE_PROCESS_CDR_SUCCESS: success, put a new record task.
         * REMOTE_PROCESS_CDR_INTERNAL_SUCCESS: success, need process a new internal record task.
         * REMOTE_PROCESS_CDR_EXTERNAL_SUCCESS: success, need process a new external record task.
         * REMOTE_PROCESS_CDR_FAIL_CHECK_SDCARD_TIMEOUT: fail;Check the SD card timeout!
         * REMOTE_PROCESS_CDR_FAIL_CHECK_SDCARD_UNMOUNTED: fail;Check the SD card umount status!
         * REMOTE_PROCESS_CDR_FAIL_CHECK_SDCARD_FORMAT_ERROR: fail;Check the SD card format status error!
         * REMOTE_PROCESS_CDR_FAIL_CHECK_SDCARD_CAPACITY_ERROR: fail;Check the SD card capacity status error!
         * REMOTE_PROCESS_CDR_FAIL_CHECK_SDCARD_TOO_FULL: fail;Check the SD card space isn't enough!
         * REMOTE_PROCESS_CDR_FAIL_CHECK_SDCARD_FORMATTING: fail;Check SD card now formatting!
         * REMOTE_PROCESS_CDR_FAIL_CHECK_SDCARD_FORMAT_FAIL: fail;Check SD card formatted failed!
         * REMOTE_PROCESS_CDR_FAIL_CHECK_SDCARD_INTERNAL_SCANNING: fail;Check SD card is internal scanning!
         * REMOTE_PROCESS_CDR_FAIL_CHECK_SDCARD_EXTERNAL_SCANNING: fail;Check SD card is external scanning!
         * REMOTE_PROCESS_CDR_FAIL_CHECK_SDCARD_IO_ERROR: fail;Check SD card is io error!
         * REMOTE_PROCESS_CDR_FAIL_CHECK_SDCARD_MOUNTED: fail;Check SD card is mounted!
         * REMOTE_PROCESS_CDR_FAIL_CAMERA_NOT_EXIST: fail;Check camera not exist!
         * REMOTE_PROCESS_CDR_FAIL_CAMERA_SIGNAL_ERROR: fail;Check camera signal error!
         * REMOTE_PROCESS_CDR_FAIL_OTHER: fail;Other error!
         **/

        public static final int REMOTE_PROCESS_CDR_SUCCESS = 0x01;
        public static final int REMOTE_PROCESS_CDR_INTERNAL_SUCCESS = 0x02;
        public static final int REMOTE_PROCESS_CDR_EXTERNAL_SUCCESS = 0x03;

        public static final int REMOTE_PROCESS_CDR_FAIL_CHECK_SDCARD_TIMEOUT = 0x0A;
        public static final int REMOTE_PROCESS_CDR_FAIL_CHECK_SDCARD_UNMOUNTED = 0x0B;
        public static final int REMOTE_PROCESS_CDR_FAIL_CHECK_SDCARD_FORMAT_ERROR = 0x0C;
        public static final int REMOTE_PROCESS_CDR_FAIL_CHECK_SDCARD_CAPACITY_ERROR = 0x0D;
        public static final int REMOTE_PROCESS_CDR_FAIL_CHECK_SDCARD_TOO_FULL = 0x0E;
        public static final int REMOTE_PROCESS_CDR_FAIL_CHECK_SDCARD_FORMATTING = 0x0F;
        public static final int REMOTE_PROCESS_CDR_FAIL_CHECK_SDCARD_FORMAT_FAIL = 0x10;
        public static final int REMOTE_PROCESS_CDR_FAIL_CHECK_SDCARD_INTERNAL_SCANNING = 0x11;
        public static final int REMOTE_PROCESS_CDR_FAIL_CHECK_SDCARD_EXTERNAL_SCANNING = 0x12;
        public static final int REMOTE_PROCESS_CDR_FAIL_CHECK_SDCARD_IO_ERROR = 0x13;
        public static final int REMOTE_PROCESS_CDR_FAIL_CHECK_SDCARD_MOUNTED = 0x14;
        public static final int REMOTE_PROCESS_CDR_FAIL_CAMERA_NOT_EXIST = 0x15;
        public static final int REMOTE_PROCESS_CDR_FAIL_CAMERA_SIGNAL_ERROR = 0x16;
        /**
         * These three failure codes extend the sequence after the camera codes and keep it
         * contiguous up to 0x1A.
         */
        public static final int REMOTE_PROCESS_CDR_FAIL_ACC_OFF = 0x17;
        public static final int REMOTE_PROCESS_CDR_FAIL_STOPRECORD = 0x18;
        public static final int REMOTE_PROCESS_CDR_FAIL_RECORDER_SWITCH_OFF = 0x19;
        /**
         * Catch-all failure with the highest value, 0x1A. A new code needs a value that no
         * constant in this class already uses.
         */
        public static final int REMOTE_PROCESS_CDR_FAIL_OTHER = 0x1A;
    }

    /**
     * Parameter values. 0xFF is 255, the largest value one unsigned byte can hold.
     */
    @NonSPI(category = ApiCategory.Constants)
    public static class Value {
        public static final int REMOTE_SET_ON = 0x01;
        public static final int REMOTE_SET_OPEN = 0x02;
        public static final int REMOTE_SET_INVALID = 0xFF;
    }

    /**
     * Command identifiers. The values 0x03 and 0x04 are not defined in this class.
     */
    @NonSPI(category = ApiCategory.Constants)
    public static class Command {
        public static final int REMOTE_TRIGGER_RECORD = 0x00;
        public static final int REMOTE_TRIGGER_TAKE_PICTURE = 0x01;
        public static final int REMOTE_TRIGGER_LOCK = 0x02;
        public static final int REMOTE_TRIGGER_SWITCH_DVR = 0x05;
        public static final int REMOTE_TRIGGER_SWITCH_RECORDER_AUDIO = 0x06;
    }
}
