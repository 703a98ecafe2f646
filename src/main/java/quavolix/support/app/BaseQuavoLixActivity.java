/*
 * Base activity that feeds key events into QuavoLixManager, rescales its Resources by ScaleMode on
 * every getResources call, and maps a "focus" layout tag to FocusLayout. All setContentView
 * overloads are final and end in the View overload, which calls getConfig before the platform
 * call.
 */
package quavolix.support.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import quavolix.common.app.BaseStackActivity;
import quavolix.common.debugs.DebugConfig;
import quavolix.support.utils.QuavoLixManager;
import quavolix.support.widget.FocusLayout;

import zenvivik.compat.ViewLocationUtils;

public abstract class BaseQuavoLixActivity extends BaseStackActivity {
	public static final boolean debug = DebugConfig.isDebug();

	public MeasuringLayout measuringLayout = null;
	
	/**
	 * Does nothing; subclasses can override it to receive messages such as the ratio line from
	 * MeasuringLayout.onMeasure.
	 */
	public void log(String msg) {
	}
	
	public ScaleMode getScaleMode() {
		return ScaleMode.FIT;
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean ret = false;

		// Down keys reach QuavoLixManager before normal dispatch. Up keys are dispatched first and
		// passed to the manager afterwards. Any other action releases the activity in the manager
		// first.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			QuavoLixManager.getInstance().handleKeyDown(this, event);
		} else if (event.getAction() == KeyEvent.ACTION_UP) {
			ret = super.dispatchKeyEvent(event);
			QuavoLixManager.getInstance().dispatchDirectionKey(this, event);
			
			// Returning here keeps the up event from reaching super.dispatchKeyEvent a second time
			// below.
			return ret;
		} else {
			QuavoLixManager.getInstance().releaseActivity(this);
		}

		ret = super.dispatchKeyEvent(event);

		return ret;
	}
	
	public Options getConfig() {
		return null;
	}
	
	/**
	 * -1 means no drawable; MeasuringLayout then falls back to getBackgroundColor, which is opaque
	 * black by default.
	 */
	public int getBackgroundResource() {
		return -1;
	}
	
	public int getBackgroundColor() {
		return 0xFF000000;
	}

	@Override
	public Resources getResources() {
		ScaleMode mode = getScaleMode();
		
		// A subclass that returns null from getScaleMode is treated as FIT.
		if (mode == null) {
			mode = ScaleMode.FIT;
		}

		Resources res = super.getResources();

		Configuration config = res.getConfiguration();
		DisplayMetrics dm = res.getDisplayMetrics();

		// Only SCALE_FIT uses the ratio-based variant; both calls get the metrics and
		// configuration of the Resources object that is returned.
		if (mode == ScaleMode.SCALE_FIT) {
			ViewLocationUtils.applyAdaptiveScaleRatio(dm, config);
		} else {
			ViewLocationUtils.applyAdaptiveScale(dm, config);
		}

		return res;
	}
	
	public final float computeScreenRatio() {
		// super.getResources skips the scaling in this class's override; +0f forces float
		// division, so 1920x1080 gives about 1.78.
		Resources res = super.getResources();
		
		DisplayMetrics dm = res.getDisplayMetrics();
		
		return (dm.widthPixels+0f)/dm.heightPixels;
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		if ("focus".equals(name)) {
			return new FocusLayout(context, attrs);
		}
		
		return super.onCreateView(name, context, attrs);
	}

	public static class MeasuringLayout extends FrameLayout {
		public BaseQuavoLixActivity activity = null;
		
		public MeasuringLayout(BaseQuavoLixActivity activity) {
			super(activity);
			
			this.activity = activity;
			
			int bgResId = activity.getBackgroundResource();
			
			if (bgResId != -1) {
				setBackgroundResource(bgResId);
			} else {
				setBackgroundColor(this.activity.getBackgroundColor());
			}
		}
		
		@Override
		public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// The result of getConfig is discarded, and the measuring itself is left to
			// FrameLayout.
			this.activity.getConfig();
			
			float rate = screenRatioOf(this.activity);
			
			activity.log("displayRate = " + rate + ",compat rate = " + null);
			
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
	
	public static float screenRatioOf(BaseQuavoLixActivity controller) {
		return controller.computeScreenRatio();
	}

	@Override
	public final void setContentView(int id) {
		// With a null root, the layout attributes on the XML root are not applied; the View
		// overload then adds the view with default parameters.
		View target = getLayoutInflater().inflate(id, null);

		setContentView(target);
	}

	@Override
	public final void setContentView(View view) {
		getConfig();
		
		super.setContentView(view);
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams params) {
		// The params are set on the view, and then the single-argument overload is used so
		// getConfig still runs.
		view.setLayoutParams(params);

		setContentView(view);
	}
	
	public static class Options {
	}
	
	public static enum ScaleMode {
		FIT, SCALE_FIT
	}
}
