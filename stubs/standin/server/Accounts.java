package standin.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * What the server stand-in keeps per user: the tokens it has issued and the free plays used each
 * day. Users come from catalogue.json. Billing stands in too: nobody is a VIP, and no purchase
 * completes.
 */
public final class Accounts {
    public static final int TOKEN_SECONDS = 7200;

    private static final class Session {
        final JsonObject user;
        String accessToken;
        String refreshToken;
        long expiresAt;

        Session(JsonObject user) {
            this.user = user;
        }
    }

    private final Catalogue catalogue;
    private final Map<String, Session> byAccessToken = new HashMap<>();
    private final Map<String, Session> byRefreshToken = new HashMap<>();
    private final Map<String, Integer> freePlaysUsed = new HashMap<>();
    private final Map<String, JsonObject> codes = new HashMap<>();

    Accounts(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    public JsonObject userById(String userId) {
        for (JsonObject user : catalogue.list("users")) {
            if (user.get("user_id").getAsString().equals(userId)) {
                return user;
            }
        }
        return null;
    }

    public static String openId(JsonObject user) {
        return "openid_" + user.get("user_id").getAsString();
    }

    /** A one-time authorization code for the user, which oauth/v2/access_token exchanges for a token. */
    public synchronized String issueCode(JsonObject user) {
        String code = UUID.randomUUID().toString();
        codes.put(code, user);
        return code;
    }

    /** The token for a one-time code (used up), or null for a code the server didn't issue or has taken. */
    public synchronized JsonObject exchangeCode(String code) {
        JsonObject user = code == null ? null : codes.remove(code);
        return user == null ? null : signIn(user);
    }

    /** Signs a user in: a new access and refresh token, answered as oauth/v2/access_token does. */
    public synchronized JsonObject signIn(JsonObject user) {
        Session session = new Session(user);
        session.refreshToken = UUID.randomUUID().toString();
        byRefreshToken.put(session.refreshToken, session);
        return renew(session);
    }

    /** A new access token for a refresh token; null for a refresh token the server doesn't know. */
    public synchronized JsonObject refresh(String refreshToken) {
        Session session = refreshToken == null ? null : byRefreshToken.get(refreshToken);
        return session == null ? null : renew(session);
    }

    private JsonObject renew(Session session) {
        if (session.accessToken != null) {
            byAccessToken.remove(session.accessToken);
        }
        session.accessToken = UUID.randomUUID().toString();
        session.expiresAt = System.currentTimeMillis() + TOKEN_SECONDS * 1000L;
        byAccessToken.put(session.accessToken, session);
        JsonObject token = new JsonObject();
        token.addProperty("error_code", 0);
        token.addProperty("access_token", session.accessToken);
        token.addProperty("expires_in", TOKEN_SECONDS);
        token.addProperty("refresh_token", session.refreshToken);
        token.addProperty("openid", openId(session.user));
        token.addProperty("scope", "snsapi_login");
        return token;
    }

    /** The user that the request's X-Open-Access-Token names, or null (unknown or expired token). */
    public synchronized JsonObject user(Request request) {
        String token = request.header("X-Open-Access-Token");
        Session session = token == null ? null : byAccessToken.get(token);
        return session == null || session.expiresAt < System.currentTimeMillis() ? null : session.user;
    }

    /** The billing stand-in answers unpaid: nobody is a VIP. */
    public boolean isVip(JsonObject user) {
        return false;
    }

    public int freePlaysPerDay() {
        return catalogue.data.get("free_plays_per_day").getAsInt();
    }

    /** The free plays the user has used today. */
    public synchronized int freePlaysUsed(JsonObject user) {
        return freePlaysUsed.getOrDefault(today(user), 0);
    }

    /** Uses one of today's free plays; false when none is left. */
    public synchronized boolean takeFreePlay(JsonObject user) {
        int used = freePlaysUsed(user);
        if (used >= freePlaysPerDay()) {
            return false;
        }
        freePlaysUsed.put(today(user), used + 1);
        return true;
    }

    private static String today(JsonObject user) {
        return user.get("user_id").getAsString() + "@" + LocalDate.now();
    }
}
