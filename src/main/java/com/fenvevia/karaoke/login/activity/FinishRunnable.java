/*
 * Closes the login screen and then asks AccountManager to refetch user info; LoginActivity posts
 * it after a successful login.
 */
package com.fenvevia.karaoke.login.activity;

import zenvivik.compat.AccountManager;

/**
 * finish的Runnable
 */
public class FinishRunnable implements Runnable {

    private final LoginActivity activity;

    public FinishRunnable(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.finish();
        AccountManager.getInstance().fetchUserInfo(true);
    }
}
