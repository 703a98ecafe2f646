package com.fenvevia.karaoke.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.fragment.my.MyFragment;
import com.fenvevia.karaoke.main.ContainerFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** What the account tests do on the launched app's screens, as a user would. */
final class Screens {
    private Screens() {}

    /**
     * Runs the main looper, letting its clock move on (the app polls and counts down in steps of a
     * second), until the condition holds; at most 20 s of real time.
     */
    static void runUntil(BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app started of that class (others started before it are passed over), created and resumed. */
    static <T extends Activity> T started(Class<T> cls) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                throw new AssertionError("the app started no " + cls.getSimpleName());
            }
        } while (intent.getComponent() == null || !cls.getName().equals(intent.getComponent().getClassName()));
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The first fragment of the class anywhere in the activity's fragment tree, or null. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        return find(activity.getSupportFragmentManager(), cls);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> cls) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Selects the 我的 tab of the home screen and returns its page. */
    static MyFragment myPage(FragmentActivity main) {
        ContainerFragment container = fragment(main, ContainerFragment.class);
        container.binding.titleTab.getTitleScrollView().getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        runUntil(() -> fragment(main, MyFragment.class) != null && fragment(main, MyFragment.class).isResumed(), "the My page");
        return fragment(main, MyFragment.class);
    }

    /** Goes back (the back key) until a fragment of the class is resumed again; at most three steps. */
    static void backTo(FragmentActivity activity, Class<? extends Fragment> cls) {
        for (int i = 0; i < 3; i++) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Fragment f = fragment(activity, cls);
            if (f != null && f.isResumed()) {
                return;
            }
        }
        throw new AssertionError("back did not lead to " + cls.getSimpleName());
    }

    /** Waits until a fragment of the class is resumed and returns it. */
    static <T extends Fragment> T resumed(FragmentActivity activity, Class<T> cls, String what) {
        runUntil(() -> fragment(activity, cls) != null && fragment(activity, cls).isResumed(), what);
        return fragment(activity, cls);
    }

    /**
     * Lets 600 ms of real time pass: the lists drop item taps within 500 ms of the last one, or of
     * their creation.
     */
    static void waitForClickDebounce() {
        long end = System.currentTimeMillis() + 600;
        runUntil(() -> System.currentTimeMillis() > end, "the list to take taps again");
    }

    /** Clicks a view, then lets the main looper run what the click posted. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The item view at a position of a list, laid out. */
    static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 1080);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no item " + position + " in the list");
        }
        return holder.itemView;
    }

    /** The text a QR code bitmap encodes. */
    static String qrText(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** A POST with an empty body, as a phone's browser sends a form; returns the answer's body. */
    static String post(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.flush();
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
