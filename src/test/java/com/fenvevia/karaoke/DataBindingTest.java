/*
 * Checks the data-binding setup without the full app. The first test inflates activity_main
 * through DataBindingUtil, confirms the generated binding class and its views, then shows that
 * changing the view model's observable updates the bound view only after the main looper runs. The
 * second test inflates the MV layout under a wide screen qualifier and checks which view-model
 * field its title view shows.
 */
package com.fenvevia.karaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fenvevia.karaoke.databinding.ActivityMainBinding;
import com.fenvevia.karaoke.databinding.ActivityMainBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentMvFseBindingW1200dpH600dpImpl;
import com.fenvevia.karaoke.main.MainViewModel;
import com.fenvevia.karaoke.mv.MvViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Data binding as the app joins it: DataBindingUtil inflates activity_main, the app's mapper
 * creates ActivityMainBindingImpl over the tagged views, and the view model's observable drives
 * the bound view once the main looper runs the rebind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingTest {

    @Test
    public void inflatedLayoutIsBoundAndFollowsItsViewModel() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ActivityMainBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.activity_main, null, false);
        ActivityMainBindingImpl impl = (ActivityMainBindingImpl) binding;
        // The content layout is the inflated root itself.
        assertSame(binding.getRoot(), impl.contentLayout);
        assertNotNull(impl.loadingLayout);
        assertNotNull(binding.statusText);
        assertNotNull(binding.rootLayout);
        assertNotNull(binding.loadingView);
        // getBinding on the root returns the binding created by inflate, so the view carries its
        // binding tag.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        MainViewModel viewModel = new MainViewModel();
        // setVariable returns true only when the layout declares that variable, so this asserts
        // viewModel is bound.
        assertTrue(binding.setVariable(BR.viewModel, viewModel));
        shadowOf(Looper.getMainLooper()).idle();
        // With loading still false, the loading layout starts hidden.
        assertEquals(View.GONE, impl.loadingLayout.getVisibility());

        viewModel.loading.set(true);
        // The rebind waits for the main looper.
        assertEquals(View.GONE, impl.loadingLayout.getVisibility());
        // Running the looper executes the pending rebind; only then does the layout become
        // visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, impl.loadingLayout.getVisibility());
    }

    /**
     * The w1200dp-h600dp qualifier selects the layout variant whose generated class is the one
     * cast to at 916.
     */
    @Test
    @Config(application = AppHost.HeadUnitApplication.class, qualifiers = "w1200dp-h600dp")
    public void mvSongTitleShowsTheSongNameNotItsMid() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        FragmentMvFseBindingW1200dpH600dpImpl binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.fragment_mv_fse, null, false);
        MvViewModel viewModel = new MvViewModel();
        // The title holds an id and the subtitle holds the song name; the assertion at 923 expects
        // the view to show the subtitle.
        viewModel.title.set("0039MnYb");
        viewModel.subtitle.set("晴天");
        binding.setVariable(BR.viewModel, viewModel);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("晴天", binding.songTitleView.getText().toString());
    }
}
