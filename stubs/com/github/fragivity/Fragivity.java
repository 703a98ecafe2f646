// Stand-in for Fragivity (com.github.fragivity), a fragment navigation library built on androidx
// navigation, which no served package provides. Each call is a plain FragmentManager transaction in
// the child fragment manager of the NavHostFragment that holds the screens: loadRoot replaces its
// content, push replaces it and adds a back stack entry, pop pops one entry.
package com.github.fragivity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

public final class Fragivity {
    /** Builds the fragment shown for a destination. */
    public interface FragmentFactory {
        Fragment create(Bundle args);
    }

    private final Fragment fragment;

    private Fragivity(Fragment fragment) {
        this.fragment = fragment;
    }

    public static Fragivity of(Fragment fragment) {
        return new Fragivity(fragment);
    }

    /**
     * Fragivity hands the fragment manager a factory that rebuilds pushed screens; here fragments
     * are rebuilt by their classes' no-argument constructors, as FragmentManager does by default.
     */
    public static void proxyFragmentFactory(FragmentActivity activity) {
    }

    public static void proxyFragmentFactory(FragmentManager fragmentManager) {
    }

    public static void loadRoot(NavHostFragment navHostFragment, Class<? extends Fragment> clazz, FragmentFactory factory) {
        Fragment root = factory.create(null);
        navHostFragment.getChildFragmentManager().beginTransaction()
                .replace(containerId(navHostFragment), root, clazz.getName())
                .setPrimaryNavigationFragment(root)
                .commitAllowingStateLoss();
    }

    public void push(Class<? extends Fragment> clazz, FragmentFactory factory, NavOptions navOptions) {
        NavHostFragment navHost = navHost(fragment);
        if (navHost == null) {
            throw new IllegalStateException("No NavHostFragment holds " + fragment);
        }
        Fragment destination = factory.create(null);
        navHost.getChildFragmentManager().beginTransaction()
                .setCustomAnimations(navOptions.enterAnim, navOptions.exitAnim, navOptions.popEnterAnim, navOptions.popExitAnim)
                .replace(containerId(navHost), destination, clazz.getName())
                .setPrimaryNavigationFragment(destination)
                .addToBackStack(clazz.getName())
                .commitAllowingStateLoss();
    }

    /** Pops the top screen of the nav host that holds this fragment; the root screen stays. */
    public void pop() {
        NavHostFragment navHost = navHost(fragment);
        FragmentManager manager = navHost != null ? navHost.getChildFragmentManager() : fragment.getParentFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        }
    }

    private static NavHostFragment navHost(Fragment fragment) {
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f instanceof NavHostFragment) {
                return (NavHostFragment) f;
            }
        }
        return null;
    }

    private static int containerId(NavHostFragment navHostFragment) {
        View view = navHostFragment.getView();
        return view != null && view.getId() != View.NO_ID ? view.getId() : navHostFragment.getId();
    }
}
