// Stand-in for libpag's org.libpag.PAGFile (see PAGView.java here). Decoding the PAG format belongs
// to the native renderer, which is not rebuilt: a file loads when it exists, and it exposes no text
// or image layers, so the callers' index checks skip their replacements.
package org.libpag;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile {
    private static final String ASSETS = "assets://";
    private final String path;

    private PAGFile(String path) {
        this.path = path;
    }

    String path() {
        return path;
    }

    /** Null when the asset does not exist. */
    public static PAGFile Load(AssetManager assets, String fileName) {
        try (InputStream ignored = assets.open(fileName)) {
            return new PAGFile(ASSETS + fileName);
        } catch (IOException e) {
            return null;
        }
    }

    static PAGFile Load(Context context, String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith(ASSETS)) {
            return Load(context.getAssets(), path.substring(ASSETS.length()));
        }
        return new File(path).isFile() ? new PAGFile(path) : null;
    }

    public int numTexts() {
        return 0;
    }

    public int numImages() {
        return 0;
    }

    public PAGText getTextData(int index) {
        throw new IndexOutOfBoundsException("No text layer " + index);
    }

    public void replaceText(int index, PAGText text) {
        throw new IndexOutOfBoundsException("No text layer " + index);
    }

    public void replaceImage(int index, PAGImage image) {
        throw new IndexOutOfBoundsException("No image layer " + index);
    }
}
