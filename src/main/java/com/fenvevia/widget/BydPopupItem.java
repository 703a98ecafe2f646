/*
 * Holds one menu entry's optional text and optional icon, both fixed at construction, plus a
 * mutable checked flag.
 */
package com.fenvevia.widget;

import android.graphics.drawable.Drawable;

public class BydPopupItem {

    private final String mItemContent;
    private final Drawable mImgDrawable;
    /**
     * Starts false and is the only state that changes after construction.
     */
    private boolean mIsChecked;

    public BydPopupItem(String text) {
        this(null, text);
    }

    public BydPopupItem(Drawable img) {
        this(img, null);
    }

    /**
     * Either argument may be null; the one-argument constructors pass null for the other.
     */
    public BydPopupItem(Drawable drawable, String text) {
        this.mImgDrawable = drawable;
        this.mItemContent = text;
    }

    public String getItemContent() {
        return this.mItemContent;
    }

    public Drawable getItemImg() {
        return this.mImgDrawable;
    }

    public boolean isChecked() {
        return this.mIsChecked;
    }

    public void setChecked(boolean checked) {
        this.mIsChecked = checked;
    }
}
