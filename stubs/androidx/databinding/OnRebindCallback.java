/*
 * Stand-in for the androidx.databinding runtime's OnRebindCallback (the runtime library is not
 * served). ViewDataBinding asks onPreBind before it executes pending bindings: false cancels the
 * pass (onCanceled follows), else onBound follows the pass. bindingcollectionadapter2 uses it to
 * hand item rebinds to the RecyclerView.
 */
package androidx.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
