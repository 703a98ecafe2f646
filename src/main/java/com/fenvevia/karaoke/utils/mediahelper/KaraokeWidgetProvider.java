/*
 * Draws the home-screen widget and turns its taps into launches of MainActivity. buildRemoteViews
 * picks a layout by device type and binds three tappable areas to broadcast PendingIntents. Each
 * PendingIntent is aimed back at this provider and carries its own action string. onEnabled and
 * updateWidget push those views to every instance of the provider's component, and only
 * updateWidget also applies the alternative background. When a tap arrives, onReceive matches its
 * action against the same three strings and starts MainActivity with that action in the extras.
 */
package com.fenvevia.karaoke.utils.mediahelper;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.main.MainActivity;

import zenvivik.compat.Logger3;
import zenvivik.compat.UiStyleHelper;

/**
 * 桌面小部件：各入口的点击会以广播形式回调到onReceive中，
 * 我们在此根据action打开主界面。
 */
public class KaraokeWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // updateWidget targets the provider component rather than a single id, so each pass sends
        // the same views to every instance and the loop variable is not read.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager);
        }
    }

    /**
     * Widget被删除时调用该方法
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        Logger3.debug("KaraokeWidgetProvider", "onDeleted!");
    }

    /**
     * 当Widget失效的时候调用该方法，即widget被全部删除的时候回调用该方法
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Logger3.debug("KaraokeWidgetProvider", "onDisabled!");
    }

    /**
     * 当widget中第一个widget被加入之后调用该方法
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Logger3.debug("KaraokeWidgetProvider", "onEnabled!");
        // Runs when the first instance is placed and sends the base views without the background
        // override that updateWidget adds.
        RemoteViews rv = buildRemoteViews(context);
        ComponentName app = new ComponentName(Utils.getApp(), KaraokeWidgetProvider.class);
        AppWidgetManager awm = AppWidgetManager.getInstance(Utils.getApp());
        awm.updateAppWidget(app, rv);
    }

    /**
     * 当App 发送广播时会调用此方法，分析广播内容相应的做出处理
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // super routes the standard widget broadcasts to onUpdate, onEnabled, onDeleted and
        // onDisabled; the custom tap actions fall through to the check below.
        super.onReceive(context, intent);
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            StringBuilder sb = new StringBuilder();
            sb.append("widget action= ").append(action);
            // Only the three actions bound in buildRemoteViews open the app; any other action is
            // only logged.
            if (action.equals("com.fenvevia.karaoke.appwidget.music.action_main")
                    || action.equals("com.fenvevia.karaoke.appwidget.music.action_hot_list")
                    || action.equals("com.fenvevia.karaoke.appwidget.music.action_scan_code")) {
                sb.append(" and enter karaoke!");
                Intent intent1 = new Intent(context, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("key_bundle_widget_action", action);
                intent1.putExtras(bundle);
                // Needed because a receiver context has no activity task to start the screen into.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            }
            Logger3.info("karaoke_widget", sb.toString());
        }

    }

    /**
     * Widget 更新
     */
    public final void updateWidget(Context context, AppWidgetManager aWidgetManager) {
        RemoteViews rv = buildRemoteViews(context);

        // The background is swapped only when both checks hold; otherwise the layout keeps its own
        // background.
        if (UiStyleHelper.isDeviceTypeTwo() && UiStyleHelper.isUiStyleOne()) {
            rv.setImageViewResource(R.id.iv_background_render,R.drawable.widget_karaoke_background);
        }

        ComponentName componentName = new ComponentName(context, this.getClass());
        aWidgetManager.updateAppWidget(componentName, rv);
    }

    @NonNull
    public static RemoteViews buildRemoteViews(@NonNull Context context) {
        // The click targets below are looked up in whichever layout getRemoteViewLayoutId returns.
        RemoteViews rv = new RemoteViews(context.getPackageName(), getRemoteViewLayoutId());
        rv.setOnClickPendingIntent(R.id.ll_root_layout, buildActionPendingIntent("com.fenvevia.karaoke.appwidget.music.action_main"));
        rv.setOnClickPendingIntent(R.id.tv_hot_karaoke, buildActionPendingIntent("com.fenvevia.karaoke.appwidget.music.action_hot_list"));
        rv.setOnClickPendingIntent(R.id.tv_qr_code_karaoke, buildActionPendingIntent("com.fenvevia.karaoke.appwidget.music.action_scan_code"));
        return rv;
    }

    public static int getRemoteViewLayoutId() {
        // isIVI is only logged, and the layout choice depends on isDeviceTypeTwo alone: layout two
        // when it is true, layout one otherwise.
        boolean isFse = UiStyleHelper.isDeviceTypeTwo();
        boolean isIVI = UiStyleHelper.isStandaloneDeviceType();
        StringBuilder sb = new StringBuilder();
        sb.append("getRemoteViewLayoutId").append(" isIVI=").append(isIVI).append(" isFse=").append(isFse);
        int layoutResId = R.layout.appwidget_view_one;
        if (UiStyleHelper.isDeviceTypeTwo()) {
            layoutResId = R.layout.appwidget_view_two;
        }
        Logger3.debug("KaraokeWidgetProvider", sb.toString());
        return layoutResId;
    }

    public static PendingIntent buildActionPendingIntent(String action) {
        PendingIntent pendingIntent;
        // All three intents share request code 0 but differ in action, and Intent equality
        // includes the action, so they stay separate PendingIntents. From API 31 a PendingIntent
        // must state its mutability, so FLAG_MUTABLE is added there; below that only
        // FLAG_UPDATE_CURRENT is passed.
        if (Build.VERSION.SDK_INT >= 31) {
            pendingIntent = PendingIntent.getBroadcast(Utils.getApp(), 0, new Intent(Utils.getApp(), KaraokeWidgetProvider.class)
                    .setAction(action), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(Utils.getApp(), 0, new Intent(Utils.getApp(), KaraokeWidgetProvider.class)
                    .setAction(action), PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }
}
