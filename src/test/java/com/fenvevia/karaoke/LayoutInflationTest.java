package com.fenvevia.karaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;


import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.fenvevia.karaoke.view.mv.MvConsoleFavoriteButton;
import com.fenvevia.karaoke.view.mv.MvSettingButton;
import com.fenvevia.musicview.MusicLoading;
import com.fenvevia.widget.BydSearchView;
import com.lordaren.ktv.midi.MidiScoreView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import zenvivik.compat.ConstantHolder;

/**
 * Inflates every layout file of src/main/res (each configuration folder under its own qualifiers)
 * through R.layout, with the app's theme, and fails with every one that throws. The inflater is an
 * activity's, as in the app, so containers that name a fragment (the root screens' NavHostFragments)
 * get it from the activity's fragment manager; the app has started (MyApplication), as the views
 * read what its start sets up. A <merge> layout goes into a parent of the type that the code
 * inflates it into.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.HeadUnitApplication.class)
public class LayoutInflationTest {
    /**
     * Merge layouts whose views need what their parent sets up (MidiScoreView gives the score views
     * their AppContext before it inflates them); the rest go into a FrameLayout.
     */
    private static final Map<String, Class<? extends ViewGroup>> MERGE_PARENTS =
            Collections.singletonMap("layout_karaoke_score_layout", MidiScoreView.class);

    @Test
    public void everyLayoutOfTheAppInflates() throws Exception {
        File[] folders = new File("src/main/res").listFiles((dir, name) -> name.startsWith("layout"));
        assertNotNull("src/main/res has no layout folder", folders);
        int count = 0;
        List<String> failures = new ArrayList<>();
        for (File folder : folders) {
            String qualifiers = folder.getName().equals("layout") ? "" : folder.getName().substring("layout-".length());
            RuntimeEnvironment.setQualifiers(qualifiers);
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            Context context = new ContextThemeWrapper(activity, R.style.AppTheme);
            for (String file : names(folder)) {
                String name = file.substring(0, file.length() - ".xml".length());
                int id = R.layout.class.getField(name).getInt(null);
                try {
                    ViewGroup parent = MERGE_PARENTS.getOrDefault(name, FrameLayout.class)
                            .getConstructor(Context.class).newInstance(context);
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
                    failures.add(folder.getName() + "/" + file + " does not inflate: " + cause);
                }
                count++;
            }
        }
        if (count == 0) {
            fail("no layout inflated");
        }
        if (!failures.isEmpty()) {
            fail(failures.size() + " of " + count + " layouts do not inflate:\n" + String.join("\n", failures));
        }
    }

    /**
     * Views built from XML attributes as the inflater builds them (constructor, then the parent's
     * layout params), and a search view measured without bounds, as in a scrolling container.
     */
    @Test
    public void customViewsTakeTheirXmlAttributesAndMeasure() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        new MvConsoleFavoriteButton(context, Robolectric.buildAttributeSet().addAttribute(R.attr.isLike, "true").build());
        MvSettingButton button = new MvSettingButton(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.marginStart, "12").build());
        new FrameLayout(context).addView(button, new FrameLayout.LayoutParams(1, 1));
        assertEquals(SizeUtils.dp2px(12), ((FrameLayout.LayoutParams) button.getLayoutParams()).getMarginStart());
        BydSearchView search = new BydSearchView(context);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        search.measure(unspecified, unspecified);
        assertTrue(search.getMeasuredWidth() > 0 && search.getMeasuredHeight() > 0);
    }

    /** On platforms 7 and 8 the loading view turns frames; hidden, it stops on the frame shown. */
    @Test
    public void aHiddenLoadingViewStopsItsFrames() {
        int platform = ConstantHolder.value;
        ConstantHolder.value = 7;
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            MusicLoading loading = new MusicLoading(activity);
            activity.setContentView(loading);
            ImageView image = loading.findViewById(com.fenvevia.musicview.R.id.iv_load);
            loading.setRotate(true);
            loading.setRotate(false);
            Drawable shown = image.getDrawable();
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            for (int i = 0; i < 100 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            assertSame(shown, image.getDrawable());
        } finally {
            ConstantHolder.value = platform;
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
