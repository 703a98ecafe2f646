/*
 * Holds one interchangeable render view (SurfaceView, TextureView or GLSurfaceView based) and
 * sizes it to the video according to a scale type. connectSurface replaces any earlier render view
 * and wires its surface events to the caller's listener. setVideoSize records the video size,
 * moving to the main thread through a Handler message when needed, and requests a layout.
 * onMeasure then works out one child size from the measure specs, the stored ViewPort and the
 * scale type, and forces every child to exactly that size, while centre gravity positions it.
 */
package privinix.support.video.renderscreen.offscreen.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordaren.ktv.video.api.VideoScaleType;

import privinix.support.video.VideoLogger;
import privinix.support.video.renderscreen.CaptureListener;
import privinix.support.video.renderscreen.opengl.GLVideoSurfaceView;

@Keep
public class MirrorVideoRenderLayout extends FrameLayout implements Handler.Callback {

    private String TAG = "VideoRenderLayout";
    private String logPrefix;
    /**
     * Used until a non-null type is passed to connectSurface or setScaleType.
     */
    private VideoScaleType mScaleType = VideoScaleType.FILL_FIT;

    public static final int VIEW_TYPE_SURFACE = 1;
    public static final int VIEW_TYPE_TEXTURE = 2;
    public static final int VIEW_TYPE_GL = 3;

    private static final int MSG_UPDATE_VIEW_PORT = 1;
    /**
     * Allowed relative difference between video and layout aspect; only FILL_HEIGHT uses it.
     */
    private static final float MAX_ASPECT_RATIO_DEFORMATION_FRACTION = 0.01f;

    /**
     * Null until the first setVideoSize and written only on the main thread; while it is null,
     * onMeasure leaves the children as FrameLayout measured them.
     */
    private ViewPort mViewPort = null;

    private final Handler mUiHandler;

    /**
     * 视频输出控件，可为Texture，可为 Surface， 可能为GL
     */
    private IMirrorView renderView;

    public MirrorVideoRenderLayout(Context context) {
        this(context, null);
    }

    public MirrorVideoRenderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Bound to the main looper with this layout as its callback, so handleMessage always runs
        // on the UI thread, whichever thread built the layout.
        mUiHandler = new Handler(Looper.getMainLooper(), this);
    }

    /**
     * Any type other than VIEW_TYPE_GL or VIEW_TYPE_TEXTURE, including VIEW_TYPE_SURFACE and
     * unknown values, builds the SurfaceView; the GL view is built without the protected-content
     * attributes.
     */
    private IMirrorView buildRenderScreen(int viewType) {
        if (viewType == VIEW_TYPE_GL) {
            VideoLogger.info(TAG, "buildRenderScreen use opengl");
            return new MirrorGLSurfaceView(getContext(),false);
        } else  if (viewType == VIEW_TYPE_TEXTURE) {
            VideoLogger.info(TAG, "buildRenderScreen use texture");
            return new MirrorTextureView(this.getContext());
        } else {
            VideoLogger.info(TAG, "buildRenderScreen use surface");
            return new MirrorSurfaceView(this.getContext());
        }
    }

    private boolean isUiThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    private void setViewPort(int width, int height, float pixelRatio) {
        ViewPort t = new ViewPort(width, height, pixelRatio);
        VideoLogger.debug(TAG, "setViewPort width： " + width + ", height: " + height + ", pixelRatio: " + pixelRatio);
        setViewPort(t);
    }

    /**
     * On the main thread the ViewPort is stored and a layout is requested; on any other thread it
     * is sent as a message whose handling calls this method again on the main thread, so the last
     * call wins.
     */
    private void setViewPort(ViewPort t) {
        if (isUiThread()) {
            mViewPort = t;
            VideoLogger.debug(TAG, "setViewPort");
            requestLayout();
        } else {
            Message.obtain(mUiHandler, MSG_UPDATE_VIEW_PORT, t).sendToTarget();
        }
    }

    @Override
    public void addView(View child) {
        // Every child fills the layout and is centred, and onMeasure later replaces the fill size
        // with the computed one.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        // An index of LayoutParams.MATCH_PARENT is -1, which addView treats as adding at the end.
        super.addView(child, LayoutParams.MATCH_PARENT, layoutParams);
    }

    /**
     * Rounds size up to a multiple of divisor and is correct only when divisor is a power of two;
     * for example alignToN(1081, 2) gives 1082 & ~1 = 1082, and alignToN(1080, 2) gives 1081 & ~1
     * = 1080.
     */
    public int alignToN(int size, int divisor) {
        final int temp = size + divisor - 1;
        return temp & (~(divisor - 1));
    }

    /**
     * 对外暴露方法
     *
     * @param type     视频渲染方式：Surface 或 Texture
     * @param listener surface监听
     */
    @Keep
    public void connectSurface(int type, MirrorSurfaceListener listener) {
        // A null scale type keeps the current one.
        connectSurface(null, type, listener);
    }

    /**
     * 对外暴露方法
     *
     * @param scaleType   缩放类型
     * @param type        视频渲染方式：Surface 或 Texture
     * @param connectionListener surface监听
     */
    @Keep
    public void connectSurface(VideoScaleType scaleType, int type, MirrorSurfaceConnectionListener connectionListener) {
        // renderView is read when each event fires, so the listener gets the render view that is
        // current at that moment.
        connectSurface(scaleType, type, new MirrorSurfaceListener() {
            @Override
            public void onSurfaceChanged(Surface surface, int width, int height) {
                if (connectionListener != null) {
                    connectionListener.onSurfaceChanged(MirrorVideoRenderLayout.this, renderView, surface, width, height);
                }
            }

            @Override
            public void onSurfaceCreated(Surface surface, int width, int height) {
                if (connectionListener != null) {
                    connectionListener.onSurfaceCreated(MirrorVideoRenderLayout.this, renderView, surface, width, height);
                }
            }

            @Override
            public void onSurfaceDestroyed(Surface surface) {
                if (connectionListener != null) {
                    connectionListener.onSurfaceDestroyed(MirrorVideoRenderLayout.this, renderView, surface);
                }
            }
        });
    }

    /**
     * 对外暴露方法
     *
     * @param scaleType 缩放类型
     * @param type      视频渲染方式：Surface 或 Texture
     * @param listener  surface监听
     */
    @Keep
    public void connectSurface(VideoScaleType scaleType, int type, MirrorSurfaceListener listener) {
        // The earlier render view is removed from its parent before a new one is built, so
        // repeated connects do not stack views.
        if (renderView instanceof View) {
            View _renderView = (View) renderView;
            ViewGroup viewGroup = (ViewGroup) _renderView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(_renderView);
            }
        }
        if (scaleType != null) {
            mScaleType = scaleType;
        }
        renderView = buildRenderScreen(type);
        // The listener is set before the view is added, so it is in place before attaching the
        // view creates its surface.
        renderView.setSurfaceListener(listener);
        addView(renderView.getView());
    }

    /**
     * 断开和渲染界面的联系
     */
    @Keep
    public void disconnectSurface() {
        // Removing the view from the window ends its surface, and clearing renderView makes later
        // requestBitmap calls return null.
        if (renderView instanceof View) {
            View _renderView = (View) renderView;
            ViewGroup viewGroup = (ViewGroup) _renderView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(_renderView);
            }
            renderView = null;
        }
    }

    /**
     * view size 发送了改变，对应显示比例也需要做出对应改变
     *
     * @param msg MSG_UPDATE_VIEW_PORT
     * @return 消息处理结果
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // msg.obj is the ViewPort sent by setViewPort; messages with any other what value are left
        // unhandled.
        if (msg.what == MSG_UPDATE_VIEW_PORT) {
            setViewPort((ViewPort) msg.obj);
            return true;
        }
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets this layout's own measured size, which FILL_HEIGHT reads back
        // through getMeasuredWidth and getMeasuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewPort viewPort;
        if (mViewPort == null) {
            return;
        } else {
            viewPort = mViewPort;
        }
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        VideoScaleType scaleType = mScaleType;
        float videoWidth = viewPort.width;
        float videoHeight = viewPort.height;
        float videoAspectRatio = viewPort.aspectRatio;
        // A zero or negative aspect, or a zero dimension, switches to FILL; FILL has no case
        // below, so the children get the full w by h.
        if (videoAspectRatio <= 0 || videoWidth == 0f || videoHeight == 0f) {
            scaleType = VideoScaleType.FILL;
        }
        float realRatio = 0;
        if (videoHeight != 0f && videoWidth != 0f) {
            // Display aspect including the pixel ratio; for example 1920x1080 with pixelRatio 1
            // gives 1.778, and only FILL_HEIGHT sizes with it.
            realRatio = videoWidth * viewPort.pixelRatio / videoHeight;
        }
        VideoLogger.info(TAG, "videoAspectRatio = " + realRatio + ",pixelWidthHeightRatio=" + mViewPort.pixelRatio + ", size=" + mViewPort.width + "x" + mViewPort.height + ",scaleType=" + scaleType);
        int childWidth = w;
        int childHeight = h;
        switch (scaleType) {
            // FIT keeps the native size only when the whole video fits; otherwise it falls through
            // into FILL_FIT.
            case FIT:
                if (videoWidth <= w && videoHeight <= h) {
                    childWidth = (int) mViewPort.width;
                    childHeight = (int) mViewPort.height;
                    break;
                }
            case FILL_FIT:
                float hR = h / videoHeight;
                float wR = w / videoWidth;
                // When the two scale factors differ by less than 0.2 the child is stretched to
                // fill; a 1920x1080 video in a 1920x1200 view gives hR 1.111 and wR 1.0, so the
                // child is 1920x1200.
                if (Math.abs(hR - wR) < 0.2f) {
                    childWidth = w;
                    childHeight = h;
                    break;
                }
                // Otherwise the smaller factor wins; a 1920x1080 video in a 1080x1920 view gives
                // wR 0.5625 below hR 1.778, so the child is 1080 by 607 (0.5625 * 1080 = 607.5,
                // truncated).
                if (wR > hR) {
                    childWidth = (int) (hR * videoWidth);
                    childHeight = h;
                } else {
                    childWidth = w;
                    childHeight = (int) (wR * videoHeight);
                }
                break;
            case FILL_HEIGHT:
                int lWidth = getMeasuredWidth();
                int lHeight = getMeasuredHeight();

                // Layout aspect with the height rounded up to even; a layout of 1920x1081 gives
                // 1920/1082 = 1.7745, and a 1280x720 video (1.778) gives a deformation of 1.0019,
                // which is within 1%, so the child fills.
                float lRatio = lWidth * 1f / alignToN(lHeight, 2);
                float deformation = realRatio / lRatio;
                if (Math.abs(deformation - 1) <= MAX_ASPECT_RATIO_DEFORMATION_FRACTION) {
                    childWidth = w;
                    childHeight = h;
                } else {
                    // Otherwise the height is fixed at the even-rounded layout height and the
                    // width follows realRatio, capped at w; a 1.778 video in a 1080x1920 layout
                    // gives 1920 high and 3413 wide, capped to 1080.
                    childHeight = alignToN(lHeight, 2);
                    childWidth = (int) (childHeight * realRatio);
                    if (childWidth > w) {
                        childWidth = w;
                    }
                }
                break;
            case CENTER:
                // CENTER shows the native size when it fits; otherwise it shrinks evenly by the
                // smaller ratio, so a 1920x1080 video in a 1280x720 view gives s = 0.6667 and a
                // 1280x720 child.
                if (h >= videoHeight && w >= videoWidth) {
                    childWidth = (int) videoWidth;
                    childHeight = (int) videoHeight;
                    break;
                }
                float ratioW = w / videoWidth;
                float ratioH = h / videoHeight;
                float s = Math.min(ratioW, ratioH);
                childWidth = (int) (videoWidth * s);
                childHeight = (int) (videoHeight * s);
                break;

        }
        VideoLogger.info(TAG, "child = " + childWidth + "x" + childHeight + " << " + w + "x" + h);
        int count = getChildCount();
        // Each child gets the same size, written into its layout params as well and measured with
        // EXACTLY specs.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams childLP = child.getLayoutParams();
            if (childLP != null) {
                childLP.width = childWidth;
                childLP.height = childHeight;
            }
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
    }

    /**
     * SurfaceTexture want call method getBitmap, but does not support SurfaceView
     *
     * @param listener 截屏返回监听
     */
    public void requestBitmap(CaptureListener listener) {
        // A null listener is ignored. Otherwise a TextureView's bitmap is delivered at once and a
        // GLVideoSurfaceView's capture is delegated. Every other case (no render view, not
        // attached, not shown or another view type) gets onFinished(null).
        if (listener == null) {
            return;
        }
        if (renderView != null && renderView.getView().getWindowToken() != null && renderView.getView().isShown()) {
            if (renderView instanceof TextureView) {
                listener.onFinished(((TextureView) renderView).getBitmap());
                return;
            } else if (renderView instanceof GLVideoSurfaceView) {
                GLVideoSurfaceView glVideoSurfaceView = (GLVideoSurfaceView) renderView;
                glVideoSurfaceView.capture(listener);
                return;
            }
            // SurfaceView does not support Bitmap
            VideoLogger.info(TAG, "SurfaceView is not Support capture !");
        }
        listener.onFinished(null);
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

    public void setLogPrefix(String logPrefix) {
        this.logPrefix = logPrefix;
    }

    /**
     * 设置视频缩放类型
     *
     * @param scaleType 缩放类型
     */
    public void setScaleType(VideoScaleType scaleType) {
        if (scaleType == null) {
            return;
        }
        // A relayout is requested only when the type actually changes.
        if (scaleType != mScaleType) {
            mScaleType = scaleType;
            requestLayout();
        }
    }

    public void setVideoSize(int width, int height, float pixelWidthHeightRatio) {
        setViewPort(width, height, pixelWidthHeightRatio);
    }

    /**
     * Snapshot of the video size; 1280x720 gives aspectRatio 1.778, while a height of 0 gives 0,
     * which makes onMeasure fall back to FILL.
     */
    public static final class ViewPort {

        public ViewPort(int width, int height, float pixelRatio) {
            this.width = width;
            this.height = height;
            this.pixelRatio = pixelRatio;
            if (height == 0) {
                aspectRatio = 0;
            } else {
                aspectRatio = (0.0f + width) / height;
            }
        }

        public int width, height;
        public float aspectRatio = 0;
        public float pixelRatio;
    }

}
