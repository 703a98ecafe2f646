package com.fenvevia.karaoke.view.mv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.utils.MediaWindowMode;

import zenvivik.compat.DensityUtils;

public class MvSettingButton extends FrameLayout {

    /**
     * init replaces this with getContext(), so the children are always created from the view's own
     * context.
     */
    private Context context;
    private ImageView bgImageView;
    private ImageView iconImageView;
    private TextView textView;
    /**
     * Holds a drawable resource id. It stays 0 unless an icon attribute or setIconStyle provides
     * one.
     */
    private int iconStyleSet;
    private String textContentSet;
    //边距
    private float marginStart;
    /**
     * Both margins are in dp and are converted to pixels only inside setMargin. They are kept in
     * fields so setLayoutParams can apply them again later.
     */
    private float marginEnd;

    /**
     * This constructor has no attributes, so the icon, text and margins stay unset until the
     * setters or binding adapters run.
     */
    public MvSettingButton(Context context) {
        super(context);
        this.context = context;
        init();
    }


    public MvSettingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        // Must run after init, because it writes into the child views that init creates.
        setAttributes(attrs);
    }

    public MvSettingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        setAttributes(attrs);
    }

    /**
     * Data-binding entry point. It delegates to the instance setter, which stores the id and
     * updates the icon.
     */
    @BindingAdapter("iconStyleSet")
    public static void setIconStyle(MvSettingButton button, int iconStyle) {
        button.setIconStyle(iconStyle);
    }

    /**
     * textContentSet is a string resource id, resolved with the button's own context. isValue is
     * never read. A change to the languageChange binding still reruns this adapter, so the label
     * is looked up again, for example after a locale switch.
     */
    @BindingAdapter(value = {"textContentSet", "languageChange"},
            requireAll = false)
    public static void setTextContent(MvSettingButton button, int textId, boolean isValue) {
        String content = button.getContext().getString(textId);
        button.setTextContent(content);
    }

    /**
     * The children are rebuilt first, so sizes follow the current window mode, and the margins are
     * applied afterwards. Because requireAll is false, an attribute that is not bound arrives as
     * 0f.
     */
    @BindingAdapter(value = {"mvSettingButton_marginStart", "mvSettingButton_marginEnd"},
            requireAll = false)
    public static void setMargin(MvSettingButton button, float marginStart, float marginEnd) {
        button.addView();
        button.setMargin(marginStart, marginEnd);
    }

    private void init() {
        //加载资源文件
        this.context = getContext();
        this.bgImageView = new ImageView(context);
        this.iconImageView = new ImageView(context);
        this.textView = new TextView(context);
        // 添加子控件到容器
        addView();
    }

    /**
     * This private no-argument method is separate from ViewGroup.addView(View). It rebuilds the
     * layout params of all three children from the window mode read at the moment it runs.
     */
    private void addView() {
        //获取当前的窗口模式
        boolean isLandRight = MediaWindowMode.currentWindowMode.get() == MediaWindowMode.LAND_RIGHT_23;
        // 创建背景图LayoutParams
        FrameLayout.LayoutParams bgLayoutParams = new FrameLayout.LayoutParams(
                isLandRight ? DensityUtils.dpToPx(context, 80) :
                        DensityUtils.dpToPx(context, 102),
                isLandRight ? DensityUtils.dpToPx(context, 80) :
                        DensityUtils.dpToPx(context, 102));
        // The tile is centred in the frame. The icon and text are centred only horizontally and
        // placed by top margin.
        bgLayoutParams.gravity = Gravity.CENTER;
        //背景 圆角半径16 shape
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setShape(GradientDrawable.RECTANGLE);
        // The background is a GradientDrawable with a 16dp corner radius and a color resource, set
        // as the ImageView's background rather than its image.
        bgDrawable.setCornerRadius(DensityUtils.dpToPx(context, 16));
        bgDrawable.setColor(context.getColor(R.color.mv_setting_button_bg));
        bgImageView.setBackground(bgDrawable);
        // 设置ImageView可见
        bgImageView.setVisibility(View.VISIBLE);
        // Removing first allows addView to run again. Adding a child that already has a parent
        // throws IllegalStateException.
        removeView(bgImageView);
        // 添加ImageView到容器
        addView(bgImageView, bgLayoutParams);
        // 创建图标图LayoutParams
        FrameLayout.LayoutParams iconLayoutParams = new FrameLayout.LayoutParams(
                DensityUtils.dpToPx(context, 32),
                DensityUtils.dpToPx(context, 32));
        // The icon spans 12dp to 44dp from the frame's top, and the label starts at 46dp, which
        // leaves a 2dp gap between them.
        iconLayoutParams.topMargin = DensityUtils.dpToPx(context, 12);
        iconLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // 设置ImageView填充方式
        iconImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // 设置ImageView可见
        iconImageView.setVisibility(View.VISIBLE);
        removeView(iconImageView);
        // 添加ImageView到容器
        addView(iconImageView, iconLayoutParams);
        //设置文字 16号大小 居中
        textView.setTextSize(16f);
        textView.setGravity(Gravity.CENTER);
        //修改行数
        if (isLandRight) {
            textView.setSingleLine(true);
        } else {
            textView.setSingleLine(false);
            textView.setMaxLines(2);
        }
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // 设置文字颜色
        textView.setTextColor(context.getColor(R.color.mv_setting_button_text));
        // 创建文字LayoutParams
        FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(
                isLandRight ? DensityUtils.dpToPx(context, 64) : DensityUtils.dpToPx(context, 86),
                isLandRight ? DensityUtils.dpToPx(context, 22) : DensityUtils.dpToPx(context, 44));
        // 设置TextView的顶部边距和居中
        textLayoutParams.topMargin = DensityUtils.dpToPx(context, 46);
        textLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // 设置TextView可见
        textView.setVisibility(View.VISIBLE);
        // The same remove-then-add step as for the other children, so a rebuild never leaves a
        // duplicate label.
        removeView(textView);
        // 添加TextView到容器
        addView(textView, textLayoutParams);
    }

    /**
     * 从布局文件中设置参数
     *
     * @param attrs 属性
     */
    private void setAttributes(AttributeSet attrs) {
        // With null attrs, nothing is applied here at all, including the icon, the text and the
        // margins.
        if (null != attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MvSettingButton);
            if (a.hasValue(R.styleable.MvSettingButton_icon)) {
                // getResourceId falls back to the replay selector only when the attribute exists
                // but does not resolve to a resource.
                iconStyleSet = a.getResourceId(R.styleable.MvSettingButton_icon, R.drawable.mv_play_btn_replay_selector);
            }
            if (a.hasValue(R.styleable.MvSettingButton_text)) {
                textContentSet = a.getString(R.styleable.MvSettingButton_text);
            }
            if (a.hasValue(R.styleable.MvSettingButton_marginStart)) {
                // Read with getInteger, so the attribute holds a plain number that setMargin
                // treats as dp.
                marginStart = a.getInteger(R.styleable.MvSettingButton_marginStart, 0);
            }
            if (a.hasValue(R.styleable.MvSettingButton_marginEnd)) {
                marginEnd = a.getInteger(R.styleable.MvSettingButton_marginEnd, 0);
            }
            // The values are already copied into fields, so the TypedArray can be returned before
            // they are used.
            a.recycle();
            // 设置数据到控件
            iconImageView.setImageResource(iconStyleSet);
            textView.setText(textContentSet);
            // At construction the params are usually still null, and null matches none of the
            // instanceof checks, so this call only records the margins.
            setMargin(marginStart, marginEnd);
        }
    }

    public void setIconStyle(int iconStyle) {
        iconStyleSet = iconStyle;
        iconImageView.setImageResource(iconStyle);
    }

    public void setTextContent(String textContent) {
        textContentSet = textContent;
        textView.setText(textContentSet);

    }

    /**
     * Stores the dp values, then converts them with SizeUtils.dp2px; for example, 8dp at density 3
     * becomes 24px. Each supported params type is checked and handled on its own. Params of any
     * other type are left unchanged.
     */
    public void setMargin(float marginStart, float marginEnd) {
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        // 设置边距
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).setMarginStart(SizeUtils.dp2px(marginStart));
            ((LinearLayout.LayoutParams) layoutParams).setMarginEnd(SizeUtils.dp2px(marginEnd));
        }
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) layoutParams).setMarginStart(SizeUtils.dp2px(marginStart));
            ((ConstraintLayout.LayoutParams) layoutParams).setMarginEnd(SizeUtils.dp2px(marginEnd));

        }
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).setMarginStart(SizeUtils.dp2px(marginStart));
            ((FrameLayout.LayoutParams) layoutParams).setMarginEnd(SizeUtils.dp2px(marginEnd));

        }
    }

    /**
     * The constructor reads the XML margins before the view has layout params, so they are applied
     * here, when the parent hands the params over. With no margin set, the params keep their own.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        if (marginStart != 0 || marginEnd != 0) {
            setMargin(marginStart, marginEnd);
        }
    }

}
