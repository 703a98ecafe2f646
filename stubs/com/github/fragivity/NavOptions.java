// Stand-in for Fragivity's com.github.fragivity.NavOptions (see Fragivity.java here): the four
// animations of a push.
package com.github.fragivity;

public class NavOptions {
    final int enterAnim;
    final int exitAnim;
    final int popEnterAnim;
    final int popExitAnim;

    NavOptions(int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.popEnterAnim = popEnterAnim;
        this.popExitAnim = popExitAnim;
    }
}
