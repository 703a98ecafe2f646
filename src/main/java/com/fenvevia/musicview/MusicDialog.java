/*
 * Lays out a dialog body on a ConstraintLayout: an optional title, a scrollable description, an
 * optional check row, and either a two-button or a one-button bar. init reads musicDialogStyle
 * first, defaulting to 1, and then inflates and finds the views. It picks dp height limits by
 * style, hides views per style, and applies the styled text, colour, size and button-style
 * attributes. Last, it registers a one-shot layout listener that clamps the dialog height. The
 * public setters change texts, the checkbox state and click listeners after construction.
 */
package com.fenvevia.musicview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;

public class MusicDialog extends ConstraintLayout {
    public TextView titleView;
    public TextView descView;
    public TextView checkText;
    public MusicCheckbox checkBox;
    public MusicButton leftButton;
    public MusicButton rightButton;
    public MusicButton oneButton;
    public View splitLine;
    public View buttonLayout;
    public View twoButtonLayout;
    public View checkLayout;
    public View scrollView;
    public ConstraintLayout dialogView;
    /**
     * Kept so that applyAttributes can read the styled attributes again after init; it is null
     * when the dialog is built in code.
     */
    public AttributeSet attrs;
    /**
     * The four limits are in dp and are converted to pixels with SizeUtils.dp2px only when
     * applied.
     */
    public int maxHeight;
    public int minHeight;
    public int maxDialogHeight;
    public int minDialogHeight;

    public MusicDialog(Context context) {
        this(context, null);
    }

    public MusicDialog(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicDialog(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = attrs;
        init();
    }

    /**
     * 限制对话框的高度
     *
     * @param minHeight       滚动视图的最小高度
     * @param maxHeight       滚动视图的最大高度
     * @param minDialogHeight 对话框的最小高度
     * @param maxDialogHeight 对话框的最大高度
     */
    public void limitDialogHeight(int minHeight, int maxHeight, int minDialogHeight, int maxDialogHeight) {
        // The cast requires the scroll view's parent to be a ConstraintLayout. The min and max
        // constraint heights only take effect when the scroll view's height is a match-constraint
        // dimension.
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) scrollView.getLayoutParams();
        layoutParams.matchConstraintMinHeight = SizeUtils.dp2px(minHeight);
        layoutParams.matchConstraintMaxHeight = SizeUtils.dp2px(maxHeight);
        scrollView.setLayoutParams(layoutParams);
        scrollView.requestLayout();
        // 对话框 ConstraintLayout 最大高度控制
        ViewTreeObserver viewTreeObserver = dialogView.getViewTreeObserver();
        // The listener removes itself on its first call, so the dialog height is clamped once,
        // after the next layout pass. Text changed later is not clamped again, and each call to
        // this method registers a new listener.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // These values come from the method's parameters, not the fields. For example, 544
                // dp at density 2 is 1088 px, so a measured height of 1200 becomes 1088.
                int maxHeight = SizeUtils.dp2px(maxDialogHeight);
                int minHeight = SizeUtils.dp2px(minDialogHeight);
                // 移除监听器以避免重复执行
                MusicDialog.this.dialogView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 检查 ConstraintLayout 高度是否大于最大高度
                if (MusicDialog.this.dialogView.getHeight() > maxHeight) {
                    // 如果是，设置 ConstraintLayout 高度为最大高度
                    ViewGroup.LayoutParams layoutParams = MusicDialog.this.dialogView.getLayoutParams();
                    layoutParams.height = maxHeight;
                    MusicDialog.this.dialogView.setLayoutParams(layoutParams);
                } else if (MusicDialog.this.dialogView.getHeight() < minHeight) {
                    ViewGroup.LayoutParams layoutParams = MusicDialog.this.dialogView.getLayoutParams();
                    layoutParams.height = minHeight;
                    MusicDialog.this.dialogView.setLayoutParams(layoutParams);
                }
            }
        });
    }

    /**
     * Returns a plain string value as is and resolves a reference through the resources. Any other
     * type, such as an absent attribute, gives an empty string, and setText then clears the view.
     * A reference without a resource id gives null.
     */
    public final String getStringAttr(Context context, TypedArray typedArray, int resAttr) {
        String stringAttr = "";
        int tyep = typedArray.getType(resAttr);
        if (tyep == TypedValue.TYPE_STRING) {
            stringAttr = typedArray.getString(resAttr);
        } else if (tyep == TypedValue.TYPE_REFERENCE) {
            int resId = typedArray.getResourceId(resAttr, -1);
            stringAttr = resId != -1 ? context.getResources().getString(resId) : null;
        }
        return stringAttr;
    }

    /**
     * 应用属性设置
     */
    public void applyAttributes() {
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.MusicDialog
        );

        // Every text is set even when its attribute is absent, so texts from the layout are
        // replaced by empty strings.
        titleView.setText(getStringAttr(getContext(), typedArray, R.styleable.MusicDialog_musicDialogTitleText));
        descView.setText(getStringAttr(getContext(), typedArray, R.styleable.MusicDialog_musicDialogDescText));
        leftButton.setText(getStringAttr(getContext(), typedArray, R.styleable.MusicDialog_musicDialogLeftButtonText));
        rightButton.setText(getStringAttr(getContext(), typedArray, R.styleable.MusicDialog_musicDialogRightButtonText));
        oneButton.setText(getStringAttr(getContext(), typedArray, R.styleable.MusicDialog_musicDialogOneButtonText));
        checkText.setText(getStringAttr(getContext(), typedArray, R.styleable.MusicDialog_musicDialogCheckText));

        // An absent colour keeps the view's current colour, and an absent size is not applied.
        titleView.setTextColor(typedArray.getColor(R.styleable.MusicDialog_musicDialogTitleTextColor, titleView.getCurrentTextColor()));
        descView.setTextColor(typedArray.getColor(R.styleable.MusicDialog_musicDialogDescTextColor, descView.getCurrentTextColor()));
        checkText.setTextColor(typedArray.getColor(R.styleable.MusicDialog_musicDialogCheckTextColor, checkText.getCurrentTextColor()));

        // Sizes are applied only when present and are read as plain floats, which
        // setTextSize(float) treats as sp.
        if (typedArray.hasValue(R.styleable.MusicDialog_musicDialogTitleTextSize)) titleView.setTextSize(typedArray.getFloat(R.styleable.MusicDialog_musicDialogTitleTextSize, 0));
        if (typedArray.hasValue(R.styleable.MusicDialog_musicDialogDescTextSize)) descView.setTextSize(typedArray.getFloat(R.styleable.MusicDialog_musicDialogDescTextSize, 0));
        if (typedArray.hasValue(R.styleable.MusicDialog_musicDialogLeftButtonTextSize)) leftButton.setTextSize(typedArray.getFloat(R.styleable.MusicDialog_musicDialogLeftButtonTextSize, 0));
        if (typedArray.hasValue(R.styleable.MusicDialog_musicDialogRightButtonTextSize)) rightButton.setTextSize(typedArray.getFloat(R.styleable.MusicDialog_musicDialogRightButtonTextSize, 0));
        if (typedArray.hasValue(R.styleable.MusicDialog_musicDialogOneButtonTextSize)) oneButton.setTextSize(typedArray.getFloat(R.styleable.MusicDialog_musicDialogOneButtonTextSize, 0));
        if (typedArray.hasValue(R.styleable.MusicDialog_musicDialogCheckTextSize)) checkText.setTextSize(typedArray.getFloat(R.styleable.MusicDialog_musicDialogCheckTextSize, 0));

        // A button without a style attribute gets style 1.
        leftButton.setStyle(typedArray.getInt(R.styleable.MusicDialog_musicDialogLeftButtonStyle, 1));
        rightButton.setStyle(typedArray.getInt(R.styleable.MusicDialog_musicDialogRightButtonStyle, 1));
        oneButton.setStyle(typedArray.getInt(R.styleable.MusicDialog_musicDialogOneButtonStyle, 1));

        // Centring has to wait for a layout pass, because it needs measured sizes; centerDescText
        // defers it with a listener.
        boolean isDescCentre = typedArray.getBoolean(R.styleable.MusicDialog_musicDialogDescCenterGravity, false);
        if (isDescCentre) {
            // 在 ScrollView 的 ViewTreeObserver 添加监听器
            centerDescText();
        }
        // Recycled only after every read above, because the TypedArray cannot be used after
        // recycle.
        typedArray.recycle();
    }

    /**
     * Pads the description after the first layout. For example, a scroll view 400 high with text
     * 100 high gives 150 at the top and at the bottom. A dialog 600 wide with text 500 wide gives
     * 50 on the left only.
     */
    public void centerDescText(){
        // 在 ScrollView 的 ViewTreeObserver 添加监听器
        ViewTreeObserver scrollViewTreeObserver = scrollView.getViewTreeObserver();
        scrollViewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听器以避免重复执行
                MusicDialog.this.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 获取 ScrollView 的高度
                int scrollViewHeight = MusicDialog.this.scrollView.getHeight();
                // 获取 TextView 的高度
                int textViewHeight = MusicDialog.this.descView.getHeight();
                // 获取 ConstraintLayout 的宽度
                int constraintLayoutWidth = MusicDialog.this.dialogView.getWidth();
                // 获取 TextView 的宽度
                int textViewWidth = MusicDialog.this.descView.getWidth();

                // 计算填充值
                int paddingVertical = Math.max(0, (scrollViewHeight - textViewHeight) / 2);
                // The vertical padding is floored at 0 for text taller than the scroll view; this
                // value has no such floor.
                int paddingHorizontal = (constraintLayoutWidth - textViewWidth) / 2;
                // 设置 TextView 的填充值
                MusicDialog.this.descView.setPadding(paddingHorizontal, paddingVertical, 0, paddingVertical);
            }
        });
    }

    public final void init(){
        AttributeSet tmpAttr = attrs;

        // The style is read straight from the raw attributes, before inflation, because it decides
        // which views are hidden.
        int style = tmpAttr != null ? tmpAttr.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "musicDialogStyle", 1) : 1;
        inflate(getContext(), R.layout.music_dialog, this);

        scrollView = findViewById(R.id.dialog_scrollview);
        dialogView = findViewById(R.id.dialog_view);
        titleView = findViewById(R.id.dialog_title);
        descView = findViewById(R.id.dialog_desc);
        buttonLayout = findViewById(R.id.button);
        twoButtonLayout = findViewById(R.id.two_button);
        leftButton = findViewById(R.id.left_button);
        rightButton = findViewById(R.id.right_button);
        oneButton = findViewById(R.id.one_button);
        splitLine = findViewById(R.id.dialog_splitline);
        checkLayout = findViewById(R.id.dialog_check);
        checkBox = findViewById(R.id.dialog_checkBox);
        checkText = findViewById(R.id.dialog_checkText);
        // Styles 1 to 3 let the scroll view range from 104 to 384 dp with a dialog minimum of 264
        // dp. Other styles use 80 to 312 dp with a 312 dp minimum. The dialog maximum is 544 dp
        // for every style.
        if (style <= 3) {
            minHeight = 104;
            maxHeight = 384;
            minDialogHeight = 264;
        } else {
            minHeight = 80;
            maxHeight = 312;
            minDialogHeight = 312;
        }
        maxDialogHeight = 544;
        // 按对话框样式隐藏不需要的视图
        switch (style) {
            case 1:
                titleView.setVisibility(GONE);
                oneButton.setVisibility(GONE);
                splitLine.setVisibility(GONE);
                checkLayout.setVisibility(GONE);
                break;
            case 2:
                titleView.setVisibility(GONE);
                twoButtonLayout.setVisibility(GONE);
                splitLine.setVisibility(GONE);
                checkLayout.setVisibility(GONE);
                break;
            case 3:
                buttonLayout.setVisibility(GONE);
                checkBox.setVisibility(GONE);
                checkText.setVisibility(GONE);
                break;
            case 7:
                descView.setVisibility(GONE);
            case 5:
                oneButton.setVisibility(GONE);
                break;
            case 6:
                checkLayout.setVisibility(GONE);
            case 4:
                twoButtonLayout.setVisibility(GONE);
                break;
        }
        // 应用属性
        applyAttributes();
        // All views must be found and the attributes applied before the layout listeners are
        // registered, because the listeners read the views' measured sizes.
        // 对话框的高度控制
        limitDialogHeight(minHeight, maxHeight, minDialogHeight, maxDialogHeight);
    }

    /**
     * Listeners go straight onto the inner views. Unlike the text setters, these methods have no
     * null guard.
     */
    public void setCheckBoxClickListener(OnClickListener listener){
        checkBox.setOnClickListener(listener);
    }

    public void setCheckBoxSelected(Boolean isSelect){
        checkBox.setSelected(isSelect);
    }

    public void setLeftButtonClickListener(OnClickListener listener){
        leftButton.setOnClickListener(listener);
    }

    /**
     * The text setters do nothing when the target field is null; init assigns these fields from
     * findViewById.
     */
    public void setMusicDialogCheckText(int resId){
        if (checkText != null) {
            this.checkText.setText(getResources().getText(resId));
        }
    }

    public void setMusicDialogCheckText(CharSequence charSequence){
        if (checkText != null) {
            this.checkText.setText(charSequence);
        }
    }

    public void setMusicDialogCheckText(String string){
        if (checkText != null) {
            this.checkText.setText(string);
        }
    }

    public void setMusicDialogDescText(int resId){
        if (descView != null) {
            this.descView.setText(getResources().getText(resId));
        }
    }

    public void setMusicDialogDescText(CharSequence charSequence){
        if (descView != null) {
            this.descView.setText(charSequence);
        }
    }

    public void setMusicDialogDescText(String string){
        if (descView != null) {
            this.descView.setText(string);
        }
    }

    public void setMusicDialogLeftButtonText(int resId){
        if (leftButton != null) {
            this.leftButton.setText(getResources().getText(resId));
        }
    }

    public void setMusicDialogLeftButtonText(CharSequence charSequence){
        if (leftButton != null) {
            this.leftButton.setText(charSequence);
        }
    }

    public void setMusicDialogLeftButtonText(String string){
        if (leftButton != null) {
            this.leftButton.setText(string);
        }
    }

    public void setMusicDialogOneButtonText(int resId){
        if (oneButton != null) {
            this.oneButton.setText(getResources().getText(resId));
        }
    }

    public void setMusicDialogOneButtonText(CharSequence charSequence){
        if (oneButton != null) {
            this.oneButton.setText(charSequence);
        }
    }

    public void setMusicDialogOneButtonText(String string){
        if (oneButton != null) {
            this.oneButton.setText(string);
        }
    }

    public void setMusicDialogRightButtonText(int resId){
        if (rightButton != null) {
            this.rightButton.setText(getResources().getText(resId));
        }
    }

    public void setMusicDialogRightButtonText(CharSequence charSequence){
        if (rightButton != null) {
            this.rightButton.setText(charSequence);
        }
    }

    public void setMusicDialogRightButtonText(String string){
        if (rightButton != null) {
            this.rightButton.setText(string);
        }
    }

    public void setMusicDialogTitleText(int resId){
        if (titleView != null) {
            this.titleView.setText(getResources().getText(resId));
        }
    }

    public void setMusicDialogTitleText(CharSequence charSequence){
        if (titleView != null) {
            this.titleView.setText(charSequence);
        }
    }

    public void setMusicDialogTitleText(String string){
        if (titleView != null) {
            this.titleView.setText(string);
        }
    }

    public void setOneButtonClickListener(OnClickListener listener){
        oneButton.setOnClickListener(listener);
    }

    public void setRightButtonClickListener(OnClickListener listener){
        rightButton.setOnClickListener(listener);
    }
}
