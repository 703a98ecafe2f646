/*
 * Resolves resource ids by name at runtime. A base name gets at most one suffix chosen by the
 * NameOptions flags, then a prefix taken from the NameOptions prefix table at the index given by
 * ConstantHolder. Every name is looked up with an mv_ prefix. getResourceId tries the prefixed
 * name, then the unprefixed one, then logs an error and returns a built-in default for drawable,
 * raw and color types. NameOptions bundles a per-instance prefix table and flag set, with setters
 * that return this so calls can be chained.
 */
package com.fenvevia.musicbaseview;

import android.content.Context;

import com.fenvevia.musicview.R;

import java.util.Arrays;

import zenvivik.compat.ConstantHolder;
import zenvivik.compat.MusicWidgetLog;

public class ResourceUtil {

    /**
     * Indexed in step with the NameOptions flags: flag i selects suffixes[i].
     */
    public static final String[] suffixes = {"_ivi", "_fse", "_rse"};
    public static final int[] deviceIds = {4, 1, 3};
    /**
     * Platform index 11 ("di300_"), which has no loading icon of its own: MusicLoading clears its
     * prefix so the default icon is used.
     */
    public static final int loadingI10 = 11;

    public static int getResourceId(Context context, String name, String defType, String defName) {
        // getIdentifier returns 0 when no resource has that name, which drives each fallback
        // below.
        int id = context.getResources().getIdentifier(name, defType, context.getPackageName());
        if (id != 0) {
            return id;
        }
        id = context.getResources().getIdentifier(defName, defType, context.getPackageName());
        if (id != 0) {
            return id;
        }
        MusicWidgetLog.logError("ResourcesWrapperUtil", "srcName: " + name + " defType: " + defType);
        // Other types have no built-in default, so 0 is returned for them.
        switch (defType) {
            case "drawable":
                id = R.drawable.mv_a_default;
                break;
            case "raw":
                id = R.raw.mv_check_pitch_regular_circle;
                break;
            case "color":
                id = R.color.mv_default;
                break;
            default:
                break;
        }
        return id;
    }

    public static int getDrawableId(Context context, String name, NameOptions nameOptions) {
        return getResourceIdWithType(context, name, "drawable", nameOptions);
    }

    public static int getResourceIdWithType(Context context, String name, String defType, NameOptions nameOptions) {
        // Null options mean the default prefixes and no suffix.
        NameOptions newNameOptions = nameOptions;
        if (newNameOptions == null) {
            newNameOptions = new NameOptions();
        }
        String srcName = applySuffix(name, newNameOptions.getFlags());
        //查找对应皮肤目录
        String prefix = prefixForDevice(srcName, newNameOptions.getPrefixes());
        // prefix already holds the prefixed name: album_default with prefix r_ gives fullName
        // mv_r_album_default and defName mv_album_default.
        String fullName = "mv_" + prefix;
        String defName = "mv_" + srcName;
        return getResourceId(context, fullName, defType, defName);
    }

    public static String applySuffix(String srcName, boolean[] flags) {
        String dstName = srcName;
        // Only the first set flag counts, so flags {false, true, true} turn name into name_fse.
        // Entries past the shorter of the two arrays are ignored.
        for (int i = 0; i < flags.length && i < suffixes.length; i++) {
            if (flags[i]) {
                dstName += suffixes[i];
                break;
            }
        }
        return dstName;
    }

    public static String prefixForDevice(String srcName, String[] prefixes) {
        // The ConstantHolder value indexes the table directly, so it must be below the table
        // length, which is 14 for the defaults.
        return prefixes[ConstantHolder.getValue()] + srcName;
    }

    public static class PrefixConfig {
        public static final String[] DEFAULT_PREFIXES = {"", "", "tv_", "ocean_", "denza_", "denza_tv_", "fancy_", "r123_", "r4_", "kd_", "denza_pf_", "di300_", "gas_", "lite_"};
        /**
         * Each instance copies the defaults, so setPrefixes never changes DEFAULT_PREFIXES or
         * another instance.
         */
        public String[] prefixes = Arrays.copyOf(DEFAULT_PREFIXES, DEFAULT_PREFIXES.length);

        public String[] getPrefixes() {
            return prefixes;
        }

        public void resetPrefixes() {
            prefixes = Arrays.copyOf(DEFAULT_PREFIXES, DEFAULT_PREFIXES.length);
        }

        public void setPrefixes(String prefix, int... index) {
            for (int i : index) {
                // Indexes past the end of the table are skipped.
                if (i < prefixes.length) {
                    prefixes[i] = prefix;
                }
            }
        }

    }

    public static class FlagSet {
        public static final boolean[] DEFAULT_FLAGS = {false, false, false};
        /**
         * Copied per instance, like the prefixes, so setFlags leaves the defaults untouched.
         */
        public boolean[] flags = Arrays.copyOf(DEFAULT_FLAGS, DEFAULT_FLAGS.length);

        public boolean[] getFlags() {
            return flags;
        }

        public void resetFlags() {
            flags = Arrays.copyOf(DEFAULT_FLAGS, DEFAULT_FLAGS.length);
        }

        public void setFlags(boolean flag, int... index) {
            for (int i : index) {
                if (i < flags.length) {
                    flags[i] = flag;
                }
            }
        }
    }

    /*
     * 资源名的前缀与后缀配置
     * */
    public static class NameOptions {
        public final PrefixConfig prefixConfig;
        public final FlagSet flagConfig;

        public NameOptions() {
            prefixConfig = new PrefixConfig();
            flagConfig = new FlagSet();
        }

        public boolean[] getFlags() {
            return flagConfig.getFlags();
        }

        public String[] getPrefixes() {
            return prefixConfig.getPrefixes();
        }

        /**
         * Restores both tables to their defaults and returns this for chaining.
         */
        public NameOptions reset() {
            return resetPrefixes().resetFlags();
        }

        public NameOptions resetFlags() {
            flagConfig.resetFlags();
            return this;
        }

        public NameOptions resetPrefixes() {
            prefixConfig.resetPrefixes();
            return this;
        }

        public NameOptions setFlags(boolean flag, int... index) {
            flagConfig.setFlags(flag, index);
            return this;
        }

        public NameOptions setPrefix(String prefix, int... index) {
            prefixConfig.setPrefixes(prefix, index);
            return this;
        }

    }
}
