package com.fenvevia.karaoke;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;


import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates every layout file of src/main/res (each configuration folder under its own qualifiers)
 * through R.layout, with the app's theme, and fails on the first one that throws.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutInflationTest {

    @Test
    public void everyLayoutOfTheAppInflates() throws Exception {
        File[] folders = new File("src/main/res").listFiles((dir, name) -> name.startsWith("layout"));
        assertNotNull("src/main/res has no layout folder", folders);
        int count = 0;
        for (File folder : folders) {
            String qualifiers = folder.getName().equals("layout") ? "" : folder.getName().substring("layout-".length());
            RuntimeEnvironment.setQualifiers(qualifiers);
            Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
            for (String file : names(folder)) {
                String name = file.substring(0, file.length() - ".xml".length());
                int id = R.layout.class.getField(name).getInt(null);
                FrameLayout parent = new FrameLayout(context);
                try {
                    // A <merge> root needs a parent to attach to.
                    boolean merge = new String(Files.readAllBytes(new File(folder, file).toPath()),
                            StandardCharsets.UTF_8).contains("<merge");
                    View view = LayoutInflater.from(context).inflate(id, parent, merge);
                    assertNotNull(view);
                } catch (Throwable e) {
                    Throwable cause = e;
                    while (cause.getCause() != null) {
                        cause = cause.getCause();
                    }
                    fail(folder.getName() + "/" + file + " does not inflate: " + cause);
                }
                count++;
            }
        }
        if (count == 0) {
            fail("no layout inflated");
        }
    }

    private static List<String> names(File folder) {
        List<String> names = new ArrayList<>();
        String[] files = folder.list((dir, name) -> name.endsWith(".xml"));
        if (files != null) {
            java.util.Arrays.sort(files);
            for (String file : files) {
                names.add(file);
            }
        }
        return names;
    }
}
