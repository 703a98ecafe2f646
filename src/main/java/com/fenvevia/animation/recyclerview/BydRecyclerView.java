/*
 * A RecyclerView that installs the spring edge-effect factory and a linear layout manager chosen
 * from the android:orientation attribute. Pulls and flings at an edge move item views through the
 * factory's effects. Every scroll step and each cancelled touch release the last created effect,
 * which springs visible items back to zero translation. Its ViewHolder owns the springs that the
 * edge effects start and cancel, created lazily for each axis.
 */
package com.fenvevia.animation.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EdgeEffect;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.animation.R;

import java.util.Optional;

/**
 * RecyclerView whose items are translated on overscroll and spring back afterwards.
 */
public class BydRecyclerView extends RecyclerView {

    /**
     * The constructor sets this before the layout manager. The field is public, but replacing it
     * does not install the new factory, because setEdgeEffectFactory runs only in initEdgeEffect.
     */
    public BydRecyclerViewEdgeEffectCompat edgeEffectCompat;

    public BydRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public BydRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BydRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.d("BydRecyclerView", "BydRecyclerView()");
        initEdgeEffect(context);
        // When the attribute is absent, orientation defaults to 1 (vertical). 0 gives horizontal,
        // and any other value falls back to vertical.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BydRecyclerView);
        switch (ta.getInt(R.styleable.BydRecyclerView_android_orientation, 1)) {
            case 0:
                setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                break;
            case 1:
            default:
                setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                break;
        }
        // The TypedArray must be recycled once its values are read.
        ta.recycle();
    }

    public final BydRecyclerViewEdgeEffectCompat createEdgeEffectCompat() {
        return new BydRecyclerViewEdgeEffectCompat();
    }

    /**
     * The constructor calls this. The same factory instance that RecyclerView uses stays in the
     * field, so its last created effect can be released later.
     */
    public final void initEdgeEffect(Context context) {
        edgeEffectCompat = createEdgeEffectCompat();
        setHasFixedSize(true);
        setEdgeEffectFactory(edgeEffectCompat);
    }

    /**
     * The instanceof check also skips a null field. Only the most recently created effect is
     * reached, but its onRelease acts on every visible child.
     */
    public final void releaseEdgeEffect() {
        if (edgeEffectCompat instanceof BydRecyclerViewEdgeEffectCompat) {
            EdgeEffect edgeEffect = ((BydRecyclerViewEdgeEffectCompat) edgeEffectCompat).getEdgeEffect();
            if (edgeEffect != null) {
                edgeEffect.onRelease();
            }
        }
    }

    /**
     * Releasing on each scroll step sends pulled items back toward rest while the list moves.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        releaseEdgeEffect();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A cancelled gesture still returns pulled items to rest.
        if (e.getAction() == MotionEvent.ACTION_CANCEL) {
            releaseEdgeEffect();
        }
        return super.onTouchEvent(e);
    }

    /**
     * Every holder in a BydRecyclerView must be this type, because the edge effects cast each
     * child's holder to it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final SparseArray<View> views;
        public final Context context;

        /**
         * The getters create these on first use. Until then they are null, which cancelAnimations
         * tolerates.
         */
        public SpringAnimation springX;
        public SpringAnimation fastSpringX;
        public SpringAnimation springY;

        public ViewHolder(@NonNull Context context, ViewGroup parent, @LayoutRes int layoutRes) {
            this(LayoutInflater.from(context).inflate(layoutRes, parent, false));
        }

        public ViewHolder(View view) {
            super(view);
            this.views = new SparseArray<>();
            this.context = view.getContext();
        }

        public void cancelAnimations() {

            Optional.ofNullable(springX).ifPresent(DynamicAnimation::cancel);
            Optional.ofNullable(fastSpringX).ifPresent(DynamicAnimation::cancel);
            Optional.ofNullable(springY).ifPresent(DynamicAnimation::cancel);
        }

        /**
         * Returns the same spring on every call. It rests at translation 0, with no bounce and low
         * stiffness.
         */
        public final SpringAnimation getSpringX() {
            if (this.springX == null) {
                SpringForce spring = new SpringForce()
                        .setFinalPosition(0f)
                        .setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY)
                        .setStiffness(SpringForce.STIFFNESS_LOW);
                this.springX = new SpringAnimation(this.itemView, DynamicAnimation.TRANSLATION_X).setSpring(spring);
            }
            return this.springX;
        }

        /**
         * Same target and damping as getSpringX, but with stiffness 1500, so it settles faster.
         */
        public final SpringAnimation getFastSpringX() {
            if (this.fastSpringX == null) {
                SpringForce spring = new SpringForce()
                        .setFinalPosition(0f)
                        .setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY)
                        .setStiffness(1500);
                this.fastSpringX = new SpringAnimation(this.itemView, DynamicAnimation.TRANSLATION_X).setSpring(spring);
            }
            return this.fastSpringX;
        }

        public final SpringAnimation getSpringY() {
            if (this.springY == null) {
                SpringForce spring = new SpringForce()
                        .setFinalPosition(0f)
                        .setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY)
                        .setStiffness(SpringForce.STIFFNESS_LOW);
                this.springY = new SpringAnimation(this.itemView, DynamicAnimation.TRANSLATION_Y).setSpring(spring);
            }
            return this.springY;
        }

        /**
         * releaseVelocity only selects a spring and is not applied as a velocity. Exactly 1500
         * picks the fast X spring; any other value, such as the default 200, picks the slow one.
         * Vertical always uses the Y spring. Each spring starts from the view's current
         * translation.
         */
        public void animateRelease(boolean horizontal , float releaseVelocity) {
            SpringAnimation animation;
            if (horizontal) {
                if(releaseVelocity == 1500){
                    animation = getFastSpringX();
                }else {
                    animation = getSpringX();
                }
            } else {
                animation = getSpringY();
            }
            animation.start();
        }

        /**
         * Starts the axis's slow spring with the given velocity. From translation 0, the item
         * moves out in the velocity's direction and then returns to 0.
         */
        public void animateWithVelocity(boolean horizontal ,float velocity) {
            SpringAnimation animation;
            if (horizontal) {
                animation = getSpringX();
            } else {
                animation = getSpringY();
            }
            animation.setStartVelocity(velocity).start();
        }
    }

}
