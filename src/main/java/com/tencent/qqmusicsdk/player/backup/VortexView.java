/*
 * Draws an animated scene of falling white line drops and coloured particles that orbit the view
 * centre, grow and fade. Each onDraw adds at most one drop (up to 80) and one particle (up to
 * 100), draws them and advances drops by 20 pixels. It then turns particles by 0.5 radians per
 * elapsed second and schedules the next frame 16 ms later. Frames are produced only while running
 * is false. stopAnimation clears the flag and invalidates to begin the loop; startAnimation sets
 * it, so the next onDraw returns at once.
 */
package com.tencent.qqmusicsdk.player.backup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class VortexView extends View {

    public ArrayList<Particle> particles;
    public ArrayList<Drop> drops;
    public long lastFrameTime;
    public int columnWidth = 20;
    public boolean running = true;
    /**
     * Sorts by size ascending, so larger particles are drawn later, on top. The float difference
     * is truncated to int: sizes 5.5 and 5 compare equal (0).
     */
    public Comparator depthComparator = new Comparator() {
        public int compareBySize(Particle particle_1, Particle particle_2) {
            return (int) (particle_1.size - particle_2.size);
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareBySize((Particle) o1, (Particle) o2);
        }
    };
    public Paint paint = new Paint();

    public static int argb(int alpha, int red, int green, int blue) {
        // Channels must be 0 to 255 or their bits overlap; alpha 255 yields a negative int.
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    public void stopAnimation() {
        running = false;
        this.postInvalidate();
    }

    public void startAnimation() {
        running = true;
    }

    public VortexView(Context context) {
        super(context);
        this.particles = new ArrayList<>();
        this.drops = new ArrayList<>();
        this.lastFrameTime = System.currentTimeMillis();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (running) {
            return;
        }

        // Like the running check above, this return skips postInvalidateDelayed, so the frame loop
        // stops until something else invalidates.
        if (getWidth() == 1 || getHeight() < 1) {
            return;
        }
        if (this.drops.size() < 80) // only add new drops below a certain threshold
        {
            // Uses integer division: for width 1080 and column 20, x = 54 * random * 20 + 10 *
            // random, from 0 up to 1090. New drops start 50 pixels above the top.
            double _x = (getWidth() / columnWidth) * Math.random() * columnWidth + columnWidth / 2 * Math.random();
            Drop currentRain = new Drop((float) _x, -50);
            drops.add(currentRain);
        }


        if (this.particles.size() < 100) {
            Particle currentParticle = new Particle((float) (Math.random() * getWidth()), (float) (Math.random() * getHeight()), 5);
            particles.add(currentParticle);
        }

        paint.setColor(Color.WHITE);
        for (Drop rain : drops) {
            int dropLength = 20; // length of the raindrop marks
            canvas.drawLine(rain.posX, rain.posY, rain.posX, rain.posY + dropLength, paint);
        }

        for (Particle currentParticle : particles) {
            paint.setColor(currentParticle.color);
            canvas.drawCircle(currentParticle.posX, currentParticle.posY, currentParticle.size, paint);
        }

        for (Drop rain : drops) {
            // A drop is recycled once it passes 50 pixels below the bottom; the new x adds up to a
            // full columnWidth, not half as at creation.
            if (rain.posY > getHeight() + 50) {
                double _x = (getWidth() / columnWidth) * Math.random() * columnWidth + columnWidth * Math.random();
                rain.posX = (float) _x;
                rain.posY = -50;
            } else {
                rain.posY += 20;
            }
        }

        long currentTime = System.currentTimeMillis();
        // Seconds since the previous frame; the first frame measures from construction.
        float deltaTime = (currentTime - lastFrameTime) / 1000.0f;
        lastFrameTime = currentTime;

        float vortexPosX = getWidth() / 2.0f;
        float vortexPosY = getHeight() / 2.0f;
        for (Particle currentParticle : particles) {
            // The +1 moves each particle one pixel outward per frame, since its position is
            // rebuilt at this radius.
            float currentRadius = (float) Math.sqrt((currentParticle.posX - vortexPosX) * (currentParticle.posX - vortexPosX) + (currentParticle.posY - vortexPosY) * (currentParticle.posY - vortexPosY)) + 1;
            float currentAngle = (float) Math.atan2(currentParticle.posY - vortexPosY, currentParticle.posX - vortexPosX) + 0.5f * deltaTime;

            currentParticle.size = currentParticle.size + 1;
            currentParticle.posX = (float) Math.cos(currentAngle) * currentRadius + vortexPosX;
            currentParticle.posY = (float) Math.sin(currentAngle) * currentRadius + vortexPosY;

            if (currentParticle.size > 10) {
                // Particles start at size 5 and grow by 1 per frame. At size 55 alpha is 0.5 and
                // the colour alpha is 127. At size 100 alpha is 1 and the colour alpha 0, so the
                // particle resets after about 95 frames.
                float alpha = (currentParticle.size - 10) / 90;
                if (alpha >= 1)
                    alpha = 1;
                // Keeps the particle's RGB and replaces only its alpha.
                currentParticle.color = argb((int) (255 * (1 - alpha)), Color.red(currentParticle.color), Color.green(currentParticle.color), Color.blue(currentParticle.color));
            }

            if (Color.alpha(currentParticle.color) == 0)
                Particle.resetParticle(currentParticle, (float) (Math.random() * getWidth()), (float) (Math.random() * getHeight()), 5);

        }

        Collections.sort(particles, depthComparator);


        if (!running)
            this.postInvalidateDelayed(16);
    }

    public static class Particle {
        public int color;
        public float posX;
        public float posY;
        public float size;

        public Particle(float x, float y, float size) {
            reset(x, y, size);
        }

        public static void resetParticle(Particle particle, float x, float y, float size) {
            particle.reset(x, y, size);
        }

        /**
         * Color.rgb always gives alpha 255, so each reset particle starts opaque with a new random
         * colour.
         */
        public final void reset(float x, float y, float size) {
            this.posX = x;
            this.posY = y;
            this.size = size;
            this.color = Color.rgb((int) (Math.random() * 256), (int) (Math.random() * 256), (int) (Math.random() * 256));
        }
    }

    public static class Drop {
        public float posX;
        public float posY;

        public Drop(float x, float y) {
            this.posX = x;
            this.posY = y;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
