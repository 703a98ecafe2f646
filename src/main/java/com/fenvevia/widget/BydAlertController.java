/*
 * Builds and wires the content of an alert dialog window whose layout has title, default content,
 * custom content and button panels, which the constructor looks up by id. Callers set panel
 * visibility and fill the panels with setTitle, setMessage, setView and the public button fields,
 * then call setParams. setParams reads the theme's dimensions, sets the dim, aligns the message,
 * caps the dialog height, shows spacers and lays out the buttons. A button click copies a prepared
 * Message and sends it to a Handler, which calls the caller's listener and then, if that button's
 * close flag is set, dismisses the dialog. onConfigurationChanged re-applies themed background,
 * text colors, scrollbar thumb and dim.
 */
package com.fenvevia.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.widget.utils.BydConstraintLinearLayout;

import java.lang.ref.WeakReference;

public class BydAlertController {
    /**
     * Dismiss message code. It cannot clash with the DialogInterface button constants, which are
     * negative, so ButtonHandler can switch on both in one place.
     */
    private static final int MSG_DISMISS_DIALOG = 1;
    private Window mWindow = null;
    private Context mContext = null;
    public TextView mTitleTextView;  // TITLE文本
    public ViewGroup mButtonPanel;
    public ViewGroup mTitlePanel;
    public ViewGroup mDefaultContentPanel; // 默认内容区域（包括有无Title、有无Message）
    public ViewGroup mCustomContentPanel;  // 自定义View区域
    private TextView mMessageView;  // MESSAGE文本
    private ImageView mIcon = null;
    private DialogInterface mDialog = null;
    private CharSequence mMessage;  // 保存MESSAGE内容
    private int mTitleTextColor;
    private int mMessageTextColor;
    private Drawable mDialogBackground;
    private Drawable mScrollViewBackground;
    private ScrollView mScrollView;
    /**
     * Read by initConstant and set by setThemeId, so setThemeId must run before setParams; left at
     * 0 it picks the standard dimensions.
     */
    private int mBydThemeId;  // 主题ID，用于选择对应的尺寸
    private int mButtonDefaultWidth; // 按钮默认宽度
    private int mButtonMaxWidth;  // 按钮最大宽度
    private int mButtonMaxHeight; // 按钮最大高度
    private int mButtonTwoLineHeight; // 按钮两行高度
    private int mButtonDefaultHeight; // 按钮默认高度
    private int mButtonMessagePadding; // 按钮文本内边距
    private float mWindowDimAmount;  // 主题定义的窗口暗度
    /**
     * The width in pixels used to measure the message in setTextMessage, not a character count.
     */
    private int mMessageTextLength;  // MESSAGE文本的渲染宽度

     // 按钮相关属性
    public DialogInterface.OnClickListener mPositiveButtonListener;
    public DialogInterface.OnClickListener mNegativeButtonListener;
    public DialogInterface.OnClickListener mNeutralButtonListener;
    public CharSequence mButtonPositiveText;
    public CharSequence mButtonNegativeText;
    public CharSequence mButtonNeutralText;
    private Message mButtonPositiveMessage;
    private Message mButtonNegativeMessage;
    private Message mButtonNeutralMessage;
    private Handler mHandler = null;

    /**
     * Holds only the last button whose text changed, with its measured line count; it starts as
     * (null, 0) so getMaxLineFromButtons can tell that nothing has been refreshed.
     */
    private Pair<BydAlertDialogButton, Integer> mRefreshButtonPair;  // 动态更新过文本的按钮及其行数
    private boolean mIsRefreshButtonLine;  // 是否进行过按钮高度更新
    /**
     * A value of 0 means not measured yet; getMaxLineFromButtons measures the button's own text
     * once and then reuses the cached count.
     */
    private int mPositiveButtonLine;  // 确认按钮的行数
    private int mNegativeButtonLine;
    private int mNeutralButtonLine;

    /**
     * All three default to true in the constructor, so every button dismisses the dialog unless a
     * caller clears its flag; the click handler reads them on each click.
     */
    public boolean mIsClickPositiveBtnToClose;
    public boolean mIsClickNeutralBtnToClose;
    public boolean mIsClickNegativeBtnToClose;

    /**
     * The window must already hold the dialog layout, since the four panels are looked up here
     * once; any id not found leaves its panel field null.
     */
    public BydAlertController(Context context, Window window, DialogInterface dialog) {
        mRefreshButtonPair = Pair.create(null, 0);
        mIsRefreshButtonLine = false;
        mIsClickPositiveBtnToClose = true;
        mIsClickNeutralBtnToClose = true;
        mIsClickNegativeBtnToClose = true;

        mWindow = window;
        mDialog = dialog;
        mContext = context;
        // ButtonHandler uses the no-argument Handler constructor, so the controller must be built
        // on a thread that has a Looper, normally the UI thread.
        mHandler = new ButtonHandler(dialog);

        mTitlePanel = mWindow.findViewById(R.id.topPanel);
        mDefaultContentPanel = mWindow.findViewById(R.id.contentPanel);
        mCustomContentPanel = mWindow.findViewById(R.id.customPanel);
        mButtonPanel = mWindow.findViewById(R.id.buttonPanel);
    }

    /**
     * Measures how many lines the text wraps to at the button's default width minus the side
     * padding on both sides, using the button's own paint. For example, a 200 px width with 24 px
     * padding measures at 152 px.
     */
    private int getLineCountForButton(Button button, CharSequence buttonText) {
        // 按钮宽度减去padding得到实际渲染的宽度
        int width = mButtonDefaultWidth - mButtonMessagePadding * 2;
        StaticLayout layout =
                StaticLayout.Builder.obtain(buttonText, 0, buttonText.length(), button.getPaint(), width).build();
        return layout.getLineCount();
    }

    /**
     * Returns the largest line count among the three buttons, so all of them can get one shared
     * height. It reads all three button fields, which must be non-null, so it runs only after
     * setupButton has found them.
     */
    private int getMaxLineFromButtons() {
        // 获取按钮自身行数
        if (mPositiveButtonLine == 0) {
            mPositiveButtonLine = getLineCountForButton(mButtonPositive, mButtonPositive.getText());
        }

        if (mNegativeButtonLine == 0) {
            mNegativeButtonLine = getLineCountForButton(mButtonNegative, mButtonNegative.getText());
        }

        if (mNeutralButtonLine == 0) {
            mNeutralButtonLine = getLineCountForButton(mButtonNeutral, mButtonNeutral.getText());
        }

        // 对动态更新的文本取最新行数
        BydAlertDialogButton btn = (BydAlertDialogButton) mRefreshButtonPair.first;
        int line = mRefreshButtonPair.second;
        if (mIsRefreshButtonLine && btn != null) {
            if (btn.getId() == mButtonPositive.getId()) {
                mPositiveButtonLine = line;
            } else if (btn.getId() == mButtonNegative.getId()) {
                mNegativeButtonLine = line;
            } else if (btn.getId() == mButtonNeutral.getId()) {
                mNeutralButtonLine = line;
            }
        }

        // 获取按钮自身和动态的更新中行数最大值
        return Math.max(Math.max(mPositiveButtonLine, mNegativeButtonLine), mNeutralButtonLine);
    }

    /**
     * A button counts as present only when its text is non-empty; a listener without text does not
     * show the button.
     */
    private boolean hasNegativeButton() {
        return !TextUtils.isEmpty(mButtonNegativeText);
    }

    private boolean hasNeutralButton() {
        return !TextUtils.isEmpty(mButtonNeutralText);
    }

    private boolean hasPositiveButton() {
        return !TextUtils.isEmpty(mButtonPositiveText);
    }

    /**
     * Fills the size fields from dimension resources for the current theme id; setTextMessage,
     * setLayoutParams, setButtonsHeight and the line measuring all depend on these values.
     */
    private void initConstant() {
        switch (this.mBydThemeId) {
            // 平板主题使用平板尺寸
            case 30:
            case 31:
            case 32:
                mButtonDefaultWidth = mContext.getResources().getDimensionPixelSize(R.dimen.byd_pad_alert_dialog_btn_width);
                mButtonMaxWidth = mContext.getResources().getDimensionPixelSize(R.dimen.byd_pad_alert_dialog_btn_max_width);
                mButtonMaxHeight = mContext.getResources().getDimensionPixelSize(R.dimen.byd_pad_alert_dialog_button_max_height);
                mButtonTwoLineHeight = mContext.getResources().getDimensionPixelSize(R.dimen.byd_pad_alert_dialog_button_two_line_height);
                mButtonDefaultHeight = mContext.getResources().getDimensionPixelSize(R.dimen.byd_pad_alert_dialog_button_min_height);
                mButtonMessagePadding = mContext.getResources().getDimensionPixelSize(R.dimen.byd_alert_dialog_panel_padding);
                mMessageTextLength =
                        mContext.getResources().getDimensionPixelSize(R.dimen.byd_pad_alert_dialog_message_width);
                break;
            default:
                mButtonDefaultWidth = mContext.getResources().getDimensionPixelSize(R.dimen.byd_alert_dialog_btn_width);
                mButtonMaxWidth = mContext.getResources().getDimensionPixelSize(R.dimen.byd_alert_dialog_btn_max_width);
                mButtonMaxHeight = mContext.getResources().getDimensionPixelSize(R.dimen.byd_alert_dialog_button_max_height);
                mButtonTwoLineHeight = mContext.getResources().getDimensionPixelSize(R.dimen.byd_alert_dialog_button_two_line_height);
                mButtonDefaultHeight = mContext.getResources().getDimensionPixelSize(R.dimen.byd_alert_dialog_button_min_height);
                mButtonMessagePadding = mContext.getResources().getDimensionPixelSize(R.dimen.byd_alert_dialog_panel_padding);
                mMessageTextLength = mContext.getResources().getDimensionPixelSize(R.dimen.byd_alert_dialog_message_width);
                break;
        }
    }

    /**
     * Each button present gets a text-change listener, so later setText calls can re-measure it
     * and resize all the buttons.
     */
    private void registerButtonListener() {
        if (mButtonPositive != null) {
            setButtonTextChangeListener((BydAlertDialogButton) mButtonPositive);
        }
        if (mButtonNegative != null) {
            setButtonTextChangeListener((BydAlertDialogButton) mButtonNegative);
        }
        if (mButtonNeutral != null) {
            setButtonTextChangeListener((BydAlertDialogButton) mButtonNeutral);
        }
    }

    /**
     * Each template message is built once here, so the listeners must already be set before
     * setParams runs. The message carries the listener; the close flags are read on each click.
     */
    private void setButton(int whichButton) {

        // Shown buttons return early; only an absent button falls through to be hidden. A shown
        // button without a listener gets no template message, so clicking it only runs the close
        // check.
        switch (whichButton) {
        case DialogInterface.BUTTON_POSITIVE:
            if (hasPositiveButton()) {
                mButtonPositive.setText(mButtonPositiveText);
                mButtonPositive.setVisibility(View.VISIBLE);
                mButtonPositive.setOnClickListener(mButtonHandler);
                if (null != mPositiveButtonListener) {
                    // The message is built once as a template and sent only as copies, so the
                    // listener object captured here is fixed for the dialog's life.
                    mButtonPositiveMessage = mHandler.obtainMessage(whichButton, mPositiveButtonListener);
                }
                return;
            }
            mButtonPositive.setVisibility(View.GONE);
            break;
        case DialogInterface.BUTTON_NEGATIVE:
            if (hasNegativeButton()) {
                mButtonNegative.setText(mButtonNegativeText);
                mButtonNegative.setVisibility(View.VISIBLE);
                mButtonNegative.setOnClickListener(mButtonHandler);
                if (null != mNegativeButtonListener) {
                    mButtonNegativeMessage = mHandler.obtainMessage(whichButton, mNegativeButtonListener);
                }
                return;
            }
            mButtonNegative.setVisibility(View.GONE);
            break;
        case DialogInterface.BUTTON_NEUTRAL:
            if (hasNeutralButton()) {
                mButtonNeutral.setText(mButtonNeutralText);
                mButtonNeutral.setVisibility(View.VISIBLE);
                mButtonNeutral.setOnClickListener(mButtonHandler);
                if (null != mNeutralButtonListener) {
                    mButtonNeutralMessage = mHandler.obtainMessage(whichButton, mNeutralButtonListener);
                }
                return;
            }
            mButtonNeutral.setVisibility(View.GONE);
            break;
        default:
            break;
        }
    }

    /**
     * On a text change the new line count is stored as the refresh pair first, because
     * getMaxLineFromButtons reads that pair to pick the new shared height.
     */
    private void setButtonTextChangeListener(BydAlertDialogButton btn) {
        btn.setOnTextChangeListener(new BydAlertDialogButton.OnTextChangeListener() {
            @Override
            public void onTextChanged(@NonNull BydAlertDialogButton view, @Nullable String textString) {
                // 获取新行数
                int lineNum = getLineCountForButton(view, textString);
                mRefreshButtonPair = Pair.create(view, lineNum);
                mIsRefreshButtonLine = true;

                // 根据最新行数设置按钮最新高度
                int heightMax = getMaxLineFromButtons();
                setButtonsHeight(heightMax);
            }
        });
    }

    /**
     * Zero or one line keeps the default height, exactly two uses the two-line height and three or
     * more uses the max height. It is a minimum height and is set on all three buttons so they
     * line up.
     */
    private void setButtonsHeight(int lineCount) {
        int buttonHeight = mButtonDefaultHeight;

        // 根据按钮文本行数，设置按钮对应的默认高度或动态高度
        if (lineCount == 2) {
            buttonHeight = mButtonTwoLineHeight;
        } else if (lineCount > 2) {
            buttonHeight = mButtonMaxHeight;
        }
        mButtonPositive.setMinHeight(buttonHeight);
        mButtonNegative.setMinHeight(buttonHeight);
        mButtonNeutral.setMinHeight(buttonHeight);
    }

    /**
     * Caps the parent panel at 75% of the real screen height in landscape and 60% in portrait; for
     * example, a 1080 px landscape height gives 810. If the window service is missing, the screen
     * height stays 0 and the cap becomes 0.
     */
    private void setDialogMaxHeight() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        int screenHeight = 0;
        if (wm != null) {
            wm.getDefaultDisplay().getRealSize(outSize);
            screenHeight = outSize.y;
        }
        int maximizeHeight = 0;
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            maximizeHeight = (int) (screenHeight * 0.75);
        } else {
            // 竖屏
            maximizeHeight = (int) (screenHeight * 0.6);
        }
        // The parent panel must be a BydConstraintLinearLayout, or this assignment fails with a
        // cast error.
        BydConstraintLinearLayout layout = mWindow.findViewById(R.id.parentPanel);
        layout.setMaximizeHeight(maximizeHeight);
    }

    /**
     * A non-zero dim amount from the theme attribute wins. Otherwise night mode uses 0.8 and day
     * mode 0.5. It is called only from onConfigurationChanged; setParams uses setWindowDim
     * instead.
     */
    private void setDimForWindow(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.bydAlertDialogDimAmount, typedValue, true);
        if (typedValue.getFloat() != 0) {
            mWindowDimAmount = typedValue.getFloat();
            mWindow.setDimAmount(mWindowDimAmount);
            return;
        }
        if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES) {
                mWindow.setDimAmount(0.8f);
        } else {
            mWindow.setDimAmount(0.5f);
        }
    }

    /**
     * The button's layout params are cast to LinearLayout.LayoutParams, so its parent must be a
     * LinearLayout. Width wraps the text between the default and max widths, up to three lines.
     */
    private void setLayoutParams(Button button) {
        LinearLayout.LayoutParams startLayoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
        startLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        button.setLayoutParams(startLayoutParams);
        // 最小宽度
        button.setMinWidth(mButtonDefaultWidth);
        // 最大宽度
        button.setMaxWidth(mButtonMaxWidth);
        button.setMaxLines(3);
    }

    /**
     * Spacers apply only when the default content shows and the custom view does not. A hidden
     * title or button panel gets a spacer in its place, so panel visibility must be final before
     * setParams.
     */
    private void setSpaceDisplay() {
        boolean isDefaultTheme = mCustomContentPanel.getVisibility() == View.GONE
                && mDefaultContentPanel.getVisibility() == View.VISIBLE;
        if (isDefaultTheme) {
            if (mTitlePanel != null && mTitlePanel.getVisibility() == View.GONE) {
                mWindow.findViewById(R.id.contentMarginWithoutTitle).setVisibility(View.VISIBLE);
            }
            if (mButtonPanel != null && mButtonPanel.getVisibility() == View.GONE) {
                mWindow.findViewById(R.id.contentNoButtonSpace).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Requires setMessage to have stored a message first, since mMessage is measured here. The
     * message is measured at the theme's message width: more than two lines aligns it to the
     * start, and two or fewer centers it.
     */
    private void setTextMessage() {
        if (mMessageView != null && mMessageView.getText() != null) {
            // 可显示的最大渲染宽度
            int messageTextRenderLength = mMessageTextLength;

            //重新setText
            mMessageView.setText(mMessage);
            //Calculate the number of rows of MessageView.
            StaticLayout layout =
                    StaticLayout.Builder.obtain(mMessage, 0, mMessage.length(), mMessageView.getPaint(), messageTextRenderLength).build();
            int messageViewHeight = layout.getLineCount();

            // 判断MessageView的内容是否超过两行
            boolean isMessageViewSingleLine = messageViewHeight > 2;

            if (isMessageViewSingleLine) {
                mMessageView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                mMessageView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            } else {
                mMessageView.setGravity(Gravity.CENTER);
                mMessageView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
        }
    }

    /**
     * Runs only while the button panel is visible. Buttons are looked up after any panel swap, so
     * the ids resolve to the views of the current template.
     */
    private void setupButton() {
        // 判断当前有无按钮,按钮个数
        if (mButtonPanel != null && mButtonPanel.getVisibility() == View.VISIBLE) {
            int buttonCount = 0;

            if (hasPositiveButton()) {
                buttonCount++;
            }
            if (hasNegativeButton()) {
                buttonCount++;
            }
            if (hasNeutralButton()) {
                buttonCount++;
            }

            // With three buttons the panel's children are replaced by the theme's threeBtnLayout,
            // or by the built-in three-button layout when the theme sets none.
            if (buttonCount == 3) {
                // 替换按钮面板模板
                int threeAlertDialogLayout = R.layout.byd_alert_dialog_three_button_panel; // 三按钮默认布局
                TypedValue outValue = new TypedValue();
                mContext.getTheme().resolveAttribute(R.attr.threeBtnLayout, outValue, true);
                if (outValue.resourceId != 0) {
                    threeAlertDialogLayout = outValue.resourceId;
                }
                View view = LayoutInflater.from(mContext).inflate(threeAlertDialogLayout, null);
                mButtonPanel.removeAllViewsInLayout();
                mButtonPanel.addView(view);
            }

            mButtonPositive = (Button) mWindow.findViewById(R.id.button1);
            mButtonNegative = (Button) mWindow.findViewById(R.id.button2);
            mButtonNeutral = (Button) mWindow.findViewById(R.id.button3);

            setButton(DialogInterface.BUTTON_POSITIVE);
            setButton(DialogInterface.BUTTON_NEGATIVE);
            setButton(DialogInterface.BUTTON_NEUTRAL);

            // One button gets wrap-content sizing, applied to all three since hidden ones take no
            // space. Two buttons get spacers and a shared height that follows text changes. Three
            // buttons keep the template's sizing, and zero leaves every button hidden.
            switch (buttonCount) {
                case 1: {
                    setLayoutParams(mButtonPositive);
                    setLayoutParams(mButtonNegative);
                    setLayoutParams(mButtonNeutral);
                    break;
                }

                case 2: {
                    final Space spaceOne = (Space) mWindow.findViewById(R.id.spaceOne);
                    final Space spaceTwo = (Space) mWindow.findViewById(R.id.spaceTwo);

                    // The visible spacer is chosen by whether the positive button is one of the
                    // two shown.
                    if (hasPositiveButton()) {
                        spaceOne.setVisibility(View.VISIBLE);
                        spaceTwo.setVisibility(View.GONE);
                    } else {
                        spaceTwo.setVisibility(View.VISIBLE);
                        spaceOne.setVisibility(View.GONE);
                    }

                    // 注册按钮文字变化监听
                    registerButtonListener();

                    // 设置按钮高度
                    int heightMax = getMaxLineFromButtons();
                    setButtonsHeight(heightMax);
                    break;
                }
            }
        }
    }

    /**
     * Holds the context and a weak reference to the controller; the one-argument constructor
     * leaves mAlertRef null.
     */
    public static class AlertParams {

        public Context mContext = null;
        public WeakReference<BydAlertController> mAlertRef;

        public AlertParams(Context context, BydAlertController alert) {
            mAlertRef = new WeakReference<>(alert);
            mContext = context;
        }

        public AlertParams(Context context) {
            mContext = context;
        }

    }

    /**
     * Returns null for any other id, and for all three until setupButton has run.
     */
    public Button getButton(int whichButton) {
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                return mButtonPositive;
            case DialogInterface.BUTTON_NEGATIVE:
                return mButtonNegative;
            case DialogInterface.BUTTON_NEUTRAL:
                return mButtonNeutral;
        }
        return null;
    }

    private Button mButtonPositive = null;
    private Button mButtonNegative = null;
    private Button mButtonNeutral = null;

    /**
     * Click order: a copy of the template is sent because a sent Message is recycled after it is
     * handled, and the template must stay usable for later clicks. The dismiss message goes to the
     * same handler afterwards, so the listener runs before the dialog is dismissed.
     */
    private final View.OnClickListener mButtonHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Message m = null;
            if (v == mButtonPositive && mButtonPositiveMessage != null) {
                m = Message.obtain(mButtonPositiveMessage);
            } else if (v == mButtonNegative && mButtonNegativeMessage != null) {
                m = Message.obtain(mButtonNegativeMessage);
            } else if (v == mButtonNeutral && mButtonNeutralMessage != null) {
                m = Message.obtain(mButtonNeutralMessage);
            }
            if (m != null) {
                m.sendToTarget();
            }
            if ((v == mButtonPositive && mIsClickPositiveBtnToClose)
                    || (v == mButtonNegative && mIsClickNegativeBtnToClose)
                    || (v == mButtonNeutral && mIsClickNeutralBtnToClose)) {
                mHandler.obtainMessage(MSG_DISMISS_DIALOG, mDialog).sendToTarget();
            }
        }
    };

    /**
     * Re-resolves the dialog theme from a context carrying the new configuration. A color
     * attribute with no resource id keeps the previous color.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        Context context = mContext.createConfigurationContext(newConfig);

        int bydThemeId = BydAlertDialog.resolveDialogTheme(context);
        ContextThemeWrapper themeContext = new ContextThemeWrapper(context, bydThemeId);
        // Set background to theme drawable
        final TypedArray ta = themeContext.obtainStyledAttributes(R.styleable.BydAlertDialog);

        mDialogBackground = ta.getDrawable(R.styleable.BydAlertDialog_android_windowBackground);
        mScrollViewBackground = ta.getDrawable(R.styleable.BydAlertDialog_android_scrollbarThumbVertical);

        // The typed array is recycled only after both drawables are read from it.
        ta.recycle();

        TypedValue colorValue = new TypedValue();
        // Set text color to theme color
        themeContext.getTheme().resolveAttribute(R.attr.bydAlertDialogTitleTextColor, colorValue, true);
        if (colorValue.resourceId != 0) {
            mTitleTextColor = themeContext.getColor(colorValue.resourceId);
        }

        themeContext.getTheme().resolveAttribute(R.attr.bydAlertDialogMessageTextColor, colorValue, true);
        if (colorValue.resourceId != 0) {
            mMessageTextColor = themeContext.getColor(colorValue.resourceId);
        }
        mWindow.setBackgroundDrawable(mDialogBackground);
        if (mTitleTextView != null) {
            mTitleTextView.setTextColor(mTitleTextColor);
        }
        if (mMessageView != null) {
            mMessageView.setTextColor(mMessageTextColor);
        }
        if (mDefaultContentPanel.getVisibility() == View.VISIBLE) {
            mScrollView = (ScrollView) mWindow.findViewById(R.id.scrollView);
            // Setting the scrollbar thumb drawable needs API 29, so older versions keep the
            // layout's default thumb.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mScrollView.setVerticalScrollbarThumbDrawable(mScrollViewBackground);
            }
        }
        setDimForWindow(themeContext);
    }

    /**
     * Replaces the panel's children only while the panel is visible, so setVisible must come
     * first; the buttons setupButton looks up must then exist in the new view.
     */
    public void setButtonPanel(View buttonview) {
        if (mButtonPanel.getVisibility() == View.VISIBLE) {
            mButtonPanel.removeAllViewsInLayout();
            mButtonPanel.addView(buttonview);
        }
    }

    public void setCustomTitle(View customTitleView) {
        if (mTitlePanel.getVisibility() == View.VISIBLE) {
            mTitlePanel.removeAllViewsInLayout();
            mTitlePanel.addView(customTitleView);
        }
    }

    /**
     * The message view is looked up once, and the text is kept in mMessage for setTextMessage to
     * measure later.
     */
    public void setMessage(CharSequence message) {
        if (mDefaultContentPanel.getVisibility() == View.VISIBLE) {
            if (null == mMessageView) {
                mMessageView = (TextView) mWindow.findViewById(R.id.message);
            }
            if (null != mMessageView) {
                mMessage = message;
                mMessageView.setText(mMessage);
            }
        }
    }

    /**
     * Has an effect only if setTitle already found the icon view; the wrapper always passes the
     * icon, not the clicked view.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        if (null != mIcon) {
            mIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(mIcon);
                    }
                }
            });
        }
    }

    public void setParams() {
        initConstant();
        setWindowDim();
        setTextMessage();
        setDialogMaxHeight();
        setSpaceDisplay();
        setupButton();
    }

    public void setThemeId(int bydThemeId) {
        mBydThemeId = bydThemeId;
    }

    /**
     * The icon is set only when both the view and the drawable exist, so a null icon keeps the
     * layout's image.
     */
    public void setTitle(Drawable icon, CharSequence title) {
        if (mTitlePanel.getVisibility() == View.VISIBLE) {
            mIcon = (ImageView) mWindow.findViewById(R.id.icon);
            if (null != mIcon && null != icon) {
                mIcon.setImageDrawable(icon);
            }
            if (null == mTitleTextView) {
                mTitleTextView = (TextView) mWindow.findViewById(R.id.alertTitle);
            }
            mTitleTextView.setText(title);
        }
    }

    /**
     * Each call adds one more child to the custom frame, with width matching the parent and height
     * wrapping the view.
     */
    public void setView(View view) {
        if (mCustomContentPanel.getVisibility() == View.VISIBLE) {
            if (null != view) {
                FrameLayout custom = (FrameLayout) mWindow.findViewById(R.id.custom);
                custom.addView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    public void setVisible(ViewGroup panel, boolean visible) {
        if (panel != null) {
            panel.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sets a fixed dim of 0.8 during setParams, whatever the theme or night mode is.
     */
    public void setWindowDim() {
        if (mWindow != null) {
            mWindow.setDimAmount(0.8f);
        }
    }

    /**
     * Holds the dialog weakly, so a listener may get null if the dialog has already been
     * collected.
     */
    public static class ButtonHandler extends Handler {
        private WeakReference<DialogInterface> mDialog = null;

        public ButtonHandler(DialogInterface dialog) {
            mDialog = new WeakReference<DialogInterface>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // msg.obj is the listener stored in the template message by setButton, and
                // msg.what tells it which button was clicked.
                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEGATIVE:
                case DialogInterface.BUTTON_NEUTRAL:
                    ((DialogInterface.OnClickListener) msg.obj).onClick(
                            mDialog.get(), msg.what);
                    break;

                case MSG_DISMISS_DIALOG:
                    ((DialogInterface) msg.obj).dismiss();
            }
        }
    }
}
