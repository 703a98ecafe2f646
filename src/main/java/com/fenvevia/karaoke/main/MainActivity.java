/*
 * Hosts the app's root fragment in rootLayout and decides when to show it: standalone devices
 * enter at once, while linked devices follow the MvPlayConsole link state, observed for the
 * activity's whole life. Once the root is entered, a callback on AccountManager.loginState reopens
 * the login screen whenever the user logs out. The activity also handles widget actions from
 * launch and new intents, clears input focus and the keyboard on taps outside a field, enters
 * picture-in-picture on request, and starts MQTT with retries on standalone devices. On pad
 * devices it watches a content provider for the linkage state. onDestroy undoes each registration.
 */
package com.fenvevia.karaoke.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PictureInPictureParams;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Rational;
import android.view.MotionEvent;
import android.view.UnionWindowManager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseActivity;
import com.fenvevia.karaoke.crossdevice.dialog.CrossDeviceTipDialog;
import com.fenvevia.karaoke.databinding.ActivityMainBinding;
import com.fenvevia.karaoke.interconnection.MqttService;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import zenvivik.compat.AccessTokenStore;
import zenvivik.compat.AccountManager;
import zenvivik.compat.ActivityLifecycleMonitor;
import zenvivik.compat.AsyncCallback;
import zenvivik.compat.CrossDeviceUtil;
import zenvivik.compat.DeviceInfoUtils;
import zenvivik.compat.ExecutorHolder;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.InterconnectionUtils;
import zenvivik.compat.KaraokeCrossDeviceBean;
import zenvivik.compat.KaraokeCrossDeviceManager;
import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.PermissionHelper;
import zenvivik.compat.ToastUtils;
import zenvivik.compat.UiStyleHelper;

/**
 * Startup depends on the link state from MvPlayConsole. At 0 the loading view spins and the
 * account is logged out; at 1 a cross-device tip is scheduled; at 2, or on a standalone device,
 * the root fragment is entered and login is handled.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {
    private static final String TAG = "KaraokeMainActivity";
    public boolean isForeground = false;
    /**
     * Created and registered only on pad devices in onCreate, so it stays null elsewhere and
     * onDestroy checks for that.
     */
    public LinkageObserver contentObserver;
    /**
     * Kept in a field so that onDestroy removes the same observer that initView added forever.
     */
    public Observer<Integer> linkStateObserver = index -> onOpenStatusChanged(index);

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public boolean isFullScreenTransition() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    private void enterView() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Class rootFragmentClass = FragmentNavigator.getRootFragmentClass();
            Fragment currentFragment = fragmentManager.findFragmentById(R.id.rootLayout);
            // Replaces only when rootLayout does not already hold the root fragment class, so the
            // repeated calls from initData, the link-state observer and the login callback build
            // it once.
            if (!rootFragmentClass.isInstance(currentFragment)) {
                // commitNowAllowingStateLoss runs the transaction synchronously and does not throw
                // once state is saved. newInstance needs a public no-argument constructor; any
                // failure is logged and the device setup below still runs.
                fragmentManager.beginTransaction()
                        .replace(R.id.rootLayout, (Fragment) rootFragmentClass.newInstance())
                        .commitNowAllowingStateLoss();
            }
        } catch (Throwable ignore) {
            Logger3.info(TAG, "enterView addFragment error = " + ignore.getMessage());
            ignore.printStackTrace();
        }
        // Pad and non-standalone devices publish cross-device data with song status 0; standalone
        // devices start MQTT instead.
        if (DeviceInfoUtils.isDiPad()) {
            KaraokeCrossDeviceBean deviceBean = new KaraokeCrossDeviceBean();
            deviceBean.setCurrentSongStatus(0);
            KaraokeCrossDeviceManager.getInstance(this).setCrossData(deviceBean);
        } else {
            if(UiStyleHelper.isStandaloneDeviceType()) {
                startMqtt();
            } else {
                KaraokeCrossDeviceBean deviceBean = new KaraokeCrossDeviceBean();
                deviceBean.setCurrentSongStatus(0);
                KaraokeCrossDeviceManager.getInstance(this).setCrossData(deviceBean);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A failure here is logged and creation continues without the listener.
            KaraokeCrossDeviceManager.getInstance(this).registerListener();
        } catch (Throwable e) {
            Logger3.info(TAG, e.getMessage());

        }

        PermissionHelper.requestPermissions(this, PermissionHelper.getPermissions());
        Logger3.debug(TAG, "onCreate DeviceInfoUtils.getPlatformCode() = " + DeviceInfoUtils.getPlatformCode());
        applyWindowBackground();
        handleWidgetIntent();

        if (DeviceInfoUtils.isDiPad()) {
            // Pad only: watch the provider URI and its descendants, then check once now, as the
            // observer reports only later changes.
            ContentResolver contentResolver = getContentResolver();
    
            contentObserver = new LinkageObserver(getHandler());
            Uri uri = Uri.parse("content://com.fenvevia.magspace.data_provider/items");
            contentResolver.registerContentObserver(uri, true, contentObserver);
            contentObserver.checkLinkage(uri);
        }
    }

    @Override
    public void initView() {
        enterPipIfRequested();
        // Standalone devices skip link-state handling entirely.
        if(!UiStyleHelper.isStandaloneDeviceType()) {
            if (MvPlayConsole.getInstance().getLinkState().getValue() == 1) {
                scheduleCrossDeviceTip();
            }
            MvPlayConsole.getInstance().getLinkState().observeForever(linkStateObserver);
        }
    }

    private void onOpenStatusChanged(Integer index) {
        Logger3.debug(TAG, "isOpenKaraokeAppIvi: " + index + " " + AccountManager.getInstance().loginState.get());
        // The loading view spins only at state 0.
        binding.loadingView.setRotate(index == 0);
        if (index == 2) {
            binding.loadingView.setVisibility(View.GONE);
            // String events on the default EventBus close the tip dialog here and the login screen
            // below.
            EventBus.getDefault().post("finishCrossTipDialog");
            enterViewDeferred();
            //登录状态
            if (AccountManager.getInstance().loginState.get()) {
                EventBus.getDefault().post("finishLoginActivity");
                AccountManager.getInstance().fetchUserInfo(true);
            } else {
                AccountManager.getInstance().openLoginActivity(getApplicationContext());
            }
            //监听登录状态
            AccountManager.getInstance().loginState.addOnPropertyChangedCallback(loginStateCallback);
        }
        if (index == 1) {
            scheduleCrossDeviceTip();
        }
    }

    private void showCrossDeviceTipDialog() {
        // Rechecked when the delay ends, so no dialog opens if the link reached state 2 within the
        // second or the app is in the background.
        if (MvPlayConsole.getInstance().getLinkState().getValue() != 2 && ActivityLifecycleMonitor.getInstance().isForeground()) {
            Intent intent = new Intent(Utils.getApp(), CrossDeviceTipDialog.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    //登录
    public Observable.OnPropertyChangedCallback loginStateCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            Logger3.debug("KaraokeMainActivity", "onPropertyChanged KaraokeAccountManager.getInstance().isUserLogin.get(): " + AccountManager.getInstance().loginState.get());
            // Logging in closes the login screen and enters the root view; logging out reopens
            // login at once, so a logout always leads back to login.
            if (AccountManager.getInstance().loginState.get()) {
                EventBus.getDefault().post("finishLoginActivity");
                enterViewDeferred();
            } else {
                AccountManager.getInstance().openLoginActivity(MainActivity.this);
            }
        }
    };

    public final void enterViewDeferred() {
        // Posting to the root view runs enterView on a later main-thread message, after the
        // caller, such as initData or a property callback, has returned.
        binding.getRoot().post(() -> enterView());
    }


    //桌面快捷方式
    public final void handleWidgetIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // The empty default means a missing key matches neither action.
                String action = extras.getString("key_bundle_widget_action", "");
                Logger3.info("karaoke_widget", "handleWidgetActionIntent action: " + action);
                if ("com.fenvevia.karaoke.appwidget.music.action_hot_list".equals(action)) {
                    // The hot-list action is posted to the handler and only then sent as an
                    // EventBus string, so it goes out after the current onCreate or onNewIntent
                    // finishes.
                    getHandler().post(() -> postEvent(action));
                } else if ("com.fenvevia.karaoke.appwidget.music.action_scan_code".equals(action)) {
                    AccountManager.getInstance().openScanActivity(this);
                }
            }
        }
    }

    public static void postEvent(String event) {
        EventBus.getDefault().post(event);
    }

    public final void hideSoftInput(View mEditText) {
        Logger3.debug(TAG, "hideSoftInput + " + mEditText);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    public boolean clearFocusOutside(View currentFocus, MotionEvent event) {
        if (currentFocus instanceof EditText || currentFocus instanceof SearchView) {
            // Field bounds come from its position in the window, the same space as the activity's
            // touch coordinates, so the two compare directly.
            int[] location = {0, 0};
            currentFocus.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + currentFocus.getWidth();
            int bottom = top + currentFocus.getHeight();
            // Edges count as outside: for a field at left 100 with width 200, x = 300 is outside
            // and clears focus.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留焦点
                return false;
            } else {
                // 点击的是输入框以外的区域，失去焦点
                currentFocus.clearFocus();
                // True only when focus was cleared, which tells the caller to hide the keyboard.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Only ACTION_DOWN starts the focus check; ACTION_UP is just logged.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    handleTouchDown(ev);
                    break;
                case MotionEvent.ACTION_UP:
                    Logger3.debug(TAG, "dispatchTouchEvent: " + ev);
                    break;
            }
        } catch (IllegalArgumentException e) {
            Logger3.info(TAG, "exception at dispatchTouchEvent: " + e);
        }

        // The event always reaches super, even when the handling above throws
        // IllegalArgumentException.
        return super.dispatchTouchEvent(ev);
    }

    public final void handleTouchDown(MotionEvent event) {
        if (binding.rootLayout != null) {
            // Posted so the check runs after the touch is dispatched. Tapping another field has by
            // then moved focus there, and that field keeps it. The check reads a copy, as the
            // event is recycled once dispatched.
            MotionEvent down = MotionEvent.obtain(event);
            binding.rootLayout.post(new Runnable() {
                @Override
                public void run() {
                    View currentFocus = null;
                    // Skipped while the window lacks focus, for example when a dialog window holds
                    // it.
                    if (hasWindowFocus()) {
                        currentFocus = getCurrentFocus();
                        // 检查当前点击区域是否为输入框
                        if (clearFocusOutside(currentFocus, down)) {
                            // 隐藏软键盘
                            hideSoftInput(currentFocus);
                        }
                    }
                    // Recycled on every path, since the copy was obtained only for this check.
                    down.recycle();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //清除监听
        MvPlayConsole.getInstance().getLinkState().removeObserver(linkStateObserver);
        KaraokeCrossDeviceManager.getInstance(this).unregisterListener();
        // Account polling stops and the MQTT service is shut down on every device type, not only
        // where startMqtt ran.
        AccountManager.getInstance().stopPolling();
        AccountManager.getInstance().loginState.removeOnPropertyChangedCallback(loginStateCallback);
        //关闭服务
        MqttService.stopMqttService(this);
        // Mirrors the pad-only registration in onCreate.
        if (DeviceInfoUtils.isDiPad()) {
            if (contentObserver != null) {
                getContentResolver().unregisterContentObserver(contentObserver);
                contentObserver = null;
            }
        }
    }

    public void applyWindowBackground() {
        // Fusion UI gets a transparent window with blur from UnionWindowManager; if any step
        // throws, a fixed drawable background is used instead. Other UIs get a dark color.
        if (UiStyleHelper.isFusionPlatformUi()) {
            try {
                ColorDrawable drawable = new ColorDrawable(this.getResources().getColor(android.R.color.transparent));
                getWindow().setBackgroundDrawable(drawable);
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                UnionWindowManager manager = UnionWindowManager.getInstance(this);
                getWindow().setAttributes(manager.setUnionWindowBackgroundBlur(attributes, true));
            } catch (Throwable e) {
                Logger3.info(TAG, e.getMessage());
                getWindow().setBackgroundDrawableResource(R.drawable.app_background_c);
            }
        } else {
            getWindow().setBackgroundDrawableResource(R.color.background_dark_pad);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplied so the background resources resolve against the new configuration.
        applyWindowBackground();
    }


    @Override
    public void onStop() {
        super.onStop();
        Logger3.debug(TAG, "onStop ");
        // Dropping the PiP request extra means later reads of this intent, including
        // enterPipIfRequested, no longer see it.
        getIntent().removeExtra("event_center_data");
        isForeground = false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so handleWidgetIntent reads the new intent's extras.
        setIntent(intent);
        handleWidgetIntent();
        refreshOnResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        refreshOnResume();
    }

    public final void scheduleCrossDeviceTip() {
        Logger3.debug(TAG, "showCrossDeviceTipDialog");
        // new Handler() binds to the calling thread's looper, the main thread here; the tip check
        // runs 1000 ms later.
        new Handler().postDelayed(() -> {
            showCrossDeviceTipDialog();
        }, 1000);
    }

    public final void enterPipIfRequested() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("event_center_data");
        // Allowed when microphone permission is granted or the system would still show a rationale
        // for it; otherwise, or when logged out, no PiP is attempted.
        boolean isAllowed = PermissionHelper.isGranted(Manifest.permission.RECORD_AUDIO) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO);
        if (!isAllowed) {
            return;
        }
        if (!AccountManager.getInstance().loginState.get()) {
            return;
        }
        // Only event_center_type 2 requests PiP; a missing key reads as 0.
        if (bundle != null && bundle.getInt("event_center_type") == 2) {
            // Whether PiP was really entered sets the loading flag and mutes the microphone;
            // onPictureInPictureModeChanged keeps both in step afterwards.
            boolean enter = this.enterPictureInPictureMode(new PictureInPictureParams.Builder()
                    .setAspectRatio(new Rational(16, 9)).build());
            viewModel.loading.set(enter);
            MvPlayConsole.getInstance().setMicMute(enter);
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, @NonNull Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        viewModel.loading.set(isInPictureInPictureMode);
        MvPlayConsole.getInstance().setMicMute(isInPictureInPictureMode);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public final void refreshOnResume() {
        // Called from onRestart and onNewIntent. It repeats the tip check for state 1 and, where
        // the app is usable (standalone or state 2), sends a logged-out user to login.
        if(!UiStyleHelper.isStandaloneDeviceType()){
            if (MvPlayConsole.getInstance().getLinkState().getValue() == 1) {
                scheduleCrossDeviceTip();
            }
        }
        if (UiStyleHelper.isStandaloneDeviceType() || MvPlayConsole.getInstance().getLinkState().getValue() == 2) {
            if (!AccountManager.getInstance().loginState.get()) {
                AccountManager.getInstance().openLoginActivity(this);
            }
        }
    }


    public final void startMqtt() {
        // The offline check runs in the background and reports to mqttStartCallback.
        InterconnectionUtils.checkOfflineInBackground(mqttStartCallback);
    }

    public AsyncCallback mqttStartCallback = new AsyncCallback() {
        @Override
        public void onSuccess(Object value) {
            Logger3.info(TAG, "startMqttService");
            MqttService.startMqttServiceSafely(getApplicationContext());
        }

        @Override
        public void onFailure(Throwable e) {
            Logger3.info(TAG, "startMqttService onFail");
            // Each failure schedules another startMqtt 10 seconds later, with no retry limit, so
            // attempts go on until the check succeeds.
            ExecutorHolder.getInstance().getScheduledExecutor().schedule(new Runnable() {
                @Override
                public void run() {
                    startMqtt();
                }
            }, 10, TimeUnit.SECONDS);


        }
    };

    @Override
    public void initData() {
        Logger3.debug(TAG, "onPropertyChanged AccessTokenBeanDB.getAccessToken() present: " + (AccessTokenStore.getAccessToken() != null));
        // A linked device at state 0 spins and logs out. Standalone or state 2 enters the root
        // view, handles login and registers loginStateCallback. A linked device at state 1 does
        // neither here, and initView schedules the tip.
        if (!UiStyleHelper.isStandaloneDeviceType() && MvPlayConsole.getInstance().getLinkState().getValue() == 0) {
            binding.loadingView.setRotate(true);
            AccountManager.getInstance().logout(false);
        } else if (UiStyleHelper.isStandaloneDeviceType() || MvPlayConsole.getInstance().getLinkState().getValue() == 2) {
            enterViewDeferred();
            //登录状态
            if (AccountManager.getInstance().loginState.get()) {
                EventBus.getDefault().post("finishLoginActivity");
                AccountManager.getInstance().fetchUserInfo(true);
            } else {
                AccountManager.getInstance().openLoginActivity(MainActivity.this);
            }
            AccountManager.getInstance().loginState.addOnPropertyChangedCallback(loginStateCallback);
        }
        if (UiStyleHelper.isStandaloneDeviceType()) {
            // Standalone devices also push AccountManager.crossUser through CrossDeviceUtil.
            Logger3.debug(TAG, "notifyUpdateUser22: " + AccountManager.crossUser);
            CrossDeviceUtil.notifyUpdateUser(AccountManager.crossUser);
        }
    }

    /**
     * Watches the pad's linkage row and answers a lost connection with one retry: queryCount 0
     * marks a first check and 1 the recheck two seconds later.
     */
    public class LinkageObserver extends ContentObserver {
        public LinkageObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            // Each provider change starts a fresh first check with queryCount 0.
            checkLinkage(uri);
        }
        
        private void recheckLinkage(Uri uri) {
            queryLinkageInfo(uri, 1);
        }
        
        public void checkLinkage(Uri uri) {
            queryLinkageInfo(uri, 0);
        }

        public void queryLinkageInfo(Uri uri, int queryCount) {
            String title = "current_linkage_info";
            String selection = "title = ?";
            String[] selectionArgs = {title};
            // Rows are filtered to the current_linkage_info title; try-with-resources closes the
            // cursor on every exit, including the returns inside the loop. Any exception from the
            // query or cursor ends the check without a retry.
            try (Cursor cursor = getContentResolver().query(uri, null, selection, selectionArgs, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            @SuppressLint("Range")
                            String itemTitle = cursor.getString(cursor.getColumnIndex("title"));
                            @SuppressLint("Range")
                            String content = cursor.getString(cursor.getColumnIndex("content"));
                            Logger3.info(TAG, "PadConnectObserver current_linkage_info content = " + content);
                            try {
                                JSONObject jsonObject = new JSONObject(content);
                                boolean connectStatus = jsonObject.getBoolean("connectStatus");
                                // Trace: a first check reading connectStatus false shows
                                // loading_failed and rechecks after 2000 ms. If the recheck still
                                // reads false, the process exits through System.exit(0); if it
                                // reads true, a recovery toast shows and checking stops. A first
                                // check reading true does nothing.
                                if (!connectStatus) {
                                    if (queryCount == 1) {
                                        System.exit(0);
                                        return;
                                    } else {
                                        ToastUtils.show(MainActivity.this, getString(R.string.loading_failed), 2);
                                    }
                                    // 重试
                                    getHandler().postDelayed(() -> recheckLinkage(uri), 2000L);
                                } else {
                                    if (queryCount == 1) {
                                        ToastUtils.show(MainActivity.this, "车载连接已恢复，看来是网络抖动虚惊一场 o(╯□╰)o", 2);
                                        return;
                                    }
                                }
                            }  catch (JSONException e) {
                                // Malformed content or a missing connectStatus is logged, and the
                                // loop moves on to the next row.
                                Logger3.info(TAG, "parseLinkageInfo error e = " + e.getMessage());
                                e.printStackTrace();
                            }
                        } while (cursor.moveToNext());
                    }
            } catch (Throwable t) {
                
            }
        }
        
        

    }
}
