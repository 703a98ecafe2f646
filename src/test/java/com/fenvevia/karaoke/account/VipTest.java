/*
 * Runs one signed-in session through the free-play and VIP screens, waiting at each step with
 * Screens.runUntil for the UI to catch up with the server's replies. It reads the free count,
 * checks the purchase page's products, agreement link and pay QR code, and confirms that polling
 * leaves the user unpaid. Then a membership code is refused. Finally it spends the user's free
 * plays on the server, signs in again, and expects a song tap to open the VIP page. texts flattens
 * a list item into its strings for the product checks.
 */
package com.fenvevia.karaoke.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.AppHost;
import com.fenvevia.karaoke.ServerTest;
import com.fenvevia.karaoke.Screens;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.databinding.ItemGuessYouSingBinding;
import com.fenvevia.karaoke.fragment.GuessYouSingFragment;
import com.fenvevia.karaoke.login.activity.PayKaraokeActivity;
import com.fenvevia.karaoke.login.activity.VipFreeCountActivity;
import com.fenvevia.karaoke.login.fragment.MembershipCodeFragment;
import com.fenvevia.karaoke.login.fragment.MembershipPurchaseFragment;
import com.fenvevia.karaoke.login.privacy.PrivacyActivity;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import zenvivik.compat.AccountManager;

/**
 * VIP and free plays: after the first sign-in the free-count screen shows the plays the
 * server has left for the user today; from it the VIP page lists the server's products with a pay
 * QR code, and stays unpaid (the billing stand-in completes nothing); a membership code is refused;
 * with no free plays left, a song tapped opens the VIP page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.HeadUnitApplication.class)
public class VipTest extends ServerTest {

    @Test
    public void freeCountThenVipProductsUnpaidAndAMembershipCodeRefused() throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.launch().get();
        // The free-count screen reads the signed-in user's count from the server, so sign-in comes
        // first.
        AppHost.signIn(server);

        VipFreeCountActivity freeCount = Screens.started(VipFreeCountActivity.class);
        // Checked at once, before any looper time passes, so the five-second countdown still shows
        // its start.
        assertEquals("关闭（5秒）", freeCount.binding.primaryButton.getText().toString());
        Screens.runUntil(() -> "剩余3次".contentEquals(freeCount.binding.countText.getText()), "the free plays left");
        // The secondary button finishes the free-count screen straight away; the VIP page is then
        // started separately.
        Screens.click(freeCount.binding.secondaryButton);
        assertTrue(freeCount.isFinishing());

        PayKaraokeActivity pay = Screens.started(PayKaraokeActivity.class);
        Screens.runUntil(() -> Screens.find(pay, MembershipPurchaseFragment.class) != null, "the purchase page");
        MembershipPurchaseFragment purchase = Screens.find(pay, MembershipPurchaseFragment.class);
        RecyclerView products = purchase.binding.productList;
        // Waits for both an adapter and all three server products, since the list fills after the
        // product request returns.
        Screens.runUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 3, "the products");
        assertTrue(texts(Screens.item(products, 0)).contains("VIP 月卡"));
        assertTrue(texts(Screens.item(products, 2)).contains("VIP 年卡"));
        // The protocol line is the link to the user agreement.
        TextView protocol = purchase.binding.protocolText;
        assertEquals("《用户协议》", protocol.getText().toString());
        ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class)[0].onClick(protocol);
        // The agreement page must get key_protocol_value 3; the default of -1 shows up when the
        // extra is missing.
        assertEquals(3, Screens.started(PrivacyActivity.class).getIntent().getIntExtra("key_protocol_value", -1));

        // The pay QR code leads to the server's pay page, which takes no payment.
        Screens.runUntil(() -> purchase.binding.qrImage.getDrawable() instanceof BitmapDrawable, "the pay QR code");
        String payUrl = Screens.qrText(((BitmapDrawable) purchase.binding.qrImage.getDrawable()).getBitmap());
        // The QR text must begin with the server's pay path for the month product, the first in
        // the list.
        assertTrue(payUrl, payUrl.startsWith(server.uri() + "pay?product_id=vip_month"));
        try (InputStream in = new URL(payUrl).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("nothing was paid"));
        }
        // Runs the looper on wall-clock time for 1.5 s so the page can poll the VIP state several
        // times while nothing is paid.
        long end = System.currentTimeMillis() + 1500;
        Screens.runUntil(() -> System.currentTimeMillis() > end, "a few VIP state polls");
        // A status of 0 means the user stayed unpaid, and the page stays open.
        assertEquals(0, AccountManager.getInstance().userInfo.get().getStatus());
        assertFalse(pay.isFinishing());

        // Tab 1 holds the membership code page; the wait below also requires that the fragment is
        // resumed before its views are used.
        pay.binding.titleTab.getTitleScrollView().getTabAt(1).select();
        Screens.runUntil(() -> Screens.find(pay, MembershipCodeFragment.class) != null
                && Screens.find(pay, MembershipCodeFragment.class).isResumed(), "the membership code page");
        MembershipCodeFragment code = Screens.find(pay, MembershipCodeFragment.class);
        code.binding.codeInput.setText("K8M2-Q7TX");
        Screens.click(code.binding.confirmButton);
        Screens.runUntil(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()), "the code refused");
        // Leaves the pay page so the song tap below starts a new one.
        pay.onBackPressed();

        // Today's plays used up (as the song URL path counts them), the next sign-in learns 0 left,
        // and a tap on a song opens the VIP page instead of queueing it.
        JsonObject user = server.catalogue.list("users").get(0);
        // Each call takes one play, and the loop stops when takeFreePlay returns false, that is,
        // when none are left.
        while (server.accounts.takeFreePlay(user)) {
            // one play each
        }
        // A fresh sign-in makes the app read the new count of 0 from the server.
        AppHost.signIn(server);
        Screens.runUntil(() -> AccountManager.getInstance().getFreeCount() == 0, "no free plays left");
        GuessYouSingFragment guess = Screens.find(main, GuessYouSingFragment.class);
        Screens.runUntil(() -> guess.binding.recyclerView.getAdapter() != null && guess.binding.recyclerView.getAdapter().getItemCount() > 0, "a song to sing");
        // Taps the first song's card through its data binding, which is how the song would be
        // queued.
        Screens.click(((ItemGuessYouSingBinding) DataBindingUtil.getBinding(Screens.item(guess.binding.recyclerView, 0))).cardRoot);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_free_count), ShadowToast.getTextOfLatestToast());
        // A new PayKaraokeActivity must be started by the tap.
        Screens.started(PayKaraokeActivity.class);
    }

    /**
     * Collects the text of every TextView under the view, depth first in child order; a view that
     * is neither kind gives an empty list.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
