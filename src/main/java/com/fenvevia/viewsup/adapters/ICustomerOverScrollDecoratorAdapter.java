/*
 * Base for adapters that wrap a view type chosen by the subclass, which supplies the view and its
 * class; a shared public flag gates rebound at both ends.
 */
package com.fenvevia.viewsup.adapters;

import android.view.View;

public abstract class ICustomerOverScrollDecoratorAdapter<T extends View> implements IOverScrollDecoratorAdapter {

    //判断该控件是否可下拉回弹
    public boolean mIsCanRebound = true;


    @Override
    public abstract T getView();

    public abstract Class<T> getChildClass();

    public abstract boolean setView(View view);

    /**
     * 校验View的类型与getChildClass()一致后，将其转换为子类型
     */
    public T translate2RecyclerView(View view) {
        // This compares exact classes, so a subclass of getChildClass() also throws here instead
        // of being cast.
        if ((view.getClass() != getChildClass())) {
            throw new RuntimeException(this + "\n你需要修改这里的逻辑,根据当前View转变成一个 " + getView());
        }
        // Unchecked cast; only the class check above keeps it valid.
        return (T) view;
    }


    /**
     * 该方法的作用是判断是否可以进行头部的回弹
     */
    @Override
    public boolean preConditionStart() {
        return mIsCanRebound;
    }


    /**
     * 该方法的作用是判断是否可以进行尾部的回弹
     */
    @Override
    public boolean preConditionEnd() {
        return mIsCanRebound;
    }

    @Override
    public void setCanRebound(boolean canRebound) {
        mIsCanRebound = canRebound;
    }
}
