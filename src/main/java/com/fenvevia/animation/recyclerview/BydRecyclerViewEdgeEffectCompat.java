/*
 * Supplies RecyclerView with edge effects that shift the visible item views. Pulls past an edge
 * add translation, a release springs the items back to zero, and a fling that hits the edge kicks
 * them with a start velocity. Each effect captures its direction and the RecyclerView, and reaches
 * items through their BydRecyclerView.ViewHolder springs. An optional policy can switch off pull
 * or release handling and choose the release spring. The last created effect is kept so
 * BydRecyclerView can release it.
 */
package com.fenvevia.animation.recyclerview;

import android.util.Log;
import android.view.View;
import android.widget.EdgeEffect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BydRecyclerViewEdgeEffectCompat extends RecyclerView.EdgeEffectFactory {

    /**
     * May be null. Each check treats null as "handle everything", with a release value of 200.
     */
    public final EdgeEffectPolicy policy;
    /**
     * Each createEdgeEffect call overwrites this, so it holds only the most recent effect.
     */
    public EdgeEffect edgeEffect;

    public BydRecyclerViewEdgeEffectCompat() {
        this(null);
    }

    public BydRecyclerViewEdgeEffectCompat(EdgeEffectPolicy edgeEffectPolicy) {
        this.policy = edgeEffectPolicy;
    }

    public static EdgeEffectPolicy getPolicy(BydRecyclerViewEdgeEffectCompat compat) {
        return compat.policy;
    }

    public EdgeEffect getEdgeEffect() {
        return edgeEffect;
    }

    @NonNull
    @Override
    public EdgeEffect createEdgeEffect(RecyclerView recyclerView, final int direction) {
        Log.d("BydRecyclerViewEdgeEffect", "createEdgeEffect: " + direction);
        // RecyclerView calls this for each edge direction. The direction is captured, so the
        // effect knows which side it sits on.
        return this.edgeEffect =new EdgeEffect(recyclerView.getContext()) {
            private final float pullFactor = 0.5f; // 拉动因子
            private final float absorbFactor = 0.8f; //惯性释放速度因子

            private void translateChildren(float deltaDistance) {
                // Top and left edges push items along the positive axis, and bottom and right
                // edges along the negative one.
                float mul = (direction == DIRECTION_TOP || direction == DIRECTION_LEFT) ? 1 : -1;

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }

                int childCount = layoutManager.getChildCount();
                // The axis comes from the layout manager, not the direction, so a vertical list
                // only ever moves along Y.
                boolean canScrollHorizontally = recyclerView.getLayoutManager().canScrollHorizontally();
                for (int i = 0; i < childCount; i++) {
                    View child = layoutManager.getChildAt(i);
                    if (child == null) {
                        continue;
                    }
                    // This cast fails unless the adapter creates BydRecyclerView.ViewHolder
                    // instances.
                    BydRecyclerView.ViewHolder viewHolder = (BydRecyclerView.ViewHolder) recyclerView.getChildViewHolder(child);
                    // Stops any returning spring, so it does not overwrite the new translation.
                    viewHolder.cancelAnimations();
                    View itemView = viewHolder.itemView;
                    if (canScrollHorizontally) {
                        float translationX = itemView.getTranslationX();
                        // Translation accumulates over pulls. For example, width 1000 and delta
                        // 0.02 on the left edge give 1000 * 1 * 0.02 * 0.5 = 10 px more.
                        float dx = recyclerView.getWidth() * mul * deltaDistance * pullFactor;
                        viewHolder.itemView.setTranslationX(translationX + dx);
                    } else {
                        float translationY = itemView.getTranslationY();
                        float dy = recyclerView.getHeight() * mul * deltaDistance * pullFactor;
                        viewHolder.itemView.setTranslationY(translationY + dy);
                    }
                }
            }

            @Override
            public void onPull(float deltaDistance) {
                Log.d("BydRecyclerViewEdgeEffect", "onPull111: " + deltaDistance);
                if (policy == null || policy.shouldHandlePull()) {
                    translateChildren(deltaDistance);
                }
            }

            // Behaves like the one-argument form; displacement is ignored.
            @Override
            public void onPull(float deltaDistance, float displacement) {
                Log.d("BydRecyclerViewEdgeEffect", "onPull222: " + deltaDistance);
                if (policy == null || policy.shouldHandlePull()) {
                    translateChildren(deltaDistance);
                }
            }

            @Override
            public void onRelease() {
                Log.d("BydRecyclerViewEdgeEffect", "onRelease()  ");
                // Only an explicit policy can refuse the release; with no policy, items are
                // released.
                if (policy != null && !policy.shouldHandleRelease()) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int childCount = layoutManager.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = layoutManager.getChildAt(i);
                    if (child == null) {
                        continue;
                    }
                    BydRecyclerView.ViewHolder viewHolder = (BydRecyclerView.ViewHolder) recyclerView.getChildViewHolder(child);
                    // The axis is chosen per item by whether it still has an X translation. The
                    // policy value only picks the spring: 200 gives the slow X spring and 1500 the
                    // fast one. Items with no X offset use the Y spring.
                    viewHolder.animateRelease(viewHolder.itemView.getTranslationX() != 0 ,
                            policy == null ? 200 : policy.getReleaseVelocity());
                }
            }

            // Consults no policy, so even a policy that refuses pulls and releases still gets
            // fling springs.
            @Override
            public void onAbsorb(int velocity) {
                Log.d("BydRecyclerViewEdgeEffect", "onAbsorb()   velocity=" + velocity);
                // Uses the same sign rule as pulls, scaled by 0.8. A velocity of 1000 at the
                // bottom edge becomes -800, so items start toward negative Y and then spring back
                // to 0.
                float mul = (direction == DIRECTION_TOP || direction == DIRECTION_LEFT) ? 1 : -1;
                float realVelocity = velocity * mul * absorbFactor;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }

                int childCount = layoutManager.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = layoutManager.getChildAt(i);
                    if (child == null) {
                        continue;
                    }
                    BydRecyclerView.ViewHolder viewHolder = (BydRecyclerView.ViewHolder) recyclerView.getChildViewHolder(child);
                    viewHolder.animateWithVelocity(recyclerView.getLayoutManager().canScrollHorizontally() , realVelocity);
                }
            }
        };
    }

    /**
     * With the defaults, behaviour matches passing no policy.
     */
    public interface EdgeEffectPolicy {

        /**
         * 是否处理拉动事件
         */
        default boolean shouldHandlePull() {
            return true;
        }

        /**
         * 是否处理释放事件
         */
        default boolean shouldHandleRelease() {
            return true;
        }

        /**
         * 释放时的速度
         */
        default float getReleaseVelocity() {
            return 200;
        }

    }
}
