/*
 * Renders a QR code for a string as dark squares on the view. setUri encodes the text with ZXing
 * at medium error correction on a background thread, then posts the resulting QRCode to a
 * main-thread Handler, which stores it, asks for a new layout and redraws. onMeasure keeps the
 * view at least as large as the module matrix. draw stretches the modules over the full width and
 * height, then centres an optional logo drawable on top. The code field is assigned only in the
 * handler, so it is replaced on the main thread.
 */
package com.lordaren.ktv.qrcode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressLint("AppCompatCustomView")
public class QRCodeView extends View {

    /**
     * One worker shared by every instance, so encodings run one at a time, in the order setUri was
     * called, across all QR views.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(1);
    private Paint paint;
    private QRCode code;

    private Drawable logo;
    private double logoScale;
    private boolean updating = false;

    /**
     * Message what 1 carries a freshly encoded QRCode from the worker; handling it on the main
     * looper keeps view updates on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                updating = true;
                code = (QRCode)msg.obj;
                // The size chosen in onMeasure depends on the new matrix dimensions, so a layout
                // pass is needed before the redraw.
                requestLayout();
                postInvalidate();
                Log.d("QRCodeView", "MSG_UPDATE_CODE");
            }
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public QRCodeView(Context context) {
        super(context);
        this.init();
    }

    private void init() {
        // A background set from XML attributes is kept; otherwise the view is filled with -1,
        // which is opaque white as an ARGB int.
        if (this.getBackground() == null) {
            this.setBackgroundColor(-1);
        }

        this.paint = new Paint();
        // -16777216 is 0xFF000000, opaque black, the fill for every dark module in draw.
        this.paint.setColor(-16777216);
    }

    /**
     * Returns as soon as the encode is queued, so the new code shows only after the worker and the
     * handler have run. A null uri is logged and leaves the current code as it is.
     */
    public final QRCodeView setUri(final String uri) {
        if (uri == null) {
            Log.d("QRCodeView", "url is NULL");
            return this;
        } else {
            Log.d("QRCodeView", "setUri = " + uri);
            executor.execute((Runnable)(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Any encoder failure, such as text too long for a QR code, is caught
                        // below and logged, and the previous code stays on screen.
                        QRCode kcode = Encoder.encode(uri, ErrorCorrectionLevel.M);
                        // Drops an earlier result that has not been handled yet, so the latest
                        // text wins when several setUri calls arrive close together.
                        handler.removeMessages(1);
                        Message.obtain(handler, 1, kcode).sendToTarget();
                    } catch (Throwable e) {
                        Log.d("QRCodeView", "setUrl error " + Log.getStackTraceString(e));
                    }
                }
            }));
            return this;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int width = this.getWidth();
        if (width > 0 && this.getHeight() > 0 && this.code != null) {
            canvas.drawColor(0);
            ByteMatrix matrix = this.code.getMatrix();
            if (matrix == null) {
                this.updating = false;
            } else {
                float qrCodeSize = (float)matrix.getWidth();
                float height = (float)matrix.getHeight();
                if (qrCodeSize <= (float) 0 || height <= (float) 0) {
                    this.updating = false;
                } else {
                    // Pixel size of one module on each axis. For a 300 px wide view and a
                    // 25-module matrix, bt is 12; modules become rectangles when the view is not
                    // square.
                    float bt = (float)this.getWidth() / qrCodeSize;
                    if (bt < (float)0) {
                        bt = (float)1;
                    }

                    float at = (float)this.getHeight() / height;
                    if (at < (float)0) {
                        at = (float)1;
                    }

                    for(int ins = 0; (float)ins < height; ++ins) {
                        int bit = 0;

                        while((float)bit < qrCodeSize) {
                            // topPadding and rpadding are the cell's left and right x edges, and
                            // lpadding and matrixBottom are its top and bottom y edges. Only
                            // modules whose value is 1 are filled.
                            int value = matrix.get(bit, ins);
                            float topPadding = (float)bit * bt;
                            float lpadding = (float)ins * at;
                            float rpadding = topPadding + bt;
                            float matrixBottom = lpadding + at;
                            if (value == 1) {
                                canvas.drawRect(topPadding, lpadding, rpadding, matrixBottom, this.paint);
                            }

                            ++bit;
                        }
                    }

                    Drawable logoDrawable = this.logo;
                    if (logoDrawable != null) {
                        // The logo is a square sized from the width alone. Subtraction binds
                        // tighter than >>, so this halves (width - logoSize). With width 300 and
                        // logoScale 0.2, logoSize is 60 and left is 120.
                        int logoSize = (int)(this.logoScale * (double)this.getWidth());
                        int left = this.getWidth() - logoSize >> 1;
                        int top = this.getHeight() - logoSize >> 1;
                        logoDrawable.setBounds(left, top, left + logoSize, logoSize + top);
                        logoDrawable.draw(canvas);
                    }

                    this.updating = false;
                }
            }
        } else {
            this.updating = false;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After the parent measures, any side smaller than the matrix is raised to the module
        // count, so each module gets at least one pixel. A measured width of 10 with a 25-wide
        // matrix becomes 25, while 300 stays 300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        QRCode qrCode = this.code;
        if (qrCode != null) {
            ByteMatrix matrix = qrCode.getMatrix();
            int matrixWidth = matrix.getWidth();
            int matrixHeight = matrix.getHeight();
            if (matrixWidth > 0 && matrixHeight > 0) {
                int width = this.getMeasuredWidth();
                int height = this.getMeasuredHeight();
                int realWidth = matrixWidth;
                if (this.getMeasuredWidth() >= matrixWidth) {
                    realWidth = width;
                }

                if (this.getMeasuredHeight() >= matrixHeight) {
                    matrixHeight = height;
                }
                setMeasuredDimension(realWidth, matrixHeight);
            }
        }

    }
}
