/*
 * A button that adds visual states on top of AppCompatButton: a press mask drawn as foreground
 * while touched or key-pressed, a disabled mask while disabled, an optional zoom effect, and a
 * background whose second layer is either an animatable drawable driven by reflection or a
 * replaceable icon. The constructor reads these from styled attributes. Touch and key handlers
 * show the press mask on down and start the press animator on release. Attach, detach and
 * visibility changes start or stop the layer animation, and configuration changes re-read the
 * explicit style when night mode flips or a theme id is passed.
 */
package com.fenvevia.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.fenvevia.widget.utils.BydCustomScaleAnimUtils;
import com.fenvevia.widget.utils.BydWidgetAnimatorUtil;
import com.fenvevia.widget.utils.ViewUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BydButton extends AppCompatButton {
  public static final String TAG = "BydButton";
  /**
   * Holds the class of this button's Animatable layer; the reflective start, stop and isRunning
   * calls look up methods on it.
   */
  private Class<?> mAnimationClass = null;
  /**
   * Set on ACTION_DOWN and cleared on up or cancel; ACTION_UP requests focus only while it is set.
   */
  public boolean mIsTouchDown = false;
  /**
   * Stays true from the first ENTER or DPAD_CENTER down until the key up, so repeated down events
   * for a held key apply the press effect once.
   */
  public boolean mIsKeyDown = false;
  private final Context mContext;
  private Drawable mPressMask;
  private Drawable mDisableDrawable;
  private boolean mIsNeedZoom;
  private boolean mIsBydWidgetBg;
  private BydCustomScaleAnimUtils mBydCustomScaleAnimUtils;
  private int mLastUiMode;
  /**
   * Resolved once in the constructor; when it is 0, configuration changes update only the stored
   * uiMode and theme, and nothing is restyled.
   */
  private final int mExplicitStyleId;
  /**
   * Set by the two-argument onConfigurationChanged; a non-zero value forces a restyle and is reset
   * to 0 once the theme is applied.
   */
  private int mThemeId;
  /**
   * Layer 1 of the background when that layer is Animatable; while null, every start, stop and
   * isRunning call does nothing.
   */
  private Drawable mAnimationRotateDrawable;
  /**
   * The background when its layer 1 is not Animatable; setButtonIcon writes into layer 1 of it and
   * is a no-op while this is null.
   */
  private LayerDrawable mIconLayerDrawable;
  private Drawable mButtonIcon;
  /**
   * Built from mPressMask and rebuilt whenever the mask is re-read.
   */
  private ValueAnimator mMaskPressAnimator;


  private int mDeviceCtrlWay = 0;

  public BydButton(@NonNull Context context) {
    this(context, null);
  }

  public BydButton(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, R.attr.sysBtnMediumPrimarySt);
  }

  public BydButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    mContext = context;

    mDeviceCtrlWay = ViewUtil.getDeviceCtrlWay(context, attrs, defStyleAttr);
    // On mixed-control devices the button can take focus in touch mode, so requestFocus on touch
    // up can succeed and the key handlers, which act only while focused, keep working.
    if (ViewUtil.isMixedControlDevices(mDeviceCtrlWay)) {
      setFocusableInTouchMode(true);
    }

    Configuration configuration = context.getResources().getConfiguration();
    // Kept so onConfigurationChanged can compare the night bits against the previous mode.
    mLastUiMode = configuration.uiMode;
    mExplicitStyleId = ViewUtil.getCurrentWidgetExplicitStyle(context, attrs, R.attr.sysBtnMediumPrimarySt);

    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BydButton,
        defStyleAttr, R.style.Sys_Btn_Medium_Primary);

    mPressMask = typedArray.getDrawable(R.styleable.BydButton_bydPressMask);
    mDisableDrawable = typedArray.getDrawable(R.styleable.BydButton_bydButtonDisabledMask);
    mIsNeedZoom = typedArray.getBoolean(R.styleable.BydButton_bydButtonIsNeedZoom, true);
    // Only the state at inflation is handled here; setEnabled swaps the mask on later changes.
    if (!isEnabled()) {
      setForeground(mDisableDrawable);
    }
    Drawable background = getBackground();
    // 这里需要动画的背景有两种，需要分开处理
    if (background instanceof LayerDrawable) {
      mIsBydWidgetBg = typedArray.getBoolean(R.styleable.BydButton_bydButtonWidgetBg, false);
      // The guard is required because getDrawable(1) needs at least two layers.
      if (mIsBydWidgetBg && !checkLayerLessThanTwo(background)) {
        LayerDrawable layerDrawable = (LayerDrawable) background;
        Drawable drawable = layerDrawable.getDrawable(1);
        if (drawable instanceof Animatable) {
          mAnimationRotateDrawable = drawable;
          mAnimationClass = mAnimationRotateDrawable.getClass();
        } else {
          mIconLayerDrawable = layerDrawable;
          // When the attribute is absent, the layer shipped with the background stays in place.
          mButtonIcon = typedArray.getDrawable(R.styleable.BydButton_bydButtonIcon);
          if (mButtonIcon != null) {
            mIconLayerDrawable.setDrawable(1, mButtonIcon);
          }
    	  	}
        }
    }
    typedArray.recycle();
    // Must come after mPressMask is read, because the animator is built from that mask.
    mMaskPressAnimator = BydWidgetAnimatorUtil.getPressAlphaAnimator(this, mPressMask);
  }

  /**
   * Casts without checking, so callers must pass a LayerDrawable; returns true for zero or one
   * layer.
   */
  private boolean checkLayerLessThanTwo(Drawable background) {
    LayerDrawable layerDrawable = (LayerDrawable) background;
    if (layerDrawable.getNumberOfLayers() < 2) {
      return true;
    }
    return false;
  }

  /**
   * When the util reports the animator not ready, the foreground is cleared directly, but only
   * while enabled, so that the disabled mask is kept; otherwise the running animator is ended.
   */
  private void endPressAnimator() {
    if (!BydWidgetAnimatorUtil.isAnimatorReady(mMaskPressAnimator)) {
      if (isEnabled()) {
        setForeground(null);
      }
    } else {
      BydWidgetAnimatorUtil.endAnimator(mMaskPressAnimator);
    }
  }

  /**
   * Returns false when there is no animatable layer or when reflection fails, so callers then try
   * to start the animation.
   */
  private Boolean invokeIsRunning() {
    Boolean result = false;
    if (mAnimationClass != null && mAnimationRotateDrawable != null) {
      try {
        Method isRunningMethod = mAnimationClass.getMethod("isRunning");
        result = (Boolean) isRunningMethod.invoke(mAnimationRotateDrawable);
      } catch (NoSuchMethodException | NullPointerException | IllegalAccessException | InvocationTargetException e) {
        Log.w(TAG, "invokeIsRunning failed: " + e);
      }
    }
    return result;
  }

  /**
   * The method is looked up by name on every call; failures are logged and swallowed.
   */
  private void invokeStart() {
    if (mAnimationClass != null && mAnimationRotateDrawable != null) {
      try {
        Method startMethod = mAnimationClass.getMethod("start");
        startMethod.invoke(mAnimationRotateDrawable);
      } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException| NullPointerException e) {
        Log.w(TAG,"invokeStart failed: " + e);
      }
    }
  }

  private void invokeStop() {
      if (mAnimationClass != null && mAnimationRotateDrawable != null) {
          try {
              Method stopMethod = mAnimationClass.getMethod("stop");
              stopMethod.invoke(mAnimationRotateDrawable);
          } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException| NullPointerException e) {
              Log.w(TAG, "invokeStop failed: " + e);
          }
      }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Starts only if the view itself is VISIBLE; setVisibility starts the animation later for
    // views shown after attaching.
    if (getVisibility() == VISIBLE) {
      if (mAnimationRotateDrawable != null && !invokeIsRunning()) {
        invokeStart();
      }
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Reads uiMode from the context's resources rather than from newConfig.
    int currentMode = mContext.getResources().getConfiguration().uiMode;
    // Example: last night bits UI_MODE_NIGHT_NO and current UI_MODE_NIGHT_YES differ under the
    // mask, so the style is re-read; a pending theme id forces the same path without a mode
    // change.
    if ((mLastUiMode & Configuration.UI_MODE_NIGHT_MASK) != (currentMode & Configuration.UI_MODE_NIGHT_MASK)
    || mThemeId != 0) {
      mLastUiMode = currentMode;
      if (mThemeId != 0) {
        // The theme is set before any attributes are resolved, so the restyle below reads values
        // from the new theme.
        mContext.setTheme(mThemeId);
        mThemeId = 0;
      }
      if (mExplicitStyleId != 0) {
        TypedArray styleArray = mContext.getTheme().obtainStyledAttributes(
            mExplicitStyleId, R.styleable.BydButton);
        int textAppearanceId = styleArray.getResourceId(R.styleable.BydButton_android_textAppearance, -1);

        // The text appearance color is applied first, so a textColor set directly in the style
        // below overrides it.
        if (textAppearanceId != -1) {
          TypedArray ta = mContext.getTheme().obtainStyledAttributes(textAppearanceId, R.styleable.TextAppearance);
          if (ta != null) {
            ColorStateList textColorList = ta.getColorStateList(
                R.styleable.TextAppearance_android_textColor);
            if (textColorList != null) {
              setTextColor(textColorList);
            }
            ta.recycle();
          }
        }

        ColorStateList textColorList = styleArray.getColorStateList(
            R.styleable.BydButton_android_textColor);
        if (textColorList != null) {
          setTextColor(textColorList);
        }

        Drawable background = styleArray.getDrawable(R.styleable.BydButton_android_background);
        // A style without a background keeps the current one, and the layer handling below is then
        // skipped.
        if (background != null) {
          setBackground(background);
        }

        if (background instanceof LayerDrawable && mIsBydWidgetBg && !checkLayerLessThanTwo(background)) {
          LayerDrawable layerDrawable = (LayerDrawable) background;
          Drawable drawable = layerDrawable.getDrawable(1);
        if (drawable instanceof Animatable) {
          mAnimationRotateDrawable = drawable;
          mAnimationClass = mAnimationRotateDrawable.getClass();
          if (getVisibility() == VISIBLE) {
            // The new animatable layer is started right away if visible, because attach will not
            // happen again.
            if (!invokeIsRunning()) {
              invokeStart();
            }
          }
        } else {
            mIconLayerDrawable = layerDrawable;
            // Reapplies the icon chosen earlier so a new background keeps it instead of its
            // default layer 1.
            if (mButtonIcon != null) {
              layerDrawable.setDrawable(1, mButtonIcon);
          }
        }
        }
        // The mask and its animator are both replaced from the new style, and the mask may become
        // null.
        mPressMask = styleArray.getDrawable(R.styleable.BydButton_bydPressMask);
        mMaskPressAnimator = BydWidgetAnimatorUtil.getPressAlphaAnimator(this, mPressMask);
        mDisableDrawable = styleArray.getDrawable(R.styleable.BydButton_bydButtonDisabledMask);
        // A disabled button shows the new disabled mask right away; an enabled one keeps its
        // foreground.
        if (!isEnabled()) {
            setForeground(mDisableDrawable);
          }
        styleArray.recycle();
       }
    }
  }

  public void onConfigurationChanged(Configuration newConfig, int themeId) {
    // Storing the id before the call makes the restyle run even when night mode has not changed.
    mThemeId = themeId;
    onConfigurationChanged(newConfig);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Detaching stops the layer animation, the press animation and the zoom.
    if (mAnimationRotateDrawable != null) {
      if (invokeIsRunning()) {
        invokeStop();
      }
    }
    endPressAnimator();
    if (mBydCustomScaleAnimUtils != null) {
      mBydCustomScaleAnimUtils.endAnim();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (hasFocus()) {
      // Only ENTER and DPAD_CENTER on a focused button act as a press; other keys go straight to
      // super.
      if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
        if (mIsKeyDown) {
          return super.onKeyDown(keyCode,event);
        }
        mIsKeyDown = true;
        if (isEnabled()) {
          // A release animation still running is ended first; the mask is then set only if no
          // other foreground is present.
          endPressAnimator();
          if (mPressMask != null && getForeground() == null) {
            setForeground(mPressMask);
          }
          if (mBydCustomScaleAnimUtils != null && mIsNeedZoom) {
            mBydCustomScaleAnimUtils.scheduleAndPerformAnim();
          }
        }
      }
    }
    return super.onKeyDown(keyCode,event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (hasFocus()) {
      if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
        // Cleared whether or not the button is enabled, so the next key down always applies the
        // press effect again.
        mIsKeyDown = false;

        if (isEnabled()) {
          if (mBydCustomScaleAnimUtils != null && mIsNeedZoom) {
            mBydCustomScaleAnimUtils.scheduleAndPerformAnim();
          }
          // Starting the press animator on release mirrors ACTION_UP in onTouchEvent.
          BydWidgetAnimatorUtil.startAnimator(mMaskPressAnimator);
        }
      }
    }
    return super.onKeyUp(keyCode,event);
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Created lazily on the first layout, so any press before that skips the zoom.
    if (mBydCustomScaleAnimUtils == null) {
      mBydCustomScaleAnimUtils = new BydCustomScaleAnimUtils(this, false);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        mIsTouchDown = true;
        if (isEnabled()) {
          endPressAnimator();
          if (mPressMask != null && getForeground() == null) {
            setForeground(mPressMask);
          }
          if (mBydCustomScaleAnimUtils != null && mIsNeedZoom) {
            mBydCustomScaleAnimUtils.scheduleAndPerformAnim();
          }
        }
        break;
      case MotionEvent.ACTION_UP:
        // Focus is requested only if this view saw the matching down.
        if (mIsTouchDown) {
          requestFocus();
        }
        mIsTouchDown = false;

        if (isEnabled()) {
          if (mBydCustomScaleAnimUtils != null && mIsNeedZoom) {
            mBydCustomScaleAnimUtils.scheduleAndPerformAnim();
          }
          BydWidgetAnimatorUtil.startAnimator(mMaskPressAnimator);
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        mIsTouchDown = false;

        if (isEnabled()) {
          if (mBydCustomScaleAnimUtils != null && mIsNeedZoom) {
            mBydCustomScaleAnimUtils.scheduleAndPerformAnim();
          }
          // A cancel ends the press animation instead of starting it as ACTION_UP does.
          endPressAnimator();
        }
        break;

      default:
        break;
    }
    // Super is always called, so clicks and its own state handling still run after these effects.
    return super.onTouchEvent(event);
  }

  @Override
  public void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);
    // Only GONE stops the effects; INVISIBLE leaves them running.
    if (visibility == GONE) {
      endPressAnimator();
      if (mBydCustomScaleAnimUtils != null) {
        mBydCustomScaleAnimUtils.endAnim();
      }
    }
  }

  /**
   * The icon is stored even while a restyle may be pending, so onConfigurationChanged can place it
   * in a new background.
   */
  public void setButtonIcon(Drawable iconDrawable) {
    if (mIconLayerDrawable != null) {
      mButtonIcon = iconDrawable;
      mIconLayerDrawable.setDrawable(1, mButtonIcon);
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // Disabling ends both animations before showing the disabled mask; enabling clears the
    // foreground, removing any mask.
    if (!enabled) {
      endPressAnimator();
      if (mBydCustomScaleAnimUtils != null) {
        mBydCustomScaleAnimUtils.endAnim();
      }
      setForeground(mDisableDrawable);
    } else {
      setForeground(null);
    }
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    // Also returns here for calls made before the constructor assigns the animatable layer.
    if (mAnimationRotateDrawable == null) {
      return;
    }
    // A view that is not attached is not started here; onAttachedToWindow starts it later.
    if (visibility == VISIBLE && isAttachedToWindow()) {
      if (!invokeIsRunning()) {
        invokeStart();
      }
    } else if (visibility != VISIBLE) {
      if (invokeIsRunning()) {
        invokeStop();
      }
    }
  }
}
