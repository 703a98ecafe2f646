/*
 * A lyric view that restyles itself according to lyricViewShowType, values 0 to 5. init resets the
 * mode and fills LyricParam with line count, colours, stroke and dp-based sizes. It pushes these
 * with updateParams and picks mode 1 or 2. For some types it also rewrites this view's width and
 * height constraints in its parent ConstraintLayout. The type comes from XML or the
 * lyricViewShowType binding, and init runs again after a binding change or a configuration change.
 */
package com.fenvevia.karaoke.view.mv;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.BindingAdapter;

import com.fenvevia.karaoke.R;
import com.lordaren.ktv.lyric.widget.LyricParam;
import com.lordaren.ktv.lyric.widget.LyricView;

import zenvivik.compat.DensityUtils;
import zenvivik.compat.Logger3;

/**
 * Mv歌词控件
 */
public class MvLyricView extends LyricView {

    private static final String TAG = "MvLyricView";

    private final Context context;
    /**
     * Defaults to 0, the one-line type, when the attribute is absent or no attributes are given.
     */
    private int lyricViewShowType;

    public MvLyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setAttributes(attrs);
        init();
    }

    public MvLyricView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        this.context = context;
        setAttributes(attrs);
        init();
    }

    private void setAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MvLyricView);
            lyricViewShowType = typedArray.getInt(R.styleable.MvLyricView_lyricViewShowType,0);
            typedArray.recycle();
        }
    }

    @BindingAdapter("lyricViewShowType")
    public static void setLyricViewShowType(MvLyricView view, int lyricViewShowType) {
        // The field is set before init runs, so init styles the view for the new type straight
        // away.
        view.lyricViewShowType = lyricViewShowType;
        view.init();
    }

    /**
     * 进行mv适配
     */
    public void init() {
        Logger3.debug(TAG,"lyricViewShowType: " + lyricViewShowType + " : " + getVisibility());
        //歌词配置显示
        LyricParam lp = getLyricParam();
        // The parent must be a ConstraintLayout, or the cast throws. A view has no parent while
        // its constructor runs, so the constructor's call returns here, and styling takes effect
        // once the binding or a configuration change calls init later.
        ConstraintLayout layout = (ConstraintLayout) getParent();
        // 这是安全检测
        if (layout == null) {
            return;
        }
        ConstraintSet cs = new ConstraintSet();
        // The set is cloned from the parent so that applyTo changes only this view's width and
        // height and keeps every other constraint.
        cs.clone(layout);

        // Every type starts from mode 0 before choosing its own. An unknown type stays in mode 0.
        switchMode(0);

        switch (lyricViewShowType) {
            case 0:
                //一行
                lp.setLineNumber(1);
                //XML中配置的唱过歌词颜色
                lp.setLightTextColor(context.getColor(R.color.mv_lyric_light_text_color));
                lp.setStrokeColor(context.getColor(R.color.mv_lyric_light_text_color));
                //XML中配置的未唱过歌词颜色
                lp.setLightUnselectTextColor(context.getColor(R.color.mv_lyric_text_color));
                lp.setLightUnselectTextStrokeWidth(context.getColor(R.color.mv_lyric_text_color));
                lp.setLightUnselectTextStrokeWidth(1);
                //唱过歌词字号
                lp.setLightTextSize(DensityUtils.dp2px(context, 24));
                lp.setLightUnSelectTextSize(DensityUtils.dp2px(context, 24));
                //未唱过歌词颜色
                lp.setTextColor(context.getColor(R.color.mv_lyric_text_color));
                lp.setTextStrokeColor(context.getColor(R.color.mv_lyric_text_color));//歌词描边颜色
                lp.setStrokeWidth(1);//描边宽度
                //歌词字号
                lp.setTextSize(DensityUtils.dp2px(context, 24));
                //行间距
                lp.setLineMargin(DensityUtils.dp2px(context, 0));
                //背景色
                lp.setLyricBackgroundColor(0);
                // Type 0 uses one 24dp line, resource colours, no line margin and no padding, and
                // does not touch the layout constraints.
                updateParams(lp);
                switchMode(2);
                setPadding(0, 0, 0, 0);
                break;
            case 1:
            case 2:
                //一行
                lp.setLineNumber(1);
                // 唱过的歌词
                lp.setLightTextColor(context.getColor(R.color.mv_lyric_light_text_color));
                lp.setStrokeColor(context.getColor(R.color.mv_lyric_light_text_color));
                // 未唱的歌词
                lp.setLightUnselectTextColor(Color.WHITE);
                lp.setLightUnselectTextStrokeWidth(Color.BLACK);
                lp.setLightUnselectTextStrokeWidth(1);
                //唱过歌词字号
                lp.setLightTextSize(DensityUtils.dp2px(context, 40));
                lp.setLightUnSelectTextSize(DensityUtils.dp2px(context, 40));
                //未唱过歌词颜色
                lp.setTextColor(Color.WHITE);
                lp.setTextStrokeColor(Color.BLACK);//歌词描边颜色
                lp.setStrokeWidth(1);//描边宽度
                //歌词字号
                lp.setTextSize(DensityUtils.dp2px(context, 40));
                //行间距
                lp.setLineMargin(DensityUtils.dp2px(context, 16));
                //背景色
                lp.setLyricBackgroundColor(0);
                updateParams(lp);
                // Types 1 and 2 share one style: one 40dp white line with black stroke, mode 1,
                // full width, wrap height and 64dp padding on the sides.
                switchMode(1);
                //这里修改了lyricView，如果外层配置不对，需要修改这段代码
                cs.constrainWidth(getId(), ViewGroup.LayoutParams.MATCH_PARENT);
                cs.constrainHeight(getId(), ViewGroup.LayoutParams.WRAP_CONTENT);
                cs.applyTo(layout);
                setPadding(DensityUtils.dp2px(context, 64), 0, DensityUtils.dp2px(context, 64), 0);
                break;
            case 3:
                // 三句
                lp.setLineNumber(3);
                // 唱过的歌词
                lp.setLightTextColor(context.getColor(R.color.mv_lyric_light_text_color));
                lp.setStrokeColor(context.getColor(R.color.mv_lyric_light_text_color));
                // 未唱的歌词
                lp.setLightUnselectTextColor(Color.WHITE);
                lp.setLightUnselectTextStrokeWidth(Color.BLACK);
                lp.setLightUnselectTextStrokeWidth(1);
                // Type 3 shows three lines: the highlighted line at 48dp and the others at 32dp,
                // with 16dp between lines.
                lp.setLightTextSize(DensityUtils.dp2px(context, 48));
                lp.setLightUnSelectTextSize(DensityUtils.dp2px(context, 48));

                lp.setTextColor(Color.WHITE);
                lp.setTextStrokeColor(Color.BLACK);
                lp.setStrokeWidth(1);
                lp.setTextSize(DensityUtils.dp2px(context, 32));
                lp.setLineMargin(DensityUtils.dp2px(context, 16));
                lp.setLyricBackgroundColor(0);
                updateParams(lp);
                switchMode(2);
                cs.constrainWidth(getId(), ViewGroup.LayoutParams.MATCH_PARENT);
                cs.constrainHeight(getId(), ViewGroup.LayoutParams.WRAP_CONTENT);
                cs.applyTo(layout);
                setPadding(0, 0, 0, 0);
                break;
            case 4:
                // 两句
                lp.setLineNumber(2);
                // 唱过的歌词
                lp.setLightTextColor(context.getColor(R.color.mv_lyric_light_text_color));
                lp.setStrokeColor(context.getColor(R.color.mv_lyric_light_text_color));
                // 未唱的歌词
                lp.setLightUnselectTextColor(Color.WHITE);
                lp.setLightUnselectTextStrokeWidth(Color.BLACK);
                lp.setLightUnselectTextStrokeWidth(1);
                lp.setLightTextSize(DensityUtils.dp2px(context, 28));
                lp.setLightUnSelectTextSize(DensityUtils.dp2px(context, 28));

                lp.setTextColor(Color.WHITE);
                lp.setTextStrokeColor(Color.BLACK);
                lp.setStrokeWidth(1);
                // Type 4 shows two lines (28dp highlighted, 16dp others) but does not apply
                // constraints. After switching from another type, it keeps whatever width and
                // height that type set.
                lp.setTextSize(DensityUtils.dp2px(context, 16));
                lp.setLineMargin(DensityUtils.dp2px(context, 0));
                lp.setLyricBackgroundColor(0);
                updateParams(lp);
                switchMode(2);
                setPadding(0, 0, 0, 0);
                break;
            case 5:
                // 四句
                lp.setLineNumber(4);
                // 唱过的歌词
                lp.setLightTextColor(context.getColor(R.color.mv_lyric_light_text_color));
                lp.setStrokeColor(context.getColor(R.color.mv_lyric_light_text_color));
                // 未唱的歌词
                lp.setLightUnselectTextColor(context.getColor(R.color.mv_lyric_light_text_color));
                lp.setLightUnselectTextStrokeWidth(context.getColor(R.color.mv_lyric_light_text_color));
                lp.setLightUnselectTextStrokeWidth(1);
                lp.setLightTextSize(DensityUtils.dp2px(context, 40));
                lp.setLightUnSelectTextSize(DensityUtils.dp2px(context, 40));

                lp.setTextColor(Color.WHITE);
                lp.setTextStrokeColor(Color.BLACK);
                lp.setStrokeWidth(1);
                lp.setTextSize(DensityUtils.dp2px(context, 28));
                lp.setLineMargin(DensityUtils.dp2px(context, 12));
                lp.setLyricBackgroundColor(0);
                updateParams(lp);
                switchMode(2);
                cs.constrainWidth(getId(), ViewGroup.LayoutParams.MATCH_PARENT);
                cs.constrainHeight(getId(), ViewGroup.LayoutParams.WRAP_CONTENT);
                cs.applyTo(layout);
                setPadding(0, 0, 0, 0);
                break;
            default:
                // An unknown type is only logged: LyricParam is not updated, and the view stays in
                // mode 0 with its previous padding.
                Logger3.warn(TAG,"illegal lyricViewShowType: " + lyricViewShowType);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // init runs again so that colours read through context.getColor pick up the values for the
        // new configuration, such as a day/night change.
        init();
    }
}
