// Stand-in for Leonids' com.plattysoft.leonids.ParticleSystem, a particle effect drawn over an
// activity's views, which no served package provides. The drawing is not rebuilt here: the
// settings are accepted and the emit calls add no particles to the screen. The one-letter members are named as their callers
// call them.
package com.plattysoft.leonids;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ParticleSystem {
    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
    }

    public ParticleSystem(Context context, int maxParticles, int drawableResId, long timeToLive) {
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        return this;
    }

    public ParticleSystem x(float speedMin, float speedMax, int minAngle, int maxAngle) {
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        return this;
    }

    public ParticleSystem r(float minAcceleration, float maxAcceleration, int minAngle, int maxAngle) {
        return this;
    }

    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        return this;
    }

    public ParticleSystem v(float rotationSpeed) {
        return this;
    }

    public ParticleSystem s(long fadeOutMillis) {
        return this;
    }

    public ParticleSystem w(float minScale, float maxScale) {
        return this;
    }

    public ParticleSystem setParentViewGroup(ViewGroup viewGroup) {
        return this;
    }

    /** Emits from (x, y) on screen for emittingTime ms; nothing is drawn here. */
    public void emit(int x, int y, int particlesPerSecond, int emittingTime) {
    }

    /** Emits numParticles at once from the centre of the view; nothing is drawn here. */
    public void o(View emitter, int numParticles) {
    }
}
