package com.fenvevia.karaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.fenvevia.karaoke.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app starts as the launcher starts it, and MainActivity shows its root layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.HeadUnitApplication.class)
public class MainActivityStartTest {
    @Test
    public void launcherStartsMainActivityWithItsRootLayout() throws Exception {
        Activity activity = AppHost.launch().get();

        assertEquals(MainActivity.class, activity.getClass());
        assertEquals(Lifecycle.State.RESUMED, ((LifecycleOwner) activity).getLifecycle().getCurrentState());
        assertTrue(activity.findViewById(R.id.root_layout).isShown());
    }
}
