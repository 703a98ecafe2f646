/*
 * Blurs bitmaps with RenderScript's intrinsic blur script in two steps. blur prepares the script
 * and the input and output allocations sized to a source bitmap; blend then copies a bitmap in,
 * runs the script and copies the result out. The RenderScript context and the script are created
 * once and reused, while the allocations are rebuilt on every blur call. release destroys all of
 * them, so the next blur starts from scratch.
 */
package zenvivik.compat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * {@link RenderScript} 模糊的封装实现。
 */
public class RenderScriptBlur implements BitmapBlurrer {

    public static Boolean debuggable;
    //RenderScript工具箱的核心类。当前上下文获取。
    public RenderScript renderScript;
    //模糊处理的Script类。
    public ScriptIntrinsicBlur blurScript;
    //输入数据内存空间。
    public Allocation inputAllocation;
    //输出数据内存空间。
    public Allocation outputAllocation;

    /**
     * Caches the app's debuggable flag in the static field on the first call that has a non-null
     * context. Later calls return the cached value, whatever context they pass.
     */
    public static boolean isDebuggable(Context context) {
        if (debuggable == null && context != null) {
            ApplicationInfo appInfo = context.getApplicationInfo();
            debuggable = (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return debuggable.equals(Boolean.TRUE);
    }

    @Override
    public void blend(Bitmap to, Bitmap blend) {
        // Does nothing until a successful blur call has prepared the script and both allocations.
        if (inputAllocation == null || blurScript == null || outputAllocation == null) {
            return;
        }
        inputAllocation.copyFrom(to);
        blurScript.setInput(inputAllocation);
        // 使用渲染脚本处理输出分配。输出数据从输出将被覆盖
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(blend);
    }

    /**
     * The radius is set only when the script is first created, so later calls with a different
     * radian keep the first radius until release. Returns false when RenderScript cannot start.
     */
    @Override
    public boolean blur(Context context, Bitmap from, float radian) {
        if (renderScript == null) {
            try {
                renderScript = RenderScript.create(context);
                blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                blurScript.setRadius(radian);
            } catch (RSRuntimeException e) {
                // Debuggable apps rethrow the failure so it surfaces. Other apps tear down
                // whatever was half-created.
                if (isDebuggable(context)) {
                    throw e;
                }
                release();
                // RenderScript 不可用，不执行模糊算法。
                return false;
            }
        }
        // The old allocations are destroyed before new ones are made, so a bitmap of a different
        // size gets buffers that match it.
        if (inputAllocation != null) {
            inputAllocation.destroy();
            inputAllocation = null;
        }
        if (outputAllocation != null) {
            outputAllocation.destroy();
            outputAllocation = null;
        }
        inputAllocation = Allocation.createFromBitmap(renderScript, from, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        return true;
    }

    @Override
    public void release() {
        if (inputAllocation != null) {
            inputAllocation.destroy();
            inputAllocation = null;
        }
        if (outputAllocation != null) {
            outputAllocation.destroy();
            outputAllocation = null;
        }
        if (blurScript != null) {
            blurScript.destroy();
            blurScript = null;
        }
        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }
}
