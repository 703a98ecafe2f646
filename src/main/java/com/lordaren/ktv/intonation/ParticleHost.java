/*
 * Callbacks a particle system needs from its view: resources for screen density, attaching and
 * detaching the live particle list, and a redraw request.
 */
package com.lordaren.ktv.intonation;

import android.content.res.Resources;

import java.util.ArrayList;

import zenvivik.compat.BitmapSprite;

public interface ParticleHost {

    Resources getResources();

    void setParticles(ParticleSystem particleSystem, ArrayList<BitmapSprite> bitmapSprites);

    void cleanParticle(ParticleSystem particleSystem, ArrayList<BitmapSprite> bitmapSprites);

    void postOnRedraw();
}
