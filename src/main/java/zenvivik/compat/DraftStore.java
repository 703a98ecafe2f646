/*
 * Reads and writes drafts in the ObjectBox box for LocalDraft. Every method wraps its box call in
 * a catch of Throwable, logs the message and hands the error to BoxManager. Reads then return null
 * or an empty list, and writes are silently dropped. updateDraft, getAll and getDrafts add no
 * behaviour; they call saveLocalDraft or loadAll.
 */
package zenvivik.compat;

import com.fenvevia.karaoke.beans.LocalDraft;
import com.fenvevia.karaoke.beans.LocalDraft_;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

/**
 * The local drafts in the LocalDraft box, newest first. Storage failures are logged and passed to
 * handleBoxException, never thrown to the caller.
 */
public class DraftStore {
    private static final String TAG = "DraftStore";

    public static Box<LocalDraft> getBox() {
        // The box is looked up again on every call from BoxManager's current store, so nothing
        // here holds a stale reference.
        return BoxManager.getInstance().getBoxStore().boxFor(LocalDraft.class);
    }

    /** Stores a new draft (id 0) or updates a stored one. */
    public static void saveLocalDraft(LocalDraft draft) {
        // A null draft is ignored, not reported.
        if (draft == null) {
            return;
        }
        try {
            // ObjectBox assigns a new id when the draft's id is 0 and overwrites the stored draft
            // otherwise.
            getBox().put(draft);
        } catch (Throwable e) {
            Logger3.debug(TAG, " saveLocalDraft throwable = " + e.getMessage());
            BoxManager.getInstance().handleBoxException(e);
        }
    }

    public static void updateDraft(LocalDraft draft) {
        // There is no separate update path: the draft must already carry its stored id, or this
        // will insert a copy.
        saveLocalDraft(draft);
    }

    /** Null when there is no such draft. */
    public static LocalDraft findDraft(long id) {
        try {
            return getBox().get(id);
        } catch (Throwable e) {
            Logger3.debug(TAG, " findDraft throwable = " + e.getMessage());
            BoxManager.getInstance().handleBoxException(e);
            return null;
        }
    }

    public static void deleteDraft(long id) {
        try {
            // ObjectBox reports an id that has no draft through remove's return value, which is
            // ignored here, so it is not treated as an error.
            getBox().remove(id);
        } catch (Throwable e) {
            Logger3.debug(TAG, " deleteDraft throwable = " + e.getMessage());
            BoxManager.getInstance().handleBoxException(e);
        }
    }

    public static void removeAll(List<LocalDraft> drafts) {
        try {
            getBox().remove(drafts);
        } catch (Throwable e) {
            Logger3.debug(TAG, " removeAll throwable = " + e.getMessage());
            BoxManager.getInstance().handleBoxException(e);
        }
    }

    /** Every draft, newest first; empty on failure. */
    public static List<LocalDraft> loadAll() {
        try {
            // ObjectBox gives new objects increasing ids, so sorting by id in descending order
            // puts the newest first. For example, stored ids 3, 7 and 5 come back as 7, 5, 3.
            return getBox().query().orderDesc(LocalDraft_.id).build().find();
        } catch (Throwable e) {
            Logger3.debug(TAG, " loadAll throwable = " + e.getMessage());
            BoxManager.getInstance().handleBoxException(e);
            // A new list on failure, so callers can iterate without a null check.
            return new ArrayList<>();
        }
    }

    public static List<LocalDraft> getAll() {
        return loadAll();
    }

    public static List<LocalDraft> getDrafts() {
        return loadAll();
    }
}
