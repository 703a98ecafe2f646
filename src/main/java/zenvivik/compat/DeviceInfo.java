/*
 * Reads device identity data: a project ID stored in SPI flash through TvManager, and a device
 * model string from /data/devinfo.txt. The single instance is created in a static initializer
 * right after an attempt to load the deviceinfo_jni native library. A load failure is only logged,
 * so the instance exists either way. getProjectIdOrDefault wraps the static readProjectId, which
 * reads the flash repeatedly and votes on the result.
 */
package zenvivik.compat;

import android.util.Log;

import com.tvos.common.TvManager;
import com.tvos.common.exception.TvCommonException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class DeviceInfo {

    public final static DeviceInfo INSTANCE;
    private static final String TAG = "readProjectIDFromSpiFlash";

    static {
        try{
            // Both Exception and UnsatisfiedLinkError are caught, so class initialization doesn't
            // fail when the library is absent.
            System.loadLibrary("deviceinfo_jni");
        }catch (Exception | UnsatisfiedLinkError e){
            Log.d("lw","Count not load deviceinfo_jni library");
        }
        INSTANCE = new DeviceInfo();
    }


    /**
     * 获取实例
     */
    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    /**
     * 获取 Project ID
    **/
    public int getProjectIdOrDefault() {
        short projectId;
        try {
            projectId = (short)readProjectId();
        } catch (TvCommonException e) {
            e.printStackTrace();
            // 1 is used only when readProjectId throws; a disagreement between reads comes back
            // from readProjectId as 0 instead.
            projectId = 1;
        }
        return projectId;
    }

    /**
     * Reads the project ID from SPI flash; a value must match in two of up to three reads, otherwise 0 is returned.
     */
    public static short readProjectId() throws TvCommonException {
        // Starts as 800 zeros, so if the first flash read throws, the ID is decoded from zeros and
        // a becomes 0.
        short[] value = new short[800];
        short[] res = new short[2];
        short a;
        short b;
        short c;
        try {
            value = TvManager.readFromSpiFlashByBank(26 + 2, 800);
        } catch (TvCommonException e) {
            Log.e(TAG, "return false");
            e.printStackTrace();
        }
        for (short i = 0; i < 2; i++) {
            // The ID sits in elements 4 and 5, high part first.
            res[i] = value[i + 4];
        }
        // Combines the two shorts as high*256+low, so 1 and 44 give 300; results above 32767 wrap
        // when cast to short.
        a = (short) (res[0] * 256 + res[1]);
        try {
            // If this read throws, value still holds the first read, so b equals a and the first
            // result is accepted.
            value = TvManager.readFromSpiFlashByBank(26 + 2, 800);
        } catch (TvCommonException e) {
            Log.e(TAG, "return false");
            e.printStackTrace();
        }
        for (short i = 0; i < 2; i++) {
            res[i] = value[i + 4];
        }
        b = (short) (res[0] * 256 + res[1]);
        // Two matching reads are enough; the third read happens only when they differ.
        if (a == b) {
            Log.i(TAG, "projectid is " + a);
            return a;
        }
        try {
            value = TvManager.readFromSpiFlashByBank(26 + 2, 800);
        } catch (TvCommonException e) {
            Log.e(TAG, "return false");
            e.printStackTrace();
        }
        for (short i = 0; i < 2; i++) {
            res[i] = value[i + 4];
        }
        c = (short) (res[0] * 256 + res[1]);
        // With a and b different, c breaks the tie: reads 300, 301, 301 give 301; reads 300, 301,
        // 300 give 300; three different values give 0.
        if (a != c) {
            if (b == c) {
                Log.i(TAG, "projectid is " + b);
                a = b;
            } else {
                Log.e(TAG, "return false");
                a = 0;
            }
        } else {
            Log.i(TAG, "projectid is " + a);
        }
        return a;
    }

    /**
     * 小车型号读取
     */
    public String readDevModel(int id) {
        // The empty string is the result when the file can't be read, has no devmodel line, or
        // holds "000".
        String devModel = "";
        String tmpLabel;
        String path;
        try {
            path = "/data/devinfo.txt";
            try (FileReader fr = new FileReader(new File(path));
                 BufferedReader bufferedReader = new BufferedReader(fr)) {
            String line;
            // Takes the first line containing "devmodel" anywhere and keeps the text after its
            // first '='. With no '=', indexOf gives -1 and substring(0) keeps the whole line.
            while ((line = bufferedReader.readLine()) != null) {
                if (line.contains("devmodel")) {
                    line = line.substring(line.indexOf("=") + 1);
                    break;
                }
            }
            // If no line matched, the loop ended on null, so tmpLabel is null and devModel stays
            // empty.
            tmpLabel = line;

            // "000" is treated the same as no value.
            if (tmpLabel != null && !("000".equals(tmpLabel))) {
                devModel = tmpLabel;
            }
            }
        }
        catch (IOException localIOException) {
        }
        // An IOException from opening or reading the file is ignored, leaving the empty default.
        return devModel;
    }
}
