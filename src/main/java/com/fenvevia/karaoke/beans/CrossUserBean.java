/*
 * Bundles a login flag with the token and user objects. The flag defaults to false and is
 * independent: setting a token or a user does not change it, so callers must set each part
 * themselves.
 */
package com.fenvevia.karaoke.beans;

/**
 * 用于传递 AccessToken、用户信息 以及 登录状态
 */
public class CrossUserBean {
    private boolean isLogin = false; // 标记用户登录状态
    private AccessTokenBean accessTokenBean;
    private UserBean userBean;

    public AccessTokenBean getAccessTokenBean() {
        return accessTokenBean;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setAccessTokenBean(AccessTokenBean accessTokenBean) {
        this.accessTokenBean = accessTokenBean;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    @Override
    public String toString() {
        // Uses AccessTokenBean's toString, so the output includes the raw token strings.
        return "CrossUserBean{" +
                "isLogin=" + isLogin +
                ", accessTokenBean=" + accessTokenBean +
                ", userBean=" + userBean +
                '}';
    }
}
