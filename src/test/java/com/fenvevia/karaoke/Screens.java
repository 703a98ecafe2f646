package com.fenvevia.karaoke;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.fragment.my.MyFragment;
import com.fenvevia.karaoke.main.ContainerFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What the tests do on the launched app's screens, as a user would: find its fragments at any depth
 * and the items a list lays out, click, go back, read QR codes and answer them as a phone does.
 */
public final class Screens {
    private Screens() {}

    /** The first added fragment of the class, searched through every fragment manager below the activity. */
    public static <T extends Fragment> T find(Activity activity, Class<T> type) {
        return find(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
            if (fragment.isAdded()) {
                T found = find(fragment.getChildFragmentManager(), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The bindings of the item views that the list has laid out, in adapter order. */
    @SuppressWarnings("unchecked")
    public static <B extends ViewDataBinding> List<B> items(RecyclerView list) {
        List<B> items = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                items.add((B) DataBindingUtil.getBinding(holder.itemView));
            }
        }
        return items;
    }

    /** The texts that each laid-out item of the list shows, its text views' texts joined by " ". */
    public static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                StringBuilder text = new StringBuilder();
                collect(holder.itemView, text);
                texts.add(text.toString().trim());
            }
        }
        return texts;
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView && view.isShown()) {
            text.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The first list within the view (the view itself if it is one), or null. */
    public static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks a view as the user does and lets the app act on it. */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper, letting its clock move on (the app polls and counts down in steps of a
     * second), until the condition holds; at most 20 s of real time.
     */
    public static void runUntil(BooleanSupplier condition, String what) {
        AppHost.idleUntil(condition, what, 200);
    }

    /**
     * The next activity the app started of that class (others started before it are passed over),
     * created and resumed; waits for it while the app is still answering a request that starts it.
     */
    public static <T extends Activity> T started(Class<T> cls) {
        Intent[] intent = new Intent[1];
        AppHost.idleUntil(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                    intent[0] = next;
                    return true;
                }
            }
            return false;
        }, "the app to start " + cls.getSimpleName());
        T activity = Robolectric.buildActivity(cls, intent[0]).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Selects the 我的 tab of the home screen and returns its page. */
    public static MyFragment myPage(FragmentActivity main) {
        ContainerFragment container = find(main, ContainerFragment.class);
        container.binding.titleTab.getTitleScrollView().getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        runUntil(() -> find(main, MyFragment.class) != null && find(main, MyFragment.class).isResumed(), "the My page");
        return find(main, MyFragment.class);
    }

    /** Goes back (the back key) until a fragment of the class is resumed again; at most three steps. */
    public static void backTo(FragmentActivity activity, Class<? extends Fragment> cls) {
        for (int i = 0; i < 3; i++) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Fragment f = find(activity, cls);
            if (f != null && f.isResumed()) {
                return;
            }
        }
        throw new AssertionError("back did not lead to " + cls.getSimpleName());
    }

    /** Waits until a fragment of the class is resumed and returns it. */
    public static <T extends Fragment> T resumed(FragmentActivity activity, Class<T> cls, String what) {
        runUntil(() -> find(activity, cls) != null && find(activity, cls).isResumed(), what);
        return find(activity, cls);
    }

    /**
     * Lets 600 ms of real time pass: the lists drop item taps within 500 ms of the last one, or of
     * their creation.
     */
    public static void waitForClickDebounce() {
        long end = System.currentTimeMillis() + 600;
        runUntil(() -> System.currentTimeMillis() > end, "the list to take taps again");
    }

    /** The item view at a position of a list, laid out. */
    public static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 1080);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no item " + position + " in the list");
        }
        return holder.itemView;
    }

    /** The text a QR code bitmap encodes. */
    public static String qrText(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The app draws the code alone on a plain ground: read as such, as the detector otherwise
        // misses about one random code in a hundred.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** A POST with an empty body, as a phone's browser sends a form; returns the answer's body. */
    public static String post(String url) throws IOException {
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
