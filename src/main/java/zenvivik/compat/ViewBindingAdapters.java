/*
 * Static data-binding adapters that the generated binding code calls when a custom layout
 * attribute is set or changes. They map attribute values onto views: visibility with optional
 * animations, layout params, backgrounds, images loaded through Glide, QR bitmaps and search
 * highlighting. They also turn clicks, long clicks, check changes and app-bar scrolling into calls
 * on command holders, observable fields or view models. Because requireAll is false on most of
 * them, an attribute missing from the layout arrives as false, 0 or null. The album cover adapter
 * keeps its pending Glide target in a view tag, so the next binding of the same view can cancel
 * it.
 */
package zenvivik.compat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.SingerBean;
import com.fenvevia.karaoke.fragment.MusicRecordViewModel;
import com.fenvevia.karaoke.fragment.MyCollectionViewModel;
import com.fenvevia.karaoke.view.AppBarStateChangeListener;
import com.fenvevia.karaoke.view.CollectLotteriesView;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.fenvevia.karaoke.view.QRLoadingView;
import com.fenvevia.widget.BydCheckBox;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ViewBindingAdapters {

    @BindingAdapter(value ={"setSelected"},requireAll = false  )
    public static void setViewSelected(View view, boolean isArrow) {
        view.setSelected(isArrow);
    }

    /**
     * isVisible maps only to VISIBLE or INVISIBLE, so the loading view keeps its space when
     * hidden.
     */
    @BindingAdapter(value ={"isRotate","isVisible"},requireAll = false  )
    public static void setRotateAndVisible(QRLoadingView view, boolean rotate, boolean isVisible) {
        view.setRotate(rotate,isVisible? View.VISIBLE:View.INVISIBLE);
    }

    @BindingAdapter(value ={"MarginStart"},requireAll = false  )
    public static void setMarginStart2(TextView view, int dp) {
        // The view must be a direct child of a RecyclerView for this cast. The params are changed
        // in place and setLayoutParams is not called, so no layout is requested here.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.setMarginStart(SizeUtils.dp2px(dp));
    }


    @BindingAdapter(value ={"viewVisibleInVisible"},requireAll = false  )
    public static void setVisibleOrInvisible(View view, boolean visible) {
        // Visibility is only written when it would change. A view that is GONE and bound to false
        // stays GONE.
        if (visible) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }

        }
        if (!visible) {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    @BindingAdapter(value = {"viewVisible", "isNotGone", "showAnim", "hideAnim"} ,requireAll = false )
    public static void setVisibilityWithAnim(View view, boolean visible, boolean dismissInvisible, int viewShowAnim,int viewHideAnim) {
        // Animations run only on an actual change, and a resource id of 0 means no animation. If
        // isNotGone is missing it arrives as false, so hiding uses GONE.
        if (visible) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
                if(viewShowAnim != 0) {
                    Animation animation = AnimationUtils.loadAnimation(view.getContext(), viewShowAnim);
                    view.setAnimation(animation);
                }
            }
        }
        if (!visible) {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(dismissInvisible ? View.INVISIBLE : View.GONE);
                if(viewHideAnim != 0) {
                    Animation animation = AnimationUtils.loadAnimation(view.getContext(), viewHideAnim);
                    view.setAnimation(animation);
                }
            }
        }
    }

    /**
     * bar 滑动监听
     */
    @BindingAdapter(value = "collapseListener",requireAll = false )
    public static void bindCollapseListener(AppBarLayout appBarLayout, BaseViewModel vm) {
        // A new listener is added every time this adapter runs, and none is removed.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                super.onOffsetChanged(appBarLayout, i);
                Logger3.debug(Logger3.TAG, "addOnOffsetChangedListener offset = " + i);
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // A zero range would divide by zero, so the alpha is left unchanged until the bar
                // can scroll.
                if (totalScrollRange > 0) {
                    i = Math.abs(i);
                    i = i > totalScrollRange ? totalScrollRange : i;
                    // For example, a range of 200 and an offset of -50 give i = 50 and percent =
                    // 150 / 200 = 0.75. The value is 1 when fully expanded and 0 when fully
                    // collapsed.
                    float percent = (float)(totalScrollRange - i) / (float)totalScrollRange;
                    // Only these two view model types receive the alpha; any other view model is
                    // ignored.
                    if (vm instanceof MusicRecordViewModel) {
                        ((MusicRecordViewModel) vm).appBarAlpha.set(percent);
                    } else if (vm instanceof MyCollectionViewModel) {
                        ((MyCollectionViewModel) vm).alpha.set(percent);
                    }
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // The not-collapsed event is true for every state except COLLAPSED, including the
                // states in between.
                if (vm instanceof MusicRecordViewModel) {
                    ((MusicRecordViewModel) vm).appBarState.set(state);
                    ((MusicRecordViewModel) vm).loadingEvent.setValue(state == State.COLLAPSED ? false :true);
                } else if (vm instanceof MyCollectionViewModel) {
                    ((MyCollectionViewModel) vm).appBarState.set(state);
                    ((MyCollectionViewModel) vm).stateEvent.setValue(state == State.COLLAPSED ? false :true);
                }
            }
        });
    }


    /**
     * 图片加载相关
     */
    @BindingAdapter(value = {"imageViewSrcWithUIMode", "uiModeToImageView"},requireAll = false )
    public static void setImageWithUiMode(ImageView view, final @DrawableRes int resId,
                                          final boolean isSystem) {
        // Posting defers the drawable lookup to the view's message queue. A resource id of 0
        // clears the image instead.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.setImageDrawable(resId == 0 ? null : ContextCompat.getDrawable(view.getContext(), resId));
            }
        });
    }

    /**
     * KaraokeImageView特殊处理 逻辑相关
     */
    @BindingAdapter(value = {"karaokeImageViewrawResWithUIMode", "uiModeToKaraokeImageView"},requireAll = false)
    public static void setKaraokeImageWithUiMode(KaraokeImageView view, final @RawRes int resId,
                                                 final boolean isSystem) {
        view.post(new Runnable() {
            @Override
            public void run() {
                view.setLottieAnimIcon(resId);
            }
        });
    }

    /**
     * Sets or resets the song animation location from the clicked view before the command runs. A
     * non-null clickData is passed to the command, and otherwise the no-argument form is invoked.
     */
    public static void runCommand(CallbackHolder onClickCommand, boolean isNeedSetLocation, View view, Object clickData, Object o) throws Exception {
        if (onClickCommand != null) {
            if (isNeedSetLocation) {
                SongActions.setSongLottieLocation(view, true);
            } else {
                SongActions.resetSongLottieLocation();
            }
            if (clickData != null) {
                onClickCommand.invokeWithValue(clickData);
            } else {
                onClickCommand.invokeNoArg();
            }
        }
    }

    /**
     * Same steps as runCommand, used by the throttled click path.
     */
    public static void runThrottledCommand(CallbackHolder onClickCommand, boolean isNeedSetLocation, View view, Object clickData, Object o)throws Exception
    {
        if (onClickCommand != null) {
            if (isNeedSetLocation) {
                SongActions.setSongLottieLocation(view, true);
            } else {
                SongActions.resetSongLottieLocation();
            }
            if (clickData != null) {
                onClickCommand.invokeWithValue(clickData);
            } else {
                onClickCommand.invokeNoArg();
            }
        }
    }
    /**
     * 统一绑定点击事件；isThrottleFirst 为 false 时 600ms 内只响应第一次点击
     */
    @BindingAdapter(value = {"onClickCommand","isThrottleFirst","clickData","isNeedSetLocation"},requireAll = false )
    public static <T> void bindClickCommand(View view, CallbackHolder onClickCommand, boolean isThrottleFirst,final T clickData, boolean isNeedSetLocation) {
        // When true, every click runs the command. When false, clicks go through the 600 ms
        // throttle below.
        if(isThrottleFirst == true)
        {
            RxView.clicks(view).subscribe((d) -> {
                runCommand(onClickCommand,isNeedSetLocation,view,clickData,d);
            });
        }else
        {
            // throttleFirst passes the first click and drops the rest for 600 ms. For example,
            // clicks at 0, 300 and 700 ms run the command at 0 and 700 ms.
            RxView.clicks(view).
                    throttleFirst(600, TimeUnit.MILLISECONDS)
                    .subscribe((d) ->{
                runThrottledCommand(onClickCommand,isNeedSetLocation,view,clickData,d);
            });
        }
    }

    /**
     * 统一绑定长按事件
     */
    @BindingAdapter(value = {"onLongClickCommand", "longClickData"},requireAll = false )
    public static <T> void bindLongClickCommand(View view, CallbackHolder onClickCommand, final T clickData) {
        // Long clicks skip the song location step and only choose between the value and
        // no-argument forms of the command.
        RxView.longClicks(view).
                subscribe(new Consumer<Object>() {

                    @Override
                    public void accept(Object o) throws Exception {
                        if (onClickCommand != null) {
                            if (clickData != null) {
                                onClickCommand.invokeWithValue(clickData);
                            } else {
                                onClickCommand.invokeNoArg();
                            }
                        }
                    }
                });
    }

    /***
     * 背景模糊 相关,其中会设置背景图片模糊
     */
    @BindingAdapter(value = "albumCoverBlurImgUrl",requireAll = false )
    public static void setAlbumCoverBlur(ImageView imageView, SingerBean singerBean) {
        // A null bean or an empty cover URL does nothing, so the view keeps its current image and
        // blurred background.
        if(singerBean != null && !TextUtils.isEmpty(singerBean.getSinger_cover())) {
            // thumbnail(0.2f) shows a request at 20% size first, and override(360) decodes to 360
            // px. RESOURCE caches the decoded result, and the timeout is 10000 ms, i.e. 10 s. With
            // a custom target Glide does not set the image itself, so every callback below sets it
            // and then re-blurs. A request still pending for an earlier binding of this view is
            // cleared first so it cannot finish later and overwrite the current cover.
            Object previousTarget = imageView.getTag(R.id.vg_info);
            if (previousTarget instanceof CustomTarget) {
                Glide.with(imageView).clear((CustomTarget<?>) previousTarget);
            }
            CustomTarget<Bitmap> coverTarget = Glide.with(imageView)
                    .asBitmap()
                    .load(singerBean.getSinger_cover())
                    .thumbnail(0.2f)
                    .override(360)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .timeout(10000)
                    .placeholder(R.drawable.img_default_person_bg_nor)
                    .dontAnimate()
                    .error(R.drawable.img_default_person_bg_nor)
                    .fallback(R.drawable.img_default_person_bg_nor)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // A recycled bitmap cannot be drawn, so it is ignored and the previous
                            // image and blur stay.
                            if (resource.isRecycled()) {
                                return;
                            }
                            imageView.setImageBitmap(resource);
                            // The blur target is looked up through the image's parent, so the
                            // ImageView must sit in a parent that also contains the vg_info view.
                            BlurBackgroundHelper.applyBlurredBackground(((View) imageView.getParent()).findViewById(R.id.vg_info), imageView.getDrawable());
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            Logger3.debug(Logger3.TAG, "setItemBlurImgUrl onLoadCleared placeholder = " + placeholder);
                        }

                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            // The placeholder argument is not used. The default drawable is set
                            // directly and blurred, so the background matches while loading.
                            imageView.setImageResource(R.drawable.img_default_person_bg_nor);
                            BlurBackgroundHelper.applyBlurredBackground(((View) imageView.getParent()).findViewById(R.id.vg_info), imageView.getDrawable());
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // Shows the drawable Glide hands over on failure, which comes from the
                            // configured error resource, and blurs it as well.
                            imageView.setImageDrawable(errorDrawable);
                            BlurBackgroundHelper.applyBlurredBackground(((View) imageView.getParent()).findViewById(R.id.vg_info), imageView.getDrawable());
                        }
                    });
            // Storing the target lets the next call for this view clear this request before
            // starting a new one.
            imageView.setTag(R.id.vg_info, coverTarget);
        }
    }

    @BindingAdapter(value = {"bgcolor"},requireAll = false )
    public static void setBackgroundRes(View view,int res) {
        view.setBackgroundResource(res);
    }

    @BindingAdapter(value = {"setCheckListener"},requireAll = false )
    public static void bindCheckListener(BydCheckBox bydCheckBox, final ObservableBoolean checked) {
        // Pushes every check change into the observable, from view to model only.
        // setOnCheckedChangeListener keeps a single listener, so rebinding replaces the previous
        // one.
        bydCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                checked.set(isChecked);
            }
        });
    }

    @BindingAdapter(value = {"commonBackground"},requireAll = false)
    public static void setCommonBackground(View view,int xml) {
        boolean isFusion = UiStyleHelper.isFusionPlatformUi();
        // On the fusion platform UI, the bound drawable is replaced by the system window
        // background. If setting that resource throws, the code falls through to the bound
        // drawable.
        if(isFusion) {
            Logger3.info("setCommonBackground");
            try {
                view.setBackgroundResource(com.fenvevia.widget.R.drawable.sys_bg_window);
                return;
            }catch (Throwable throwable){
                Logger3.error("setCommonBackground",throwable.getMessage());
            }
        }
        view.setBackgroundResource(xml);
    }

    @BindingAdapter(value = {"coverUrl"},requireAll = false )
    public static void setCoverUrl(ImageView view,String url) {
        // A null or empty URL shows the default image without starting a Glide request.
        if(TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.img_default_person_bg_nor);
            return;
        }
        Glide.with(view)
                .asBitmap()
                .load(url)
                .thumbnail(0.2f)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .timeout(10000)
                .placeholder(R.drawable.img_default_person_bg_nor)
                .dontAnimate()
                .centerCrop()
                .fitCenter()
                .error(R.drawable.img_default_person_bg_nor)
                .into(view);
    }

    @BindingAdapter(value = {"setEnable"},requireAll = false )
    public static void setViewEnabled(View view,boolean enable){
        view.setEnabled(enable);
    }

    @BindingAdapter(value = {"endToStart"},requireAll = false )
    public static void setEndToStart(View view,int endId){
        // The view's params must be ConstraintLayout params. setLayoutParams is called so the new
        // constraint triggers a layout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.endToStart = endId;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = {"setHeight"},requireAll = false )
    public static void setHeightByDp(View view,int dp){
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The bound value is in dp and is converted to pixels before it is stored as the height.
        layoutParams.height = DimensionUtil.dpToPx(dp);
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = {"imgUrl","defaultUrl"},requireAll = false )
    public static void setImageUrl(ImageView view,String url,int defaultUrl){
        // The int is used as a drawable resource id: directly when the URL is empty, and as the
        // placeholder and error image otherwise.
        if(TextUtils.isEmpty(url)){
            view.setImageResource(defaultUrl);
            return;
        }
        Glide.with(view)
                .asBitmap()
                .load(url)
                .thumbnail(0.2f)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .timeout(10000)
                .placeholder(defaultUrl)
                .dontAnimate()
                .centerCrop()
                .fitCenter()
                .error(defaultUrl)
                .into(view);
    }

    @BindingAdapter(value = {"imgDrawableWithApp"},requireAll = false )
    public static void setImageDrawableFromApp(ImageView view,int resid){
        // The drawable is resolved with the application context rather than the view's own
        // context.
        view.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(),resid));
    }

    @BindingAdapter(value = {"showListCollectAnim"},requireAll = false )
    public static void setCollectAnim(CollectLotteriesView lottieView, int type) {
        Logger3.debug(Logger3.TAG," setImageViewCollectAnimation " + type);
        // Type 1 plays the forward animation and then shows the collected icon. Type -1 plays it
        // backwards and restores the uncollected icon. Any other value does nothing.
        if (type != -1) {
            if (type == 1) {
                lottieView.startAnimation(true, new CollectLotteriesView.MYAnimatorListener() {
                    @Override
                    public void onAnimationStart() {
                    }

                    @Override
                    public void onAnimationEnd() {
                        // When the animation ends, the sibling collect icon is updated through the
                        // parent. A detached view has no parent and is skipped.
                        ViewGroup vg = (ViewGroup) lottieView.getParent();
                        if (vg != null) {
                            View imgView = vg.findViewById(R.id.imgCollect);
                            if (imgView instanceof ImageView) {
                                ((ImageView) imgView).setImageResource(R.drawable.select_songs_ic_product_already_collected);
                            }
                        }
                    }
                });
            }
        } else {
            lottieView.startAnimation(false, new CollectLotteriesView.MYAnimatorListener() {
                @Override
                public void onAnimationStart() {
                }

                @Override
                public void onAnimationEnd() {
                    ViewGroup vg = (ViewGroup) lottieView.getParent();
                    if (vg != null) {
                        View imgView = vg.findViewById(R.id.imgCollect);
                        if (imgView instanceof ImageView) {
                            ((ImageView) imgView).setImageResource(R.drawable.selector_songs_ic_product_collected);
                        }
                    }
                }
            });
        }
    }

    @BindingAdapter(value = {"imgRankTopIndex"},requireAll = false )
    public static void setRankTopIcon(ImageView imageView,int index) {
        int imgRes = 0;
        switch (index) {
            case 0:
                imgRes = R.drawable.select_songs_ico_rank_no1;
                break;
            case 1:
                imgRes = R.drawable.select_songs_ico_rank_no2;
                break;
            case 2:
                imgRes = R.drawable.select_songs_ico_rank_no3;
                break;
            default:
                break;
        }

        // Indexes 0 to 2 map to the top-three badges. Any other index leaves the current image
        // unchanged.
        if (imgRes != 0) {
            imageView.setImageResource(imgRes);
        }
    }

    /**
     * 设置搜索结果高亮显示，colorStr 为匹配的文本
     */
    @BindingAdapter(value = {"searchContent","searchKey"},requireAll = false )
    public static void setSearchHighlight(TextView textView,String content,String colorStr) {
        // Empty content leaves the text view untouched.
        if(TextUtils.isEmpty(content))
        {
            return;
        }
        if (TextUtils.isEmpty(colorStr)) {
            textView.setText(content);
        } else {
            SpannableString s = new SpannableString(content);

            // Only the first occurrence is highlighted because indexOf is used. For example,
            // content "abcab" with key "ab" colours only characters 0 to 2.
            if (content.contains(colorStr)) {
                int start = content.indexOf(colorStr);
                // On a match, the base text turns grey and the span turns the match dark. On no
                // match, the text color is not changed and a grey span covers the whole string.
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.common_808080_color, null));
                // 高亮匹配的文字
                s.setSpan(new ForegroundColorSpan(textView.getContext().getResources().getColor(R.color.common_202124_color, null)), start, start + colorStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                // 没有匹配时，整段文字使用同一颜色
                s.setSpan(new ForegroundColorSpan(textView.getContext().getResources().getColor(R.color.common_808080_color, null)), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            textView.setText(s);
        }
    }

    @BindingAdapter(value = "setLanguageItemBg",requireAll = false)
    public static void setLanguageBackground(View view, String languageFlag) {
        int resId = 0;
        // The flag must be non-null, because a switch on a null String throws
        // NullPointerException. Unknown codes leave the background unchanged.
        switch (languageFlag) {
            case "3":
                resId = R.drawable.select_ic_language_light;
                break;
            case "4":
                resId = R.drawable.select_ic_language_hk;
                break;
            case "5":
                resId = R.drawable.select_ic_language_xiamen;
                break;
            case "6":
                resId = R.drawable.select_ic_language_chaoshan;
                break;
            case "7":
                resId = R.drawable.select_ic_language_eng;
                break;
            case "124":
                resId = R.drawable.select_ic_language_japanese;
                break;
            default:
                break;
        }

        if (resId != 0) {
            view.setBackgroundResource(resId);
        }
    }

    @BindingAdapter(value = "setPaddingByPlayerType", requireAll = false)
    public static void setPaddingByPlayerType(View view, boolean isHalfLyrics){
        // Only the bottom padding changes: 64 dp for half lyrics and 0 otherwise. The other three
        // sides keep their current values.
        view.setPadding(view.getPaddingLeft(),view.getPaddingTop(),view.getPaddingRight(),
                DensityUtils.dpToPx(view.getContext(),isHalfLyrics ? 64 : 0));
    }

    @BindingAdapter(value = {"payUrl", "dpSize","dpMargin"},requireAll = false )
    public static void setQrBitmap(AppCompatImageView imageView, String url,int dpSize,int dpMargin) {
        // The size and margin in dp are passed to the encoder as given. An empty URL only logs and
        // keeps the previous bitmap.
        if(!TextUtils.isEmpty(url)) {
            imageView.setImageBitmap(QrCodeUtil.encodeQr(url, dpSize,dpMargin));
        }else{
            Logger3.info("setQrBitmap url null");
        }
    }

    @BindingAdapter(value = "seekBarProgress")
    public static void setSeekBarProgress(SeekBar seekBar,int progress){
        Logger3.verbose("seekbar progress = " + progress);
        seekBar.setProgress(progress);
    }
}
