/*
 * Two Robolectric tests, each launching the app through AppHost.launch. The first checks that the
 * launched activity is MainActivity, resumed, with its root layout on screen. The second registers
 * a proxy cabin service with Spi before the launch, then drives MvPlayConsole's shared link state
 * before and after the activity is destroyed. It saves the link state first and restores it, and
 * removes the proxy from the service registry, in a finally block, because both outlive a single
 * test.
 */
package com.fenvevia.karaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.fenvevia.car.cabin.ICarCabinService;
import com.fenvevia.karaoke.main.MainActivity;
import com.fenvevia.spi.Spi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.ServiceRegistry;

/** The app starts as the launcher starts it, and MainActivity shows its root layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.HeadUnitApplication.class)
public class MainActivityStartTest {
    @Test
    public void launcherStartsMainActivityWithItsRootLayout() throws Exception {
        Activity activity = AppHost.launch().get();

        assertEquals(MainActivity.class, activity.getClass());
        // The cast relies on MainActivity being a LifecycleOwner, since launch is typed only as
        // Activity.
        assertEquals(Lifecycle.State.RESUMED, ((LifecycleOwner) activity).getLifecycle().getCurrentState());
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        assertTrue(activity.findViewById(R.id.root_layout).isShown());
    }

    /**
     * On a screen that is not the standalone one (the cabin service reports device type 2),
     * MainActivity spins its loading view until the app is open on the linked screen (link state
     * 2); once destroyed, it no longer follows the link state.
     */
    @Test
    public void aDestroyedMainActivityNoLongerFollowsTheLinkState() throws Exception {
        // Only getDeviceType is answered, with 2. Object methods such as equals and hashCode run
        // on the handler itself, so the proxy can sit in maps. Any other cabin call throws, so a
        // start that needs more of the service fails at once.
        InvocationHandler cabin = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if ("getDeviceType".equals(method.getName())) {
                    return 2;
                }
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                throw new UnsupportedOperationException(method.getName());
            }
        };
        // The service is added before the launch so that MainActivity reads device type 2 as it
        // starts.
        Spi.addService(ICarCabinService.class, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ICarCabinService.class}, cabin));
        int linkState = MvPlayConsole.getInstance().getLinkState().getValue();
        try {
            ActivityController<? extends Activity> controller = AppHost.launch();
            MainActivity main = (MainActivity) controller.get();
            // State 0 is not the linked state 2, so the loading view has to show.
            MvPlayConsole.getInstance().setLinkState(0);
            assertEquals(View.VISIBLE, main.binding.loadingView.getVisibility());
            controller.pause().stop().destroy();
            // Had the destroyed activity still observed the link state, state 2 would hide the
            // view, so VISIBLE shows that it stopped observing.
            MvPlayConsole.getInstance().setLinkState(2);
            assertEquals(View.VISIBLE, main.binding.loadingView.getVisibility());
        } finally {
            MvPlayConsole.getInstance().setLinkState(linkState);
            // Drops the proxy so later tests in the same process do not get device type 2.
            ServiceRegistry.getInstance().instancesByClass.remove(ICarCabinService.class);
        }
    }
}
