/*
 * Reads text assets bundled with the app through the Context's AssetManager and swallows every
 * error. readAssetLines collects lines in order until the first empty line or the end of the file.
 * readAssetFirstLine skips leading empty lines and returns the first non-empty one.
 */
package zenvivik.compat;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AssetUtils {

    public static List<String> readAssetLines(Context context, String assetFilename) {
        List<String> lines = new ArrayList<>();
        InputStream in = null;
        try {
            in = context.getAssets().open(assetFilename);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            // TextUtils.isEmpty is true for both null and "", so reading stops at the end of the
            // file and also at the first blank line. An asset of "a", "", "b" yields only ["a"].
            // On any failure the lines read so far are returned.
            while (!TextUtils.isEmpty(line = reader.readLine())) {
                lines.add(line);
            }
            reader.close();
            in.close();
        } catch (Throwable e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable e) {
                }
            }
        }
        return lines;
    }

    public static String readAssetFirstLine(@NonNull Context context, String assetFilename) {
        InputStream in = null;
        String result = null;
        try {
            in = context.getAssets().open(assetFilename);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            // skip empty lines; stop at the end of the asset
            while ((result = reader.readLine()) != null && TextUtils.isEmpty(result)) {
            }
            reader.close();
            in.close();
            return result;
        } catch (Throwable e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable e) {
                }
            }
        }
        // Reached only after a Throwable. The result is null if the asset could not be opened, the
        // found line if a close failed, or "" if reading broke off after blank lines.
        return result;
    }

}
