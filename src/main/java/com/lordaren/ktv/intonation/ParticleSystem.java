/*
 * Runs a pooled sprite particle effect driven by a ValueAnimator. The constructor fills a pool
 * with maxParticles sprites built from one drawable, and the builder-style add methods register
 * motion and alpha modifiers. start sets the emission point, hands the live list to the host, and
 * starts an animator that runs for the emission duration plus one particle lifetime. Each animator
 * tick emits sprites from the pool at the set rate and advances live sprites. Finished sprites
 * return to the pool, and the host is asked to redraw. When the animator ends, the host is told to
 * drop the particles.
 */
package com.lordaren.ktv.intonation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import zenvivik.compat.AnimationFrameDrawable;
import zenvivik.compat.BitmapSprite;
import zenvivik.compat.EventListener;
import zenvivik.compat.RandomRangeInitializer;
import zenvivik.compat.RandomSpeedAngleInitializer;
import zenvivik.compat.RandomVelocityInitializer;
import zenvivik.compat.RandomizedAction;
import zenvivik.compat.TimedIntInterpolator;

public class ParticleSystem implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    private DisplayMetrics metrics;
    private final ArrayList<BitmapSprite> activeParticles;
    private Drawable drawable;
    /**
     * Offset subtracted from the emission point; it is created as zeros and nothing here changes
     * it.
     */
    private int[] origin;
    private int startY;
    private int endX;
    private int startX;
    private Random random;
    private long elapsedTime;
    private int endY;
    private int emittedCount;
    /**
     * Particles per millisecond, so it can be compared directly with elapsed milliseconds.
     */
    private float emitRate;
    private List<EventListener> alphaModifiers;
    private List<RandomizedAction> motionModifiers;
    private ArrayList<BitmapSprite> pool;
    private long totalDuration;
    private ValueAnimator animator;
    /**
     * How long each sprite lives, in ms; it also ends every fade and is added to the animator's
     * run time.
     */
    private long particleLifetime;
    private int particleCount;
    private ParticleHost host;

    public ParticleSystem(
            ParticleHost host,
            int maxParticles,
            Drawable emissionDrawable,
            long spriteDuration,
            Paint spritePaint,
            Matrix effectMatrix,
            Random willHappen) {
        this.activeParticles = new ArrayList<>();
        this.elapsedTime = 0;
        this.initialize(host, maxParticles, spriteDuration);
        this.drawable = emissionDrawable;
        this.random = willHappen;
        // An animated drawable gets one frame-driven sprite per slot; anything else becomes one
        // bitmap shared by every sprite.
        if (emissionDrawable instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) emissionDrawable;
            for (int index = 0; index < maxParticles; index++) {
                this.pool.add(new AnimationFrameDrawable(animation));
            }

        } else {
            Bitmap bmp;
            if (emissionDrawable instanceof BitmapDrawable) {
                bmp = ((BitmapDrawable) emissionDrawable).getBitmap();
            } else {
                // Non-bitmap drawables are rendered once at intrinsic size; a drawable without an
                // intrinsic size (-1) makes createBitmap throw.
                bmp = Bitmap.createBitmap(emissionDrawable.getIntrinsicWidth(), emissionDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                emissionDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                emissionDrawable.draw(canvas);
            }
            for (int index = 0; index < maxParticles; index++) {
                this.pool.add(new BitmapSprite(spritePaint, effectMatrix, bmp));
            }
        }
    }

    /**
     * Runs when the animator ends: the host detaches the live list and redraws, then any sprites
     * still active are removed from the pool.
     */
    private void release() {
        this.host.cleanParticle(this, activeParticles);
        this.host.postOnRedraw();
        this.drawable = null;
        this.pool.removeAll(this.activeParticles);
    }

    private void emitOverTime(int particlesPerSecond) {
        if (particlesPerSecond == 0) {
            return;
        }
        long particlesToEmit = elapsedTime / 1000 / particlesPerSecond;
        if (particlesToEmit == 0) {
            return;
        }

        long tick = elapsedTime / particlesToEmit;
        for (long index = 1; index <= particlesToEmit; index++) {
            long ts = index * tick;
            this.update(ts + 1);
        }
    }

    private void setOrigin(int x, int y) {
        // With a zero origin both corners are (x, y), so every sprite starts at the same point.
        this.startX = (this.endX = x - this.origin[0]);
        this.startY = (this.endY = y - this.origin[1]);
    }

    private void startAnimator(Interpolator interpolator, long duration) {
        // Animates an int from 0 to duration over duration ms; with the linear interpolator from
        // start, each animated value equals the elapsed milliseconds.
        this.animator = ValueAnimator.ofInt(0, (int) duration);
        this.animator.setDuration(duration);
        this.animator.addUpdateListener(this);
        this.animator.addListener(this);
        this.animator.setInterpolator(interpolator);
        this.animator.start();
    }

    private void initialize(ParticleHost host, int maxParticles, long spriteDuration) {
        this.host = host;
        this.origin = new int[2];
        this.alphaModifiers = new ArrayList<>();
        this.motionModifiers = new ArrayList<>();
        this.particleCount = maxParticles;
        this.pool = new ArrayList<>();
        this.particleLifetime = spriteDuration;
        // Density comes from the host's resources, so dpToPx matches the host's screen.
        this.metrics = host.getResources().getDisplayMetrics();
    }

    private void start(int particlesPerSecond, int duration) {
        this.emittedCount = 0;
        // For example, 20 particles per second gives 0.02 per ms, allowing up to 10 sprites by
        // 500ms.
        this.emitRate = ((float) particlesPerSecond) / 1000.0F;
        this.host.setParticles(this, this.activeParticles);
        this.emitOverTime(particlesPerSecond);
        this.totalDuration = duration;
        Interpolator linear = new LinearInterpolator();
        // Emission stops at duration, but the animator runs one lifetime longer so the last
        // sprites can finish.
        this.startAnimator(linear, this.totalDuration + this.particleLifetime);
    }

    private void emitParticle(long elapsedTime) {
        // The pool must not be empty here; update checks this before each call.
        BitmapSprite bitmapSprite = this.pool.remove(0);
        bitmapSprite.reset();
        // Modifiers run in the order they were added, each with the shared Random.
        for (int i = 0; i < this.motionModifiers.size(); i++) {
            this.motionModifiers.get(i).apply(bitmapSprite, this.random);
        }
        int x = this.randomBetween(this.startX, this.endX);
        int y = this.randomBetween(this.startY, this.endY);
        bitmapSprite.setPosition(this.particleLifetime, x, y);
        bitmapSprite.bindEffects(elapsedTime, this.alphaModifiers);
        this.activeParticles.add(bitmapSprite);
        this.emittedCount++;
    }


    private int randomBetween(int a, int b) {
        if (a == b) {
            return a;
        }
        // Returns a value from the lower bound up to but not including the upper one, whichever
        // argument is larger.
        return (a < b) ? (this.random.nextInt(b - a) + a) : (this.random.nextInt(a - b) + b);
    }

    /**
     * Emission catches up to the rate: at 0.02 per ms and 500ms elapsed, sprites are emitted until
     * emittedCount reaches 10 or the pool runs dry. Emission stops once elapsed reaches
     * totalDuration, and a totalDuration of 0 emits nothing.
     */
    private void update(long elapsedTime) {
        // A total duration of -1 keeps emitting for as long as the animator runs.
        while (
                (this.totalDuration > 0 && elapsedTime < this.totalDuration || this.totalDuration == -1L)
                        && !this.pool.isEmpty()
                        && this.emittedCount < this.emitRate * elapsedTime) {
            this.emitParticle(elapsedTime);
        }

        // Locked on the live list the host also holds; a finished sprite goes back to the pool and
        // the index steps back so the next sprite is not skipped.
        synchronized (this.activeParticles) {
            for (int index = 0; index < this.activeParticles.size(); index++) {
                BitmapSprite p = this.activeParticles.get(index);
                boolean shouldContinue = p.update(elapsedTime);
                if (!shouldContinue) {
                    BitmapSprite finished = this.activeParticles.remove(index);
                    index--;
                    this.pool.add(finished);
                }
            }
        }

        // A redraw is requested on every tick, even when nothing changed.
        this.host.postOnRedraw();
    }

    public float dpToPx(float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, this.metrics);
    }

    /**
     * Uses the same initializer type as addScale; each motion modifier is applied to a sprite when
     * it is emitted.
     */
    public ParticleSystem addMove(float range1, float range2) {
        RandomRangeInitializer initializer = new RandomRangeInitializer(range1, range2);
        this.motionModifiers.add(initializer);
        return this;
    }

    /**
     * Linear form of addFadeOut; lifetime is how long before a sprite's end the fade starts.
     */
    public ParticleSystem addFade(long lifetime) {
        return this.addFadeOut(lifetime, new LinearInterpolator());
    }

    /**
     * Built with values 255 and 0 over the span from particleLifetime minus startTime to
     * particleLifetime; a lifetime of 1000 with startTime 300 gives 700 to 1000ms.
     */
    public ParticleSystem addFadeOut(long startTime, Interpolator interpolator) {
        TimedIntInterpolator modifier = new TimedIntInterpolator(
                255, 0, this.particleLifetime - startTime, this.particleLifetime, interpolator);
        this.alphaModifiers.add(modifier);
        return this;
    }

    public ParticleSystem addScale(float scale) {
        RandomizedAction modifier = new RandomRangeInitializer(scale, scale);
        this.motionModifiers.add(modifier);
        return this;
    }

    public ParticleSystem addSpin(float minSpeed, float maxSpeed, int startAngle, int endAngle) {
        // Raises endAngle by whole turns until it is not below startAngle, so 300 to 30 becomes
        // 300 to 390 and the range wraps past 0.
        while (endAngle < startAngle) {
            endAngle += 360;
        }
        // Speeds are given in dp and converted to pixels with the host density.
        RandomSpeedAngleInitializer modifier = new RandomSpeedAngleInitializer(
                this.dpToPx(minSpeed),
                this.dpToPx(maxSpeed),
                startAngle,
                endAngle);
        this.motionModifiers.add(modifier);
        return this;
    }

    public ParticleSystem addDrift(float minSpeed, float maxSpeed, int startAngle, int endAngle) {
        // As in addSpin, speeds are converted from dp, but the angles are passed without wrapping.
        RandomizedAction modifier = new RandomVelocityInitializer(this.dpToPx(minSpeed), this.dpToPx(maxSpeed), startAngle, endAngle);
        this.motionModifiers.add(modifier);
        return this;
    }

    /**
     * Modifiers should be added before this call, since each sprite takes only the modifiers
     * present when it is emitted.
     */
    public void start(int x, int y, int particlesPerSecond, int duration) {
        this.setOrigin(x, y);
        this.start(particlesPerSecond, duration);
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * ValueAnimator calls this after a cancel too, so the effect is released either way.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        release();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is the elapsed ms set up in startAnimator, so it drives update
        // directly.
        this.update((int) animation.getAnimatedValue());
    }
}
