package com.fenvevia.karaoke.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;

import androidx.fragment.app.FragmentActivity;

import com.fenvevia.karaoke.AppHost;
import com.fenvevia.karaoke.ServerTest;
import com.fenvevia.karaoke.Screens;
import com.fenvevia.karaoke.fragment.my.MyFragment;
import com.fenvevia.karaoke.fragment.my.UserDialogFragment;
import com.fenvevia.karaoke.login.activity.LoginActivity;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.KaraokeServer;
import standin.server.Reply;

import zenvivik.compat.AccountManager;

/**
 * Sign-in: the login screen shows a QR code from the server; once the phone that scans it
 * confirms, the app holds a token and the My page shows the user; logging out clears it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.HeadUnitApplication.class)
public class SignInTest extends ServerTest {

    @Test
    public void qrCodeConfirmedOnThePhoneSignsInAndLogoutSignsOut() throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.launch().get();
        LoginActivity login = Screens.started(LoginActivity.class);
        Screens.runUntil(() -> login.binding.qrImage.getDrawable() instanceof BitmapDrawable, "the login QR code");

        // The phone scans the code and confirms it for its user on the page the code names.
        URI page = URI.create(Screens.qrText(((BitmapDrawable) login.binding.qrImage.getDrawable()).getBitmap()));
        String confirmed = Screens.post(server.uri() + page.getRawPath().substring(1) + "?" + page.getRawQuery() + "&user_id=10001");
        assertTrue(confirmed, confirmed.contains("\"code\":0"));

        Screens.runUntil(() -> login.isFinishing() && "10001".equals(AccountManager.getInstance().getUserId()), "the sign-in");
        assertEquals("openid_10001", AccountManager.getInstance().getAccessToken().getOpenid());
        MyFragment my = Screens.myPage(main);
        Screens.runUntil(() -> "车载歌手".contentEquals(my.binding.textFour.getText()), "the user on the My page");

        Screens.click(my.binding.cardHeader);
        UserDialogFragment dialog = (UserDialogFragment) my.getChildFragmentManager().findFragmentByTag("userDialogFragment");
        Screens.click(dialog.binding.editButton);
        assertNull(AccountManager.getInstance().getAccessToken());
        Screens.runUntil(() -> my.binding.textFour.getText().length() == 0, "the user gone from the My page");
    }

    /** The server no longer takes the app's token (401, error 40002 in the body): the app refreshes it. */
    @Test
    public void aRefusedTokenIsRefreshed() throws Exception {
        AppHost.launch();
        AppHost.signIn(server);
        String refused = AccountManager.getInstance().getAccessToken().getAccess_token();
        // The server replaces the token, as a refresh from another session does.
        server.accounts.refresh(AccountManager.getInstance().getAccessToken().getRefresh_token());
        AccountManager.getInstance().fetchUserInfo(false);
        AppHost.idleUntil(() -> !refused.equals(AccountManager.getInstance().getAccessToken().getAccess_token()), "the refreshed token");
        AccountManager.getInstance().logout(true);
    }

    /** The network loses one status poll of the login page: the page keeps asking, so the scan still signs in. */
    @Test
    public void aStatusPollLostOnceStillSignsIn() throws Exception {
        Field routes = KaraokeServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        KaraokeServer.Route stat = ((Map<String, KaraokeServer.Route>) routes.get(server)).get("oauth/v2/light_qr_stat");
        AtomicBoolean lost = new AtomicBoolean();
        server.route("oauth/v2/light_qr_stat", request -> lost.getAndSet(true) ? stat.handle(request) : Reply.status(503, "unavailable"));
        try {
            AppHost.launch();
            LoginActivity login = Screens.started(LoginActivity.class);
            Screens.runUntil(() -> login.binding.qrImage.getDrawable() instanceof BitmapDrawable, "the login QR code");
            Screens.runUntil(lost::get, "the lost poll");

            URI page = URI.create(Screens.qrText(((BitmapDrawable) login.binding.qrImage.getDrawable()).getBitmap()));
            String confirmed = Screens.post(server.uri() + page.getRawPath().substring(1) + "?" + page.getRawQuery() + "&user_id=10001");
            assertTrue(confirmed, confirmed.contains("\"code\":0"));
            // Small clock steps, so the page's 1.5 s close does not overtake the token request.
            AppHost.idleUntil(() -> login.isFinishing() && "10001".equals(AccountManager.getInstance().getUserId()), "the sign-in", 50);
            AccountManager.getInstance().logout(true);
        } finally {
            server.route("oauth/v2/light_qr_stat", stat);
        }
    }
}
