/*
 * Animates one bitmap. setPosition fixes its centre and start values, and bindEffects attaches a
 * base time and effect listeners. update derives offset and rotation from the elapsed time and
 * runs the effects, and draw renders the result. setPosition needs a bitmap, and update needs a
 * bound effects list.
 */
package zenvivik.compat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.List;

public class BitmapSprite {
    public Bitmap bitmap;
    public int pivotX;
    public int pivotY;
    public List<EventListener> effects;
    public long startTime;
    public long baseTime;
    public float startX;
    public float startY;
    public float scale = 1f;
    public int alpha = 255;
    public float rotation;
    public float startRotation = 0f;
    public float angularSpeed = 0f;
    public float velocityX = 0f;
    public float velocityY = 0f;
    public float accelX;
    public float accelY;
    public float offsetX;
    public float offsetY;
    public Matrix matrix;
    public Paint paint;

    public BitmapSprite(Bitmap bitmap) {
        this();
        this.bitmap = bitmap;
    }

    public BitmapSprite(Paint paint, Matrix matrix, Bitmap bitmap) {
        this(paint, matrix);
        this.bitmap = bitmap;
    }

    public BitmapSprite(Paint paint, Matrix matrix) {
        this.matrix = matrix;
        // A null paint or matrix is replaced with a fresh one, so draw has one to use.
        if (matrix == null)
            this.matrix = new Matrix();

        this.paint = paint;
        if (paint == null)
            this.paint = new Paint();
    }

    public BitmapSprite() {
        this(new Paint(), new Matrix());
    }

    public BitmapSprite bindEffects(long baseTime, List<EventListener> effects) {
        this.baseTime = baseTime;
        this.effects = effects;
        return this;
    }

    /**
     * Centers the bitmap on (x, y).
     */
    public void setPosition(long startTime, float x, float y) {
        // Halves are integer halves: a 101x50 bitmap placed at (200, 100) gets pivot (50, 25) and
        // top-left (150, 75).
        this.pivotX = bitmap.getWidth() / 2;
        this.pivotY = bitmap.getHeight() / 2;
        this.startX = x - this.pivotX;
        this.startY = y - this.pivotY;
        this.offsetX = this.startX;
        this.offsetY = this.startY;
        this.startTime = startTime;
    }

    public void draw(Canvas canvas) {
        matrix.reset();
        // Rotation and scale are applied around the pivot in bitmap space before the translation,
        // so both stay centred on the sprite wherever it moves.
        matrix.postRotate(rotation, pivotX, pivotY);
        matrix.postScale(scale, scale, pivotX, pivotY);
        matrix.postTranslate(offsetX, offsetY);
        paint.setAlpha(alpha);

        canvas.drawBitmap(bitmap, matrix, paint);
    }

    public void reset() {
        // Only scale and alpha are restored; rotation and offsets keep their last values.
        scale = 1f;
        alpha = 255;
    }

    /**
     * Advances the sprite to the given time; returns false once its lifetime has passed.
     */
    public boolean update(long eventTime) {
        long timeElapsed = eventTime - baseTime;

        // Once elapsed time exceeds startTime, the sprite reports false without touching any of
        // its fields.
        if (timeElapsed > startTime) {
            return false;
        }

        offsetX = startX + velocityX * timeElapsed + accelX * timeElapsed * timeElapsed;

        offsetY = startY + velocityY * timeElapsed + accelY * timeElapsed * timeElapsed;

        // angularSpeed counts per 1000 time units: a speed of 90 at 500 elapsed adds 45 degrees.
        rotation = (startRotation + ((angularSpeed * timeElapsed) / 1000f));

        for (int i = 0; i < effects.size(); i++) {

            // Effects run after motion is computed and receive the sprite itself, so they can
            // change its public fields for this frame.
            effects.get(i).onEvent(this, timeElapsed);

        }

        return true;
    }
}
