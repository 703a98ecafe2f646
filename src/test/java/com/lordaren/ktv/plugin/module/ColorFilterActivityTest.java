/*
 * Builds ColorFilterActivity, sets a strongly red view as its content, and finds the view that
 * wraps it under the id equal to the activity's hashCode. The test lays that view out at 40 by 40
 * and draws it into a bitmap. It then checks that the centre pixel differs from the input colour
 * and that its red, green and blue values are equal, which is gray.
 */
package com.lordaren.ktv.plugin.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.fenvevia.karaoke.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The SDK's colour filter screen shows the content set on it in grayscale. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.HeadUnitApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorFilterActivityTest {
    @Test
    public void contentIsDrawnInGray() {
        ColorFilterActivity screen = Robolectric.buildActivity(ColorFilterActivity.class).setup().get();
        View content = new View(screen);
        content.setBackgroundColor(Color.rgb(220, 30, 40));
        screen.setContentView(content);

        // The wrapping view is looked up by the activity's hashCode, the id this screen gives it.
        View root = screen.findViewById(screen.hashCode());
        // The view is measured and laid out by hand so that it has a 40 by 40 size before it is
        // drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 40, 40);
        Bitmap drawn = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(drawn));

        int pixel = drawn.getPixel(20, 20);
        // A different pixel shows the filter acted; equal channels below show its result is gray.
        assertNotEquals(Color.rgb(220, 30, 40), pixel);
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.green(pixel), Color.blue(pixel));
    }
}
