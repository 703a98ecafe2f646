package standin.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The QR sign-in stand-in: each code the car shows (oauth/v2/light_qr_code) waits until the phone
 * that scans it confirms it for a user (the QR page's path, m.html, answers that); the car's next
 * poll (oauth/v2/light_qr_stat) then gets 13 with a one-time code for oauth/v2/access_token, and
 * 14 after that. A code that nobody confirmed within expires_in answers 12.
 */
final class QrSignIns {
    /** Seconds a QR code stays valid. */
    static final int EXPIRES_IN = 120;
    /** light_qr_stat: waiting for the phone. */
    static final int WAITING = 11;
    static final int EXPIRED = 12;
    static final int CONFIRMED = 13;
    static final int DONE = 14;

    private static final class Pending {
        final String sig = UUID.randomUUID().toString().replace("-", "");
        final long expiresAt = System.currentTimeMillis() + EXPIRES_IN * 1000L;
        JsonObject user;
        boolean codeHandedOut;
    }

    private final Accounts accounts;
    private final Map<String, Pending> byCode = new HashMap<>();

    QrSignIns(Accounts accounts) {
        this.accounts = accounts;
    }

    /** A new QR code, as light_qr_code answers it. */
    synchronized JsonObject create() {
        String code = UUID.randomUUID().toString().replace("-", "");
        Pending pending = new Pending();
        byCode.put(code, pending);
        JsonObject answer = new JsonObject();
        answer.addProperty("error_code", 0);
        answer.addProperty("qr_code", code);
        answer.addProperty("qr_sig", pending.sig);
        answer.addProperty("expires_in", EXPIRES_IN);
        return answer;
    }

    /** The state of a code, as light_qr_stat answers it; an error for a code or sig it didn't issue. */
    synchronized JsonObject stat(String code, String sig) {
        Pending pending = find(code, sig);
        JsonObject answer = new JsonObject();
        if (pending == null) {
            answer.addProperty("error_code", 40029);
            answer.addProperty("error_msg", "invalid qr code");
            return answer;
        }
        answer.addProperty("error_code", 0);
        if (pending.codeHandedOut) {
            answer.addProperty("stat", DONE);
        } else if (pending.user == null && System.currentTimeMillis() > pending.expiresAt) {
            answer.addProperty("stat", EXPIRED);
        } else if (pending.user != null) {
            pending.codeHandedOut = true;
            answer.addProperty("stat", CONFIRMED);
            answer.addProperty("data", accounts.issueCode(pending.user));
        } else {
            answer.addProperty("stat", WAITING);
        }
        return answer;
    }

    /**
     * The phone that scanned the code confirms it for its user; false for a code or sig the server
     * didn't issue, one already confirmed, or one past expires_in.
     */
    synchronized boolean confirm(String code, String sig, JsonObject user) {
        Pending pending = find(code, sig);
        if (pending == null || user == null || pending.user != null || System.currentTimeMillis() > pending.expiresAt) {
            return false;
        }
        pending.user = user;
        return true;
    }

    private Pending find(String code, String sig) {
        Pending pending = code == null ? null : byCode.get(code);
        return pending == null || !pending.sig.equals(sig) ? null : pending;
    }
}
