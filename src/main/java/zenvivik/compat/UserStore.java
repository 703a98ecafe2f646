/*
 * Keeps at most one UserBean in an ObjectBox box obtained from BoxManager. Each failure is logged
 * and passed to BoxManager's handleBoxException instead of being thrown.
 */
package zenvivik.compat;

import com.fenvevia.karaoke.beans.UserBean;

import io.objectbox.Box;

import java.util.List;

public class UserStore {
    public static void deleteUser(){
        try {
            getUserBox().removeAll();
        }catch (Throwable e){
            Logger3.log(" deleteUser:"+e.getMessage());
            BoxManager.getInstance().handleBoxException(e);
        }
    }

    public static Box<UserBean> getUserBox(){
        return BoxManager.getInstance().getBoxStore().boxFor(UserBean.class);
    }

    /**
     * Returns the first stored user, or a new empty UserBean when none is stored or reading fails,
     * so callers never get null.
     */
    public static UserBean getUser(){
        try {
            Box<UserBean> driverDao = getUserBox();
            List<UserBean> userBeans = driverDao.getAll();
            if (userBeans.size()>0){
                return userBeans.get(0);
            }
        }catch (Throwable e){
            Logger3.log(" getUser:"+e.getMessage());
            BoxManager.getInstance().handleBoxException(e);
        }
        return new UserBean();
    }

    /**
     * Clears the box first, so a null argument simply deletes the stored user. Errors during the
     * clear are swallowed, so the put still runs.
     */
    public static void saveUser(UserBean userBean){
        deleteUser();
        if (userBean != null){
            try {
                getUserBox().put(userBean);
            }catch (Throwable e){
                Logger3.log("saveUser:"+e.getMessage());
                BoxManager.getInstance().handleBoxException(e);
            }
        }
    }
}
