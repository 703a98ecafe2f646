/*
 * Keeps the access token in an ObjectBox box obtained from BoxManager, which static methods read,
 * replace and clear. saveAccessToken empties the box before inserting, so a save leaves only that
 * token stored, and getAccessToken returns the first stored row or null. Every failure is logged
 * and passed to BoxManager.handleBoxException instead of being thrown.
 */
package zenvivik.compat;

import com.fenvevia.karaoke.beans.AccessTokenBean;

import io.objectbox.Box;

import java.util.List;

public class AccessTokenStore {
    /**
     * 清除数据
     */
    public static void clearAccessTokens() {
        try {
            getAccessTokenBox().removeAll();
        } catch (Throwable throwable) {
            Logger3.error(" deleteAccessToken:" + throwable.getMessage());
            BoxManager.getInstance().handleBoxException(throwable);
        }
    }

    /**
     * 获得 AccessTokenBox 对象
     */
    public static Box<AccessTokenBean> getAccessTokenBox() {
        return BoxManager.getInstance().getBoxStore().boxFor(AccessTokenBean.class);
    }

    /**
     * 获取 AccessToken 信息
     */
    public static AccessTokenBean getAccessToken() {
        try {
            List<AccessTokenBean> list = getAccessTokenBox().getAll();
            // An empty box, like a failed read, ends in the null return below.
            if (list.size() > 0) {
                return list.get(0);
            }
        } catch (Throwable throwable) {
            Logger3.error(" getAccessTokenList:" + throwable.getMessage());
            BoxManager.getInstance().handleBoxException(throwable);
        }

        return null;
    }

    /**
     * 保存 AccessToken 信息
     */
    public static void saveAccessToken(AccessTokenBean token) {
        // Runs even for a null token, so saveAccessToken(null) just deletes the stored one.
        clearAccessTokens();
        if (token != null) {
            try {
                // ObjectBox treats id 0 as a new object, so put inserts it and assigns a fresh id.
                token.setId(0L);  // 将 id 置为 0
                getAccessTokenBox().put(token);
            } catch (Throwable throwable) {
                Logger3.error("saveAccessToken:" + throwable.getMessage());
                BoxManager.getInstance().handleBoxException(throwable);
            }
        }
    }
}
