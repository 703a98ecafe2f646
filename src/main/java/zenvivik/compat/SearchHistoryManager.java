package zenvivik.compat;

import android.text.TextUtils;

import com.fenvevia.karaoke.beans.SearchHistoryBean;
import com.fenvevia.karaoke.beans.SearchHistoryBean_;

import io.objectbox.Box;
import io.objectbox.android.ObjectBoxLiveData;

/**
 * The search words in the SearchHistoryBean box, newest first, each word once. Storage failures
 * are logged and passed to handleBoxException, never thrown to the caller.
 */
public class SearchHistoryManager {
    private static final String TAG = "SearchHistoryManager";

    public static Box<SearchHistoryBean> getBox() {
        return BoxManager.getInstance().getBoxStore().boxFor(SearchHistoryBean.class);
    }

    /** Stores the word as the newest one; an earlier entry of the same word is dropped. */
    public static void save(SearchHistoryBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getSong())) {
            return;
        }
        try {
            getBox().remove(getBox().query().equal(SearchHistoryBean_.song, bean.getSong()).build().find());
            bean.setId(0);
            getBox().put(bean);
        } catch (Throwable e) {
            Logger3.debug(TAG, " save throwable = " + e.getMessage());
            BoxManager.getInstance().handleBoxException(e);
        }
    }

    public static void clearHistory() {
        try {
            getBox().removeAll();
        } catch (Throwable e) {
            Logger3.debug(TAG, " clearHistory throwable = " + e.getMessage());
            BoxManager.getInstance().handleBoxException(e);
        }
    }

    /** Null when the store cannot be queried. */
    public static ObjectBoxLiveData<SearchHistoryBean> getHistoryLiveData() {
        try {
            return new ObjectBoxLiveData<>(getBox().query().orderDesc(SearchHistoryBean_.id).build());
        } catch (Throwable e) {
            Logger3.debug(TAG, " getHistoryLiveData throwable = " + e.getMessage());
            BoxManager.getInstance().handleBoxException(e);
            return null;
        }
    }
}
