/*
 * A looping PAG animation background. It loads bg_music_space.pag from assets, plays once the file
 * loads, and plays or stops as this view's own visibility changes. setMusicSpaceBg replaces the
 * file at runtime. The one-argument constructor skips init, so a view built that way loads nothing
 * until setMusicSpaceBg is called.
 */
package com.fenvevia.karaoke.view.mv;

import android.content.Context;
import android.opengl.EGLContext;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import org.libpag.PAGView;

public class MvMusicSpaceBg extends PAGView {

    private Context context;

    public MvMusicSpaceBg(Context context) {
        super(context);
        this.context = context;
    }

    public MvMusicSpaceBg(Context context, EGLContext sharedContext) {
        super(context, sharedContext);
        this.context = context;
        init();
    }

    public MvMusicSpaceBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MvMusicSpaceBg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        setCacheEnabled(true);
        setRepeatCount(-1);
        // Loading is asynchronous: play starts only when the callback receives a non-null file, so
        // a failed load leaves the view still.
        setPathAsync("assets://bg_music_space.pag", pagFile -> {
            if (pagFile != null) {
                play();
            }
        });
        setScaleMode(3);
        // This one-shot layout listener applies the visibility rule once after the first layout
        // and then unregisters itself, so it runs a single time per instance.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 初始跑一遍状态
            	onVisibilityChanged(getVisibility());
                // 跑完一遍删除
        		getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
    
    /**
     * The argument is ignored and the view's own getVisibility is checked. A visible view plays
     * only if it is not already playing and has a path, and any other visibility stops playback.
     */
    private void onVisibilityChanged(int visibility) {
		if(getVisibility() == VISIBLE) {
			if(!isPlaying() && !TextUtils.isEmpty(getPath())) {
				play();
			}
		} else {
			stop();
		}
	}
    
    @Override
    public void onVisibilityChanged(@NonNull View changedView,
    		int visibility) {
    	super.onVisibilityChanged(changedView, visibility);
    	// The framework calls this when this view or an ancestor changes visibility, but the
    	// helper looks only at this view's own flag.
    	onVisibilityChanged(visibility);
    }

    public void setMusicSpaceBg(String pagPath) {
        // The current animation is stopped before loading, and the new file starts only in the
        // load callback, so nothing plays while it loads.
        if (isPlaying()) {
            stop();
        }
        setCacheEnabled(true);
        setRepeatCount(-1);
        setPathAsync(pagPath, pagFile -> {
            if (pagFile != null) {
                play();
            }
        });

    }
}
