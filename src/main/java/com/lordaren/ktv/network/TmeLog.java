/*
 * Formats objects, strings and exceptions into log text and writes it through KLog.info.
 * formatPrintln fills a LineRecorder with a timestamped header naming the object's class, any
 * option lines, and then the object. A String object goes in as is, and any other object is
 * pretty-printed as JSON by the shared Gson. dump then prefixes each line with a bar. The other
 * println overloads turn an object or stack trace into one string, and each ends in the String
 * overload, which drops a null tag or message.
 */
package com.lordaren.ktv.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lordaren.ktv.log.KLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public final class TmeLog {
    public static final String NEWLINE = System.getProperty("line.separator");
    private static final GsonBuilder GSON_BUILDER = new GsonBuilder();
    private static final DateFormat TIME_FORMAT = new SimpleDateFormat("hh:mm:ss.SSS");
    /**
     * Holds, for each calling thread, the class of the last object passed to Gson.
     */
    private static final ThreadLocal<Class> INFLATE_LOCAL = new ThreadLocal<>();
    private static final int MAX_LENGTH = 75;
    private static Gson GSON = GSON_BUILDER.setPrettyPrinting().create();

    public static class LineRecorder {
        /**
         * Null entries mark where a block starts and ends; dump skips them.
         */
        public List<String> lines = new LinkedList<>();
        private int maxLineCount = 0;

        private LineRecorder() {
        }

        private void fill(StringBuilder builder, int count, char ch) {
            while (count-- > 0) {
                builder.append(ch);
            }
        }

        /**
         * Also tracks the longest line length, capped at MAX_LENGTH: a 90-character line sets it
         * to 75.
         */
        public void add(String line) {
            lines.add(line);
            int size = line.length();
            if (size > maxLineCount) {
                maxLineCount = size;
                if (maxLineCount >= MAX_LENGTH) {
                    maxLineCount = MAX_LENGTH;
                }
            }
        }

        public void beginBlock() {
            lines.add(null);
        }

        public void endBlock() {
            lines.add(null);
        }

        /**
         * Appends each real line to the caller's builder as "|  ", then the line, then NEWLINE.
         */
        public void dump(StringBuilder builder) {
            for (String line : lines) {
                if (line == null) {
                    continue;
                }
                builder.append("|  ");
                builder.append(line);
                builder.append(NEWLINE);

            }
        }
    }

    public static void formatPrintln(String tag, Object o, String... options) {
        formatPrintln(tag, o, false, options);
    }

    /**
     * A null tag returns before anything is formatted. A header error is logged and formatting
     * continues without the header; errors while serializing or writing are only printed.
     */
    public static void formatPrintln(String tag, Object o, boolean remote, String... options) {
        if (tag == null) {
            return;
        }

        LineRecorder elf = new LineRecorder();
        StringBuilder builder = new StringBuilder();
        try {
            builder.append("[");
            // SimpleDateFormat is not thread-safe, so the shared instance is locked while it
            // formats; the hh pattern gives a 12-hour clock.
            synchronized (TIME_FORMAT) {
                builder.append(TIME_FORMAT.format(new Date()));
            }
            builder.append("]: ");
            builder.append(o != null ? o.getClass().getCanonicalName() : "NULL");
            elf.add(builder.toString());

        } catch (Exception e) {
            KLog.debug(tag, "formatPrintln error ");
        }
        if (options != null) {
            for (String opt : options) {
                elf.add(opt);

            }
        }

        try {
            if (o != null) {
                elf.beginBlock();
                if (o instanceof String) {
                    elf.add(((String) o));
                } else {
                    // An empty collection gets a {} line and is still serialized, so the JSON that
                    // Gson produces for it follows that line.
                    if (o instanceof Collection) {
                        if (((Collection) o).isEmpty()) {
                            elf.add("{}");
                        }
                    }
                    INFLATE_LOCAL.set(o.getClass());
                    StringBuilder jsonBuilder = new StringBuilder();
                    // Pretty printing spreads the JSON over several lines; these are read back one
                    // by one and indented two spaces, with builder reused as scratch space.
                    GSON.toJson(o, jsonBuilder);
                    BufferedReader reader = new BufferedReader(new StringReader(jsonBuilder.toString()));
                    String line;
                    try {
                        while ((line = reader.readLine()) != null) {
                            builder.delete(0, builder.length());
                            builder.append("  ");
                            builder.append(line);
                            elf.add(builder.toString());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                elf.endBlock();

            } else {
                elf.add("{Object:NULL}");
            }
            // builder is cleared so the dump does not follow the last scratch line still in it.
            builder.delete(0, builder.length());
            elf.dump(builder);
            println(tag, builder.toString(), remote);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void println(String tag, Object o) {
        println(tag, o, false);
    }

    /**
     * Logs the simple class name, a colon, then the multi-line pretty-printed JSON; a null object
     * logs {Object:NULL}.
     */
    public static void println(String tag, Object o, boolean remote) {
        if (tag == null) {
            return;
        }
        String result;
        if (o != null) {
            INFLATE_LOCAL.set(o.getClass());
            result = o.getClass().getSimpleName() + ":" + GSON.toJson(o);
        } else {
            result = "{Object:NULL}";
        }
        // result is a String, so this call resolves to the String overload instead of calling this
        // method again.
        println(tag, result, remote);
    }

    public static void println(String tag, String msg) {
        println(tag, msg, false);
    }

    /**
     * The overloads taking an Object or Throwable also pass their text to this method, which
     * writes it at info level.
     */
    public static void println(String tag, String msg, boolean remote) {
        if (tag == null || msg == null) {
            return;
        }
        KLog.info(tag, msg);
    }

    public static void println(String tag, Throwable t) {
        println(tag, t, false);
    }

    public static void println(String tag, Throwable t, boolean remote) {
        if (tag == null) {
            return;
        }

        String result;
        if (t != null) {
            // The stack text from Log.getStackTraceString is framed by the simple exception class
            // name and line separators.
            result = "Exception:" + t.getClass().getSimpleName() + NEWLINE + Log.getStackTraceString(t) + NEWLINE;

        } else {
            result = "{Throwable:NULL}";
        }
        println(tag, result, remote);
    }

    public static void printlnStack(String tag) {
    }

}
