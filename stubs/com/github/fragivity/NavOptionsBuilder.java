// Stand-in for Fragivity's com.github.fragivity.NavOptionsBuilder (see Fragivity.java here).
package com.github.fragivity;

public class NavOptionsBuilder {
    private int enterAnim;
    private int exitAnim;
    private int popEnterAnim;
    private int popExitAnim;

    public NavOptionsBuilder setEnterAnim(int enterAnim) {
        this.enterAnim = enterAnim;
        return this;
    }

    public NavOptionsBuilder setExitAnim(int exitAnim) {
        this.exitAnim = exitAnim;
        return this;
    }

    public NavOptionsBuilder setPopEnterAnim(int popEnterAnim) {
        this.popEnterAnim = popEnterAnim;
        return this;
    }

    public NavOptionsBuilder setPopExitAnim(int popExitAnim) {
        this.popExitAnim = popExitAnim;
        return this;
    }

    public NavOptions build() {
        return new NavOptions(enterAnim, exitAnim, popEnterAnim, popExitAnim);
    }
}
