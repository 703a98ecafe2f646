/*
 * Static helpers that custom widgets use to read device traits. They cover layout direction from
 * the first configured locale, a control mode and a screen type taken from XML or theme
 * attributes, the style a widget was inflated with, and whether the vehicle is right-hand drive.
 * The drive side comes from a system property read through reflection and is cached in two static
 * fields after the first lookup.
 */
package com.fenvevia.widget.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvevia.widget.R;

import java.lang.reflect.Method;

public class ViewUtil {
    private static final String TAG = "ViewUtil";

    private static final int ID_NULL = 0;
    private static final int SEAT_ROW_1_RIGHT = 2; // 方向盘信息为该值时表示右舵
    public static final int BYD_COMPCAT_SCREEN = 1;
    public static final int BYD_DEFAULT_SCREEN = 0;
    public static final int BYD_EXPANDED_SCREEN = 2;
    public static final int BYD_DEVICE_CTRL_DEFAULT = 0;
    public static final int BYD_DEVICE_CTRL_REMOTE = 1;
    public static final int BYD_DEVICE_CTRL_MIXED = 2;
    private static boolean mInitRudderInfoComplete; //初始化获取方向盘信息完成
    private static boolean mIsRightRudder; //是否为右舵车

    /**
     * Uses the first locale of the resources' configuration, not the view's own resolved layout
     * direction, so a view set to a fixed direction still gets the locale's answer.
     */
    public static boolean isLayoutRtl(View v) {
        Resources resources = v.getContext().getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleList locales = configuration.getLocales();
        int direction = TextUtils.getLayoutDirectionFromLocale(locales.get(0));
        return (direction == View.LAYOUT_DIRECTION_RTL);
    }

    /**
     * Without attributes, as when a view is built in code, the mode falls back to
     * BYD_DEVICE_CTRL_DEFAULT. The same default applies when the attribute is absent from the XML,
     * the style and defStyleAttr.
     */
    public static int getDeviceCtrlWay(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            return BYD_DEVICE_CTRL_DEFAULT;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.BydDeviceProperties, defStyleAttr, 0);
        int ctrlWay = typedArray
                .getInt(R.styleable.BydDeviceProperties_bydDeviceCtrlWay, BYD_DEVICE_CTRL_DEFAULT);
        typedArray.recycle();
        return ctrlWay;
    }

    /**
     * Returns the style resource id set with style= in XML; failing that, the style the theme
     * assigns to defStyleAttr; or ID_NULL when neither exists. getExplicitStyle is unavailable
     * before Android Q, so there the XML style is never seen and only the theme default is
     * returned.
     */
    public static int getCurrentWidgetExplicitStyle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // 首先通过 xml 指定 style 所引导的 theme
        if (attrs == null) {
            return ID_NULL;
        }
        int currentWidgetExplicitStyle = ID_NULL;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            currentWidgetExplicitStyle = context.getTheme().getExplicitStyle(attrs);
        }
        // 未指定 style ，则走默认逻辑
        if (ID_NULL == currentWidgetExplicitStyle) {
            TypedValue outValue = new TypedValue();
            if (context.getTheme().resolveAttribute(defStyleAttr, outValue, true)) {
                currentWidgetExplicitStyle = outValue.resourceId;
            }
        }
        return currentWidgetExplicitStyle;
    }

    public static int getScreenType(Context context) {
        TypedValue outValue = new TypedValue();
        if (context.getTheme().resolveAttribute(R.attr.bydDeviceType, outValue, true)) {
            // data holds the raw integer of the theme value, which the checks below compare
            // against BYD_DEFAULT_SCREEN, BYD_COMPCAT_SCREEN and BYD_EXPANDED_SCREEN; a theme
            // without the attribute counts as the default screen.
            return outValue.data;
        }
        return BYD_DEFAULT_SCREEN;
    }

    public static boolean isDefaultScreen(int screenType) {
        return screenType == BYD_DEFAULT_SCREEN;
    }

    public static boolean isCompatScreen(int screenType) {
        return screenType == BYD_COMPCAT_SCREEN;
    }

    public static boolean isExpandedScreen(int screenType) {
        return screenType == BYD_EXPANDED_SCREEN;
    }

    public static boolean isRemoteControlDevices(int deviceType) {
        return deviceType == BYD_DEVICE_CTRL_REMOTE;
    }

    public static boolean isMixedControlDevices(int deviceType) {
        return deviceType == BYD_DEVICE_CTRL_MIXED;
    }

    /**
     * The property is read only once: the first call caches the answer, and an empty or missing
     * value leaves it false with no retry. For example, a value of "2" equals SEAT_ROW_1_RIGHT and
     * gives true, while "1" gives false.
     */
    public static boolean isRightRudder() {
        if (!mInitRudderInfoComplete) {
            if (!TextUtils.isEmpty(getVehicleRudderInfo())) {
                mIsRightRudder = (SEAT_ROW_1_RIGHT == Integer.parseInt(getVehicleRudderInfo()));
            }
            mInitRudderInfoComplete = true;
        }
        return mIsRightRudder;
    }

    private static String getVehicleRudderInfo() {
        return invokeSystemProperties("persist.sys.vehicle_rudder_info");
    }

    public static String invokeSystemProperties(String key) {
        String value = null;
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties"); //获取class,使用到反射调用系统隐藏API
            Method declaredMethod = systemPropertiesClass.getDeclaredMethod("get", String.class, String.class); // 获得系统SystemProperties类里面的get()函数引用
            declaredMethod.setAccessible(true); // 让系统函数可以被调用
            // Calls the hidden SystemProperties.get with an empty default, so an unset key yields
            // an empty string. Any reflection failure is printed, and the method then returns
            // null.
            value = (String) declaredMethod.invoke(null, key, ""); // invoke掉了系统函数 并打印返回值
            Log.d(TAG, "SystemProperties Value of " + key + " is " + value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
