/*
 * Identifiers of two dimension resources for positive and negative spring start velocity.
 */
package com.fenvevia.animation;

public final class R$dimen {
    public static final int byd_spring_anim_negative_start_velocity = 2131165538;
    public static final int byd_spring_anim_positive_start_velocity = 2131165539;

    private R$dimen() {}
}
