/*
 * FrameLayout that hosts one render view, chosen from a texture type and a surface type, and sizes
 * it from the latest video viewport and scale type. setTextureType, also driven by XML attributes,
 * swaps the child through changeRenderScreen and buildRenderScreen. Viewport sizes arrive from
 * RenderScreenCenter, with which the layout registers as a listener, or through setViewPort. Calls
 * off the main thread are posted to the main looper first, and each stored viewport requests a
 * layout. onMeasure then works out one size and measures every child exactly at it.
 */
package privinix.support.video.renderscreen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.video.api.VideoScaleType;

import privinix.support.video.MediaProperties;
import privinix.support.video.VideoLogger;
import privinix.support.video.renderscreen.normal.VideoSurfaceView;
import privinix.support.video.renderscreen.normal.VideoTextureView;
import privinix.support.video.renderscreen.offscreen.VirtualTextureView;
import privinix.support.video.renderscreen.opengl.GLVideoSurfaceView;

public class VideoRenderLayout extends FrameLayout implements ViewPortListener {
    private String TAG = "VideoRenderLayout";
    /**
     * Null until setLogPrefix is called, so the constructor's log line prints "null" for it.
     */
    private String logPrefix;

    private static final int HANDLE_MESSAGE_VIEW_PORT_CH = 1;
    private TextureType textureType;
    private View renderView;
    private RenderScreen renderScreen;

    /**
     * -1 means no surface type yet; changeRenderScreen builds no render view for -1.
     */
    private int surfaceType = -1;
    private VideoScaleType scaleType = VideoScaleType.FILL_FIT;
    /**
     * Null until a viewport arrives; until then onMeasure keeps the plain FrameLayout measurement.
     */
    private ViewPort viewPort = null;

    /**
     * 与最大比例的差距：最大比例的误差*
     */
    private float maxAspectRatioFactor = 0.01f;


    public VideoRenderLayout(Context context) {
        this(context, null);
    }

    /**
     * Reads textureType and windowType attributes. textureType 0, 1 and 2 map to KTV, NORMAL and
     * OTHER; anything else, including the default -1, maps to NONE. windowType 1 and 2 pick the
     * small-window and widget surface types from MediaProperties, and other values pick the
     * display surface type. Without attrs, no render view exists until setTextureType is called.
     */
    public VideoRenderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.GLVideoLayoutStyleable);
            final int textType = a.getInt(R.styleable.GLVideoLayoutStyleable_textureType, -1);
            final int windowType = a.getInt(R.styleable.GLVideoLayoutStyleable_windowType, 0);
            a.recycle();

            TextureType textureType;
            switch (textType) {
                case 0:
                    textureType = TextureType.KTV;
                    break;
                case 1:
                    textureType = TextureType.NORMAL;
                    break;
                case 2:
                    textureType = TextureType.OTHER;
                    break;
                default:
                    textureType = TextureType.NONE;
                    break;
            }

            int surfaceType;
            switch (windowType) {
                case 1:
                    surfaceType = MediaProperties.getInstance().getSmallWindowSurfaceType();
                    break;
                case 2:
                    surfaceType = MediaProperties.getInstance().getWidgetSurfaceType();
                    break;
                default:
                    surfaceType = MediaProperties.getInstance().getDisplaySurfaceType();
                    break;
            }
            VideoLogger.info(TAG, logPrefix + " textureType =" + textureType + " ,surfaceType=" + surfaceType);
            setTextureType(textureType, surfaceType);
        }
        // The center holds this layout weakly, so registering does not keep it alive.
        RenderScreenCenter.getInstance().addViewPortObserver(this);

        setBackgroundColor(Color.BLACK);
    }

    /**
     * Detaches the existing render view when its parent is a ViewGroup, then, for a real type and
     * a known surface type, builds a new RenderScreen and adds its view. Returns the added view.
     * Otherwise it returns null after a detach, or the old view if that view had no ViewGroup
     * parent.
     */
    private View changeRenderScreen(@NonNull TextureType type, int surfaceType) {
        VideoLogger.debug(TAG, logPrefix + "changeRenderScreen  type = " + type + ", surfaceType=" + surfaceType);
        View newRenderView = renderView;
        if (newRenderView != null) {
            if (newRenderView.getParent() instanceof ViewGroup) {
                ((ViewGroup) newRenderView.getParent()).removeViewInLayout(newRenderView);
                newRenderView = null;
            }
        }
        // NONE or an unset surface type (-1) leaves no render view, so only the black background
        // shows.
        if (type != TextureType.NONE && type != null && surfaceType != -1) {
            renderScreen = buildRenderScreen(surfaceType);
            Log.d(TAG, logPrefix + " renderScreen =" + renderScreen);
            // The renderScreen field keeps the built screen so that setLogPrefix can reach it
            // later; the screen's asView is what gets added.
            RenderScreen view = this.renderScreen.setRenderScreen(type);
            newRenderView = view.asView();
            addView(newRenderView);
        }
        return newRenderView;
    }

    /**
     * Checks in priority order: a multi-screen surface type gives VirtualTextureView, a GL type
     * gives GLVideoSurfaceView, surface type 2 gives VideoTextureView, and anything else gives
     * VideoSurfaceView, so an earlier match wins.
     */
    private RenderScreen buildRenderScreen(int surfaceType) {
        if (MediaProperties.getInstance().isMultiScreen(surfaceType)) {
            return new VirtualTextureView(getContext());
        }

        if (MediaProperties.getInstance().isGlSurface(surfaceType)) {
            VideoLogger.info(TAG, "buildRenderScreen use opengl");
            return new GLVideoSurfaceView(getContext());
        }

        if (2 == surfaceType ) {
            VideoLogger.info(TAG, "buildRenderScreen use texture");
            return new VideoTextureView(getContext());
        }
        VideoLogger.info(TAG, "buildRenderScreen use surface");
        return new VideoSurfaceView(getContext());
    }

    private boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Delivers viewports posted from background threads; when it runs it is on the main thread, so
     * setViewPort stores the viewport directly.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLE_MESSAGE_VIEW_PORT_CH) {
                ViewPort viewPort = (ViewPort) msg.obj;
                setViewPort(viewPort);
            }
        }
    };

    /**
     * Snapshot of the video size and pixel ratio. aspectRatio is width/height without the pixel
     * ratio, 0 when height is 0; for example 1920x1080 gives about 1.78. onMeasure treats 0 as a
     * reason to use FILL.
     */
    public static final class ViewPort {
        public int width;
        public int height;
        public float pixelRatio;
        public float aspectRatio = 0f;

        public ViewPort(int width, int height, float pixelRatio) {
            this.width = width;
            this.height = height;
            this.pixelRatio = pixelRatio;
            if (height == 0) {
                aspectRatio = 0f;
            } else {
                aspectRatio = (width + 0f) / height;
            }
        }
    }

    /**
     * Also passes the prefix to the current render screen; a screen built later does not get it
     * from here.
     */
    public void setLogPrefix(String TAG) {
        this.logPrefix = TAG;
        RenderScreen renderScreen = this.renderScreen;
        if (renderScreen != null) {
            renderScreen.setLogPrefix(TAG);
        }
    }

    /**
     * Rounds size up to a multiple of alignment, and the mask works only when alignment is a power
     * of two. With alignment 2, 1079 becomes (1079+1) & ~1 = 1080, and 1080 stays 1080.
     */
    public int alignSize(int size, int alignment) {
        return (size + (alignment - 1)) & (~(alignment - 1));
    }

    /**
     * Ignores type, so this layout follows every type's viewport; the call comes on
     * RenderScreenCenter's main-looper handler, so the viewport is stored at once.
     */
    @Override
    public void onViewPortChanged(@NonNull TextureType type, int width, int height, float pixelRatio) {
        setViewPort(width, height, pixelRatio);
    }

    /**
     * Children added through this form fill the layout and are centered; onMeasure later
     * overwrites their width and height.
     */
    @Override
    public void addView(View child) {
        super.addView(child, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Lets FrameLayout measure first; once a viewport exists, it overrides every child's size. The
     * layout's own measured size stays what FrameLayout set.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (viewPort == null) {
            return;
        }
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        VideoScaleType scaleType = this.scaleType;
        int childWidth = 0, childHeight = 0;

        int videoWidth = viewPort.width, videoHeight = viewPort.height;
        float videoAspectRatio = 0f;
        float viewAspectRatio = 0;
        float aspectDeformation;
        float aspectRatio = viewPort.aspectRatio;
        // A zero size or zero aspect forces FILL, which also keeps the FILL_FIT and CENTER math
        // away from zero video sizes.
        if (aspectRatio <= 0 || videoWidth == 0 || videoHeight == 0) {
            scaleType = VideoScaleType.FILL;
        }

        if (videoHeight != 0 && videoWidth != 0) {
            // Display aspect includes the pixel ratio: 720x576 with ratio 1.4222 gives about 1.78.
            // Only FILL_HEIGHT uses it.
            videoAspectRatio = videoWidth * viewPort.pixelRatio / videoHeight;
        }
        VideoLogger.info(TAG, "videoAspectRatio = " + videoAspectRatio + ",pixelWidthHeightRatio=" + viewPort.pixelRatio + ", size=" + viewPort.width + "x" + viewPort.height + ",scaleType=" + scaleType);
        switch (scaleType) {
            default:
            case FILL:
                childWidth = maxWidth;
                childHeight = maxHeight;
                break;
            // No break after the if: a video larger than the view falls through into FILL_FIT.
            case FIT:
                if (videoWidth <= maxWidth && videoHeight <= maxHeight) {
                    childWidth = viewPort.width;
                    childHeight = viewPort.height;
                    break;
                }
            // Fits the video to the tighter axis. Example: 1920x1080 in 1000x1000 gives scaleX
            // 0.52 and scaleY 0.93, so the height becomes (int)(0.5208*1080) = 562 and the child
            // is 1000x562. FILL_FIT uses the raw size and ignores the pixel ratio.
            case FILL_FIT:
                childWidth = maxWidth;
                childHeight = maxHeight;
                float scaleY = maxHeight / (float) videoHeight;
                float scaleX = maxWidth / (float) videoWidth;
                float offset = Math.abs(scaleY - scaleX);
                VideoLogger.info(TAG, "offset: " + offset
                        + ", heightScale: " + scaleY + ", widthScale: " + scaleX);
                // Scales within 0.1 of each other count as matching, so the child fills the view
                // instead of leaving thin bars.
                if (offset < 0.1f) {
                    break;
                }
                if (scaleX <= scaleY) {
                    childHeight = (int) (scaleX * videoHeight);
                } else {
                    childWidth = (int) (scaleY * videoWidth);
                }
                break;
            // Uses the height FrameLayout just measured, rounded up to even, and a width from the
            // display aspect, capped at maxWidth. If the relative difference between the video and
            // view aspects is within maxAspectRatioFactor, the child fills instead. Example: a 4:3
            // video in a 1920x1080 view gives a deformation of about -0.25, so the width is
            // (int)(1080*1.333) = 1440.
            case FILL_HEIGHT:
                int rawWidth = getMeasuredWidth();
                int rawHeight = getMeasuredHeight();
                childHeight = alignSize(rawHeight, 2);
                viewAspectRatio = rawWidth * 1f / childHeight;
                aspectDeformation = videoAspectRatio / viewAspectRatio - 1.0f;
                VideoLogger.info(TAG, "rawHeight: " + rawHeight
                        + ", height: " + childHeight
                        + ", videoAspectRatio: " + videoAspectRatio
                        + ", viewAspectRatio: " + viewAspectRatio
                        + ", aspectDeformation: " + aspectDeformation);
                if (Math.abs(aspectDeformation) <= maxAspectRatioFactor) {
                    childWidth = maxWidth;
                    childHeight = maxHeight;
                    break;
                }
                childWidth = (int) (childHeight * videoAspectRatio);
                if (childWidth > maxWidth) {
                    childWidth = maxWidth;
                }
                break;
            // Shows the video at native size when it fits. Otherwise it takes one pixel off both
            // sides at a time until both fit, which keeps the difference between width and height
            // rather than the aspect ratio: 1200x800 in 1000x1000 ends at 1000x600.
            case CENTER:
                if (maxHeight >= videoHeight && maxWidth >= videoWidth) {
                    childHeight = videoHeight;
                    childWidth = videoWidth;
                    break;
                }
                childWidth = videoWidth;
                childHeight = videoHeight;
                while (childHeight > maxHeight || childWidth > maxWidth) {
                    childHeight--;
                    childWidth--;
                }
                break;
        }
        VideoLogger.info(TAG, "child = " + childWidth + "x" + childHeight + " << " + maxWidth + "x" + maxHeight);
        // Both the layout params and an EXACTLY spec are set, so the child keeps this size in the
        // same pass and later, and the CENTER gravity from addView centers it.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = childWidth;
                layoutParams.height = childHeight;
            }
            int widthMeasureSpec1 = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
            int heightMeasureSpec1 = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
            child.measure(widthMeasureSpec1, heightMeasureSpec1);
        }

    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        VideoLogger.info(TAG, "set alpha = " + alpha);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }


    /**
     * Relative tolerance for FILL_HEIGHT; a relayout is requested only when the value actually
     * changes.
     */
    public void setMaxAspectRadioFactor(float maxAspectRadioFactor) {
        if (maxAspectRadioFactor == this.maxAspectRatioFactor) return;
        this.maxAspectRatioFactor = maxAspectRadioFactor;
        requestLayout();
    }

    /**
     * Null is ignored, and a relayout happens only on a real change.
     */
    public void setScaleType(VideoScaleType scaleType) {
        if (scaleType == null) return;
        if (scaleType != this.scaleType) {
            this.scaleType = scaleType;
            requestLayout();
        }
    }

    /**
     * Rebuilds the render view only when the type instance, compared by identity, or the surface
     * type changes; setting the same pair again does nothing.
     */
    public void setTextureType(TextureType textureType, int surfaceType) {
        VideoLogger.debug(TAG, "setTextureType textureType: " + textureType+", surfaceType: " + surfaceType);
        if (this.textureType != textureType || this.surfaceType != surfaceType) {
            this.renderView = changeRenderScreen(textureType, surfaceType);
            this.textureType = textureType;
            this.surfaceType = surfaceType;
        }
    }

    /**
     * Entry for raw numbers; ViewPort computes the aspect ratio once here.
     */
    public final void setViewPort(int width, int height, float pixelRatio) {
        ViewPort viewPort = new ViewPort(width, height, pixelRatio);
        VideoLogger.debug(TAG, "setViewPort width： " + width + ", height: " + height + ", pixelRatio: " + pixelRatio);
        setViewPort(viewPort);
    }

    /**
     * On the main thread it stores the viewport and requests a layout. Elsewhere it posts to the
     * handler, which calls back here on the main thread, so the field is written only on the main
     * thread. Posted updates are not merged, and each one is applied in turn.
     */
    public final void setViewPort(ViewPort viewPort) {
        if (isMainThread()) {
            this.viewPort = viewPort;
            VideoLogger.debug(TAG, "setViewPort");
            requestLayout();
        } else {
            Message.obtain(handler, HANDLE_MESSAGE_VIEW_PORT_CH, viewPort).sendToTarget();
        }
    }
}
