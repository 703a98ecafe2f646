/*
 * Drives fragment navigation through Fragivity from any thread. Each *Safely method logs, then
 * runs its step at once when already on the main looper, or posts it to mainHandler otherwise.
 * Steps load a fragment as the root of a NavHostFragment, push a destination with fixed
 * animations, or pop a fragment. Lookup helpers find the top shown fragment, either inside the
 * root fragment's fragivity_root host or in the resumed activity's manager, and walk a fragment's
 * parent chain. Exceptions from Fragivity are caught and logged instead of thrown.
 */
package zenvivik.compat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.fenvevia.karaoke.main.Root2Fragment;
import com.fenvevia.karaoke.main.RootFragment;
import com.fenvevia.karaoke.main.RootPadFragment;
import com.github.fragivity.Fragivity;
import com.github.fragivity.NavOptions;
import com.github.fragivity.NavOptionsBuilder;

import java.util.List;

public class FragmentNavigator {
    /**
     * Created at class load and tied to the main looper, so every posted step runs on the main
     * thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The class-level lock covers only the thread check and the post; a posted step runs later on
     * the main thread without holding it.
     */
    public static synchronized void addFragmentSafely(FragmentManager fragmentManager, final Fragment fragment, final int containerId) {
        Logger3.info(getThreadPrefix() + "MFragmentUtils:add:" + fragment.getClass().getSimpleName());
        if (Looper.getMainLooper() == Looper.myLooper()) {
            addFragmentNow(fragmentManager, fragment, containerId);
        } else {
            mainHandler.post(() -> addFragmentFromPost(fragmentManager, fragment, containerId));
        }
    }

    public static void addFragmentFromPost(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        addFragmentNow(fragmentManager, fragment, containerId);
    }

    public static void addFragmentNow(FragmentManager fragmentManager, final Fragment fragment, final int containerId) {
        // containerId must name a NavHostFragment, because the cast runs outside the try block. A
        // missing host or null fragment only logs an error.
        NavHostFragment navHostFragment = (NavHostFragment) fragmentManager.findFragmentById(containerId);
        if (navHostFragment != null && fragment != null) {
            Class<? extends Fragment> clazz = fragment.getClass();
            try {
                // The factory callback ignores the bundle and hands back the caller's own
                // instance, so Fragivity is given this existing object for the root.
                Fragivity.loadRoot(navHostFragment, clazz, bundle -> onRootLoaded(fragment, bundle));
            } catch (Throwable e) {
                Logger3.error("MFragmentUtils:addFragment:error:" + e);
            }
        } else {
            Logger3.error("MFragmentUtils:addFragment:error:navHostFragment is null!Then don't use replace !");
        }
    }

    public static Fragment onRootLoaded(final Fragment fragment, Bundle bundle) {
        return fragment;
    }

    public static synchronized void popBackStackSafely(FragmentManager fragmentManager) {
        Logger3.info(getThreadPrefix() + "MFragmentUtils:pop:" + fragmentManager);
        if (Looper.getMainLooper() == Looper.myLooper()) {
            popFirstFragment(fragmentManager);
        } else {
            mainHandler.post(() -> popTopFragmentFromPost(fragmentManager));
        }
    }

    public static void popTopFragmentFromPost(FragmentManager fragmentManager) {
        popFirstFragment(fragmentManager);
    }

    public static synchronized void popFragmentSafely(final Fragment fragment) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            popFragment(fragment);
        } else {
            mainHandler.post(() -> popFragmentFromPost(fragment));
        }
    }

    public static void popFragmentFromPost(Fragment fragment) {
        popFragment(fragment);
    }


    public static void popFragment(Fragment fragment) {
        try {
            Logger3.error("MFragmentUtils:popFragment:fragment:" + fragment);
            Fragivity.of(fragment).pop();
        } catch (Throwable e) {
            Logger3.error("MFragmentUtils:popFragment:error:" + e);
        }
    }

    /**
     * Pops through the navigator of the fragment at index 0 of the manager's list; an empty list
     * is only logged.
     */
    public static void popFirstFragment(FragmentManager fragmentManager) {
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragmentList.size() > 0) {
            Fragment fragment = fragmentList.get(0);
            try {
                Fragivity.of(fragment).pop();
                Logger3.info("MFragmentUtils:popFragment:" + fragment.getClass().getSimpleName());
            } catch (Throwable e) {
                Logger3.error("MFragmentUtils:popFragment:error:" + e);
            }
        } else {
            Logger3.error("MFragmentUtils:popFragment:fragments is empty!");
        }
    }

    public static synchronized void replaceFragmentSafely(@NonNull Fragment srcFragment, @NonNull Fragment destFragment, boolean addToBackStack) {
        Logger3.info(getThreadPrefix() + "MFragmentUtils:replace:srcFragment:" + srcFragment.getClass().getSimpleName() + ",destFragment:" + destFragment.getClass().getSimpleName());
        if (Looper.getMainLooper() == Looper.myLooper()) {
            replaceFragment(srcFragment, destFragment, addToBackStack);
        } else {
            mainHandler.post(() -> replaceFragmentFromPost(srcFragment, destFragment, addToBackStack));
        }
    }

    public static void replaceFragmentFromPost(Fragment srcFragment, Fragment destFragment, boolean addToBackStack) {
        replaceFragment(srcFragment, destFragment, addToBackStack);
    }

    public static void replaceFragment(@NonNull Fragment srcFragment, @NonNull Fragment destFragment, boolean addToBackStack) {
        Class<? extends Fragment> clazz = destFragment.getClass();
        // Nothing is pushed when the fragment on top of the root host is already an instance of
        // the destination's class, so a repeated call does not stack a second copy.
        if (clazz.isInstance(getTopFragmentFromRoot())) {
            Logger3.error("MFragmentUtils:replaceFragment: top isInstance true, just return.");
            return;
        }
        try {
            // Enter and exit use the first and second open animations, and pop enter and pop exit
            // use the first and second close animations.
            NavOptions navOptions = new NavOptionsBuilder().setEnterAnim(AnimationResources.getOpenAnimations()[0]).setExitAnim(AnimationResources.getOpenAnimations()[1]).setPopEnterAnim(AnimationResources.getCloseAnimations()[0]).setPopExitAnim(AnimationResources.getCloseAnimations()[1]).build();
            // The push starts from srcFragment's navigator, and the factory hands back
            // destFragment itself.
            Fragivity.of(srcFragment).push(clazz, bundle -> onReplaceLoaded(destFragment, bundle), navOptions);

        } catch (Throwable e) {
            Logger3.error("MFragmentUtils:replaceFragment:error:" + e + ",clazz：" + clazz + "， srcFragment==" + srcFragment);
        }
    }

    public static Fragment onReplaceLoaded(Fragment destFragment, Bundle bundle) {
        return destFragment;
    }

    public static String getThreadPrefix() {
        try {
            // Looper.myLooper() is null on a thread without a looper. The resulting exception is
            // caught, and the prefix falls back to ":".
            return Looper.myLooper().getThread().getName() + ":";
        } catch (Throwable e) {
            return ":";
        }
    }

    public static Fragment getTopFragmentFromRoot() {
        // Returns null when no FragmentActivity is resumed, or when none of its top-level
        // fragments is an instance of the root class.
        FragmentActivity resumedActivity = ActivityLifecycleMonitor.getInstance().resumedFragmentActivity;
        if (resumedActivity == null) {
            return null;
        }
        FragmentManager fragmentManager = resumedActivity.getSupportFragmentManager();
        List<Fragment> rootFragments = fragmentManager.getFragments();
        Class<?> rootClazz = getRootFragmentClass();
        for (Fragment rootFragment : rootFragments) {
            if (rootClazz.isInstance(rootFragment)) {
                // Assumes the root fragment has a child with id fragivity_root; the top shown
                // fragment is read from that host's own child manager.
                Fragment navHostFragment = rootFragment.getChildFragmentManager().findFragmentById(R.id.fragivity_root);
                return FragmentUtils.getTopShow(navHostFragment.getChildFragmentManager());
            }
        }
        return null;
    }

    public static Class getRootFragmentClass() {
        // Pad devices are checked first, then standalone devices, and anything else uses
        // Root2Fragment.
        if (DeviceInfoUtils.isDiPad()) {
            return RootPadFragment.class;
        } else if (UiStyleHelper.isStandaloneDeviceType()) {
            return RootFragment.class;
        } else {
            return Root2Fragment.class;
        }
    }

    public static Fragment getTopFragment() {
        // Unlike getTopFragmentFromRoot, this reads the activity's own manager without descending
        // into the navigation host.
        if (ActivityLifecycleMonitor.getInstance().resumedFragmentActivity != null)
            return FragmentUtils.getTopShow(ActivityLifecycleMonitor.getInstance().resumedFragmentActivity.getSupportFragmentManager());
        return null;
    }

    public static Fragment findParentFragment(Class clazz, Fragment fragment) {
        if (clazz == null) {
            return null;
        }
        if (fragment == null) {
            return null;
        }
        // The walk starts with the fragment itself, so it is returned when it already matches
        // clazz. Reaching a fragment with no parent gives null.
        while (fragment != null) {
            if (clazz.isInstance(fragment)) {
                return fragment;
            }
            fragment = fragment.getParentFragment();
        }
        return null;
    }
}
